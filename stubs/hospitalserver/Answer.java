/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The answer envelope: {"return_code":0,"ret_info":"成功","return_params":{...}}.
 * Build it with ok().put(key, value) or page(...); refuse with refuse(code, message).
 */
package hospitalserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Answer {

    public final int code;
    public final String info;
    public final Map<String, Object> params = new LinkedHashMap<>();

    private Answer(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public static Answer ok() {
        return new Answer(0, "成功");
    }

    /** Accepted, with a message the app may show (it reaches parsers as "ret_info"). */
    public static Answer ok(String info) {
        return new Answer(0, info);
    }

    public static Answer ok(Map<String, ?> params) {
        Answer answer = ok();
        answer.params.putAll(params);
        return answer;
    }

    public static Answer refuse(int code, String message) {
        return new Answer(code, message);
    }

    public Answer put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Puts the page of all that the request asks for under key, with page_no, page_size, total. */
    public Answer page(Request request, String key, List<?> all) {
        put(key, cut(request, all));
        put("page_no", request.integer("page_no", 1));
        put("page_size", request.integer("page_size", all.size()));
        put("total", all.size());
        return this;
    }

    /**
     * The page of list asked for by page_no (from 1) and page_size; the whole list when the
     * request has no page_size (or a page_size of 0 or less).
     */
    public static <T> List<T> cut(Request request, List<T> list) {
        int size = request.integer("page_size", 0);
        if (size <= 0) {
            return new ArrayList<>(list);
        }
        int no = Math.max(1, request.integer("page_no", 1));
        long from = (long) (no - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    public Map<String, Object> toJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("return_code", code);
        json.put("ret_info", info);
        json.put("return_params", params);
        return json;
    }
}
