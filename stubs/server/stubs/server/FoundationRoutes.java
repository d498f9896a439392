// Stand-in for the hosts the app's foundations call: v1.hitokoto.cn (daily sentence) and api.app.example/lexicon/ (filter keyword lists).
package stubs.server;

import static stubs.server.StubServer.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class FoundationRoutes {
    static void register(StubServer s) {
        s.on("v1.hitokoto.cn", "/", FoundationRoutes::hitokoto);
        s.on("api.app.example", "/lexicon/", FoundationRoutes::lexicon);
    }

    /** A random sentence of data/hitokoto.txt, in hitokoto's reply shape (the field the app reads). */
    static StubServer.Reply hitokoto(StubServer.Req req) throws Exception {
        String[] lines = StubServer.data("hitokoto.txt").split("\n");
        return json(Map.of("hitokoto", lines[ThreadLocalRandom.current().nextInt(lines.length)]));
    }

    /** data.magnet.list and data.no18.list from data/lexicon.txt ("list word" lines). */
    static StubServer.Reply lexicon(StubServer.Req req) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String line : StubServer.data("lexicon.txt").split("\n")) {
            String[] kw = line.trim().split("\\s+", 2);
            if (kw.length < 2) continue;
            @SuppressWarnings("unchecked")
            Map<String, List<String>> group = (Map<String, List<String>>) data.computeIfAbsent(kw[0], k -> new LinkedHashMap<>(Map.of("list", new ArrayList<String>())));
            group.get("list").add(kw[1]);
        }
        return json(Map.of("code", 200, "data", data));
    }
}
