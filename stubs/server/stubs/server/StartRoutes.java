// Stand-in for the hosts behind the Home and daily-app tabs: api.app.example/everydayApp/ (the daily apps, a page at a time) and belle.example.com (the beauty section's random videos).
package stubs.server;

import static stubs.server.StubServer.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class StartRoutes {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.on("api.app.example", "/everydayApp/", StartRoutes::everydayApp);
        s.on("belle.example.com", "/video/random", StartRoutes::randomVideo);
    }

    /** ?page=N (from 1): PAGE_SIZE apps from data/everyday_apps.txt ("name|size|info" lines); past the end, none. */
    static StubServer.Reply everydayApp(StubServer.Req req) throws Exception {
        String[] lines = StubServer.data("everyday_apps.txt").trim().split("\n");
        int page = req.qInt("page", 1);
        List<Map<String, Object>> apps = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(lines.length, page * PAGE_SIZE); i++) {
            String[] f = lines[i].split("\\|", 3);
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("name", f[0]);
            app.put("icon", "https://img.alicdn.com/apps/" + (i + 1) + ".png");
            app.put("size", f[1]);
            app.put("info", f[2]);
            app.put("fileUrl", "https://bgg.lanzout.com/app" + (i + 1));
            apps.add(app);
        }
        return json(Map.of("code", 200, "msg", "ok", "data", apps));
    }

    /** ?type=N: the addresses of five of that type's videos, picked at random. */
    static StubServer.Reply randomVideo(StubServer.Req req) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            urls.add("https://belle.example.com/video/" + req.q("type", "1") + "-" + ThreadLocalRandom.current().nextInt(1, 1000) + ".mp4");
        }
        return json(Map.of("code", 200, "data", urls));
    }
}
