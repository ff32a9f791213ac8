/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The signed-in user's health records (screens under record/activity): medical
 * history, check records (with the check classes and their indicators of seed_record.json),
 * medication history and discomfort records: list (paged), add, edit and delete. Photos arrive
 * as the files of a multipart request and are served back at /files/<id>.
 */
package hospitalserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecordApis {

    static final String DISEASE = "disease_history";
    static final String MEDICATION = "medication_history";
    static final String DISCOMFORT = "discomfort_history";
    static final String CHECK = "check_record";
    static final String CHECK_VALUES = "check_values";

    private static final String[] MEDICATION_FIELDS = {"drug_name", "drug_dose", "unit", "frequency", "start_time", "stop_time", "drug_way"};

    private RecordApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_record.json");
        r.add(RecordApis::diseaseList, "api.user.disease.history.list");
        r.add(RecordApis::diseaseSave, "api.user.add.disease.history", "api.user.edit.disease.history");
        r.add((req, store) -> delete(req, store, DISEASE), "api.user.delete.disease.history");
        r.add(RecordApis::checkList, "api.get.user.check.record");
        r.add(RecordApis::checkClasses, "api.get.all.check.record");
        r.add(RecordApis::checkIndicators, "api.user.add.check.record");
        r.add(RecordApis::checkSave, "api.user.add.check.record.submit", "api.user.edit.check.record");
        r.add(RecordApis::checkDetail, "api.get.user.check.record.detail");
        r.add(RecordApis::checkDelete, "api.user.delete.check.record");
        r.add(RecordApis::medicationList, "api.user.medication.history.list");
        r.add(RecordApis::medicationSave, "api.user.add.medication.history", "api.user.edit.medication.history");
        r.add((req, store) -> delete(req, store, MEDICATION), "api.user.delete.medication.history");
        r.add(RecordApis::discomfortList, "api.user.discomfort.history.list2.0");
        r.add(RecordApis::discomfortSave, "api.user.add.discomfort.history", "api.user.edit.discomfort.history");
        r.add((req, store) -> delete(req, store, DISCOMFORT), "api.user.delete.discomfort.history");
    }

    // ---- medical history ---------------------------------------------------------------------

    /** The user's medical history, newest first: id, name, detail, type ("1" illness, "2" surgery, "3" allergy), time. */
    static Answer diseaseList(Request req, Store store) {
        return list(req, store, DISEASE, "time", "id", "name", "detail", "type", "time", "is_update");
    }

    /** Adds (no id) or edits (id) an entry; answers it as "model". */
    static Answer diseaseSave(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String type = req.need("type", "类型");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return Answer.refuse(-1, "请选择类型");
        }
        String time = req.need("time", "时间");
        String name = req.need("name", "名称");
        String detail = req.need("detail", "详情");
        Map<String, Object> item = save(store, user, DISEASE, own(req, store, user, DISEASE));
        item.put("type", type);
        item.put("time", time);
        item.put("name", name);
        item.put("detail", detail);
        return Answer.ok("保存成功").put("model", Store.pick(item, "id", "name", "detail", "type", "time", "is_update"));
    }

    // ---- check records -----------------------------------------------------------------------

    /** The user's check records, newest first (the app asks for one page). */
    static Answer checkList(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : Store.newestFirst(store.where(CHECK, "user_id", user.get("id")), "check_time")) {
            Map<String, Object> item = Store.pick(record, "id", "name", "type", "check_time", "is_picture");
            item.put("is_update", "1");
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** The check classes in their three groups: check_list, video_report, other ({id, name, type}). */
    static Answer checkClasses(Request req, Store store) {
        store.requireUser(req);
        Answer answer = Answer.ok();
        for (String group : new String[]{"check_list", "video_report", "other"}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cls : store.where("record_check_classes", "group", group)) {
                list.add(Store.pick(cls, "id", "name", "type"));
            }
            answer.put(group, list);
        }
        return answer;
    }

    /** The indicators to fill in for check class id: {id, name, type, value, is_show, listModel [{id, name} of the unit]}. */
    static Answer checkIndicators(Request req, Store store) {
        store.requireUser(req);
        Map<String, Object> cls = checkClass(store, req.need("id", "检查类别"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> indicator : store.where("check_items", "class_id", cls.get("id"))) {
            Map<String, Object> item = Store.pick(indicator, "id", "name", "type", "is_show");
            item.put("value", "");
            List<Map<String, Object>> units = new ArrayList<>();
            Map<String, Object> unit = new LinkedHashMap<>();
            unit.put("id", indicator.get("unit_id"));
            unit.put("name", Store.text(indicator.get("unit")));
            units.add(unit);
            item.put("listModel", units);
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /**
     * Adds a check record (id = check class id) or edits one (record_id; id = its class id):
     * date, [content], [list of {id, type, unit_id, value}], [the photo as file0].
     */
    static Answer checkSave(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> cls = checkClass(store, req.need("id", "检查类别"));
        String date = req.need("date", "检查日期");
        Map<String, Object> record;
        if (req.has("record_id")) {
            record = store.find(CHECK, "id", req.str("record_id"));
            if (record == null || !Store.same(record.get("user_id"), user.get("id"))) {
                return Answer.refuse(-1, "记录不存在");
            }
        } else {
            record = new LinkedHashMap<>();
            record.put("user_id", user.get("id"));
            record.put("is_picture", "0");
            store.insert(CHECK, record);
        }
        record.put("class_id", cls.get("id"));
        record.put("name", cls.get("name"));
        record.put("type", cls.get("type"));
        record.put("check_time", date);
        if (req.has("content")) {
            record.put("content", req.str("content"));
        }
        if (!req.files.isEmpty()) {
            record.put("picture", req.files.get(0).path());
            record.put("is_picture", "1");
        }
        for (Object entry : req.list("list")) {
            if (entry instanceof Map) {
                Map<?, ?> sent = (Map<?, ?>) entry;
                store.list(CHECK_VALUES).removeIf(v -> Store.same(v.get("record_id"), record.get("id")) && Store.same(v.get("item_id"), sent.get("id")));
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("record_id", record.get("id"));
                value.put("item_id", sent.get("id"));
                value.put("unit_id", sent.get("unit_id"));
                value.put("value", Store.text(sent.get("value")));
                store.list(CHECK_VALUES).add(value);
            }
        }
        return Answer.ok("保存成功").put("id", record.get("id"));
    }

    /**
     * One check record (id): root {id (its class id), check_time, content, picture_url},
     * picture_list, list of its indicators {id, name, type, value, unit, unit_id, is_show}.
     */
    static Answer checkDetail(Request req, Store store) {
        req.need("id", "记录");
        Map<String, Object> record = own(req, store, store.requireUser(req), CHECK);
        Map<String, Object> cls = record.get("class_id") != null
                ? store.find("record_check_classes", "id", record.get("class_id"))
                : store.find("record_check_classes", "name", record.get("name"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> indicator : cls == null ? new ArrayList<Map<String, Object>>() : store.where("check_items", "class_id", cls.get("id"))) {
            Map<String, Object> item = Store.pick(indicator, "id", "name", "type", "unit", "unit_id", "is_show");
            item.put("value", "");
            for (Map<String, Object> value : store.where(CHECK_VALUES, "record_id", record.get("id"))) {
                if (Store.same(value.get("item_id"), indicator.get("id"))) {
                    item.put("value", Store.text(value.get("value")));
                }
            }
            list.add(item);
        }
        List<String> pictures = new ArrayList<>();
        if (record.get("picture") != null) {
            pictures.add(store.url(record.get("picture")));
        }
        return Answer.ok().put("id", cls == null ? 0 : cls.get("id")).put("check_time", Store.text(record.get("check_time")))
                .put("content", Store.text(record.get("content"))).put("picture_url", pictures.isEmpty() ? "" : pictures.get(0))
                .put("picture_list", pictures).put("list", list);
    }

    static Answer checkDelete(Request req, Store store) {
        Answer answer = delete(req, store, CHECK);
        store.remove(CHECK_VALUES, "record_id", req.str("id"));
        return answer;
    }

    // ---- medication history ------------------------------------------------------------------

    static Answer medicationList(Request req, Store store) {
        return list(req, store, MEDICATION, "start_time", "id", "drug_name", "drug_dose", "unit", "frequency",
                "start_time", "stop_time", "drug_way", "is_update");
    }

    /** Adds (no id) or edits (id) an entry; answers its "id". */
    static Answer medicationSave(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String drug = req.need("drug_name", "药品名称");
        String start = req.need("start_time", "开始时间");
        String stop = req.str("stop_time", "");
        if (!stop.isEmpty() && stop.compareTo(start) < 0) {
            return Answer.refuse(-1, "停药时间不能早于开始时间");
        }
        Map<String, Object> item = save(store, user, MEDICATION, own(req, store, user, MEDICATION));
        for (String field : MEDICATION_FIELDS) {
            item.put(field, req.str(field, ""));
        }
        item.put("drug_name", drug);
        return Answer.ok("保存成功").put("id", item.get("id"));
    }

    // ---- discomfort records ------------------------------------------------------------------

    static Answer discomfortList(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : Store.newestFirst(store.where(DISCOMFORT, "user_id", user.get("id")), "time")) {
            list.add(discomfort(store, record));
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Adds (no id) or edits (id) a record: time, detail, sympton, [the photo as file0]; answers it as "model". */
    static Answer discomfortSave(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String time = req.need("time", "时间");
        String detail = req.str("detail", "");
        String sympton = req.str("sympton", "");
        Map<String, Object> item = own(req, store, user, DISCOMFORT);
        if (detail.isEmpty() && sympton.isEmpty() && req.files.isEmpty() && (item == null || Store.text(item.get("url")).isEmpty())) {
            return Answer.refuse(-1, "请填写症状、详情或上传图片");
        }
        item = save(store, user, DISCOMFORT, item);
        item.put("time", time);
        item.put("detail", detail);
        item.put("sympton", sympton);
        item.put("body_name", sympton.isEmpty() ? detail : sympton);
        if (!req.files.isEmpty()) {
            item.put("url", req.files.get(0).path());
        }
        return Answer.ok("保存成功").put("model", discomfort(store, item));
    }

    private static Map<String, Object> discomfort(Store store, Map<String, Object> record) {
        Map<String, Object> item = Store.pick(record, "id", "body_name", "time", "detail", "sympton", "is_update");
        item.put("url", store.url(Store.text(record.get("url"))));
        return item;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The user's items of the collection, newest first by dateKey, cut to the page asked for. */
    private static Answer list(Request req, Store store, String collection, String dateKey, String... keys) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : Store.newestFirst(store.where(collection, "user_id", user.get("id")), dateKey)) {
            Map<String, Object> out = Store.pick(item, keys);
            out.put("is_update", "1");
            list.add(out);
        }
        return Answer.ok().page(req, "list", list);
    }

    /**
     * The user's item of the request's "id" (refused when it is not the user's), or null when the
     * request has no id.
     */
    private static Map<String, Object> own(Request req, Store store, Map<String, Object> user, String collection) {
        if (!req.has("id")) {
            return null;
        }
        Map<String, Object> item = store.find(collection, "id", req.str("id"));
        if (item == null || !Store.same(item.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "记录不存在或已删除");
        }
        return item;
    }

    /** The item to save: the one being edited, else a new item of the user added to the collection. */
    private static Map<String, Object> save(Store store, Map<String, Object> user, String collection, Map<String, Object> item) {
        if (item != null) {
            return item;
        }
        item = new LinkedHashMap<>();
        item.put("user_id", user.get("id"));
        return store.insert(collection, item);
    }

    private static Answer delete(Request req, Store store, String collection) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> item = store.find(collection, "id", req.need("id", "记录"));
        if (item == null || !Store.same(item.get("user_id"), user.get("id"))) {
            return Answer.refuse(-1, "记录不存在或已删除");
        }
        store.list(collection).remove(item);
        return Answer.ok("删除成功");
    }

    private static Map<String, Object> checkClass(Store store, String id) {
        Map<String, Object> cls = store.find("record_check_classes", "id", id);
        if (cls == null) {
            throw new Refused(-1, "检查类别不存在");
        }
        return cls;
    }
}
