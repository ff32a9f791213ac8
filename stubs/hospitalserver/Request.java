/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. One request from the app: the posted JSON object (api_name, session_id,
 * client_mobile, the api's own parameters, page_no/page_size) and the uploaded files.
 */
package hospitalserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Request {

    public final Map<String, Object> params;
    public final List<Upload> files;

    public Request(Map<String, Object> params, List<Upload> files) {
        this.params = params;
        this.files = files == null ? Collections.<Upload>emptyList() : files;
    }

    public String apiName() {
        return str("api_name");
    }

    public String sessionId() {
        return str("session_id");
    }

    public boolean has(String key) {
        return str(key) != null;
    }

    public Object get(String key) {
        return params.get(key);
    }

    /** The parameter as text (numbers without ".0"), or null when missing or null. */
    public String str(String key) {
        Object value = params.get(key);
        return value == null ? null : Store.text(value);
    }

    /** The parameter as trimmed text, or def when missing or blank. */
    public String str(String key, String def) {
        String value = str(key);
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    /** The parameter as trimmed text; refuses with "请填写<label>" when missing or blank. */
    public String need(String key, String label) {
        String value = str(key, null);
        if (value == null) {
            throw new Refused(-1, "请填写" + label);
        }
        return value;
    }

    public int integer(String key, int def) {
        String value = str(key, null);
        if (value == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter as a list (a JSON array, or a JSON array sent as text); empty when missing. */
    @SuppressWarnings("unchecked")
    public List<Object> list(String key) {
        Object value = params.get(key);
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            value = Json.parse((String) value);
        }
        if (value instanceof List) {
            return (List<Object>) value;
        }
        return new ArrayList<>();
    }
}
