// Stand-in for the app's backend (not the real server): HTTPS + WebSocket on one port, built on OkHttp's MockWebServer.
// Usage: BackendStub <port|0> <seed.json> [trust-store.p12]. It makes (or reloads) its own CA and localhost certificate and
// writes the CA as a PKCS12 trust store (password "changeit") plus a PEM copy, for javax.net.ssl.trustStore in the app's run.
package stub;

import java.io.*;
import java.net.InetAddress;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.*;
import okhttp3.Protocol;
import okhttp3.mockwebserver.*;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Serves every request through one dispatcher that locks the Store, so requests run one at a time,
 * and sets the per-thread base URL from the Host header while routing. A websocket upgrade takes
 * its token from the query or a "Token " Authorization header: an unknown token gets 401, and no
 * token at all still upgrades with a null user id. Only GET on /share/media/ returns stored blobs,
 * and /share/api/ paths go to Api. Api.Http errors keep their status, and any other exception
 * becomes a 500. tls reuses a "-server.p12" key beside the trust store when one exists, and
 * rewrites the trust store and PEM on each start.
 */
public class BackendStub {
    static final char[] PW = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        if (args.length < 2) { System.err.println("usage: BackendStub <port|0> <seed.json> [trust-store.p12]"); System.exit(2); }
        MockWebServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]), args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println("backend stand-in: https://localhost:" + s.getPort() + "/share/api/  websocket: wss://localhost:" + s.getPort() + "/share/ws/?token=<token>");
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static MockWebServer start(int port, Path seed, Path trustStore) throws Exception {
        Store st = new Store(seed);
        Hub hub = new Hub(st);
        Api api = new Api(st, hub);
        MockWebServer server = new MockWebServer();
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.useHttps(tls(trustStore).getSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest rq) { return BackendStub.dispatch(st, hub, api, rq); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    static MockResponse dispatch(Store st, Hub hub, Api api, RecordedRequest rq) {
        String path = rq.getRequestUrl().encodedPath(), base = "https://" + Objects.toString(rq.getHeader("Host"), "localhost");
        MockResponse res;
        synchronized (st) {
            Store.BASE.set(base);
            Store.lastBase = base;
            try {
                res = route(st, hub, api, rq, path, base);
            } catch (Api.Http h) {
                res = json(h.code, h.reason, h.body);
            } catch (Exception e) {
                e.printStackTrace();
                res = json(500, "Internal Server Error", Map.of("detail", "internal server error"));
            } finally {
                Store.BASE.remove();
            }
        }
        System.out.println(rq.getMethod() + " " + rq.getPath() + " -> " + res.getStatus());
        return res;
    }

    static MockResponse route(Store st, Hub hub, Api api, RecordedRequest rq, String path, String base) {
        if ("websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) {
            String token = rq.getRequestUrl().queryParameter("token");
            String auth = rq.getHeader("Authorization");
            if (token == null && auth != null && auth.startsWith("Token ")) token = auth.substring(6).trim();
            Map<String, Object> u = token == null ? null : st.userOfToken(token);
            if (token != null && u == null) return json(401, "Unauthorized", Map.of("detail", "Invalid token."));
            return new MockResponse().withWebSocketUpgrade(hub.new Conn(u == null ? null : Store.L(u.get("id")), base));
        }
        if (path.startsWith("/share/media/")) {
            String[] seg = path.split("/");
            Store.Blob b = seg.length > 3 ? st.files.get(seg[3]) : null;
            if (b == null || !rq.getMethod().equals("GET")) return json(404, "Not Found", Map.of("detail", "Not found."));
            return new MockResponse().setHeader("Content-Type", b.mime()).setBody(new Buffer().write(b.data()));
        }
        if (!path.startsWith("/share/api/")) return json(404, "Not Found", Map.of("detail", "Not found."));
        Object o = api.handle(api.new Req(rq, path.substring("/share/api/".length())));
        return o instanceof MockResponse m ? m : json(200, "OK", o);
    }

    static MockResponse json(int code, String reason, Object body) {
        if (code >= 400 && body instanceof String text) return new MockResponse().setStatus("HTTP/1.1 " + code + " " + reason).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(text);
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + reason).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Store.GSON.toJson(body));
    }

    /** Loads the server key from "<trust-store name>-server.p12" beside the trust store, or makes a CA + localhost certificate. */
    static SSLContext tls(Path trustStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        Path keyFile = trustStore == null ? null : trustStore.resolveSibling(trustStore.getFileName().toString().replaceFirst("\\.[^.]*$", "") + "-server.p12");
        if (keyFile != null && Files.exists(keyFile)) {
            try (InputStream in = Files.newInputStream(keyFile)) { ks.load(in, PW); }
        } else {
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("Backend stand-in CA").duration(3650, TimeUnit.DAYS).build();
            HeldCertificate leaf = new HeldCertificate.Builder().commonName("localhost").addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("10.0.2.2").signedBy(ca).duration(3650, TimeUnit.DAYS).build();
            ks.load(null, PW);
            ks.setKeyEntry("server", leaf.keyPair().getPrivate(), PW, new Certificate[]{leaf.certificate(), ca.certificate()});
            if (keyFile != null) try (OutputStream out = Files.newOutputStream(keyFile)) { ks.store(out, PW); }
        }
        if (trustStore != null) {
            Certificate[] chain = ks.getCertificateChain("server");
            Certificate ca = chain[chain.length - 1];
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, PW);
            ts.setCertificateEntry("backend-stand-in-ca", ca);
            try (OutputStream out = Files.newOutputStream(trustStore)) { ts.store(out, PW); }
            String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(ca.getEncoded()) + "\n-----END CERTIFICATE-----\n";
            Files.writeString(trustStore.resolveSibling(trustStore.getFileName().toString().replaceFirst("\\.[^.]*$", "") + ".pem"), pem);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PW);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
