/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The hosted web app (waplink) and the app's updates: the version checks of the app
 * (api.app.version.check) and of the web app library (api.waplink.version.check, a form post) over
 * the published releases, the installers, the internet hospital's home page with the user's PDF
 * documents, and the health readings the device page uploads to the apiUrl it is given.
 */
package hospitalserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WapLinkApis {

    /** Path of the internet hospital's home page (ActivityUtils.WAP_HOME_PATH). */
    public static final String HOME_PAGE = "/zyyy/phone/hlxy/index.html";
    /** Path the device page uploads its readings to (a plain JSON post without api_name). */
    public static final String HEALTH_UPLOAD = "/wap/health/upload";

    private WapLinkApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_waplink.json");
        r.add(WapLinkApis::appVersion, "api.app.version.check");
        r.add(WapLinkApis::wapVersion, "api.waplink.version.check");
        r.add(WapLinkApis::healthReading, HEALTH_UPLOAD);
        r.page(HOME_PAGE, WapLinkApis::homePage);
        r.page("/wap/pdf/", WapLinkApis::pdf);
        r.page("/wap/apk/", WapLinkApis::apk);
    }

    // ---- releases ----------------------------------------------------------------------------

    /**
     * The newest release for app_type: edition, link, content, and is_update "1" when a release
     * newer than the asking version is mandatory (the user skipped a required update).
     */
    static Answer appVersion(Request req, Store store) {
        Map<String, Object> newest = newest(req, store);
        return Answer.ok().put("edition", newest.get("edition")).put("link", store.url(newest.get("link")))
                .put("content", newest.get("content")).put("is_update", mustUpdate(req, store) ? "1" : "0");
    }

    /**
     * The same for the web app library: a "model" {version, content, url, type "1" forced / "0"
     * optional} when a newer release exists, no model when the asking version is the newest.
     */
    static Answer wapVersion(Request req, Store store) {
        Map<String, Object> newest = newest(req, store);
        if (compare(Store.text(newest.get("edition")), req.str("version", "0")) <= 0) {
            return Answer.ok("已是最新版本");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("version", newest.get("edition"));
        model.put("content", newest.get("content"));
        model.put("url", store.url(newest.get("link")));
        model.put("type", mustUpdate(req, store) ? "1" : "0");
        return Answer.ok().put("model", model);
    }

    private static Map<String, Object> newest(Request req, Store store) {
        req.need("version", "当前版本号");
        Map<String, Object> newest = null;
        for (Map<String, Object> release : store.where("app_releases", "app_type", req.str("app_type", "android"))) {
            if (newest == null || compare(Store.text(release.get("edition")), Store.text(newest.get("edition"))) > 0) {
                newest = release;
            }
        }
        if (newest == null) {
            throw new Refused(-1, "暂无该平台的版本信息");
        }
        return newest;
    }

    private static boolean mustUpdate(Request req, Store store) {
        for (Map<String, Object> release : store.where("app_releases", "app_type", req.str("app_type", "android"))) {
            if ("1".equals(Store.text(release.get("is_update")))
                    && compare(Store.text(release.get("edition")), req.str("version")) > 0) {
                return true;
            }
        }
        return false;
    }

    /** Dotted versions compared part by part as numbers ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** The installer of the release whose link is the path: a zip naming the release. */
    static Upload apk(Request req, Store store) {
        Map<String, Object> release = store.find("app_releases", "link", req.str("path"));
        if (release == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("assets/release.txt"));
                zip.write(("edition=" + Store.text(release.get("edition")) + "\n" + Store.text(release.get("content")))
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            String name = req.str("path").substring("/wap/apk/".length());
            return new Upload("apk", "apk", name, "application/vnd.android.package-archive", bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the internet hospital's pages -------------------------------------------------------

    /** The home page: greets the user of the session and links the user's PDF documents. */
    static Upload homePage(Request req, Store store) {
        Map<String, Object> user = userOf(req.str("session"), store);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>互联网医院</title></head><body>");
        if (user == null) {
            html.append("<p>您尚未登录，登录后可查看您的报告和问诊记录</p>");
        } else {
            html.append("<p>").append(escape(user.get("real_name"))).append("，您好</p><ul>");
            for (Map<String, Object> doc : store.where("wap_documents", "user_id", user.get("id"))) {
                html.append("<li><a href=\"").append(store.baseUrl).append("/wap/viewer.html?PDFurl=")
                        .append(store.baseUrl).append("/wap/pdf/").append(escape(doc.get("file"))).append("\">")
                        .append(escape(doc.get("title"))).append("</a></li>");
            }
            html.append("</ul>");
        }
        html.append("</body></html>");
        return new Upload("page", "page", "index.html", "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A document as a PDF with one page per entry of its "pages". */
    @SuppressWarnings("unchecked")
    static Upload pdf(Request req, Store store) {
        Map<String, Object> doc = store.find("wap_documents", "file", req.str("path").substring("/wap/pdf/".length()));
        if (doc == null) {
            return null;
        }
        List<Object> pages = (List<Object>) doc.get("pages");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = Store.text(pages.get(i)).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 18 Tf 72 770 Td (" + text + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (5 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Upload("pdf", "pdf", Store.text(doc.get("file")), "application/pdf", out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- health readings ---------------------------------------------------------------------

    /**
     * A reading of the device page: token (the user's session), hospital_id, patient_id, id_card,
     * type "1" sugar / "2" temperature / "3" blood pressure / "4" SpO2, var1..var3, heart.
     */
    static Answer healthReading(Request req, Store store) {
        Map<String, Object> user = userOf(req.str("token"), store);
        if (user == null) {
            return Answer.refuse(Store.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        String type = req.need("type", "测量类型");
        if (!type.matches("[1-4]")) {
            return Answer.refuse(-1, "未知的测量类型");
        }
        req.need("var1", "测量值");
        Map<String, Object> reading = Store.pick(req.params, "hospital_id", "patient_id", "id_card", "type", "var1", "var2", "var3", "heart");
        reading.put("user_id", user.get("id"));
        reading.put("time", Store.now());
        store.insert("health_readings", reading);
        return Answer.ok("上传成功").put("id", reading.get("id"));
    }

    private static Map<String, Object> userOf(String session, Store store) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", session);
        return store.user(new Request(params, null));
    }

    private static String escape(Object value) {
        return Store.text(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
