// Stand-in for the outside servers the app calls (public APIs, the app's *.example hosts, image hosts): one in-process HTTP/HTTPS server.
package stubs.server;

import com.google.gson.Gson;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Served by OkHttp's MockWebServer, which writes header names as given (Aria reads "Content-Length"
 * case-sensitively). The tests' application (StubbedApp) calls {@code StubServer.start()} first; it is idempotent and JVM-wide.
 * Runs reach it through the hosts file stubs/hosts (the pom copies it to target/hosts with the stub.ip
 * address and hands it to the JVM as jdk.net.hosts.file), so no app line changes. HTTPS uses a
 * certificate made here for every host in that file, and the JVM's default trust is pointed at it.
 *
 * Convention: each area writes its own routes file beside this one (e.g. XxxRoutes.java) with
 * {@code static void register(StubServer s)} calling {@code s.on(host, pathPrefix, handler)}, and adds
 * ONE line (AREAS.add) to the static block below. Handlers compute their answer from the request (query, page, posted form)
 * or from a small data file under stubs/server/stubs/server/data/ (read with {@link #data}; "#" lines, the
 * first saying what it stands in for, are skipped);
 * image URLs answer {@link #png}. A new host also gets a line in stubs/hosts.
 */
public final class StubServer {
    private static final List<Consumer<StubServer>> AREAS = new ArrayList<>();
    static {
        AREAS.add(ImageRoutes::register);
        AREAS.add(ApiClientRoutes::register);
        AREAS.add(FoundationRoutes::register);
        AREAS.add(DownloadRoutes::register);
        AREAS.add(SimpleToolRoutes::register);
        AREAS.add(StartRoutes::register);
        AREAS.add(ParseRoutes::register);
        AREAS.add(WebRoutes::register);
        AREAS.add(VipRoutes::register);
        AREAS.add(ToolTextRoutes::register);
    }

    /** One request as the handler sees it. */
    public static final class Req {
        public final String host, path;
        public final byte[] raw;
        public final Map<String, String> query, form;
        public final Headers headers;

        Req(RecordedRequest r) {
            headers = r.getHeaders();
            String h = header("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            URI uri = URI.create(r.getPath());
            path = uri.getPath();
            query = params(uri.getRawQuery());
            raw = r.getBody().readByteArray();
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? params(new String(raw, StandardCharsets.UTF_8)) : Map.of();
        }

        /** A request header, by name in any case. */
        public String header(String name) { return headers.get(name); }
        public String q(String name, String def) { String v = query.get(name); return v == null ? def : v; }
        public int qInt(String name, int def) { try { return Integer.parseInt(q(name, "")); } catch (NumberFormatException e) { return def; } }
    }

    public static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        long rate; // body bytes per second, 0: all at once
        public Reply throttled(long bytesPerSecond) { rate = bytesPerSecond; return this; }

        /** The part a byte range ("Range: bytes=N-") asks for: 206 with the rest of the body, 416 past its end. */
        public Reply ranged(Req req) {
            String range = req.header("Range");
            if (range == null || !range.matches("bytes=\\d+-")) return this;
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= body.length) return text(416, "text/plain", "range not satisfiable");
            return new Reply(206, type, Arrays.copyOfRange(body, from, body.length));
        }
    }

    public interface Handler { Reply handle(Req req) throws Exception; }

    private static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    /** Routes requests to host whose path starts with pathPrefix; the longest prefix wins. */
    public void on(String host, String pathPrefix, Handler h) { routes.put(host + pathPrefix, h); }

    public static Reply json(Object o) { return text(200, "application/json; charset=utf-8", GSON.toJson(o)); }
    public static Reply text(int status, String type, String s) { return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8)); }
    public static Reply plain(String s) { return text(200, "text/plain; charset=utf-8", s); }

    /** A video's bytes, made from its path; byte ranges honoured. */
    public static Reply video(Req req) { return new Reply(200, "video/mp4", req.path.repeat(256).getBytes(StandardCharsets.UTF_8)).ranged(req); }

    /** A small PNG whose colour follows the seed (e.g. the path), so different images differ. */
    public static Reply png(String seed) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, seed.hashCode() ^ (x * 31 + y));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** Text of a data file under stubs/server/stubs/server/data/, without its "#" comment lines. */
    public static String data(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^#.*\\n", "");
        }
    }

    private static final String STARTED = "stubs.server.started";

    /** Starts the stand-in once per JVM (Robolectric sandboxes load this class again, so the flag is a system property). */
    public static void start() {
        synchronized (System.class) {
            if (System.getProperty(STARTED) != null) return;
            try {
                new StubServer().listen(System.getProperty("stub.ip", "127.0.0.1"));
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
            System.setProperty(STARTED, "true");
        }
    }

    private void listen(String ip) throws Exception {
        for (Consumer<StubServer> area : AREAS) area.accept(this);
        HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("stub");
        for (String host : hosts()) cert.addSubjectAlternativeName(host);
        HeldCertificate held = cert.build();
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(held).build();
        trust(held);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        for (int port : new int[] {80, 8000, 443}) {
            MockWebServer s = new MockWebServer();
            s.setProtocols(List.of(Protocol.HTTP_1_1));
            s.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest r) { return serve(r); }
            });
            if (port == 443) s.useHttps(server.sslSocketFactory(), false);
            s.start(InetAddress.getByName(ip), port);
        }
    }

    /** The JVM trusts the certificate: default SSLContext, HttpsURLConnection, and the default trust store (OkHttp). */
    private static void trust(HeldCertificate held) throws Exception {
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(held.certificate()).build();
        SSLContext.setDefault(client.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stub", held.certificate());
        File f = File.createTempFile("stub-trust", ".p12");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) { ks.store(out, "stub".toCharArray()); }
        System.setProperty("javax.net.ssl.trustStore", f.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "stub");
    }

    /** The host names of the hosts file the JVM was given (else the routes' hosts). */
    private List<String> hosts() throws IOException {
        List<String> out = new ArrayList<>();
        String file = System.getProperty("jdk.net.hosts.file");
        if (file != null && new File(file).exists()) {
            for (String line : java.nio.file.Files.readAllLines(new File(file).toPath())) {
                String[] parts = line.replaceFirst("#.*", "").trim().split("\\s+");
                for (int i = 1; i < parts.length; i++) out.add(parts[i]);
            }
        }
        for (String key : routes.keySet()) out.add(key.substring(0, key.indexOf('/')));
        return out;
    }

    private MockResponse serve(RecordedRequest r) {
        Reply reply;
        try {
            Req req = new Req(r);
            Handler best = null;
            int bestLen = -1;
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String key = e.getKey();
                if ((req.host + req.path).startsWith(key) && key.length() > bestLen) { best = e.getValue(); bestLen = key.length(); }
            }
            reply = best == null ? text(404, "text/plain", "no stub route for " + req.host + req.path) : best.handle(req);
        } catch (Exception e) {
            reply = text(500, "text/plain", String.valueOf(e));
        }
        MockResponse out = new MockResponse().setResponseCode(reply.status);
        if (!"HEAD".equals(r.getMethod())) out.setBody(new Buffer().write(reply.body));
        if (reply.rate > 0) out.throttleBody(reply.rate, 1, TimeUnit.SECONDS);
        return out.setHeader("Content-Type", reply.type).setHeader("Content-Length", reply.body.length);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
