// Stand-in for the text APIs ItemOnClick's fetch tools call: cloud.qqshabi.cn, api.vvhan.com, v2.api-m.com, v.api.aa1.cn, api.shadiao.pro, api.pearktrue.cn (food, duanzi, caihongpi, jdyl).
package stubs.server;

import static stubs.server.StubServer.json;
import static stubs.server.StubServer.plain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class ToolTextRoutes {
    static void register(StubServer s) {
        s.on("cloud.qqshabi.cn", "/api/tiangou/", req -> plain(pick("tiangou")));
        s.on("api.vvhan.com", "/api/joke", req -> plain(pick("joke")));
        s.on("v2.api-m.com", "/api/renjian", req -> json(Map.of("code", 200, "msg", "请求成功", "data", pick("renjian"))));
        s.on("v.api.aa1.cn", "/api/api-wenan-shenhuifu/", req -> plain(pick("shenhuifu")));
        s.on("api.shadiao.pro", "/kfc", req -> json(Map.of("data", Map.of("type", "疯狂星期四", "text", pick("kfc")))));
        s.on("api.pearktrue.cn", "/api/today/food", req -> json(Map.of("code", 200, "msg", "获取成功", "food", pick("food"))));
        s.on("api.pearktrue.cn", "/api/random/duanzi", req -> plain(pick("duanzi")));
        s.on("api.pearktrue.cn", "/api/caihongpi/", req -> plain(pick("caihongpi")));
        s.on("api.pearktrue.cn", "/api/jdyl/", req -> plain(pick("qpdh")));
    }

    /** A random text of that kind from data/tooltexts.txt ("kind|text" lines). */
    static String pick(String kind) throws Exception {
        List<String> texts = new ArrayList<>();
        for (String line : StubServer.data("tooltexts.txt").split("\n")) {
            if (line.startsWith(kind + "|")) texts.add(line.substring(kind.length() + 1));
        }
        return texts.get(ThreadLocalRandom.current().nextInt(texts.size()));
    }
}
