// Stand-in for the video-parse service: the parse script at scripts.example and the share platform it reads (platform.example).
package stubs.server;

import static stubs.server.StubServer.json;

import com.xieqing.yfoo.nativesecurity.SecurityJNI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ParseRoutes {
    private static final String MEDIA = "https://platform.example/media/";

    static void register(StubServer s) {
        s.on("scripts.example", "/file/_init_.js", req -> StubServer.text(200, "application/javascript; charset=utf-8", StubServer.data("parse_init.js")));
        s.on("platform.example", "/api/share", ParseRoutes::share);
        s.on("platform.example", "/media/", req -> req.path.endsWith(".png") ? StubServer.png(req.path).ranged(req)
                : StubServer.video(req));
    }

    /** A share of data/platform_shares.txt by id; the caller signs the id with the app's cipher (403 otherwise), 404 when unknown. */
    static StubServer.Reply share(StubServer.Req req) throws Exception {
        String id = req.q("id", "");
        String sign = req.header("sign");
        // Only a sign made on this id by nativeEncrypt of the stub SecurityJNI decrypts back to
        // it, because that stub uses a key of its own.
        if (sign == null || !id.equals(SecurityJNI.nativeDecrypt(sign))) return StubServer.text(403, "text/plain", "bad sign");
        for (String line : StubServer.data("platform_shares.txt").split("\n")) {
            String[] f = line.split("\\s*\\|\\s*");
            if (f.length < 3 || !f[0].trim().equals(id)) continue;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", f[1]);
            List<Map<String, Object>> items = new ArrayList<>();
            if (f[2].startsWith("images:")) {
                for (int i = 1; i <= Integer.parseInt(f[2].substring(7).trim()); i++) items.add(Map.of("url", MEDIA + id + "/" + i + ".png"));
                out.put("images", items);
            } else {
                out.put("cover", MEDIA + id + "/cover.png");
                for (String h : f[2].trim().split("\\s+")) {
                    String height = h.replace("+a", "");
                    items.add(Map.of("height", Integer.parseInt(height), "audio", h.endsWith("+a"), "url", MEDIA + id + "/" + height + ".mp4"));
                }
                out.put("streams", items);
            }
            return json(out);
        }
        return StubServer.text(404, "text/plain", "no share " + id);
    }
}
