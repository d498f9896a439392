package com.garrodex.wkDownloader;

import com.garrodex.wkDownloader.app.App;

import stubs.server.StubServer;

/**
 * The application the tests and the start command run (robolectric.properties): the server stand-in
 * comes up before App.onCreate, as the servers are up before the app starts on a device.
 */
public class StubbedApp extends App {
    @Override
    public void onCreate() {
        StubServer.start();
        super.onCreate();
    }
}
