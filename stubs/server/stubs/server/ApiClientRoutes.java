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
    }

    /** Counts for a name, computed from it; an empty name is refused (code 201, no data). */
    static StubServer.Reply checkName(StubServer.Req req) {
        String name = req.q("name", "").trim();
        if (name.isEmpty()) return json(Map.of("code", 201, "msg", "请输入要查询的姓名", "api_source", "stub"));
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
            for (LocalDate d = LocalDate.now(); days.size() < num; d = d.minusDays(1)) {
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) days.add(0, d);
            }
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
