// Stand-in for the file hosts the download tools fetch from (dl.example): a file of the asked size per path.
package stubs.server;

final class DownloadRoutes {
    /** GET /files/<name>?size=N: N bytes (default 64 KiB) whose values follow the name, so files differ. */
    static void register(StubServer s) {
        s.on("dl.example", "/files/", req -> {
            byte[] body = new byte[Math.max(0, req.qInt("size", 64 * 1024))];
            int seed = req.path.hashCode();
            for (int i = 0; i < body.length; i++) body[i] = (byte) (seed + i);
            return new StubServer.Reply(200, "application/octet-stream", body);
        });
    }
}
