/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of the hospital guide (floors and faculties, places around the
 * hospital), the report look-up (lab "jyd", examination "jcd" and physical-exam "tjd" reports
 * found by name and bar code, saved reports, the send list, push subscriptions) and the symptom
 * checker (body parts, symptoms, their questions, possible diseases by faculty). Seed data:
 * seed_hospital.json (and the reports of seed.json).
 */
package hospitalserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HospitalApis {

    private HospitalApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_hospital.json");
        r.add(HospitalApis::floors, "api.floor.search2.0");
        r.add(HospitalApis::searchFaculty, "api.floor.search");
        r.add(HospitalApis::around, "api.hospital.around");
        r.add((req, store) -> findReport(req, store, "jyd", "1"), "api.assay.report.socket");
        r.add((req, store) -> findReport(req, store, "jyd", "2"), "api.assay.report.socket.hcy");
        r.add((req, store) -> findReport(req, store, "jcd", "1"), "api.examination.report.socket");
        r.add((req, store) -> findReport(req, store, "tjd", "1"), "api.physical.report.socket");
        r.add((req, store) -> reportById(req, store, "jyd"), "api.get.assay.report");
        r.add((req, store) -> reportById(req, store, "jcd"), "api.get.examination.report");
        r.add((req, store) -> reportById(req, store, "tjd"), "api.get.physical.report");
        r.add(HospitalApis::saveReport, "api.save.report.record2.0");
        r.add(HospitalApis::deleteSavedReport, "api.save.report.record.delete2.0");
        r.add(HospitalApis::pdf, "api.down.pdf2.0");
        r.add(HospitalApis::subscribePush, "api.zyyy.user.set.push");
        r.add((req, store) -> Answer.ok().page(req, "list", pickAll(store.list("body_parts"), "id", "name")), "api.check.body.list");
        r.add(HospitalApis::symptoms, "api.check.symptom.list");
        r.add(HospitalApis::questions, "api.check.question.option.list2.0");
        r.add(HospitalApis::possibleDiseases, "api.get.faculty.list");
    }

    // ---- hospital guide ----------------------------------------------------------------------

    /** The floors of building build_id with their faculties. */
    static Answer floors(Request req, Store store) {
        String build = req.need("build_id", "楼栋");
        if (store.find("buildings", "id", build) == null) {
            return Answer.refuse(-1, "楼栋不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> floor : store.where("floors", "build_id", build)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("floor_id", floor.get("id"));
            item.put("floor", floor.get("floor"));
            item.put("faculty_list", faculties(floor, null));
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Faculties whose name holds the keyword, grouped by building (buildings without one are left out). */
    static Answer searchFaculty(Request req, Store store) {
        String keyword = req.need("keyword", "科室名称");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> building : store.list("buildings")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> floor : store.where("floors", "build_id", building.get("id"))) {
                found.addAll(faculties(floor, keyword));
            }
            if (!found.isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("build_name", building.get("name"));
                item.put("floorList", found);
                list.add(item);
            }
        }
        return Answer.ok().page(req, "list", list);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> faculties(Map<String, Object> floor, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) floor.get("faculties")) {
            Map<String, Object> faculty = (Map<String, Object>) o;
            if (keyword == null || Store.text(faculty.get("faculty_name")).contains(keyword)) {
                Map<String, Object> item = Store.pick(faculty, "faculty_id", "faculty_name");
                item.put("floor", floor.get("floor"));
                out.add(item);
            }
        }
        return out;
    }

    /** The places of one category (flag 1..4), nearest to the given position first, with their distance in metres. */
    static Answer around(Request req, Store store) {
        String flag = req.need("flag", "类别");
        double lat = number(req.need("latitude", "纬度"));
        double lon = number(req.need("longitude", "经度"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> place : store.where("places", "flag", flag)) {
            Map<String, Object> item = Store.pick(place, "id", "name", "address", "phone", "latitude", "longitude");
            item.put("distance", (int) Math.round(metres(lat, lon, number(place.get("latitude")), number(place.get("longitude")))));
            list.add(item);
        }
        Collections.sort(list, Comparator.comparingInt(item -> (Integer) item.get("distance")));
        return Answer.ok().page(req, "hospitalList", list);
    }

    // ---- reports -----------------------------------------------------------------------------

    /**
     * The report of that kind and site with this bar code and patient name. A report whose result
     * is not out yet is refused with -1 (the app offers a push subscription); an unknown one with
     * -3 and the server's message.
     */
    static Answer findReport(Request req, Store store, String kind, String site) {
        String name = req.need("name", "姓名");
        String barcode = req.need("barcode", "条码号");
        for (Map<String, Object> report : store.where("reports", "barcode", barcode)) {
            if (kind.equals(report.get("type")) && site.equals(Store.text(report.get("hospital")).isEmpty() ? "1" : Store.text(report.get("hospital")))
                    && name.equals(Store.text(report.get("name")).trim())) {
                if ("0".equals(Store.text(report.get("ready")))) {
                    return Answer.refuse(-1, "报告还未出来，出来后可推送通知您");
                }
                return reportAnswer(store, store.user(req), report);
            }
        }
        return Answer.refuse(-3, "未查询到该报告，请核对姓名和条码号");
    }

    static Answer reportById(Request req, Store store, String kind) {
        Map<String, Object> report = store.find("reports", "id", req.need("id", "报告"));
        if (report == null || !kind.equals(report.get("type")) || "0".equals(Store.text(report.get("ready")))) {
            return Answer.refuse(-1, "报告不存在");
        }
        return reportAnswer(store, store.user(req), report);
    }

    /** The report under the keys each kind's screen reads; is_save says whether this user saved it. */
    @SuppressWarnings("unchecked")
    private static Answer reportAnswer(Store store, Map<String, Object> user, Map<String, Object> report) {
        String kind = Store.text(report.get("type"));
        String saved = user != null && savedRecord(store, user, report) != null ? "1" : "0";
        Map<String, Object> obj = Store.pick(report, "name", "test_name");
        obj.put("is_save", saved);
        if ("jyd".equals(kind)) {
            obj.putAll(Store.pick(report, "sample_type", "source_type", "send_time", "entry_time"));
            obj.put("report_barcode", report.get("barcode"));
            obj.put("assay_id", report.get("id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object item : (List<Object>) report.get("items")) {
                Map<String, Object> row = Store.pick((Map<String, Object>) item, "item_name", "result_unit", "result_state",
                        "ref_range_low", "ref_range_high");
                row.put("result_data", ((Map<String, Object>) item).get("result"));
                rows.add(row);
            }
            return Answer.ok().put("assayreport", obj).put("assayreportdetail", rows);
        } else if ("jcd".equals(kind)) {
            obj.put("report_barcode", report.get("barcode"));
            obj.put("examination_id", report.get("id"));
            obj.put("item_name", report.get("test_name"));
            obj.putAll(Store.pick(report, "check_date", "conclusion"));
            obj.put("result", Store.text(report.get("result_data")));
        } else {
            obj.put("bgfm_id", report.get("id"));
            obj.put("tijiankahao", Store.text(report.get("card_no")));
            obj.put("tijianbianma", report.get("barcode"));
            obj.put("zongjianriqi", Store.text(report.get("check_date")));
            obj.put("zongjianxiaojie", Store.text(report.get("summary")));
            obj.put("zhenduanhuizong", Store.text(report.get("diagnosis")));
        }
        return Answer.ok().put("obj", obj);
    }

    /** Report kind of a report_type the app sends: "0"/"3" lab, "1" examination, "2" physical exam. */
    private static String kindOf(Object reportType) {
        switch (Store.text(reportType)) {
            case "0":
            case "3":
            case "jyd":
                return "jyd";
            case "1":
            case "jcd":
                return "jcd";
            case "2":
            case "tjd":
                return "tjd";
            default:
                return "";
        }
    }

    private static Map<String, Object> savedRecord(Store store, Map<String, Object> user, Map<String, Object> report) {
        for (Map<String, Object> record : store.where("report_record", "user_id", user.get("id"))) {
            if (Store.same(record.get("report_id"), report.get("id")) && kindOf(record.get("report_type")).equals(report.get("type"))) {
                return record;
            }
        }
        return null;
    }

    private static Map<String, Object> reportByBarcode(Store store, String kind, String barcode) {
        for (Map<String, Object> report : store.where("reports", "barcode", barcode)) {
            if (kind.equals(report.get("type"))) {
                return report;
            }
        }
        throw new Refused(-1, "报告不存在");
    }

    /** Saves the report of kind report_type with bar code report_no for the user; answers the record's id. */
    static Answer saveReport(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String type = req.need("report_type", "报告类型");
        Map<String, Object> report = reportByBarcode(store, kindOf(type), req.need("report_no", "报告条码"));
        Map<String, Object> record = savedRecord(store, user, report);
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("user_id", user.get("id"));
            record.put("report_id", report.get("id"));
            record.put("name", report.get("name"));
            record.put("test_name", report.get("test_name"));
            record.put("report_type", type);
            record.put("report_no", report.get("barcode"));
            record.put("entry_time", Store.text(report.get("jyd".equals(report.get("type")) ? "entry_time" : "check_date")));
            record.put("is_read", "0");
            store.insert("report_record", record);
        }
        return Answer.ok("保存成功").put("id", record.get("id"));
    }

    /** Removes the user's saved report of kind type whose report id is id. */
    static Answer deleteSavedReport(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String kind = kindOf(req.need("type", "报告类型"));
        String id = req.need("id", "报告");
        for (Map<String, Object> record : store.where("report_record", "user_id", user.get("id"))) {
            if (Store.same(record.get("report_id"), id) && kindOf(record.get("report_type")).equals(kind)) {
                store.list("report_record").remove(record);
                return Answer.ok("已取消保存");
            }
        }
        return Answer.refuse(-1, "该报告未保存");
    }

    /** The physical-exam report (type "3") of name and bar code as a PDF file of this server. */
    static Answer pdf(Request req, Store store) {
        if (!"3".equals(req.str("type"))) {
            return Answer.refuse(-1, "该报告没有PDF文件");
        }
        Map<String, Object> report = reportByBarcode(store, "tjd", req.need("barcode", "体检编码"));
        if (!Store.text(report.get("name")).equals(req.str("name", ""))) {
            return Answer.refuse(-1, "报告不存在");
        }
        String text = "%PDF-1.4\n% " + report.get("test_name") + " " + report.get("name") + "\n"
                + report.get("summary") + "\n" + report.get("diagnosis") + "\n%%EOF\n";
        Upload file = store.saveUpload("pdf", "report_" + report.get("id") + ".pdf", "application/pdf",
                text.getBytes(StandardCharsets.UTF_8));
        return Answer.ok().put("url", store.url("/files/" + file.id));
    }

    /** Subscribes the user to the push sent when the report of name, type and bar code is out. */
    static Answer subscribePush(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String name = req.need("name", "姓名");
        String barcode = req.need("barcode", "条码号");
        String type = req.need("type", "报告类型");
        for (Map<String, Object> push : store.where("report_push", "user_id", user.get("id"))) {
            if (Store.same(push.get("barcode"), barcode) && Store.same(push.get("type"), type)) {
                return Answer.ok("您已订阅该报告的推送");
            }
        }
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("user_id", user.get("id"));
        push.put("name", name);
        push.put("barcode", barcode);
        push.put("type", type);
        push.put("create_time", Store.now());
        store.insert("report_push", push);
        return Answer.ok("订阅成功，报告出来后将推送通知您");
    }

    // ---- symptom checker ---------------------------------------------------------------------

    /** The symptoms of body part human_body_id for the sex (M/F); have_question "0" when it has no questions. */
    static Answer symptoms(Request req, Store store) {
        String sex = req.str("sex", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> symptom : store.where("symptoms", "body_id", req.need("human_body_id", "部位"))) {
            if (forSex(symptom, sex)) {
                Map<String, Object> item = Store.pick(symptom, "id", "symptom");
                item.put("have_question", store.where("symptom_questions", "symptom_id", symptom.get("id")).isEmpty() ? "0" : "1");
                list.add(item);
            }
        }
        return Answer.ok().page(req, "list", list);
    }

    /** The questions of symptom id, each with its options (list1). */
    @SuppressWarnings("unchecked")
    static Answer questions(Request req, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> question : store.where("symptom_questions", "symptom_id", req.need("id", "症状"))) {
            Map<String, Object> item = Store.pick(question, "id", "title", "seq");
            item.put("list1", pickAll((List<Map<String, Object>>) (List<?>) question.get("options"), "id", "content", "seq"));
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /**
     * The diseases of the chosen symptoms for the sex and age, grouped by faculty: a disease counts
     * once per chosen symptom and answer it lists; the best counts come first.
     */
    @SuppressWarnings("unchecked")
    static Answer possibleDiseases(Request req, Store store) {
        List<Object> symptoms = req.list("symptom_id_list");
        if (symptoms.isEmpty()) {
            return Answer.refuse(-1, "请先选择症状");
        }
        List<Object> options = req.list("question_option_id_list");
        String sex = req.str("sex", "");
        int age = req.integer("age", 0);
        final Map<Map<String, Object>, Integer> scores = new LinkedHashMap<>();
        for (Map<String, Object> disease : store.list("symptom_diseases")) {
            int symptomHits = hits((List<Object>) disease.get("symptoms"), symptoms);
            Object minAge = disease.get("min_age");
            if (symptomHits > 0 && forSex(disease, sex) && (minAge == null || age >= number(minAge))) {
                scores.put(disease, symptomHits + hits((List<Object>) disease.get("options"), options));
            }
        }
        List<Map<String, Object>> ranked = new ArrayList<>(scores.keySet());
        Collections.sort(ranked, (a, b) -> scores.get(b) - scores.get(a));
        Map<String, Map<String, Object>> faculties = new LinkedHashMap<>();
        for (Map<String, Object> disease : ranked) {
            String facultyId = Store.text(disease.get("faculty_id"));
            Map<String, Object> faculty = faculties.get(facultyId);
            if (faculty == null) {
                Map<String, Object> department = store.find("departments", "id", facultyId);
                faculty = new LinkedHashMap<>();
                faculty.put("faculty_id", disease.get("faculty_id"));
                faculty.put("faculty_name", department == null ? "" : department.get("name"));
                faculty.put("disease_list", new ArrayList<Map<String, Object>>());
                faculties.put(facultyId, faculty);
            }
            ((List<Map<String, Object>>) faculty.get("disease_list")).add(Store.pick(disease, "id", "name", "is_hurry"));
        }
        return Answer.ok().page(req, "list", new ArrayList<>(faculties.values()));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static boolean forSex(Map<String, Object> item, String sex) {
        String only = Store.text(item.get("sex"));
        return only.isEmpty() || sex.isEmpty() || only.equals(sex);
    }

    private static int hits(List<Object> listed, List<Object> chosen) {
        int n = 0;
        for (Object value : listed) {
            for (Object c : chosen) {
                if (Store.same(value, c)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private static List<Map<String, Object>> pickAll(List<Map<String, Object>> items, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            out.add(Store.pick(item, keys));
        }
        return out;
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            throw new Refused(-1, "数值有误: " + Store.text(value));
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
