// Stand-in for the web tools' and galleries' hosts: adesk pictures, pvp.qq.com heroes, xjj.7xnn.cn videos, the AI web pages, the config host and the ID-photo service (ai.app.example).
package stubs.server;

import static stubs.server.StubServer.json;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class WebRoutes {
    /** Pictures in the adesk category, so paging ends. */
    static final int ADESK_TOTAL = 300;
    /** Videos per xjj.7xnn.cn category. */
    static final int VIDEOS_PER_CATEGORY = 40;
    private static final Map<String, byte[]> ZIPS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.on("service.picasso.adesk.com", "/v1/vertical/category/", WebRoutes::adesk);
        s.on("service.picasso.adesk.com", "/img/", req -> StubServer.png(req.path));
        s.on("pvp.qq.com", "/web201605/js/herolist.json", WebRoutes::heroes);
        s.on("xjj.7xnn.cn", "/fetch_videos.php", WebRoutes::videos);
        s.on("xjj.7xnn.cn", "/videos/", StubServer::video);
        s.on("app.example", "/aiAuspicious", req -> page(req, "择吉日助手"));
        s.on("app.paper.example", "/aiHand", req -> page(req, "智能手相分析"));
        s.on("config-host.example", "/api/getconfig", WebRoutes::config);
        s.on("ai.app.example", "/certificate/process_image", WebRoutes::idPhoto);
        s.on("ai.app.example", "/certificate/result/", req -> {
            byte[] zip = ZIPS.get(req.path.substring("/certificate/result/".length()));
            return zip == null ? StubServer.text(404, "text/plain", "no such result") : new StubServer.Reply(200, "application/zip", zip);
        });
    }

    /** res.vertical: `limit` pictures from `skip`, each with its address in wp (the field the app reads). */
    static StubServer.Reply adesk(StubServer.Req req) {
        int skip = req.qInt("skip", 0), limit = req.qInt("limit", 30);
        List<Map<String, Object>> vertical = new ArrayList<>();
        for (int i = skip; i < Math.min(skip + limit, ADESK_TOTAL); i++) {
            String url = "http://service.picasso.adesk.com/img/" + req.path.split("/")[4] + "/" + i + ".jpg";
            vertical.add(Map.of("wp", url));
        }
        return json(Map.of("code", 0, "msg", "", "res", Map.of("vertical", vertical)));
    }

    /** The bare JSON array herolist.json is, from data/heroes.txt. */
    static StubServer.Reply heroes(StubServer.Req req) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String line : StubServer.data("heroes.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (f.length < 4) continue;
            Map<String, Object> hero = new LinkedHashMap<>();
            hero.put("ename", Integer.parseInt(f[0]));
            hero.put("cname", f[1]);
            hero.put("title", f[2]);
            hero.put("new_type", 0);
            hero.put("hero_type", Integer.parseInt(f[3]));
            // Every hero here gets a single skin, named after its title, while the live
            // herolist.json lists all of a hero's skin names in skin_name, joined by "|".
            hero.put("skin_name", f[2]);
            out.add(hero);
        }
        return json(out);
    }

    /** `count` random videos of `category`. */
    static StubServer.Reply videos(StubServer.Req req) {
        String category = req.q("category", "suiji");
        List<Map<String, Object>> videos = new ArrayList<>();
        for (int i = 0; i < Math.min(req.qInt("count", 10), 50); i++) {
            int n = ThreadLocalRandom.current().nextInt(VIDEOS_PER_CATEGORY) + 1;
            videos.add(Map.of("title", category + " " + n, "url", "https://xjj.7xnn.cn/videos/" + category + "/" + n + ".mp4"));
        }
        return json(Map.of("code", 200, "category", category, "videos", videos));
    }

    /** The tool page: greets the user the URL names and calls the "app" bridge. */
    static StubServer.Reply page(StubServer.Req req, String tool) {
        String nick = req.q("nick", "").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + tool + "</title></head><body>"
                + "<h3>" + tool + "</h3><p id=\"user\">" + (nick.isEmpty() ? "未登录" : "你好，" + nick) + "</p>"
                + "<input id=\"q\" placeholder=\"请输入\"><button onclick=\"ask()\">开始</button><p id=\"out\"></p>"
                + "<button onclick=\"app.copyText(document.getElementById('out').innerText)\">复制结果</button>"
                + "<script>var info = window.app ? app.getUserInfo() : '';"
                + "function ask(){ if (!app.checkUserBalance('" + tool + "')) return;"
                + " var q = document.getElementById('q').value;"
                + " document.getElementById('out').innerText = '" + tool + "：' + q + '（' + new Date().toLocaleDateString() + '）';"
                + " app.submitUserCount('" + tool + "'); }</script></body></html>";
        return StubServer.text(200, "text/html; charset=utf-8", html);
    }

    /** hosturl: each service's base address on ai.app.example. */
    static StubServer.Reply config(StubServer.Req req) {
        Map<String, String> hosts = new LinkedHashMap<>();
        for (String key : new String[] {"numberman", "mattingvideo", "matting", "suno", "musicpath", "voicesyn", "voiceori", "asr", "certificate", "reloa", "trans", "painting"}) {
            hosts.put(key, "https://ai.app.example/" + key + "/");
        }
        return json(Map.of("code", 200, "hosturl", hosts));
    }

    /**
     * The uploaded picture put on an ID-photo canvas (width x height, default 295x413, background
     * colour "color", default white) and zipped with its print sheet; answers code 0 and the zip's url,
     * or code 1 and msg when no picture came.
     */
    static StubServer.Reply idPhoto(StubServer.Req req) throws Exception {
        Map<String, byte[]> parts = multipart(req);
        byte[] image = parts.get("image");
        BufferedImage source = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (source == null) return json(Map.of("code", 1, "msg", "请上传图片"));
        int w = intPart(parts, "width", 295), h = intPart(parts, "height", 413);
        Color bg = Color.decode(parts.containsKey("color") ? new String(parts.get("color"), StandardCharsets.UTF_8) : "#FFFFFF");
        BufferedImage photo = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        double scale = Math.min((double) w / source.getWidth(), (double) h / source.getHeight());
        int sw = (int) (source.getWidth() * scale), sh = (int) (source.getHeight() * scale);
        g.drawImage(source, (w - sw) / 2, h - sh, sw, sh, null);
        g.dispose();
        BufferedImage sheet = new BufferedImage(w * 4, h * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D sg = sheet.createGraphics();
        for (int i = 0; i < 8; i++) sg.drawImage(photo, (i % 4) * w, (i / 4) * h, null);
        sg.dispose();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("photo.png"));
            ImageIO.write(photo, "png", out);
            out.putNextEntry(new ZipEntry("print.png"));
            ImageIO.write(sheet, "png", out);
        }
        String id = UUID.randomUUID() + ".zip";
        ZIPS.put(id, zip.toByteArray());
        return json(Map.of("code", 0, "url", "https://ai.app.example/certificate/result/" + id, "msg", "ok"));
    }

    private static int intPart(Map<String, byte[]> parts, String name, int def) {
        try { return Integer.parseInt(new String(parts.get(name), StandardCharsets.UTF_8).trim()); } catch (Exception e) { return def; }
    }

    /** multipart/form-data parts by name (bytes as sent). */
    private static Map<String, byte[]> multipart(StubServer.Req req) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(req.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            out.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
