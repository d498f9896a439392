// Stand-in for the hosts of the com.ralverel.simple fetch tools: api.pearktrue.cn (blood type, movie lines, tech news, box office, gold price), v3.wufazhuce.com:8000 (ONE), service.videowp.adesk.com (video wallpapers).
package stubs.server;

import static stubs.server.StubServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class SimpleToolRoutes {
    static void register(StubServer s) {
        s.on("api.pearktrue.cn", "/api/bloodtype/", SimpleToolRoutes::bloodType);
        s.on("api.pearktrue.cn", "/api/media/lines.php", SimpleToolRoutes::movieLines);
        s.on("api.pearktrue.cn", "/api/media/img/", req -> StubServer.png(req.path));
        s.on("api.pearktrue.cn", "/api/sciencenews/", SimpleToolRoutes::techNews);
        s.on("api.pearktrue.cn", "/api/boxoffice/", SimpleToolRoutes::boxOffice);
        s.on("api.pearktrue.cn", "/api/goldprice/", SimpleToolRoutes::goldPrice);
        s.on("v3.wufazhuce.com", "/api/channel/one/", SimpleToolRoutes::one);
        s.on("v3.wufazhuce.com", "/img/", req -> StubServer.png(req.path));
        s.on("service.videowp.adesk.com", "/v1/aibizhi/category", SimpleToolRoutes::videoWallpapers);
        s.on("service.videowp.adesk.com", "/img/", req -> StubServer.png(req.path));
        s.on("service.videowp.adesk.com", "/video/", StubServer::video);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** ABO genotypes of a blood group. */
    private static String[] genotypes(String group) {
        switch (group) {
            case "A": return new String[] {"AA", "AO"};
            case "B": return new String[] {"BB", "BO"};
            case "AB": return new String[] {"AB"};
            case "O": return new String[] {"OO"};
            default: return null;
        }
    }

    /** The child's possible groups: one allele from each parent over all their genotypes; the rest are impossible. */
    static StubServer.Reply bloodType(StubServer.Req req) {
        String father = req.q("father", ""), mother = req.q("mother", "");
        String[] fg = genotypes(father), mg = genotypes(mother);
        if (fg == null || mg == null) return json(Map.of("code", 201, "msg", "血型参数错误，请输入A、B、AB或O"));
        Set<String> possible = new TreeSet<>(Comparator.comparing(List.of("A", "B", "AB", "O")::indexOf));
        for (String f : fg) for (String m : mg) for (char a : f.toCharArray()) for (char b : m.toCharArray()) {
            String alleles = "" + a + b;
            possible.add(alleles.contains("A") && alleles.contains("B") ? "AB" : alleles.contains("A") ? "A" : alleles.contains("B") ? "B" : "O");
        }
        List<String> impossible = new ArrayList<>(List.of("A", "B", "AB", "O"));
        impossible.removeAll(possible);
        return json(Map.of("code", 200, "msg", "查询成功", "data", Map.of("father", father, "mother", mother,
                "possible", String.join("、", possible), "impossible", impossible.isEmpty() ? "无" : String.join("、", impossible))));
    }

    /** Films (data/movielines.txt) with a line holding the word, five a page; an empty word is refused. */
    static StubServer.Reply movieLines(StubServer.Req req) throws Exception {
        String word = req.q("word", "").trim();
        if (word.isEmpty()) return json(Map.of("code", 201, "msg", "请输入台词关键词"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (String line : StubServer.data("movielines.txt").split("\n")) {
            String[] f = line.split("\\|");
            List<String> lines = List.of(f[5].split("/"));
            String hit = lines.stream().filter(l -> l.contains(word)).findFirst().orElse(null);
            if (hit == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("local_img", "https://api.pearktrue.cn/api/media/img/" + hits.size() + ".jpg");
            item.put("update_time", LocalDate.now().toString());
            item.put("title", f[0]);
            item.put("area", f[1]);
            item.put("tags", f[2]);
            item.put("directors", f[3]);
            item.put("actors", f[4]);
            item.put("zh_word", hit);
            item.put("all_zh_word", lines);
            hits.add(item);
        }
        int page = Math.max(1, req.qInt("page", 1)), last = Math.max(1, (hits.size() + 4) / 5);
        List<Map<String, Object>> data = hits.subList(Math.min(hits.size(), (page - 1) * 5), Math.min(hits.size(), page * 5));
        return json(Map.of("code", 200, "msg", "获取成功", "page", page, "lastPage", last, "data", data));
    }

    /** The headlines of data/technews.txt, a quarter-hour apart back from now. */
    static StubServer.Reply techNews(StubServer.Req req) throws Exception {
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        List<Map<String, String>> items = new ArrayList<>();
        for (String title : StubServer.data("technews.txt").split("\n")) {
            // Each headline's time is now minus 15 minutes times its place in the file, not the
            // time it was really published.
            items.add(Map.of("title", title, "time", now.minusMinutes(15L * items.size()).format(TIME)));
        }
        return json(Map.of("code", 200, "msg", "获取成功", "update", now.format(TIME), "count", items.size(), "data", items));
    }

    /** The films of data/boxoffice.txt ranked by total box office. */
    static StubServer.Reply boxOffice(StubServer.Req req) throws Exception {
        List<String[]> films = new ArrayList<>();
        for (String line : StubServer.data("boxoffice.txt").split("\n")) films.add(line.split("\\|"));
        films.sort(Comparator.comparingLong((String[] f) -> Long.parseLong(f[1])).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] f : films) {
            data.add(Map.of("rank", data.size() + 1, "movie_name", f[0],
                    "box_office", String.format(Locale.ROOT, "%.2f亿", Long.parseLong(f[1]) / 10000.0), "release_date", f[2]));
        }
        return json(Map.of("code", 200, "msg", "获取成功", "data", data));
    }

    /** Today's prices: each base price of data/goldprice.txt moved by a change drawn from the date. */
    static StubServer.Reply goldPrice(StubServer.Req req) throws Exception {
        // The change comes from a Random seeded with today's epoch day, so every request on the
        // same day gets the same prices, which change only when the date does, unlike live quotes.
        Random r = new Random(LocalDate.now().toEpochDay());
        List<Map<String, String>> data = new ArrayList<>();
        for (String line : StubServer.data("goldprice.txt").split("\n")) {
            String[] f = line.split("\\|");
            double base = Double.parseDouble(f[1]), change = base * (r.nextDouble() - 0.5) * 0.02;
            data.add(Map.of("name", f[0], "price", String.format(Locale.ROOT, "%.2f", base + change),
                    "change", String.format(Locale.ROOT, "%+.2f", change)));
        }
        return json(Map.of("code", 200, "msg", "获取成功", "time", LocalDateTime.now().withNano(0).format(TIME), "data", data));
    }

    /** ONE's channel: one card a day back from today, quotes of data/one.txt. */
    static StubServer.Reply one(StubServer.Req req) throws Exception {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String line : StubServer.data("one.txt").split("\n")) {
            String[] f = line.split("\\|");
            LocalDate d = LocalDate.now().minusDays(cards.size());
            // The id and the VOL number are the card date's epoch day rather than ONE's own issue
            // numbers. like_count is 37 times the quote's length rather than a real count.
            int id = (int) d.toEpochDay();
            cards.add(Map.of("id", String.valueOf(id), "category", "0", "title", "VOL." + id, "forward", f[0],
                    "text_author_info", Map.of("text_author_name", f[1]), "img_url", "http://v3.wufazhuce.com:8000/img/" + id + ".jpg",
                    "post_date", d + " 06:00:00", "like_count", f[0].length() * 37));
        }
        return json(Map.of("res", 0, "data", Map.of("content_list", cards)));
    }

    /** The categories (data/videowp.txt), or one category's videos: limit from skip, newest first; an unknown id is an error. */
    static StubServer.Reply videoWallpapers(StubServer.Req req) throws Exception {
        String id = req.path.replaceFirst("^/v1/aibizhi/category/?", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String line : StubServer.data("videowp.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (id.isEmpty()) {
                out.add(Map.of("id", f[0], "name", f[1], "cover", "http://service.videowp.adesk.com/img/" + f[0] + ".jpg"));
            } else if (f[0].equals(id)) {
                int total = Integer.parseInt(f[2]), skip = Math.max(0, req.qInt("skip", 0)), limit = Math.max(1, req.qInt("limit", 30));
                for (int n = total - skip; n > Math.max(0, total - skip - limit); n--) {
                    String base = "http://service.videowp.adesk.com/";
                    out.add(Map.of("id", f[0] + "-" + n, "name", f[1] + " " + n, "img", base + "img/" + f[0] + "/" + n + ".jpg",
                            "video", base + "video/" + f[0] + "/" + n + ".mp4"));
                }
                return json(Map.of("code", 0, "msg", "", "res", Map.of("videowp", out)));
            }
        }
        if (!id.isEmpty()) return StubServer.text(404, "application/json", "{\"code\":404,\"msg\":\"category not found\"}");
        return json(Map.of("code", 0, "msg", "", "res", Map.of("category", out)));
    }
}
