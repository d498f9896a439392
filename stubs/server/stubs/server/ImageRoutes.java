// Stand-in for the image hosts the app loads pictures from (img.alicdn.com, game.gtimg.cn, c-ssl.duitang.com): a generated PNG per path.
package stubs.server;

final class ImageRoutes {
    static void register(StubServer s) {
        for (String host : new String[] {"img.alicdn.com", "game.gtimg.cn", "c-ssl.duitang.com"}) {
            s.on(host, "/", req -> StubServer.png(req.path));
        }
    }
}
