/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The face server of the face verification SDK (com.webank; face_url of
 * res/raw/http_config is /face/ of this server). It answers the SDK's requests as the SDK's
 * ApiClient sends them - a POST to /face/<endpoint> of one JSON object (login, activeType) or of a
 * multipart form (compare/easy, compare/middle: text fields and the files videoFile, photoFile) -
 * in the SDK's envelope {"code":"0" when accepted, "msg", "result":{...}}.
 *
 * login issues the number of a verification (bizSeqNo; the SDK sends it as orderNo) and, in
 * middle mode, the actions to ask for (activeType digits: 1 blink, 2 open mouth, 3 shake head).
 * A compare passes (faceCode "1") only for an order this server issued, of the same person and
 * mode (and actions), with a non-empty video and photo; otherwise it fails (faceCode "0") with the
 * reasons in faceMsg, separated by ";". Orders are kept in the store's "face_orders".
 */
package hospitalserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FaceApis {

    /** The collection of issued verifications in the store. */
    public static final String ORDERS = "face_orders";

    private static final List<String> MODES = Arrays.asList("easy", "middle", "advanced");

    private FaceApis() {
    }

    /** The answer (JSON bytes) to a POST of /face/<endpoint>. */
    public static byte[] answer(String endpoint, String contentType, byte[] body, Store store) {
        Map<String, Object> envelope;
        try {
            Map<String, Object> fields = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            read(contentType, body, fields, files);
            synchronized (store) {
                envelope = handle(endpoint, fields, files, store);
            }
        } catch (IllegalArgumentException e) {
            envelope = refuse("请求格式错误");
        }
        return Json.write(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> handle(String endpoint, Map<String, Object> request,
                                              Map<String, byte[]> files, Store store) {
        switch (endpoint) {
            case "login":
                return login(request, store);
            case "activeType":
                return activeType(request, store);
            case "compare/easy":
                return compare("easy", request, files, store);
            case "compare/middle":
                return compare("middle", request, files, store);
            default:
                return refuse("本服务不提供此接口: " + endpoint);
        }
    }

    /** Issues a verification for the person and mode: {activeType, transactionTime, bizSeqNo}. */
    private static Map<String, Object> login(Map<String, Object> request, Store store) {
        String name = str(request, "name");
        String idNo = str(request, "idNo");
        String mode = str(request, "compareType");
        if (name.isEmpty() || idNo.isEmpty()) {
            return refuse("缺少姓名或证件号");
        }
        if (!MODES.contains(mode)) {
            return refuse("不支持的比对模式: " + mode);
        }
        long seq = store.nextId(ORDERS, "seq");
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("seq", seq);
        order.put("orderNo", String.format("WBFV%s%04d", time, seq));
        order.put("name", name);
        order.put("idType", str(request, "idType"));
        order.put("idNo", idNo);
        order.put("mode", mode);
        order.put("activeType", "middle".equals(mode) ? String.valueOf(1 + seq % 3) : "");
        order.put("transactionTime", time);
        order.put("deviceInfo", str(request, "deviceInfo"));
        order.put("compares", 0L);
        order.put("passed", Boolean.FALSE);
        store.list(ORDERS).add(order);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("activeType", order.get("activeType"));
        result.put("transactionTime", time);
        result.put("bizSeqNo", order.get("orderNo"));
        return ok(result);
    }

    /** The actions of an issued verification: {orderNo, activeType, submitKey, bizSeqNo}. */
    private static Map<String, Object> activeType(Map<String, Object> request, Store store) {
        Map<String, Object> order = store.find(ORDERS, "orderNo", str(request, "orderNo"));
        if (order == null) {
            return refuse("订单号不是本服务签发的");
        }
        if (!"middle".equals(order.get("mode"))) {
            return refuse("该订单不是动作比对模式");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderNo", order.get("orderNo"));
        result.put("activeType", order.get("activeType"));
        result.put("submitKey", Store.randomHex(8));
        result.put("bizSeqNo", order.get("orderNo"));
        return ok(result);
    }

    /** Compares the uploaded video and photo of an order: {faceCode, faceMsg, sign}. */
    private static Map<String, Object> compare(String mode, Map<String, Object> request, Map<String, byte[]> files,
                                               Store store) {
        String orderNo = str(request, "orderNo");
        Map<String, Object> order = store.find(ORDERS, "orderNo", orderNo);
        List<String> reasons = new ArrayList<>();
        if (order == null) {
            reasons.add("订单号不是本服务签发的");
        } else {
            if (!Store.same(order.get("name"), str(request, "name")) || !Store.same(order.get("idNo"), str(request, "idNo"))) {
                reasons.add("姓名或证件号与登录时不一致");
            }
            if (!mode.equals(order.get("mode"))) {
                reasons.add("比对模式与登录时不一致");
            } else if ("middle".equals(mode) && !Store.same(order.get("activeType"), str(request, "activeType"))) {
                reasons.add("动作与下发的不一致");
            }
        }
        byte[] video = files.get("videoFile");
        byte[] photo = files.get("photoFile");
        if (video == null) {
            reasons.add("未上传视频");
        } else if (video.length == 0) {
            reasons.add("视频为空");
        }
        if (photo == null) {
            reasons.add("未上传照片");
        } else if (photo.length == 0) {
            reasons.add("照片为空");
        }
        // No faces are compared here: any non-empty video and photo pass once the order checks
        // hold, whereas a real face verification service decides by matching the face in the
        // upload.
        String faceCode = reasons.isEmpty() ? "1" : "0";
        String faceMsg = reasons.isEmpty() ? "比对通过" : String.join(";", reasons);
        if (order != null) {
            order.put("compares", ((Number) order.get("compares")).longValue() + 1);
            order.put("passed", Boolean.TRUE.equals(order.get("passed")) || reasons.isEmpty());
            order.put("faceCode", faceCode);
            order.put("faceMsg", faceMsg);
            if (video != null) {
                order.put("video", store.saveUpload("videoFile", "video.mp4", "video/mp4", video).path());
            }
            if (photo != null) {
                order.put("photo", store.saveUpload("photoFile", "photo.jpg", "image/jpeg", photo).path());
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("faceCode", faceCode);
        result.put("faceMsg", faceMsg);
        result.put("sign", sign(orderNo, faceCode, video, photo));
        return ok(result);
    }

    /** SHA-1 over the order number, the face code and the uploaded bytes, in hex. */
    private static String sign(String orderNo, String faceCode, byte[] video, byte[] photo) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update((orderNo + "|" + faceCode + "|").getBytes(StandardCharsets.UTF_8));
            digest.update(video == null ? new byte[0] : video);
            digest.update(photo == null ? new byte[0] : photo);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Map<String, Object> result) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", "0");
        envelope.put("msg", "成功");
        envelope.put("result", result);
        return envelope;
    }

    private static Map<String, Object> refuse(String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", "-1");
        envelope.put("msg", msg);
        envelope.put("result", null);
        return envelope;
    }

    private static String str(Map<String, Object> request, String key) {
        return Store.text(request.get(key)).trim();
    }

    // ---- request bodies ----------------------------------------------------------------------

    /** A JSON object's members into fields, or a multipart form's text parts into fields and its file parts into files. */
    @SuppressWarnings("unchecked")
    private static void read(String contentType, byte[] body, Map<String, Object> fields, Map<String, byte[]> files) {
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            readMultipart(contentType, body, fields, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        Object parsed = Json.parse(text.isEmpty() ? "{}" : text);
        if (!(parsed instanceof Map)) {
            throw new IllegalArgumentException("not an object");
        }
        fields.putAll((Map<String, Object>) parsed);
    }

    private static void readMultipart(String contentType, byte[] body, Map<String, Object> fields, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
        if (!b.find()) {
            throw new IllegalArgumentException("no boundary");
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                throw new IllegalArgumentException("bad part");
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            if (name != null) {
                if (headerParam(headers, "filename") != null) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(headers);
        return m.find() ? m.group(1) : null;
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
