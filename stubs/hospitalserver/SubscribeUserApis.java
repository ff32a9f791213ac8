/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of the subscribed articles (subscribe/activity/article: articles by class,
 * specials and their articles, an article's detail) and of the user's histories (user/activity):
 * the detail and cancelling of appointments and expert numbers in "register_history" (the list and
 * the queue-number detail are RegisterApis'), the user's consultations ("online_questions" with
 * their messages "online_consults", as the consultation screens keep them), saved reports
 * ("report_record"), report delivery orders ("delivery_orders"), outpatient records and
 * prescriptions, and the questions and answers. Seed: seed.json (articles, classes) and
 * seed_subscribe_user.json.
 */
package hospitalserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SubscribeUserApis {

    /** Status of a cancelled booking (the history screens' "已取消"). */
    static final String CANCELLED = "6";

    private SubscribeUserApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_subscribe_user.json");
        r.add(SubscribeUserApis::articles, "api.get.article.list2.0");
        r.add(SubscribeUserApis::article, "api.get.article.detail2.0");
        r.add(SubscribeUserApis::appointment, "api.appointment.register.detail");
        r.add(SubscribeUserApis::cancelAppointment, "api.cancel.appointment.register");
        r.add(SubscribeUserApis::expertNumber, "api.zyyy.zjyy.schedul.detail");
        r.add(SubscribeUserApis::cancelExpertNumber, "api.zyyy.reservation.cancel");
        r.add(SubscribeUserApis::consultations, "api.zsht.yhwd.online.mine.consult.list");
        r.add(SubscribeUserApis::savedReports, "api.save.report.record.list2.0");
        r.add(SubscribeUserApis::deliveryOrders, "api.report.list.deliveryorder");
        r.add((q, s) -> Answer.ok().page(q, "list", records(q, s, "medical_records", "zd")), "api.medical.record.list");
        r.add((q, s) -> Answer.ok().page(q, "list", records(q, s, "prescriptions", "lx")), "api.prescription.record.list");
        r.add(SubscribeUserApis::medicalRecord, "api.medical.record.detail");
        r.add((q, s) -> Answer.ok().page(q, "list", picks(s.where("questions", "type", q.str("type", "1")), "id", "question", "url")),
                "api.zyyy.question.and.answer.list");
    }

    // ---- articles ----------------------------------------------------------------------------

    /** type "1": the articles of class id; "2": the articles of special id; "3": the specials; newest first. */
    static Answer articles(Request q, Store s) {
        List<Map<String, Object>> items = new ArrayList<>();
        String type = q.str("type", "1");
        if ("3".equals(type)) {
            items = Store.newestFirst(s.list("specials"), "begin_date");
        } else if ("2".equals(type)) {
            Map<String, Object> special = s.find("specials", "id", q.get("id"));
            if (special == null) {
                return Answer.refuse(-1, "专题不存在");
            }
            for (Object id : (List<?>) special.get("articles")) {
                Map<String, Object> article = s.find("articles", "id", id);
                if (article != null) {
                    items.add(article);
                }
            }
            items = Store.newestFirst(items, "begin_date");
        } else {
            Map<String, Object> cls = s.find("article_classes", "id", q.get("id"));
            if (cls == null) {
                return Answer.refuse(-1, "文章分类不存在");
            }
            items = HomeApis.articlesOfClass(s, cls);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> row = Store.pick(item, "id", "title", "class_name", "is_new", "begin_date");
            row.put("image_url", s.url(item.get("image_url")));
            row.put("detail_url", s.url(item.get("detail_url")));
            list.add(row);
        }
        return Answer.ok().page(q, "list", list);
    }

    /** An article's title, date, source and text as HTML, with its page address. */
    static Answer article(Request q, Store s) {
        Map<String, Object> article = s.find("articles", "id", q.get("id"));
        if (article == null) {
            return Answer.refuse(-1, "文章不存在");
        }
        Map<String, Object> model = Store.pick(article, "begin_date", "title", "source", "class_name");
        model.put("image_url", s.url(article.get("image_url")));
        model.put("detail_url", s.url(article.get("detail_url")));
        model.put("content", "<html><body><h3>" + Store.text(article.get("title")) + "</h3><p>"
                + Store.text(article.get("content")) + "</p></body></html>");
        return Answer.ok().put("model", model);
    }

    // ---- appointments and expert numbers of the history --------------------------------------

    /** An ordinary appointment (history type "2") by flow_id; status "1" booked, "5" past, "6" cancelled. */
    static Answer appointment(Request q, Store s) {
        Map<String, Object> h = booking(q, s, "flow_id", "2");
        Map<String, Object> a = Store.pick(h, "name", "treatment_card", "schedul_date", "schedul_type", "faculty_name",
                "faculty_location", "type");
        a.put("id", h.get("flow_id"));
        a.put("appointment_time", day(h));
        a.put("status", CANCELLED.equals(Store.text(h.get("status"))) ? CANCELLED : before(day(h)) ? "5" : "1");
        return Answer.ok().put("appointment", a);
    }

    /** Cancels a booked appointment (id = its flow_id) up to the day before the visit. */
    static Answer cancelAppointment(Request q, Store s) {
        Map<String, Object> h = booking(q, s, "id", "2");
        cancellable(h);
        h.put("status", CANCELLED);
        return Answer.ok("预约已取消");
    }

    /**
     * An expert number (history type "3") by id = flow_id. is_today "1": the visit is still to
     * come, so it may be cancelled; is_revocation "1": cancelled.
     */
    static Answer expertNumber(Request q, Store s) {
        Map<String, Object> h = booking(q, s, "id", "3");
        String day = day(h);
        Map<String, Object> d = s.find("departments", "name", h.get("faculty_name"));
        Map<String, Object> card = s.find("patient_cards", "id_card", h.get("id_card"));
        Map<String, Object> obj = Store.pick(h, "reg_no", "fee", "reg_id", "doct_name", "name", "clinic_time", "id_card");
        obj.put("id", h.get("flow_id"));
        obj.put("date", day);
        obj.put("week_day", day.isEmpty() ? "" : "星期" + "一二三四五六日".charAt(LocalDate.parse(day).getDayOfWeek().getValue() - 1));
        obj.put("dept_name", Store.text(h.get("faculty_name")));
        obj.put("pre_date", Store.text(h.get("create_time")).split(" ")[0]);
        obj.put("am_pm_flag", Store.text(h.get("clinic_time")).endsWith("下午") ? "2" : "1");
        obj.put("is_today", !day.isEmpty() && LocalDate.now().isBefore(LocalDate.parse(day)) ? "1" : "0");
        obj.put("is_revocation", CANCELLED.equals(Store.text(h.get("status"))) ? "1" : "0");
        obj.put("sex", card == null ? "" : Store.text(card.get("sex")));
        obj.put("yuanquType", site(s, d));
        return Answer.ok().put("obj", obj);
    }

    /** Cancels an expert number (id = its flow_id) before its day; the number goes back to the schedule. */
    @SuppressWarnings("unchecked")
    static Answer cancelExpertNumber(Request q, Store s) {
        Map<String, Object> h = booking(q, s, "id", "3");
        cancellable(h);
        h.put("status", CANCELLED);
        Map<String, Object> sch = s.find("schedules", "id", h.get("reg_id"));
        if (sch != null && sch.get("taken") instanceof List && ((List<String>) sch.get("taken")).remove(Store.text(h.get("reg_no")))) {
            sch.put("left", Integer.parseInt(Store.text(sch.get("total"))) - ((List<String>) sch.get("taken")).size());
        }
        return Answer.ok("预约已取消");
    }

    private static Map<String, Object> booking(Request q, Store s, String key, String type) {
        Map<String, Object> h = s.find("register_history", "flow_id", q.get(key));
        if (h == null || !Store.same(h.get("user_id"), s.requireUser(q).get("id")) || !type.equals(Store.text(h.get("type")))) {
            throw new Refused(-1, "预约记录不存在");
        }
        return h;
    }

    private static void cancellable(Map<String, Object> h) {
        if (CANCELLED.equals(Store.text(h.get("status")))) {
            throw new Refused(-1, "该预约已取消");
        }
        if (!"1".equals(Store.text(h.get("status"))) || day(h).isEmpty() || !LocalDate.now().isBefore(LocalDate.parse(day(h)))) {
            throw new Refused(-1, "就诊当天及已过期的预约不能取消");
        }
    }

    /** The visit's day (yyyy-MM-dd) of a booking. */
    private static String day(Map<String, Object> h) {
        String day = Store.text(h.get("schedul_date"));
        if (day.isEmpty()) {
            day = Store.text(h.get("date"));
        }
        if (day.isEmpty()) {
            day = Store.text(h.get("clinic_time")).split(" ")[0];
        }
        return day.matches("\\d{4}-\\d{2}-\\d{2}") ? day : "";
    }

    private static boolean before(String day) {
        return !day.isEmpty() && LocalDate.parse(day).isBefore(LocalDate.now());
    }

    /** The site (yuanqu_type) of the department's class, "1" when it has none. */
    private static String site(Store s, Map<String, Object> d) {
        for (Map<String, Object> cls : s.list("department_classes")) {
            for (Object id : (List<?>) cls.get("departments")) {
                if (d != null && Store.same(id, d.get("id"))) {
                    return Store.text(cls.get("yuanqu_type"));
                }
            }
        }
        return "1";
    }

    // ---- consultations, saved reports and delivery orders ------------------------------------

    /**
     * The user's questions, newest first. status "00" waiting for the doctor, "01" answered (the
     * last message is the doctor's), "3" closed, "4" rated; is_read "0" while an answer is unseen.
     */
    static Answer consultations(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> question : Store.newestFirst(s.where("online_questions", "user_id", s.requireUser(q).get("id")), "create_time")) {
            Map<String, Object> doctor = s.find("doctors", "id", question.get("doctor_id"));
            List<Map<String, Object>> talk = s.where("online_consults", "fid", question.get("id"));
            boolean answered = !talk.isEmpty() && "1".equals(Store.text(talk.get(talk.size() - 1).get("is_ask")));
            String type = Store.text(question.get("type"));
            Map<String, Object> row = Store.pick(question, "id", "create_time", "type");
            row.put("doctor_name", doctor == null ? "" : Store.text(doctor.get("name")));
            row.put("content", Store.text(question.get("question")));
            row.put("point", Store.text(question.get("score")).isEmpty() ? 0 : question.get("score"));
            row.put("status", "2".equals(type) ? "4" : "1".equals(type) ? "3" : answered ? "01" : "00");
            row.put("is_read", "0".equals(type) && answered ? "0" : "1");
            list.add(row);
        }
        return Answer.ok().page(q, "list", list);
    }

    /** The user's saved reports under "arr"; report_type "0" lab, "1" examination, "2" physical exam, "3" HCY lab. */
    static Answer savedReports(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : Store.newestFirst(s.where("report_record", "user_id", s.requireUser(q).get("id")), "entry_time")) {
            Map<String, Object> row = Store.pick(record, "id", "report_id", "name", "test_name", "report_no", "entry_time", "is_read");
            String type = Store.text(record.get("report_type"));
            row.put("report_type", "jyd".equals(type) ? "0" : "jcd".equals(type) ? "1" : "tjd".equals(type) ? "2" : type);
            list.add(row);
        }
        return Answer.ok().page(q, "arr", list);
    }

    /** The user's delivery orders, newest first; test_name names the order's reports. */
    @SuppressWarnings("unchecked")
    static Answer deliveryOrders(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : Store.newestFirst(s.where("delivery_orders", "user_id", s.requireUser(q).get("id")), "create_time")) {
            List<String> names = new ArrayList<>();
            for (Object item : order.get("items") instanceof List ? (List<Object>) order.get("items") : new ArrayList<>()) {
                names.add(Store.text(((Map<String, Object>) item).get("test_name")));
            }
            Map<String, Object> row = Store.pick(order, "id", "order_id", "create_time", "delivery_status");
            row.put("test_name", String.join("、", names));
            row.put("is_read", "1");
            list.add(row);
        }
        return Answer.ok().page(q, "list", list);
    }

    // ---- outpatient records and prescriptions ------------------------------------------------

    /** The user's records of the collection, newest first: id, the title key, dept, doctor, date. */
    static List<Map<String, Object>> records(Request q, Store s, String collection, String titleKey) {
        return picks(Store.newestFirst(s.where(collection, "user_id", s.requireUser(q).get("id")), "date"), "id", titleKey, "dept", "doctor", "date");
    }

    static Answer medicalRecord(Request q, Store s) {
        Map<String, Object> record = s.find("medical_records", "id", q.get("id"));
        if (record == null || !Store.same(record.get("user_id"), s.requireUser(q).get("id"))) {
            return Answer.refuse(-1, "病历不存在");
        }
        return Answer.ok().put("record", Store.pick(record, "name", "sex", "age", "dept", "doctor", "date", "zd", "zs", "clff", "tgjc", "xbs"));
    }

    private static List<Map<String, Object>> picks(List<Map<String, Object>> items, String... keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            list.add(Store.pick(item, keys));
        }
        return list;
    }
}
