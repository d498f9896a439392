package com.garrodex.wkDownloader.event;

/**
 * Posted on EventBus when a random-video parse has finished.
 */
public class VideoRandombeautiesEvent {
}
