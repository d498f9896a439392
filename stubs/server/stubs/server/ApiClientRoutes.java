// Stand-in for the hosts com.ralverel.simple.network.ApiClient calls: api.pearktrue.cn (name check, stock), cn.apihz.cn, api.magicalbox.cn, apiv3.shanbay.com.
package stubs.server;

import static stubs.server.StubServer.json;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class ApiClientRoutes {
    static void register(StubServer s) {
        s.on("api.pearktrue.cn", "/api/name/check.php", ApiClientRoutes::checkName);
        s.on("api.pearktrue.cn", "/api/stock/", ApiClientRoutes::stock);
        s.on("cn.apihz.cn", "/api/time/getzdday.php", ApiClientRoutes::almanacDay);
        s.on("cn.apihz.cn", "/api/time/getzddayh.php", ApiClientRoutes::almanacHours);
        s.on("api.magicalbox.cn", "/api9/love/", ApiClientRoutes::loveTalk);
        s.on("api.magicalbox.cn", "/api3/tool/api/getRefuteRumors", ApiClientRoutes::rumours);
        s.on("api.magicalbox.cn", "/api3/tool/api/getWallpaperPage", ApiClientRoutes::bingPage);
        s.on("www.bing.com", "/th", req -> StubServer.png(req.q("id", req.path)));
        s.on("api.magicalbox.cn", "/api9/random/zhanan", ApiClientRoutes::zhanan);
        s.on("apiv3.shanbay.com", "/weapps/dailyquote/quote", ApiClientRoutes::dailyQuote);
        s.on("apiv3.shanbay.com", "/weapps/dailyquote/image/", req -> StubServer.png(req.path));
    }

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", SHENG = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** The 12 "jie" solar terms that open each solar month (Jan..Dec) and their usual day. */
    private static final String[] JIE = {"小寒", "立春", "惊蛰", "清明", "立夏", "芒种", "小暑", "立秋", "白露", "寒露", "立冬", "大雪"};
    /**
     * These term days are the same every year, while the astronomical solar terms shift by about a
     * day between years, so dates next to a term can get a different month pillar or 节气 than a
     * real almanac gives.
     */
    private static final int[] JIE_DAY = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};

    private static LocalDate date(StubServer.Req req) {
        try {
            return LocalDate.of(Integer.parseInt(req.q("nian", "")), Integer.parseInt(req.q("yue", "")), Integer.parseInt(req.q("ri", "")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Day index in the sexagenary cycle (0 = 甲子), from the Julian day number. */
    private static int dayCycle(LocalDate d) { return (int) Math.floorMod(d.toEpochDay() + 2440588 + 49, 60L); }
    private static String gz(int cycle) { return "" + GAN.charAt(cycle % 10) + ZHI.charAt(cycle % 12); }

    /** The almanac of the asked date: ganzhi of year (from 立春), month (from the jie terms) and day, 建除 officer and its 宜/忌. */
    static StubServer.Reply almanacDay(StubServer.Req req) throws Exception {
        LocalDate d = date(req);
        if (d == null) return json(Map.of("code", 400, "msg", "日期参数错误"));
        int m = d.getMonthValue(), day = dayCycle(d);
        // The year pillar turns on a fixed day each year here, whereas the real 立春 falls on one of
        // several days depending on the year.
        int year = d.getYear() - (d.isBefore(LocalDate.of(d.getYear(), 2, 4)) ? 1 : 0);
        int monthBranch = (d.getDayOfMonth() < JIE_DAY[m - 1] ? m - 1 : m) % 12;
        int yearStem = Math.floorMod(year - 4, 10);
        int monthStem = (yearStem * 2 + 2 + Math.floorMod(monthBranch - 2, 12)) % 10;
        int officer = Math.floorMod(day % 12 - monthBranch, 12);
        // The 宜/忌 lists come only from the 建除 officer's line of data/almanac.txt, so every day
        // with the same officer gets the same lists, while real almanacs also weigh other day
        // spirits.
        String[] yiJi = StubServer.data("almanac.txt").split("\n")[officer].split("\\|");
        int[] signStart = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = "摩羯 水瓶 双鱼 白羊 金牛 双子 巨蟹 狮子 处女 天秤 天蝎 射手 摩羯".split(" ");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("ynian", String.valueOf(d.getYear()));
        out.put("yyue", String.valueOf(m));
        out.put("yri", String.valueOf(d.getDayOfMonth()));
        out.put("xingqi", "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
        out.put("xingzuo", signs[m - 1 + (d.getDayOfMonth() >= signStart[m - 1] ? 1 : 0)] + "座");
        out.put("YEARGANZHI", gz(Math.floorMod(year - 4, 60)));
        out.put("ganzhiyue", "" + GAN.charAt(monthStem) + ZHI.charAt(monthBranch));
        out.put("ganzhiri", gz(day));
        out.put("JIEQICN", d.getDayOfMonth() == JIE_DAY[m - 1] ? JIE[m - 1] : "");
        out.put("ZHIXING", yiJi[0]);
        out.put("yi", yiJi[1]);
        out.put("ji", yiJi[2]);
        out.put("DAYCHONGDESC", "冲" + SHENG.charAt((day % 12 + 6) % 12));
        return json(out);
    }

    /** The twelve hours of the asked day (flat keys zi1..hai5): 黄道 hours 吉, 黑道 hours 凶, by the day's branch. */
    static StubServer.Reply almanacHours(StubServer.Req req) {
        LocalDate d = date(req);
        if (d == null) return json(Map.of("code", 400, "msg", "日期参数错误"));
        String[] keys = "zi chou yin mao chen si wu wei shen you xu hai".split(" ");
        String[] gods = "青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈".split(" ");
        int day = dayCycle(d), dragon = (8 + 2 * (day % 12 % 6)) % 12;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        for (int h = 0; h < 12; h++) {
            int god = Math.floorMod(h - dragon, 12), start = (h * 2 + 23) % 24;
            boolean yellow = god == 0 || god == 1 || god == 4 || god == 5 || god == 7 || god == 10;
            out.put(keys[h] + "1", yellow ? "吉" : "凶");
            out.put(keys[h] + "2", "" + GAN.charAt((day % 10 * 2 + h) % 10) + ZHI.charAt(h) + "时 " + String.format(Locale.ROOT, "%02d:00-%02d:59", start, (start + 1) % 24));
            out.put(keys[h] + "3", gods[god] + (yellow ? "（黄道）" : "（黑道）"));
            out.put(keys[h] + "4", "冲" + SHENG.charAt((h + 6) % 12));
        }
        return json(out);
    }

    /** An answer for the question (data/love.txt, chosen by the question); an empty question is refused. */
    static StubServer.Reply loveTalk(StubServer.Req req) throws Exception {
        String q = req.q("question", "").trim();
        if (q.isEmpty()) return json(Map.of("code", 201, "msg", "请输入问题", "question", "", "answer", ""));
        String[] answers = StubServer.data("love.txt").split("\n");
        return json(Map.of("code", 200, "msg", "获取成功", "question", q, "answer", answers[Math.floorMod(q.hashCode(), answers.length)]));
    }

    /** Five rumour refutations a page from data/rumours.txt; a page past the end has an empty list. */
    static StubServer.Reply rumours(StubServer.Req req) throws Exception {
        String[] lines = StubServer.data("rumours.txt").split("\n");
        int page = req.qInt("page", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * 5); i < Math.min(lines.length, page * 5); i++) {
            String[] f = lines[i].split("\\|");
            long created = LocalDate.now().minusDays(i).atStartOfDay(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
            items.add(Map.of("id", i + 1, "title", f[0], "content", f[1], "author", f[2], "createTime", created,
                    "url", "https://api.magicalbox.cn/rumor/" + (i + 1)));
        }
        return json(Map.of("code", 200, "msg", "获取成功", "data", items));
    }

    /** Eight wallpapers a page, one a day back from today over a 30-day archive; a page past it has an empty list. */
    static StubServer.Reply bingPage(StubServer.Req req) {
        int page = req.qInt("page", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * 8); i < Math.min(30, page * 8); i++) {
            LocalDate d = LocalDate.now().minusDays(i);
            items.add(Map.of("id", (int) d.toEpochDay(), "title", "必应每日壁纸 " + d, "copyright", "© Bing " + d,
                    "imageUrl", "https://www.bing.com/th?id=OHR." + d + "_1920x1080.jpg", "url", "https://www.bing.com/?d=" + d));
        }
        return json(Map.of("code", 200, "msg", "获取成功", "data", items));
    }

    /** A random line of data/zhanan.txt: JSON when type=json, else the bare text. */
    static StubServer.Reply zhanan(StubServer.Req req) throws Exception {
        String[] lines = StubServer.data("zhanan.txt").split("\n");
        String text = lines[new Random().nextInt(lines.length)];
        return "json".equals(req.q("type", "")) ? json(Map.of("code", 200, "msg", "获取成功", "text", text))
                : StubServer.plain(text);
    }

    /** Today's quote: the line of data/quotes.txt for the day of the year, with its picture URLs. */
    static StubServer.Reply dailyQuote(StubServer.Req req) throws Exception {
        String[] lines = StubServer.data("quotes.txt").split("\n");
        LocalDate d = LocalDate.now();
        String[] f = lines[d.getDayOfYear() % lines.length].split("\\|");
        String img = "https://apiv3.shanbay.com/weapps/dailyquote/image/";
        return json(Map.of("content", f[0], "author", f[1], "translation", f[2], "assign_date", d.toString(),
                "origin_img_urls", List.of(img + d + ".png"), "poster_img_urls", List.of(img + d + "-poster.png")));
    }

    /** Counts for a name, computed from it; an empty name is refused (code 201, no data). */
    static StubServer.Reply checkName(StubServer.Req req) {
        String name = req.q("name", "").trim();
        if (name.isEmpty()) return json(Map.of("code", 201, "msg", "请输入要查询的姓名", "api_source", "stub"));
        // Counts come from a Random seeded with the name's hash, so the same name always gets the
        // same figures, but they are not looked up from any population data.
        Random r = new Random(name.hashCode());
        int count = 1 + r.nextInt(50000), male = r.nextInt(count + 1);
        return json(Map.of("code", 200, "msg", "查询成功", "api_source", "stub", "data",
                Map.of("name", name, "count", String.valueOf(count), "male", String.valueOf(male), "female", String.valueOf(count - male))));
    }

    /** The last num trading days of a listed code (data/stocks.txt), prices walked from a seed of the code; else code 201. */
    static StubServer.Reply stock(StubServer.Req req) throws Exception {
        String secid = req.q("secid", "").trim();
        int num = Math.max(1, Math.min(req.qInt("num", 100), 500));
        String name = null;
        for (String line : StubServer.data("stocks.txt").split("\n")) {
            if (line.startsWith(secid + " ") && !secid.isEmpty()) name = line.substring(secid.length() + 1).trim();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", name == null ? 201 : 200);
        out.put("msg", name == null ? "未查询到该股票：" + secid : "获取成功");
        out.put("secid", secid);
        out.put("name", name == null ? "" : name);
        List<Map<String, String>> rows = new ArrayList<>();
        if (name != null) {
            List<LocalDate> days = new ArrayList<>();
            // Only weekends are skipped, so public holidays, when exchanges are closed, still show
            // up here as trading days.
            for (LocalDate d = LocalDate.now(); days.size() < num; d = d.minusDays(1)) {
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) days.add(0, d);
            }
            // Prices come from a random walk seeded by the code's hash, not from market data. Each
            // day's close is the base for the next day's open and moves.
            Random r = new Random(secid.hashCode());
            double close = 10 + r.nextInt(200);
            for (LocalDate d : days) {
                double open = close * (1 + (r.nextDouble() - 0.5) * 0.02);
                double next = Math.max(1, close * (1 + (r.nextDouble() - 0.5) * 0.08));
                double high = Math.max(open, next) * (1 + r.nextDouble() * 0.02), low = Math.min(open, next) * (1 - r.nextDouble() * 0.02);
                long volume = 10000 + r.nextInt(900000);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("time", d.toString());
                row.put("opening", f(open));
                row.put("closing", f(next));
                row.put("highest", f(high));
                row.put("lowest", f(low));
                row.put("trading_volume", String.valueOf(volume));
                row.put("turnover", f(volume * 100 * (high + low) / 2));
                row.put("amplitude", f((high - low) / close * 100));
                row.put("inorde", f(next - close));
                row.put("inorde_amount", f((next - close) / close * 100));
                row.put("turnover_rate", f(volume / 1e5));
                rows.add(row);
                close = next;
            }
        }
        out.put("data", rows);
        out.put("api_source", "stub");
        return json(out);
    }

    private static String f(double v) { return String.format(Locale.ROOT, "%.2f", v); }
}
