/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. Serves the app's api on 127.0.0.1: a POST (any path, e.g. /api/exec.htm) of one
 * JSON object, or a multipart form with the object in the part "json" and files in "file0",
 * "file1" ...; GET /files/<id> serves uploads and generated pictures, GET /wap/article/<id>.htm an
 * article page; a POST of /face/<endpoint> is the face verification SDK's server (FaceApis); GET
 * /icbc/pay is the bank's payment page (RegisterApis.bankPage). Other GET paths are the areas'
 * pages (Registry.page); a POST without api_name is answered by the api registered under its path;
 * a form post carries the JSON object in its field requestData.
 */
package hospitalserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class HospitalServer {

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Registry registry = Registry.all();
    private Store store;

    private HospitalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server with a fresh store on 127.0.0.1 (port 0: any free port). */
    public static HospitalServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            HospitalServer server = new HospitalServer(port);
            try {
                server.store = Store.load("http://127.0.0.1:" + server.getPort(), server.registry.seeds());
            } catch (RuntimeException e) {
                server.stop();
                throw e;
            }
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the hospital server on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The store this server answers from (tests may look into it). */
    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HospitalServer server = start(port);
        System.out.println("Hospital server (stand-in) at http://127.0.0.1:" + server.getPort() + "/api/exec.htm");
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(method) && path.startsWith("/face/")) {
                send(exchange, 200, "application/json; charset=utf-8", FaceApis.answer(path.substring("/face/".length()),
                        exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()), store));
            } else if ("POST".equals(method)) {
                byte[] answer = Json.write(answer(exchange).toJson()).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", answer);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
            } else if ("GET".equals(method) && path.equals("/icbc/pay")) {
                exchange.getResponseHeaders().set("Location", RegisterApis.bankPage(exchange.getRequestURI().getRawQuery()));
                send(exchange, 302, "text/plain; charset=utf-8", new byte[0]);
            } else if ("GET".equals(method) && path.matches("/wap/article/\\d+\\.htm")) {
                serveArticle(exchange, path.replaceAll("\\D", ""));
            } else if ("GET".equals(method) && registry.page(path) != null) {
                servePage(exchange, registry.page(path), path);
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private Answer answer(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> params;
        List<Upload> files = new ArrayList<>();
        try {
            String json = type != null && type.toLowerCase().startsWith("multipart/")
                    ? readMultipart(body, type, files)
                    : new String(body, StandardCharsets.UTF_8);
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    && form(json).containsKey("requestData")) {
                json = form(json).get("requestData");
            }
            Object parsed = Json.parse(json == null || json.trim().isEmpty() ? "{}" : json);
            if (!(parsed instanceof Map)) {
                return Answer.refuse(-1, "请求格式错误");
            }
            params = (Map<String, Object>) parsed;
        } catch (IllegalArgumentException e) {
            return Answer.refuse(-1, "请求格式错误");
        }
        Request request = new Request(params, files);
        Api api = registry.get(request.apiName() != null ? request.apiName() : exchange.getRequestURI().getPath());
        if (api == null) {
            return Answer.refuse(-1, "未知的接口: " + request.apiName());
        }
        synchronized (store) {
            try {
                return api.handle(request, store);
            } catch (Refused refused) {
                return Answer.refuse(refused.code, refused.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Answer.refuse(-1, "服务器内部错误");
            }
        }
    }

    /** Reads the parts of a multipart form: returns the "json" part, stores the file parts. */
    private String readMultipart(byte[] body, String type, List<Upload> files) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new IllegalArgumentException("no boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String json = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null && "json".equals(name)) {
                json = new String(content, StandardCharsets.UTF_8);
            } else if (fileName != null) {
                files.add(store.saveUpload(name, fileName, partType(headers), content));
            }
            at = next;
        }
        return json;
    }

    /** The fields of a URL-encoded form (or query). */
    static Map<String, String> form(String text) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    // a field that is not properly encoded is left out
                }
            }
        }
        return fields;
    }

    private void servePage(HttpExchange exchange, Registry.Page page, String path) throws IOException {
        Map<String, Object> params = new java.util.LinkedHashMap<>(form(exchange.getRequestURI().getRawQuery()));
        params.put("path", path);
        Upload file;
        synchronized (store) {
            file = page.get(new Request(params, null), store);
        }
        if (file == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + key + "=\"([^\"]*)\"", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String partType(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring("content-type:".length()).trim();
            }
        }
        return "application/octet-stream";
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Upload upload = store.upload(name);
        if (upload != null) {
            String type = upload.contentType;
            if (type == null || type.startsWith("application/octet-stream")) {
                type = guessType(upload.fileName);
            }
            send(exchange, 200, type, upload.bytes);
        } else if (name.matches("[\\w.-]+\\.(png|jpg|jpeg)")) {
            send(exchange, 200, "image/png", picture(name));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String guessType(String fileName) {
        String lower = fileName == null ? "" : fileName.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    /** A solid picture whose colour comes from the name. */
    private byte[] picture(String name) throws IOException {
        boolean wide = name.startsWith("banner") || name.startsWith("article") || name.startsWith("code_");
        BufferedImage image = new BufferedImage(wide ? 320 : 120, wide ? 150 : 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void serveArticle(HttpExchange exchange, String id) throws IOException {
        Map<String, Object> article;
        synchronized (store) {
            article = store.find("articles", "id", id);
        }
        if (article == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(article.get("title")) + "</title></head><body>"
                + "<h3>" + escape(article.get("title")) + "</h3>"
                + "<p>" + escape(article.get("source")) + " " + escape(article.get("begin_date")) + "</p>"
                + "<img src=\"" + escape(store.url(article.get("image_url"))) + "\" width=\"100%\"/>"
                + "<p>" + escape(article.get("content")) + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(Object value) {
        return Store.text(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
