// Stand-in for the app's backend servers (card proxy A-series/IF, IDS, Aladin, CDL, contents; not available here):
// a plain HTTP server on 127.0.0.1 that answers each interface in the format the app's parsers read, computed from
// the request and the in-memory state of Backend; https on the next port with a certificate for 127.0.0.1 and the app's
// auth host (AUTH_HOST) made at start (keyStore()), which a host trusts through trustStandIn(). Start: java -cp <stubs classes>:<android-all jar> stub.server.StubServer [port]
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {

    /** The port the app's URL strings (values/http.xml) name. */
    public static final int DEFAULT_PORT = 18480;

    private static final Charset SJIS = Charset.forName("Shift_JIS");
    private static final Charset MS932 = Charset.forName("MS932");
    private static final String SESSION_COOKIE = "stubsession";
    private static final String AUTH_COOKIE = "g_smt_spsp2";
    /** The app's auth host, which the cookie interfaces' URLs name; a host resolves it to this machine. */
    public static final String AUTH_HOST = "mobile.auth.example";
    /** A block row the app fills with 0x30. */
    private static final String FILLER_ROW = "30303030303030303030303030303030";
    /** The key store that keyStore() made, for this process. */
    private static File keyStoreFile;

    /** Interfaces whose plain URL is the one used with the auth cookie (auth kind 0); without it the login page answers. */
    private static final Set<String> COOKIE_INTERFACES = new HashSet<>(Arrays.asList(
            "ifa01", "ifa02", "ifa04", "ifa05", "ifa08", "ifa09", "ifa13", "ifa26", "ifa27", "ifa36", "ifa37", "ifa50",
            "ifa10", "ifa11", "ifa12", "ifa38", "ifa39", "if12", "if13", "if15",
            "ifal03", "ifal09", "ifal10", "ifal11", "ifids06", "ifids07"));

    private final Backend backend;
    private final int port;
    private ServerSocket server;
    private ServerSocket tlsServer;
    private ExecutorService pool;

    public StubServer(Backend backend, int port) {
        this.backend = backend;
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", DEFAULT_PORT);
        Backend backend = new Backend();
        backend.addMember(new Backend.Member("user01", "pass01", "1234", "5678", "30001", "0001", "4980000000000001", "12345678"));
        String base = "http://127.0.0.1:" + port;
        backend.addIssuer("1", "Point card", "30001", "0001", "1", base + "/web/issue");
        backend.putContents("CampaignList", "{\"data\":[{\"title\":\"Campaign\",\"startday\":\"20260101\",\"endday\":\"20271231\","
                + "\"btnurl\":\"" + base + "/web/campaign\",\"imageurl\":\"" + base + "/contents/images/campaign.png\"}]}");
        backend.putContents("InformationList", "{\"data\":[{\"contentid\":\"1\",\"title\":\"Notice\",\"startday\":\"20260101\","
                + "\"btnurl\":\"" + base + "/web/information\",\"troubleinfo\":\"0\"}]}");
        backend.putContents("BrandList", "[{\"dataId\":\"1\",\"brandinfotitle\":\"Brands\",\"data\":[{\"btnurl\":\"" + base
                + "/web/brand\",\"imageurl\":\"" + base + "/contents/images/campaign.png\"}]}]");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", png);
        backend.putImage("campaign.png", png.toByteArray());
        new StubServer(backend, port).start();
        System.out.println("stub server on http://127.0.0.1:" + port + " and https://127.0.0.1:" + (port + 1)
                + " (certificate in " + keyStore() + ", store password stubpass)");
    }

    public void start() throws IOException {
        pool = Executors.newCachedThreadPool();
        server = listen(new ServerSocket(), port);
        tlsServer = listen(tlsContext().getServerSocketFactory().createServerSocket(), port + 1);
    }

    private ServerSocket listen(ServerSocket socket, int onPort) throws IOException {
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", onPort));
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> handle(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return socket;
    }

    /**
     * The stand-in's key pair and certificate (for IP 127.0.0.1 and AUTH_HOST), made once per process by the JDK's keytool in a
     * temporary folder; the store is also the only certificate its clients need to trust.
     */
    private static synchronized File keyStore() throws IOException {
        if (keyStoreFile == null) {
            File dir = Files.createTempDirectory("stub-server").toFile();
            File file = new File(dir, "stub-server.p12");
            dir.deleteOnExit();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", "stubpass", "-alias", "stub-server",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1, O=stand-in",
                    "-ext", "san=ip:127.0.0.1,dns:" + AUTH_HOST).redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed: " + output);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            keyStoreFile = file;
        }
        return keyStoreFile;
    }

    /** The stand-in's certificate and key, also the only certificate its clients need to trust. */
    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, "stubpass".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "stubpass".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The host's part: this JVM's https clients trust the stand-in's certificate (as a device with its CA installed). */
    public static void trustStandIn() throws IOException {
        SSLContext context = tlsContext();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    public void stop() {
        if (server != null) {
            try {
                server.close();
                tlsServer.close();
            } catch (IOException ignored) {
                // already closed
            }
            pool.shutdownNow();
        }
    }

    /** One request: the path, the headers (names in any case) and the body. */
    static final class Request {
        final String path;
        String query;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body;

        Request(String path) {
            this.path = path;
        }

        String header(String name) {
            return headers.get(name);
        }
    }

    /** One answer: status, content type (null: none) and body. */
    static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One exchange per connection (HTTP/1.1 with Connection: close); header names go out as written here. */
    private void handle(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) {
                return;
            }
            Request request = new Request(URI.create(requestLine[1]).getPath());
            request.query = URI.create(requestLine[1]).getRawQuery();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    request.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            String length = request.header("Content-Length");
            request.body = in.readNBytes(length == null ? 0 : Integer.parseInt(length));
            Answer answer;
            try {
                answer = route(request);
            } catch (RuntimeException | JSONException e) {
                answer = new Answer(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            byte[] body = answer.body == null ? new byte[0] : answer.body;
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(answer.status).append("\r\n");
            for (Map.Entry<String, String> header : answer.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            if (answer.contentType != null) {
                head.append("Content-Type: ").append(answer.contentType).append("\r\n");
            }
            head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | IllegalArgumentException e) {
            // the client went away or sent no HTTP: nothing to answer
        }
    }

    private Answer route(Request exchange) throws IOException, JSONException {
        String path = exchange.path;
        String[] parts = path.substring(1).split("/");
        byte[] body = exchange.body;
        if (parts[0].equals("online") && parts.length == 2) {
            return new Answer(backend.runOnline(parts[1], hex(body)), null, null);
        }
        if (parts[0].equals("contents")) {
            return contents(exchange, parts);
        }
        if (parts[0].equals("web")) {
            return new Answer(200, "text/html; charset=UTF-8",
                    ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        String variant = parts.length == 2 ? parts[0] : "";
        String ifName = parts[parts.length - 1];
        String cookies = exchange.header("Cookie");
        if (variant.equals("auth") && isEmpty(exchange.header("X-AppToken"))) {
            return new Answer(403, null, null);
        }
        if (variant.isEmpty() && COOKIE_INTERFACES.contains(ifName) && cookie(cookies, AUTH_COOKIE) == null) {
            if (body.length == 0) {
                return loginPage(exchange);
            }
            Answer redirect = new Answer(302, null, null);
            redirect.headers.put("Location", "http://127.0.0.1:" + port + "/web/login");
            return redirect;
        }
        String contentType = exchange.header("Content-Type");
        boolean json = contentType != null && contentType.startsWith("application/json");
        Map<String, String> form = json ? new LinkedHashMap<>() : parseForm(new String(body, StandardCharsets.ISO_8859_1));
        JSONObject request = json ? new JSONObject(new String(body, StandardCharsets.UTF_8)) : null;
        String session = cookie(cookies, SESSION_COOKIE);
        switch (ifName) {
            case "ifa01": return login(form, "issue");
            case "ifa08": return login(form, "issue");
            case "ifa04": return cardStep(form, "post", true);
            case "ifa26": return cardStep(form, "issue", false);
            case "ifa36": return cardStep(form, "issue", false);
            case "ifa27": return cardStep(form, "lock", true);
            case "ifa10": return slotStep(form, "delete", form.get("slot"));
            case "if15": return slotStep(form, "main", form.get("prislot"));
            case "if12":
            case "if13": return chipStep(form);
            case "ifa02": return confirm(form, form.get("sessionid") != null ? form.get("sessionid") : session, false, null);
            case "ifa05": return confirm(form, session, false, "uid");
            case "ifa09":
            case "ifa11":
            case "ifa12":
            case "ifa37":
            case "ifa17":
            case "ifa19": return confirm(form, session, false, null);
            case "ifa16": return confirm(form, session, true, null);
            case "ifa15": return payment(form);
            case "ifa18": return pin(form, session);
            case "ifa38": return inquiry(form);
            case "ifa39": return password(form);
            case "ifa13": return contract(form, false);
            case "ifa50": return contract(form, true);
            case "ifids01": return appVersion(form);
            case "ifids02": return resourceFile(exchange);
            case "ifids04": return customizeInfo(form);
            case "ifids05": return chipReport(form);
            case "ifids06": return issueCloud(request);
            case "ifids07": return deposit(request);
            case "ifids08": return withdraw(request);
            case "ifids09": return permanentDelete(request);
            case "ifids10": return cardList(request);
            case "ifids11": return issuers(form);
            case "ifcdl01": return cardDownload(form);
            case "ifal03": return aladinJoin(form);
            case "ifal09": return aladinDate(form, null);
            case "ifal11": return aladinDate(form, form.get("cardifh"));
            case "ifal10": return aladinResign(form);
            default: return new Answer(404, null, null);
        }
    }

    // ---- A-series / IF: key=value lines ----

    private Answer kv(String... pairs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                sb.append(pairs[i]).append('=').append(pairs[i + 1]).append('\n');
            }
        }
        return new Answer(200, "text/plain; charset=Shift_JIS", sb.toString().getBytes(SJIS));
    }

    /** An error answer: no line holds "ret", so the app reads it as refused. */
    private Answer kvError(String ecode, String message) {
        return kv("ecode", ecode, "title", "E" + ecode, "error", message, "cset", "1");
    }

    /** Opens an online step: the url the chip's session posts to; the token also goes back as a cookie (and as sessionid). */
    private Answer opened(Map<String, String> form, String op, String idm, boolean withSessionId) {
        return opened(form, op, idm, withSessionId, "0");
    }

    private Answer opened(Map<String, String> form, String op, String idm, boolean withSessionId, String ret) {
        String token = backend.open(op, idm, form);
        Answer answer = kv("ret", ret, "url", "http://127.0.0.1:" + port + "/online/" + token, "ver", form.get("ver"),
                "sessionid", withSessionId ? token : null);
        answer.headers.put("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
        return answer;
    }

    /** A01/A08: the member's credential opens an issue of the member's card to the chip. */
    private Answer login(Map<String, String> form, String op) {
        String idm = form.get("idm");
        String cid = form.get("cid");
        if (isEmpty(idm) || isEmpty(cid)) {
            return kvError(Backend.E_BAD_REQUEST, "idm and cid are required");
        }
        String key = form.containsKey("pwd") ? "pwd" : form.containsKey("nwpw") ? "nwpw" : "ppin";
        Backend.Member member = backend.memberFor(cid, form.get("uid"), key, form.get(key));
        if (member == null) {
            return kvError(Backend.E_BAD_CREDENTIAL, "wrong member id or password");
        }
        if (backend.chip(idm).find(cid, member.ctype) != null) {
            return kvError(Backend.E_CARD_EXISTS, "the card is already on this chip");
        }
        form.put("uid", member.uid);
        form.put("ctype", member.ctype);
        return opened(form, op, idm, op.equals("issue"));
    }

    /** A04/A26/A27/A36: a step on the card cid/ctype; A04/A27 need the card on the chip, A26/A36 need it absent. */
    private Answer cardStep(Map<String, String> form, String op, boolean mustExist) {
        String idm = form.get("idm");
        String cid = form.get("cid");
        if (isEmpty(idm) || isEmpty(cid)) {
            return kvError(Backend.E_BAD_REQUEST, "idm and cid are required");
        }
        Backend.Card card = backend.chip(idm).find(cid, form.get("ctype"));
        if (mustExist && card == null) {
            return kvError(Backend.E_CARD_UNKNOWN, "no such card on this chip");
        }
        if (!mustExist && card != null) {
            return kvError(Backend.E_CARD_EXISTS, "the card is already on this chip");
        }
        if (op.equals("post") && card != null) {
            String key = form.containsKey("pwd") ? "pwd" : form.containsKey("nwpw") ? "nwpw" : "ppin";
            if (form.containsKey(key) && backend.memberFor(cid, card.uid, key, form.get(key)) == null) {
                return kvError(Backend.E_BAD_CREDENTIAL, "wrong password");
            }
            form.put("uid", card.uid);
        }
        return opened(form, op, idm, false);
    }

    /** A10/IF15: a step on the card in a slot of the chip. */
    private Answer slotStep(Map<String, String> form, String op, String slot) {
        String idm = form.get("idm");
        if (isEmpty(idm) || isEmpty(slot)) {
            return kvError(Backend.E_BAD_REQUEST, "idm and slot are required");
        }
        if (backend.chip(idm).inSlot(slot) == null) {
            return kvError(Backend.E_CARD_UNKNOWN, "no card in slot " + slot);
        }
        return opened(form, op, idm, false);
    }

    /** IF12/IF13: the chip's area is made in an online step. */
    private Answer chipStep(Map<String, String> form) {
        String idm = form.get("idm");
        if (isEmpty(idm)) {
            return kvError(Backend.E_BAD_REQUEST, "idm is required");
        }
        backend.chip(idm);
        return opened(form, "chip", idm, false);
    }

    /** The IF after an online step: the step must be open, have run, and the app must report it done (ret=0). */
    private Answer confirm(Map<String, String> form, String token, boolean nextStep, String uidKey) {
        Backend.Pending pending = backend.session(token);
        if (pending == null) {
            return kvError(Backend.E_SESSION, "no open step");
        }
        if (!"0".equals(form.get("ret")) || pending.onlineResult != 0) {
            backend.close(token);
            return kvError(Backend.E_ONLINE_FAILED, "the online step failed (" + form.get("ret") + ")");
        }
        backend.close(token);
        if (nextStep) {
            // A16: ret tells the app how the payment (A15's shopid and no) settles: 000 at A17, 001 at A18 with the PIN, 002 not at all
            String settle = backend.settleCode(pending.idm);
            String op = settle.equals("000") ? "settle" : settle.equals("001") ? "online" : "nega";
            return opened(pending.params, op, pending.idm, false, settle);
        }
        if (pending.op.equals("settle")) {
            backend.settle(pending.idm, pending.params);
        }
        String uid = pending.params.get("uid");
        return kv("ret", "0", "ver", form.get("ver"), uidKey, uidKey == null ? null : uid,
                "uidlng", uidKey == null || uid == null ? null : String.valueOf(uid.length()));
    }

    /** A15: a card registration for an online payment. */
    private Answer payment(Map<String, String> form) {
        String idm = form.get("idm");
        if (isEmpty(idm) || isEmpty(form.get("shopid"))) {
            return kvError(Backend.E_BAD_REQUEST, "idm and shopid are required");
        }
        return opened(form, "pay", idm, false);
    }

    /** A18: the payment PIN of a member settles the payment A16 left waiting for it. */
    private Answer pin(Map<String, String> form, String token) {
        Backend.Pending pending = backend.session(token);
        if (pending == null || !pending.op.equals("online")) {
            return kvError(Backend.E_SESSION, "no payment waits for a PIN");
        }
        if (backend.memberFor(null, null, "ppin", form.get("ppin")) == null) {
            return kvError(Backend.E_BAD_PIN, "wrong PIN");
        }
        backend.close(token);
        backend.settle(pending.idm, pending.params);
        return kv("ret", "0", "ver", form.get("ver"));
    }

    /** A38: whether the card is on the chip, and its member. */
    private Answer inquiry(Map<String, String> form) {
        Backend.Card card = backend.chip(nonNull(form.get("idm"))).find(nonNull(form.get("cid")), form.get("ctype"));
        if (card == null) {
            return kvError(Backend.E_CARD_UNKNOWN, "no such card on this chip");
        }
        return kv("ret", "0", "uid", card.uid, "cset", "0");
    }

    /** A39: the member's password for the card. */
    private Answer password(Map<String, String> form) {
        String idm = form.get("idm");
        if (backend.memberFor(form.get("cid"), form.get("uid"), "pwd", form.get("pwd")) == null) {
            return kvError(Backend.E_BAD_CREDENTIAL, "wrong member id or password");
        }
        if (isEmpty(idm) || backend.chip(idm).find(form.get("cid"), form.get("ctype")) == null) {
            return kvError(Backend.E_CARD_UNKNOWN, "no such card on this chip");
        }
        return opened(form, "post", idm, false);
    }

    /** A13/A50: the chip's contract. */
    private Answer contract(Map<String, String> form, boolean full) {
        String idm = form.get("idm");
        if (isEmpty(idm)) {
            return kvError(Backend.E_BAD_REQUEST, "idm is required");
        }
        Backend.Contract c = backend.contract(idm);
        if (!full) {
            return kv("ret", "0", "ver", form.get("ver"), "aplstate", c.aplstate, "depstate", c.depstate);
        }
        return kv("ret", "0", "ver", form.get("ver"), "checkflag", form.get("appflag") == null ? "0" : "1",
                "aplstate", c.aplstate, "negastate", c.negastate, "dlstate", c.dlstate, "upperlimit", c.upperlimit);
    }

    // ---- IDS text / binary ----

    private Answer text(String line) {
        return new Answer(200, "text/plain; charset=Shift_JIS", (line + "\n").getBytes(SJIS));
    }

    /** IDS01: "200" + update type (0 none, 1 any, 2 forced, 3 unsupported) + [length(3) + message] + resource version(4). */
    private Answer appVersion(Map<String, String> form) {
        String version = form.get("aplVersion");
        if (isEmpty(version) || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            return text("400" + Backend.E_BAD_REQUEST);
        }
        String type;
        String message = "";
        if (Backend.compareVersions(version, backend.minimumAppVersion) < 0) {
            type = "3";
            message = "This version is no longer supported.";
        } else if (Backend.compareVersions(version, backend.requiredAppVersion) < 0) {
            type = "2";
            message = "Version " + backend.latestAppVersion + " is required.";
        } else if (Backend.compareVersions(version, backend.latestAppVersion) < 0) {
            type = "1";
            message = "Version " + backend.latestAppVersion + " is available.";
        } else {
            type = "0";
        }
        String body = "200" + type;
        if (!type.equals("0")) {
            body += String.format("%03d", message.getBytes(SJIS).length) + message;
        }
        return text(body + backend.resourceVersion);
    }

    /** IDS02: the resource file; 204 when the server holds none newer than the app's. */
    private Answer resourceFile(Request exchange) {
        if (!basicAuthOk(exchange)) {
            return new Answer(401, null, null);
        }
        return new Answer(204, null, null);
    }

    /** IDS04: the customize package of an issuer as a jar named <cid>_<pno>_<version>.jar; 204 when the app's version is current. */
    private Answer customizeInfo(Map<String, String> form) throws IOException {
        String cid = form.get("cid");
        String pno = form.get("pno");
        if (isEmpty(cid) || isEmpty(pno)) {
            return text("400" + Backend.E_BAD_REQUEST);
        }
        String appVersion = form.get("customize_info_ver_apl");
        Backend.CustomizePackage pkg;
        synchronized (backend) {
            pkg = backend.customizePackage(cid, pno);
        }
        if (pkg == null || (appVersion != null && appVersion.matches("[0-9]+") && Integer.parseInt(appVersion) >= pkg.version)) {
            return new Answer(204, null, null);
        }
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(jar)) {
            for (Map.Entry<String, byte[]> file : pkg.files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        }
        Answer answer = new Answer(200, "application/octet-stream", jar.toByteArray());
        answer.headers.put("Content-Disposition", "attachment; filename=" + cid + "_" + pno + "_" + pkg.version + ".jar");
        return answer;
    }

    /** IDS05: the chip's contents as the app reports them. */
    private Answer chipReport(Map<String, String> form) {
        if (isEmpty(form.get("idm"))) {
            return text("400" + Backend.E_BAD_REQUEST);
        }
        synchronized (backend) {
            backend.chipReports.put(form.get("idm"), form);
        }
        return text("200");
    }

    /** IDS11: the issuers of a card type, one line each after the result and count lines. */
    private Answer issuers(Map<String, String> form) {
        List<String[]> list;
        synchronized (backend) {
            list = backend.issuersByType.get(nonNull(form.get("key")));
        }
        if (list == null) {
            return text("404" + Backend.E_NOT_FOUND);
        }
        StringBuilder sb = new StringBuilder("200\n").append(list.size()).append('\n');
        for (String[] issuer : list) {
            sb.append("1,").append(issuer[0]).append(",").append(issuer[4]).append("?cid=").append(issuer[1])
                    .append("&pno=").append(issuer[2]).append(",").append(issuer[3]).append(",").append(issuer[4]).append('\n');
        }
        return new Answer(200, "text/plain; charset=Shift_JIS", sb.toString().getBytes(SJIS));
    }

    /** CDL01: the issuer, pattern and access code of a member's card number. */
    private Answer cardDownload(Map<String, String> form) {
        String cardNo = form.get("spdl");
        synchronized (backend) {
            for (Backend.Member member : backend.members.values()) {
                if (member.cardNo.equals(cardNo)) {
                    return text("200" + member.cid + member.ctype + String.format("%02d", member.accessCode.length())
                            + member.accessCode + "01");
                }
            }
        }
        return text("404" + Backend.E_NOT_FOUND);
    }

    // ---- IDS JSON (cloud cards) ----

    private Answer json(JSONObject body) {
        return new Answer(200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Answer jsonError(String ecode, String message) throws JSONException {
        return json(new JSONObject().put("ecode", ecode).put("title", "E" + ecode).put("error", message)
                .put("cset", "1").put("titlelng", "E" + ecode).put("errorlng", message));
    }

    private static String linkage(Backend.CloudCard card) throws JSONException {
        JSONObject linkage = new JSONObject().put("cid", card.cid).put("serviceId", card.ctype).put("walletAppId", "stub");
        if (card.carddata != null && card.carddata.length() >= 11 * 32) {
            linkage.put("areas", cardAreas(card.carddata));
        }
        return linkage.toString();
    }

    /**
     * The card areas the issue installs on the chip (service -> blocks in hex, as the chip holds them, last byte
     * first): the slot list 16523 (block 0: format version 2 and, for the main card, main slot 1; blocks 1-2: the
     * card's common rows; blocks 3-4: slot 2, empty) and slot 1's detail area 16587 (the card's nine detail rows).
     */
    private static JSONObject cardAreas(String carddata) throws JSONException {
        boolean main = (Integer.parseInt(carddata.substring(32 + 14, 32 + 16), 16) & 0x40) != 0;
        String empty = "00000000000000000000000000000000";
        JSONArray slots = new JSONArray().put("000000000000000000000000" + (main ? "01" : "00") + "000200")
                .put(carddata.substring(0, 32)).put(carddata.substring(32, 64)).put(empty).put(empty);
        JSONArray detail = new JSONArray();
        for (int row = 2; row < 11; row++) {
            detail.put(carddata.substring(row * 32, row * 32 + 32));
        }
        return new JSONObject().put("16523", slots).put("16587", detail);
    }

    /** A credential (pwd, nwpw or ppin) sent with a cloud card request must be the one of a member of issuer cid. */
    private boolean wrongCredential(JSONObject req, String cid) {
        for (String key : new String[]{"pwd", "nwpw", "ppin"}) {
            if (req.has(key) && backend.memberFor(cid, req.optString("uid", null), key, req.optString(key)) == null) {
                return true;
            }
        }
        return false;
    }

    /** IDS06: a cloud card issued to the chip named in seInfo; the credential (pwd/nwpw/ppin) must be the member's. */
    private Answer issueCloud(JSONObject req) throws JSONException {
        String cid = req.optString("cid", null);
        JSONObject seInfo = req.optJSONObject("seInfo");
        if (isEmpty(cid) || seInfo == null) {
            return jsonError(Backend.E_BAD_REQUEST, "cid and seInfo are required");
        }
        if (wrongCredential(req, cid)) {
            return jsonError(Backend.E_BAD_CREDENTIAL, "wrong password");
        }
        Backend.CloudCard card = backend.cloudCard(cid, req.optString("ctype", ""));
        card.idm = seInfo.optString("idm", null);
        card.deposited = false;
        if (card.carddata == null && card.ctype.matches("[0-9]{1,4}") && cid.matches("[0-9]{1,5}")) {
            card.carddata = backend.issuedCardData(card, req.optString("uid", null), req.has("ppin") ? 2 : req.has("nwpw") ? 1 : 0);
        }
        return json(new JSONObject().put("ret", "0").put("linkageData", linkage(card)));
    }

    /** IDS07: a card deposited for a model change. */
    private Answer deposit(JSONObject req) throws JSONException {
        String cid = req.optString("cid", null);
        if (isEmpty(cid) || isEmpty(req.optString("carddata", null))) {
            return jsonError(Backend.E_BAD_REQUEST, "cid and carddata are required");
        }
        if (wrongCredential(req, cid)) {
            return jsonError(Backend.E_BAD_CREDENTIAL, "wrong password");
        }
        Backend.CloudCard card = backend.cloudCard(cid, req.optString("ctype", ""));
        card.carddata = req.optString("carddata");
        card.idm = req.optString("idm", null);
        card.deposited = true;
        return json(new JSONObject().put("ret", "0"));
    }

    /** IDS08: a deposited card taken out on the new chip. */
    private Answer withdraw(JSONObject req) throws JSONException {
        Backend.CloudCard card;
        synchronized (backend) {
            card = backend.cloud.get(req.optString("cid", ""));
        }
        if (card == null || !card.deposited) {
            return jsonError(Backend.E_CARD_UNKNOWN, "no deposited card");
        }
        if (wrongCredential(req, card.cid)) {
            return jsonError(Backend.E_BAD_CREDENTIAL, "wrong password");
        }
        JSONObject seInfo = req.optJSONObject("seInfo");
        card.idm = seInfo == null ? null : seInfo.optString("idm", null);
        card.deposited = false;
        return json(new JSONObject().put("ret", "0").put("linkageData", linkage(card)));
    }

    /** IDS09: a cloud card removed for good. */
    private Answer permanentDelete(JSONObject req) throws JSONException {
        Backend.CloudCard card;
        synchronized (backend) {
            card = backend.cloud.remove(req.optString("cid", ""));
        }
        if (card == null) {
            return jsonError(Backend.E_CARD_UNKNOWN, "no such card");
        }
        return json(new JSONObject().put("ret", "0").put("linkageData", "delete:" + card.cid));
    }

    /** IDS10: the cloud cards asked for by cid. */
    private Answer cardList(JSONObject req) throws JSONException {
        JSONArray asked = req.optJSONArray("cardList");
        if (asked == null) {
            return jsonError(Backend.E_BAD_REQUEST, "cardList is required");
        }
        JSONArray list = new JSONArray();
        synchronized (backend) {
            for (int i = 0; i < asked.length(); i++) {
                Backend.CloudCard card = backend.cloud.get(asked.getJSONObject(i).optString("cid"));
                if (card != null) {
                    // The card data in rows of 16 bytes (32 hex characters), in the form the app deposits it
                    // (DepositCardRepositoryImpl.encodeParams: rows 1-2 of block list 0121, the rows of 0122, 10 filler
                    // rows), handed back as the chip's block lists 0121 (its row 0 a filler) and 0122.
                    List<String> rows = new ArrayList<>();
                    String data = card.carddata == null ? "" : card.carddata;
                    for (int at = 0; at < data.length(); at += 32) {
                        rows.add(data.substring(at, Math.min(data.length(), at + 32)));
                    }
                    JSONArray readData = new JSONArray();
                    if (rows.size() >= 12) {
                        readData.put(new JSONObject().put("dataId", "0121")
                                .put("data", new JSONArray(Arrays.asList(FILLER_ROW, rows.get(0), rows.get(1)))));
                        readData.put(new JSONObject().put("dataId", "0122")
                                .put("data", new JSONArray(rows.subList(2, rows.size() - 10))));
                    } else if (!rows.isEmpty()) {
                        readData.put(new JSONObject().put("dataId", "0122").put("data", new JSONArray(rows)));
                    }
                    list.put(new JSONObject().put("cid", card.cid).put("readData", readData));
                }
            }
        }
        return json(new JSONObject().put("ret", "0").put("CardInformationList", list));
    }

    // ---- Aladin: fixed width, MS932 ----

    private Answer aladin(String line) {
        return new Answer(200, "text/plain; charset=MS932", line.getBytes(MS932));
    }

    /** An Aladin error: code(5) + title length(2) + title + message length(3) + message, lengths in MS932 bytes. */
    private Answer aladinError(String code, String title, String message) {
        return aladin(code + String.format("%02d", title.getBytes(MS932).length) + title
                + String.format("%03d", message.getBytes(MS932).length) + message);
    }

    private Backend.Member aladinMember(Map<String, String> form) {
        return backend.memberFor(null, null, "nwpw", form.get("nwpw"));
    }

    /** AL09 / AL11: the network password (and for AL11 the SHA-1 of the card number) give the operation date. */
    private Answer aladinDate(Map<String, String> form, String cardHash) {
        if (isEmpty(form.get("idm"))) {
            return aladinError(Backend.AL_NOT_MEMBER, "Error", "idm is required");
        }
        Backend.Member member = aladinMember(form);
        if (member == null) {
            return aladinError(Backend.AL_BAD_PASSWORD, "Error", "wrong network password");
        }
        if (cardHash != null && !cardHash.equalsIgnoreCase(Backend.sha1Hex(member.cardNo))) {
            return aladinError(Backend.AL_NOT_MEMBER, "Error", "unknown card");
        }
        return aladin(Backend.AL_OK + Backend.now());
    }

    /** AL03: joins the mini service; answers the download id and password (20 characters each). */
    private Answer aladinJoin(Map<String, String> form) {
        Backend.Member member = aladinMember(form);
        if (member == null) {
            return aladinError(Backend.AL_BAD_PASSWORD, "Error", "wrong network password");
        }
        member.miniJoined = true;
        backend.setMiniEntry(nonNull(form.get("idm")), true);
        String id = String.format("%-20s", member.uid).substring(0, 20);
        String pass = String.format("%-20s", Backend.sha1Hex(member.uid + form.get("idm"))).substring(0, 20);
        return aladin(Backend.AL_OK + id + pass);
    }

    /** AL10: resigns from the mini service. */
    private Answer aladinResign(Map<String, String> form) {
        Backend.Member member = aladinMember(form);
        if (member == null) {
            return aladinError(Backend.AL_BAD_PASSWORD, "Error", "wrong network password");
        }
        if (!member.miniJoined) {
            return aladinError(Backend.AL_NOT_MEMBER, "Error", "not a member of the service");
        }
        member.miniJoined = false;
        backend.setMiniEntry(nonNull(form.get("idm")), false);
        return aladin(Backend.AL_OK);
    }

    // ---- contents (GET with Basic auth) ----

    private Answer contents(Request exchange, String[] parts) {
        if (!basicAuthOk(exchange)) {
            return new Answer(401, null, null);
        }
        synchronized (backend) {
            if (parts.length == 3 && parts[1].equals("images") && backend.images.containsKey(parts[2])) {
                return new Answer(200, "image/png", backend.images.get(parts[2]));
            }
            // a list (contents/CampaignList) or a push's content (contents/CampaignContents/C1.json)
            String name = String.join("/", Arrays.copyOfRange(parts, 1, parts.length));
            if (backend.contents.containsKey(name)) {
                return new Answer(200, "application/json; charset=UTF-8",
                        backend.contents.get(name).getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Answer(404, null, null);
    }

    private boolean basicAuthOk(Request exchange) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (backend.basicAuthId + ":" + backend.basicAuthPass).getBytes(StandardCharsets.UTF_8));
        return expected.equals(exchange.header("Authorization"));
    }

    /**
     * The login page a web view opens at a cookie interface's URL (a GET with no body): a form that names the member
     * (uid, pwd) and sends it back to the same URL as a query; a member's own password sets the session cookie
     * g_smt_spsp2 for this host and path /, computed from the member.
     */
    private Answer loginPage(Request exchange) throws UnsupportedEncodingException {
        Map<String, String> form = parseForm(nonNull(exchange.query));
        Backend.Member member = backend.memberFor(null, nonNull(form.get("uid")), "pwd", form.get("pwd"));
        Answer page = new Answer(200, "text/html; charset=UTF-8", ("<html><body><form action=\"" + exchange.path
                + "\"><input name=\"uid\"><input name=\"pwd\" type=\"password\"><input type=\"submit\"></form>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
        if (member != null) {
            page.headers.put("Set-Cookie", AUTH_COOKIE + "=" + Backend.sha1Hex("session:" + member.uid) + "; Path=/; Secure");
        }
        return page;
    }

    // ---- helpers ----

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "Shift_JIS"), URLDecoder.decode(value, "Shift_JIS"));
        }
        return form;
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split("[;,]")) {
            String[] kv = part.trim().split("=", 2);
            String value = kv.length == 2 ? kv[1].replaceAll("^\"|\"$", "") : "";
            if (kv[0].equals(name) && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** A header line, without its CR LF ("" at the end of the headers or of the stream). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
