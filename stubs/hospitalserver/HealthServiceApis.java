/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of the services tab's health encyclopedia (diseases, drugs, first aid,
 * checks, vaccines), patient education books and follow-up (chats with doctors and groups,
 * identity check, discharge records, plans, picture albums), with their seed data in
 * seed_service_a.json. Follow-up data is kept per signed-in user.
 */
package hospitalserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HealthServiceApis {

    private HealthServiceApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_service_a.json");
        // encyclopedia
        r.add((req, store) -> search(req, store, "diseases", "name"), "api.disease.search");
        r.add((req, store) -> search(req, store, "drugs", "name", "common_name"), "api.drug.search");
        r.add(HealthServiceApis::searchChecks, "api.fullcheck.search");
        r.add((req, store) -> diseaseClasses(req, store, "0"), "api.disease.list.first");
        r.add((req, store) -> diseaseClasses(req, store, req.need("class_fid", "疾病分类")), "api.disease.list.second");
        r.add((req, store) -> byClass(req, store, "diseases"), "api.disease.list");
        r.add((req, store) -> byClass(req, store, "drugs"), "api.drug.common.second.list");
        r.add((req, store) -> byClass(req, store, "firstaid"), "api.firstaid.list");
        r.add((req, store) -> byClass(req, store, "checks"), "api.fullcheck.list");
        r.add((req, store) -> byClass(req, store, "check_classes"), "api.fullcheck.second.list");
        r.add((req, store) -> Answer.ok().page(req, "list", idNames(store.list("firstaid_classes"))), "api.firstaid.list.first");
        r.add((req, store) -> Answer.ok().page(req, "list", idNames(store.where("check_classes", "fid", 0))), "api.fullcheck.first.list");
        r.add(HealthServiceApis::diseasesOfBody, "api.disease.body");
        r.add(HealthServiceApis::diseaseDetail, "api.disease.detail");
        r.add((req, store) -> detail(req, store, "drugs", "drug", "药品"), "api.drug.detail");
        r.add((req, store) -> detail(req, store, "firstaid", "firstaid", "急救常识"), "api.firstaid.detail");
        r.add((req, store) -> detail(req, store, "checks", "fullcheck", "检查项目"), "api.fullcheck.detail");
        r.add(HealthServiceApis::vaccines, "api.bacterin.search.list");
        r.add((req, store) -> detail(req, store, "vaccines", "bacterin", "疫苗"), "api.bacterin.detail");
        // education
        r.add(HealthServiceApis::books, "api.patient.notebook.list");
        r.add(HealthServiceApis::bookPages, "api.notebook.menu.list");
        // follow-up
        r.add(HealthServiceApis::chats, "api.fp.patient.get.news.list");
        r.add(HealthServiceApis::messages, "api.fp.patient.get.news.detail");
        r.add(HealthServiceApis::sendMessage, "api.fp.patient.add.news");
        r.add((req, store) -> Answer.ok().put("is_check", checkedPatient(store, store.requireUser(req)) == null ? "0" : "1"),
                "api.fp.is.check");
        r.add(HealthServiceApis::checkUser, "api.fp.check.user");
        r.add(HealthServiceApis::groupsOfDept, "api.fp.patient.get.group.list.by.deptid");
        r.add(HealthServiceApis::joinGroup, "api.fp.patient.add.group");
        r.add(HealthServiceApis::groupInfo, "api.fp.group.number.get.list");
        r.add(HealthServiceApis::dischargeRecords, "api.fp.patient.get.detail");
        r.add(HealthServiceApis::plans, "api.fp.patient.plan.list");
        r.add(HealthServiceApis::albums, "api.fp.picture.get.list");
        r.add((req, store) -> Answer.ok().page(req, "list", idNames(store.list("fp_picture_classes"))), "api.fp.picture.class.get.list");
        r.add((req, store) -> saveAlbum(req, store, false), "api.fp.picture.add");
        r.add((req, store) -> saveAlbum(req, store, true), "api.fp.picture.update");
        r.add(HealthServiceApis::deleteAlbum, "api.fp.picture.delete");
    }

    // ---- encyclopedia ------------------------------------------------------------------------

    /** Items of the collection whose text under one of the keys contains the keyword: id, name. */
    static Answer search(Request req, Store store, String collection, String... keys) {
        String keyword = req.need("keyword", "关键字");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : store.list(collection)) {
            for (String key : keys) {
                if (Store.text(item.get(key)).contains(keyword)) {
                    found.add(item);
                    break;
                }
            }
        }
        return Answer.ok().page(req, "list", idNames(found));
    }

    /** The checks whose name or class name contains the keyword: id, name. */
    static Answer searchChecks(Request req, Store store) {
        String keyword = req.need("keyword", "关键字");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> check : store.list("checks")) {
            Map<String, Object> cls = store.find("check_classes", "id", check.get("class_id"));
            if (Store.text(check.get("name")).contains(keyword) || cls != null && Store.text(cls.get("name")).contains(keyword)) {
                found.add(check);
            }
        }
        return Answer.ok().page(req, "list", idNames(found));
    }

    /** Disease classes under the parent class fid ("0": the first level): id, class_name, class_path. */
    static Answer diseaseClasses(Request req, Store store, String fid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cls : store.where("disease_classes", "fid", fid)) {
            list.add(Store.pick(cls, "id", "class_name", "class_path"));
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Items of the collection in the class class_id (for check classes: the subclasses): id, name. */
    static Answer byClass(Request req, Store store, String collection) {
        String classId = req.need("class_id", "分类");
        String key = "check_classes".equals(collection) ? "fid" : "class_id";
        return Answer.ok().page(req, "list", idNames(store.where(collection, key, classId)));
    }

    static Answer diseasesOfBody(Request req, Store store) {
        String bodyId = req.need("human_body_id", "部位");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> disease : store.list("diseases")) {
            if (containsText(disease.get("body_ids"), bodyId)) {
                found.add(disease);
            }
        }
        return Answer.ok().page(req, "list", idNames(found));
    }

    static Answer diseaseDetail(Request req, Store store) {
        Map<String, Object> disease = find(req, store, "diseases", "疾病");
        Map<String, Object> out = new LinkedHashMap<>(disease);
        out.remove("body_ids");
        Map<String, Object> cls = store.find("disease_classes", "id", disease.get("class_id"));
        out.put("class_name", cls == null ? "" : cls.get("class_name"));
        return Answer.ok().put("disease", out);
    }

    /** The item "id" of the collection under key, without the store's own keys. */
    static Answer detail(Request req, Store store, String collection, String key, String label) {
        Map<String, Object> out = new LinkedHashMap<>(find(req, store, collection, label));
        out.remove("class_id");
        out.remove("month_age");
        out.remove("age_text");
        return Answer.ok().put(key, out);
    }

    /**
     * The vaccines a child born on year-month-day is due for within "scope" months from today (or
     * from the birth when it is still to come), by due date: id, name, last_login (the age),
     * date1 (the due date), date (the days until then).
     */
    static Answer vaccines(Request req, Store store) {
        LocalDate birth;
        try {
            birth = LocalDate.of(req.integer("year", 0), req.integer("month", 0), req.integer("day", 0));
        } catch (RuntimeException e) {
            return Answer.refuse(-1, "出生日期不正确");
        }
        LocalDate today = LocalDate.now();
        LocalDate from = birth.isAfter(today) ? birth : today;
        LocalDate to = from.plusMonths(req.integer("scope", 12));
        List<Map<String, Object>> due = new ArrayList<>();
        for (Map<String, Object> vaccine : store.list("vaccines")) {
            LocalDate date = birth.plusMonths(Long.parseLong(Store.text(vaccine.get("month_age"))));
            if (!date.isBefore(from) && !date.isAfter(to)) {
                Map<String, Object> item = Store.pick(vaccine, "id", "name");
                long days = ChronoUnit.DAYS.between(today, date);
                item.put("date", days == 0 ? "今天" : days + "天后");
                item.put("date1", date.toString());
                item.put("last_login", vaccine.get("age_text"));
                due.add(item);
            }
        }
        Collections.sort(due, Comparator.comparing(item -> Store.text(item.get("date1"))));
        return Answer.ok().page(req, "list", due);
    }

    // ---- education ---------------------------------------------------------------------------

    /** The common books, and the books given to the signed-in user (none when signed out). */
    static Answer books(Request req, Store store) {
        Map<String, Object> user = store.user(req);
        List<Map<String, Object>> common = new ArrayList<>();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> book : store.list("notebooks")) {
            if ("1".equals(Store.text(book.get("common")))) {
                common.add(book(store, book));
            } else if (user != null && containsText(book.get("user_ids"), user.get("id"))) {
                mine.add(book(store, book));
            }
        }
        return Answer.ok().put("common_list", Answer.cut(req, common)).put("patient_list", Answer.cut(req, mine));
    }

    /** The book's pages by seq under "list" (id, name, seq, content) and the book under "model". */
    static Answer bookPages(Request req, Store store) {
        Map<String, Object> book = store.find("notebooks", "notebook_id", req.need("notebook_id", "手册"));
        if (book == null) {
            return Answer.refuse(-1, "该手册不存在");
        }
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map<String, Object> page : pages(store, book)) {
            pages.add(Store.pick(page, "id", "name", "seq", "content"));
        }
        return Answer.ok().page(req, "list", pages).put("model", book(store, book));
    }

    private static Map<String, Object> book(Store store, Map<String, Object> book) {
        Map<String, Object> out = Store.pick(book, "notebook_id", "name", "is_feedback", "feedback_content");
        out.put("number", pages(store, book).size());
        out.put("url", store.url(book.get("url")));
        out.put("feedback_url", store.url(book.get("feedback_url")));
        return out;
    }

    private static List<Map<String, Object>> pages(Store store, Map<String, Object> book) {
        List<Map<String, Object>> pages = new ArrayList<>(store.where("notebook_pages", "notebook_id", book.get("notebook_id")));
        Collections.sort(pages, Comparator.comparing(page -> Integer.parseInt(Store.text(page.get("seq")))));
        return pages;
    }

    // ---- follow-up: chats --------------------------------------------------------------------

    /**
     * The signed-in user's chats with doctors (type "1") and groups (type "2"), latest message
     * first: relation_id, type, doctor_id, group_id, name, photo, msg_type and content of the
     * last message. None when signed out.
     */
    static Answer chats(Request req, Store store) {
        Map<String, Object> user = store.user(req);
        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> relation : store.where("fp_relations", "user_id", user.get("id"))) {
                Map<String, Object> item = Store.pick(relation, "relation_id", "type", "doctor_id", "group_id");
                boolean doctor = "1".equals(Store.text(relation.get("type")));
                Map<String, Object> other = doctor ? store.find("doctors", "id", relation.get("doctor_id"))
                        : store.find("fp_groups", "id", relation.get("group_id"));
                item.put("name", other == null ? "" : other.get("name"));
                item.put("photo", doctor && other != null ? store.url(other.get("photo")) : "");
                List<Map<String, Object>> messages = messagesOf(store, relation);
                Map<String, Object> last = messages.isEmpty() ? null : messages.get(0);
                item.put("msg_type", last == null ? "" : last.get("type"));
                item.put("content", last == null ? "" : last.get("content"));
                item.put("time", last == null ? "" : last.get("create_time"));
                list.add(item);
            }
        }
        return Answer.ok().page(req, "list", Store.newestFirst(list, "time"));
    }

    /**
     * The messages of one of the user's chats, newest first: sender_name, type ("00" text, "01"
     * picture), content, create_time, photo, is_me, send_type ("1" from the doctor). The chat is
     * named by relation_id with type "1" and its doctor_id, or type "2" and its group_id.
     */
    static Answer messages(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> relation = relation(req, store, user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : messagesOf(store, relation)) {
            Map<String, Object> item = Store.pick(message, "type", "create_time", "send_type");
            boolean mine = !"1".equals(Store.text(message.get("send_type")));
            Map<String, Object> sender = mine ? user : store.find("doctors", "id", message.get("sender_id"));
            item.put("sender_name", sender == null ? "" : mine ? user.get("real_name") : sender.get("name"));
            item.put("photo", sender == null ? "" : store.url(sender.get("photo")));
            item.put("content", "01".equals(Store.text(message.get("type"))) ? store.url(message.get("content")) : message.get("content"));
            item.put("is_me", mine ? "1" : "0");
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Adds the user's message (msg_type "00" text, "01" an uploaded picture's path) to the chat. */
    static Answer sendMessage(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> relation = relation(req, store, user);
        String type = req.str("msg_type", "00");
        if (!"00".equals(type) && !"01".equals(type)) {
            return Answer.refuse(-1, "不支持的消息类型");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("relation_id", relation.get("relation_id"));
        message.put("send_type", "0");
        message.put("sender_id", user.get("id"));
        message.put("type", type);
        message.put("content", req.need("content", "消息内容"));
        message.put("create_time", Store.now());
        store.insert("fp_messages", message);
        return Answer.ok("发送成功").put("create_time", message.get("create_time"));
    }

    /** The user's chat the request names; refuses when it is not the user's or the ids do not match. */
    private static Map<String, Object> relation(Request req, Store store, Map<String, Object> user) {
        Map<String, Object> relation = store.find("fp_relations", "relation_id", req.need("relation_id", "会话"));
        String type = req.str("type", "");
        boolean matches = relation != null && Store.same(relation.get("user_id"), user.get("id"))
                && type.equals(Store.text(relation.get("type")))
                && ("1".equals(type) ? Store.same(relation.get("doctor_id"), req.get("doctor_id"))
                : Store.same(relation.get("group_id"), req.get("group_id")));
        if (!matches) {
            throw new Refused(-1, "会话不存在");
        }
        return relation;
    }

    private static List<Map<String, Object>> messagesOf(Store store, Map<String, Object> relation) {
        List<Map<String, Object>> messages = store.where("fp_messages", "relation_id", relation.get("relation_id"));
        Collections.sort(messages, Comparator.comparing((Map<String, Object> m) -> Store.text(m.get("create_time")))
                .thenComparing(m -> Long.parseLong(Store.text(m.get("id")))).reversed());
        return messages;
    }

    // ---- follow-up: identity, groups ---------------------------------------------------------

    /** The hospital patient the user has verified as, or null. */
    private static Map<String, Object> checkedPatient(Store store, Map<String, Object> user) {
        Map<String, Object> checked = store.find("fp_checked", "user_id", user.get("id"));
        return checked == null ? null : store.find("fp_patients", "patient_id", checked.get("patient_id"));
    }

    /** Verifies the user as the hospital patient patient_id, whose name and ID card must match. */
    static Answer checkUser(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> patient = store.find("fp_patients", "patient_id", req.need("patient_id", "病人ID"));
        if (patient == null || !Store.text(patient.get("name")).equals(req.need("user_name", "姓名"))
                || !Store.text(patient.get("id_card")).equalsIgnoreCase(req.need("user_id_no", "身份证号"))) {
            return Answer.refuse(-1, "身份信息与医院登记的不一致，请核对后重新填写");
        }
        store.remove("fp_checked", "user_id", user.get("id"));
        Map<String, Object> checked = new LinkedHashMap<>();
        checked.put("user_id", user.get("id"));
        checked.put("patient_id", patient.get("patient_id"));
        store.list("fp_checked").add(checked);
        return Answer.ok("身份验证成功");
    }

    /** The follow-up groups of the department: id, name, member_list (id, name). */
    static Answer groupsOfDept(Request req, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : store.where("fp_groups", "dept_id", req.need("dept_id", "科室"))) {
            Map<String, Object> item = Store.pick(group, "id", "name");
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> member : members(store, group)) {
                members.add(Store.pick(member, "id", "name"));
            }
            item.put("member_list", members);
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** The user joins the group: a new chat with it. */
    static Answer joinGroup(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> group = store.find("fp_groups", "id", req.need("group_id", "群组"));
        if (group == null) {
            return Answer.refuse(-1, "该群组不存在");
        }
        for (Map<String, Object> relation : store.where("fp_relations", "user_id", user.get("id"))) {
            if ("2".equals(Store.text(relation.get("type"))) && Store.same(relation.get("group_id"), group.get("id"))) {
                return Answer.refuse(-1, "您已在该群组中");
            }
        }
        Map<String, Object> relation = new LinkedHashMap<>();
        relation.put("relation_id", store.nextId("fp_relations", "relation_id"));
        relation.put("user_id", user.get("id"));
        relation.put("type", "2");
        relation.put("doctor_id", 0);
        relation.put("group_id", group.get("id"));
        store.list("fp_relations").add(relation);
        return Answer.ok("已加入" + Store.text(group.get("name")));
    }

    /** The group under "model" and its doctors under "list" (id, name, sex, phone, number, position). */
    static Answer groupInfo(Request req, Store store) {
        Map<String, Object> group = store.find("fp_groups", "id", req.need("group_id", "群组"));
        if (group == null) {
            return Answer.refuse(-1, "该群组不存在");
        }
        Map<String, Object> model = Store.pick(group, "id", "name", "dept_id", "ward_id", "ward_name", "create_number", "remark");
        Map<String, Object> dept = store.find("departments", "id", group.get("dept_id"));
        model.put("dept_name", dept == null ? "" : dept.get("name"));
        return Answer.ok().put("model", model).page(req, "list", members(store, group));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> members(Store store, Map<String, Object> group) {
        List<Map<String, Object>> members = new ArrayList<>();
        Object list = group.get("members");
        for (Object entry : list instanceof List ? (List<Object>) list : new ArrayList<>()) {
            Map<String, Object> member = (Map<String, Object>) entry;
            Map<String, Object> doctor = store.find("doctors", "id", member.get("doctor_id"));
            if (doctor != null) {
                Map<String, Object> item = Store.pick(doctor, "id", "name", "sex", "position");
                item.put("phone", member.get("phone"));
                item.put("number", member.get("number"));
                members.add(item);
            }
        }
        return members;
    }

    // ---- follow-up: records and plans of the verified patient --------------------------------

    private static Map<String, Object> requirePatient(Request req, Store store) {
        Map<String, Object> patient = checkedPatient(store, store.requireUser(req));
        if (patient == null) {
            throw new Refused(-1, "请先完成身份验证");
        }
        return patient;
    }

    static Answer dischargeRecords(Request req, Store store) {
        Map<String, Object> patient = requirePatient(req, store);
        List<Map<String, Object>> records = Store.newestFirst(
                store.where("fp_discharge_records", "PATIENT_ID", patient.get("patient_id")), "DISCHARGE_DATETIME");
        return Answer.ok().page(req, "discharge_record_data", records);
    }

    /** The patient's plans by planned time; followup_type and followUp_status "0" (or none) take all. */
    static Answer plans(Request req, Store store) {
        Map<String, Object> patient = requirePatient(req, store);
        String type = req.str("followup_type", "0");
        String status = req.str("followUp_status", "0");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> plan : store.where("fp_plans", "patient_id", patient.get("patient_id"))) {
            if (("0".equals(type) || type.equals(Store.text(plan.get("flup_type"))))
                    && ("0".equals(status) || status.equals(Store.text(plan.get("flup_status"))))) {
                Map<String, Object> item = new LinkedHashMap<>(plan);
                item.remove("patient_id");
                list.add(item);
            }
        }
        Collections.sort(list, Comparator.comparing(plan -> Store.text(plan.get("flup_time_plan"))));
        return Answer.ok().page(req, "list", list);
    }

    // ---- follow-up: picture albums -----------------------------------------------------------

    /** The user's albums, newest date first: id, time, class_name, url_list (url). */
    static Answer albums(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> album : store.where("fp_pictures", "user_id", user.get("id"))) {
            Map<String, Object> item = Store.pick(album, "id", "time");
            Map<String, Object> cls = store.find("fp_picture_classes", "id", album.get("class_id"));
            item.put("class_name", cls == null ? "" : cls.get("name"));
            List<Map<String, Object>> urls = new ArrayList<>();
            for (Object url : (List<?>) album.get("urls")) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("url", store.url(url));
                urls.add(entry);
            }
            item.put("url_list", urls);
            list.add(item);
        }
        Collections.sort(list, Comparator.comparing((Map<String, Object> a) -> Store.text(a.get("time")))
                .thenComparing(a -> Long.parseLong(Store.text(a.get("id")))).reversed());
        return Answer.ok().page(req, "list", list);
    }

    /** Adds an album (or, with "id", changes one of the user's): time, class_id, list of {url}. */
    @SuppressWarnings("unchecked")
    static Answer saveAlbum(Request req, Store store, boolean update) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> album = new LinkedHashMap<>();
        if (update) {
            album = ownAlbum(req, store, user);
        }
        String time = req.need("time", "日期");
        if (store.find("fp_picture_classes", "id", req.get("class_id")) == null) {
            return Answer.refuse(-1, "请选择类型");
        }
        List<Object> urls = new ArrayList<>();
        for (Object entry : req.list("list")) {
            String url = entry instanceof Map ? Store.text(((Map<String, Object>) entry).get("url")) : "";
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        if (urls.isEmpty()) {
            return Answer.refuse(-1, "请至少添加一张图片");
        }
        album.put("user_id", user.get("id"));
        album.put("time", time);
        album.put("class_id", req.get("class_id"));
        album.put("urls", urls);
        if (!update) {
            store.insert("fp_pictures", album);
        }
        return Answer.ok(update ? "修改成功" : "添加成功");
    }

    static Answer deleteAlbum(Request req, Store store) {
        Map<String, Object> album = ownAlbum(req, store, store.requireUser(req));
        store.remove("fp_pictures", "id", album.get("id"));
        return Answer.ok("删除成功");
    }

    private static Map<String, Object> ownAlbum(Request req, Store store, Map<String, Object> user) {
        Map<String, Object> album = store.find("fp_pictures", "id", req.need("id", "图片"));
        if (album == null || !Store.same(album.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "该图片记录不存在");
        }
        return album;
    }

    // ---- uploads -----------------------------------------------------------------------------

    // ---- helpers -----------------------------------------------------------------------------

    private static Map<String, Object> find(Request req, Store store, String collection, String label) {
        Map<String, Object> item = store.find(collection, "id", req.need("id", label));
        if (item == null) {
            throw new Refused(-1, "该" + label + "不存在");
        }
        return item;
    }

    private static List<Map<String, Object>> idNames(List<Map<String, Object>> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            list.add(Store.pick(item, "id", "name"));
        }
        return list;
    }

    private static boolean containsText(Object list, Object value) {
        if (list instanceof List) {
            for (Object entry : (List<?>) list) {
                if (Store.same(entry, value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
