/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of booking (home/activity/register), expert schedules (expert) and queue
 * calling (call): departments by site and class, same-day queue numbers (taken at the lowest free
 * number, confirmed or paid through the bank), ordinary appointments, expert numbers from the
 * doctors' schedules, the user's patient cards, the weekly expert table, doctors of the hospital
 * and the departments' current numbers. Bookings go into "register_history" (the user's history
 * and the home cards read it). Seed: seed.json (departments, doctors, schedules with day offsets
 * from today) and seed_register.json.
 */
package hospitalserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class RegisterApis {

    /** The hospital of the apis that name one (hospital_id). */
    static final String HOSPITAL_ID = "623";
    /** The merchant page the bank returns to (the app watches for it). */
    static final String MERCHANT_URL = "http://hospital.example/goMerchant.htm";

    private RegisterApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_register.json");
        r.add(RegisterApis::myDepartments, "api.user.history.department.list2.0");
        r.add(RegisterApis::classDepartments, "api.hot.class.department.list2.0");
        r.add((q, s) -> searchDepartments(q, s, false), "api.search.hot.department.list2.0");
        r.add((q, s) -> searchDepartments(q, s, true), "api.search.regesit.appointment.dept.list");
        r.add(RegisterApis::departmentDetail, "api.faculty.get.faculty.detail2.0");
        r.add(RegisterApis::takeNumber, "api.order.number.socket");
        r.add(RegisterApis::payWays, "api.pay.way.list");
        r.add(RegisterApis::confirmNumber, "api.order.number.obtain.queue.no.determine.socket");
        r.add(RegisterApis::bankOrder, "api.zyyy.order.get.detail2.0");
        r.add(RegisterApis::appointment, "api.patient.appiontment.register");
        r.add(RegisterApis::cards, "api.zyyy.list.common.clinic");
        r.add((q, s) -> saveCard(q, s, false), "api.zyyy.add.common.clinic");
        r.add((q, s) -> saveCard(q, s, true), "api.zyyy.update.common.clinic2.0");
        r.add(RegisterApis::deleteCard, "api.zyyy.delete.common.clinic");
        r.add(RegisterApis::expertDepartments, "zjyy.department.list.api");
        r.add((q, s) -> Answer.ok().page(q, "list", groups(s, d -> Store.same(d.get("faculty_id"), q.get("id")))),
                "zjyy.doctor.list.api");
        r.add(RegisterApis::searchExperts, "api.zyyy.zjyy.doctor.search.list2.0");
        r.add((q, s) -> Answer.ok().page(q, "list", groups(s, d -> matches(d.get("faculty_name"), q.str("dept_name", null))
                && matches(d.get("name"), q.str("doctor_name", null)))), "api.dept.doctor.schedul.detail.list");
        r.add(RegisterApis::reserve, "api.zyyy.reservation");
        r.add((q, s) -> Answer.ok().page(q, "department", picks(s.where("paiban_departments", "num", q.get("num")),
                "id", "ksdm", "ksmc", "num")), "api.paiban.department");
        r.add(RegisterApis::weekTable, "api.zj.paiban");
        r.add(RegisterApis::doctorDetail, "api.doctor.detail.by.number");
        r.add((q, s) -> Answer.ok().page(q, "list", picks(hospital(q, s), "id", "name")), "api.hospital.faculty.list");
        r.add((q, s) -> Answer.ok().page(q, "list", doctors(s, d -> Store.same(d.get("faculty_id"), q.get("faculty_id")))),
                "api.doctor.list.faculty");
        r.add((q, s) -> {
            hospital(q, s);
            String word = q.str("keyword", "");
            return Answer.ok().page(q, "list", doctors(s, d -> contains(d, word, "name", "faculty_name", "especial_skill")));
        }, "api.doctor.list.name");
        r.add(RegisterApis::currentNumbers, "api.get.current.number.list2.0");
        // The user's booking history (user/activity/registerHis), registered once like the above.
        if (r.get("api.user.regesit.and.reservation.history.list") == null) {
            r.add(RegisterApis::bookings, "api.user.regesit.and.reservation.history.list");
            r.add(RegisterApis::numberDetail, "api.order.number.detail2.0");
        }
    }

    // ---- departments -------------------------------------------------------------------------

    /** The user's departments (those of the site in the user's booking history) and the site's classes. */
    static Answer myDepartments(Request q, Store s) {
        Map<String, Object> user = s.user(q);
        List<Object> booked = new ArrayList<>();
        for (Map<String, Object> h : user == null ? new ArrayList<Map<String, Object>>() : s.where("register_history", "user_id", user.get("id"))) {
            booked.add(Store.text(h.get("faculty_name")));
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> d : siteDepartments(q, s)) {
            if (booked.contains(Store.text(d.get("name")))) {
                mine.add(Store.pick(d, "id", "name"));
            }
        }
        return Answer.ok().put("list", mine).put("class_list", picks(s.where("department_classes", "yuanqu_type", site(q)), "id", "name"));
    }

    /** The departments of a class of the site: type "1" those open today, "2" those with days to book. */
    static Answer classDepartments(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> cls = s.find("department_classes", "id", q.get("id"));
        if (cls != null && Store.same(cls.get("yuanqu_type"), site(q))) {
            for (Object id : (List<?>) cls.get("departments")) {
                Map<String, Object> d = s.find("departments", "id", id);
                if (d != null && ("2".equals(q.str("type")) ? bookable(s, d) : open(s, d))) {
                    list.add(Store.pick(d, "id", "name"));
                }
            }
        }
        return Answer.ok().page(q, "list", list);
    }

    static Answer searchDepartments(Request q, Store s, boolean appointment) {
        String word = q.str("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : siteDepartments(q, s)) {
            if (contains(d, word, "name", "introduce") && (appointment ? bookable(s, d) : open(s, d))) {
                list.add(Store.pick(d, "id", "name"));
            }
        }
        return Answer.ok().page(q, "list", list);
    }

    /** The department's hours today (morning/afternoon: still numbers to take) and its days to book. */
    static Answer departmentDetail(Request q, Store s) {
        Map<String, Object> d = department(s, q.get("facultyId"));
        Map<String, Object> c = clinic(s, d);
        Map<String, Object> model = Store.pick(d, "id", "name");
        model.put("remark", Store.text(d.get("introduce")) + "就诊地点：" + Store.text(d.get("location")));
        model.put("m_time", Store.text(c.get("m_time")));
        model.put("a_time", Store.text(c.get("a_time")));
        model.put("now", Store.today());
        model.put("morning", session(c, "1") && freeNumber(s, d, c, "1") > 0);
        model.put("afternoon", session(c, "2") && freeNumber(s, d, c, "2") > 0);
        model.put("is_can", Store.text(c.get("is_can")));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int offset = 1; offset <= 7; offset++) {
            for (Map<String, Object> sch : s.where("schedules", "faculty_id", d.get("id"))) {
                if (offset(sch) == offset) {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("date", date(offset));
                    day.put("week_day", weekDay(offset));
                    days.add(day);
                    break;
                }
            }
        }
        return Answer.ok().put("model", model).put("time_list", days);
    }

    // ---- same-day queue numbers --------------------------------------------------------------

    /** Holds the lowest free number of today's session (schedul_type "1" morning, "2" afternoon). */
    static Answer takeNumber(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> d = department(s, q.get("faculty_id"));
        Map<String, Object> c = clinic(s, d);
        String half = q.str("schedul_type", "1");
        if (!"1".equals(Store.text(c.get("is_can")))) {
            throw new Refused(-1, "该科室当前不在挂号时间内");
        }
        if (!session(c, half)) {
            throw new Refused(-1, d.get("name") + halfName(half) + "无门诊");
        }
        String name = q.need("name", "就诊人姓名");
        q.need("phone", "手机号");
        String card = q.need("treatement_card", "诊疗卡号");
        for (Map<String, Object> o : todaysOrders(s, d, half)) {
            if ("1".equals(Store.text(o.get("status"))) && Store.same(o.get("treatement_card"), card)) {
                throw new Refused(-1, "该就诊人已挂" + d.get("name") + halfName(half) + "的号");
            }
        }
        int no = freeNumber(s, d, c, half);
        if (no == 0) {
            throw new Refused(-1, d.get("name") + halfName(half) + "号源已满");
        }
        long id = s.nextId("time_orders", "id");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("order_id", "GH" + Store.today().replace("-", "") + String.format("%04d", id));
        order.put("user_id", user.get("id"));
        order.put("faculty_id", d.get("id"));
        order.put("schedule_id", Long.parseLong(Store.text(d.get("id"))) * 10 + Long.parseLong(half));
        order.put("time_id", id);
        order.put("date", Store.today());
        order.put("schedul_type", half);
        order.put("registered_num", String.valueOf(no));
        order.put("patient_name", name);
        order.put("name", name);
        order.put("phone", q.str("phone"));
        order.put("sex", q.str("sex", ""));
        order.put("treatement_card", card);
        order.put("id_card", q.str("id_card", ""));
        order.put("fee", Store.text(c.get("fee")));
        order.put("extra_fee", Store.text(c.get("extra_fee")));
        order.put("faculty_name", d.get("name"));
        order.put("faculty_location", d.get("location"));
        order.put("his_flow_id", 880000 + id);
        order.put("status", "0");
        order.put("create_time", Store.now());
        s.insert("time_orders", order);
        return Answer.ok().put("order_id", order.get("order_id")).put("list", Store.pick(order, "schedule_id", "time_id", "fee",
                "extra_fee", "patient_name", "faculty_name", "name", "date", "schedul_type", "treatement_card", "registered_num",
                "faculty_location", "his_flow_id"));
    }

    static Answer payWays(Request q, Store s) {
        return Answer.ok().page(q, "list", picks(s.where("pay_ways", "use_status", "1"), "id", "pay_name", "use_status", "param"));
    }

    /**
     * Registers a held number directly, paid at the hospital (pay_type "1"; "2" would be paid
     * online): flow_id = schedule_id, his_flow_id = time_id.
     */
    static Answer confirmNumber(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> order = s.find("time_orders", "time_id", q.get("his_flow_id"));
        if (order == null || !Store.same(order.get("user_id"), user.get("id")) || !Store.same(order.get("schedule_id"), q.get("flow_id"))) {
            return Answer.refuse(-1, "挂号订单不存在");
        }
        if ("1".equals(Store.text(order.get("status")))) {
            return Answer.refuse(-1, "该号已挂号成功，请勿重复提交");
        }
        order.put("status", "1");
        order.put("pay_type", "1");
        Map<String, Object> h = history(s, user, "1", order.get("name"), "", order.get("faculty_name"), Store.text(order.get("date")),
                Store.text(order.get("schedul_type")));
        h.putAll(Store.pick(order, "his_flow_id", "pay_type", "treatement_card", "faculty_location", "registered_num", "order_id", "schedul_type"));
        h.put("reg_no", order.get("registered_num"));
        h.put("show_time", order.get("date"));
        return Answer.ok("挂号成功");
    }

    /** The bank form of a held number (bank_code 1: ICBC); the bank's page is the stand-in below. */
    static Answer bankOrder(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> order = s.find("time_orders", "order_id", q.get("order_id"));
        if (order == null || !Store.same(order.get("user_id"), user.get("id"))) {
            return Answer.refuse(-1, "订单不存在");
        }
        if ("1".equals(Store.text(order.get("status")))) {
            return Answer.refuse(-1, "该订单已支付");
        }
        if (!"1".equals(q.str("bank_code"))) {
            return Answer.refuse(-1, "暂不支持该银行支付");
        }
        int amount = Integer.parseInt(Store.text(order.get("fee"))) + Integer.parseInt(Store.text(order.get("extra_fee")));
        String data = Base64.getEncoder().encodeToString(("{\"order_id\":\"" + order.get("order_id") + "\",\"amount\":" + amount
                + ",\"merchant_url\":\"" + MERCHANT_URL + "\"}").getBytes(StandardCharsets.UTF_8));
        String sign = sha1(data);
        String html = "<html><body onload=\"document.forms[0].submit()\"><form method=\"get\" action=\"" + s.baseUrl + "/icbc/pay\">"
                + "<input type=\"hidden\" name=\"order_data\" value=\"" + data + "\"/>"
                + "<input type=\"hidden\" name=\"sign_data\" value=\"" + sign + "\"/>"
                + "<input type=\"submit\" value=\"工商银行支付 " + amount + "元\"/></form></body></html>";
        return Answer.ok().put("order_data", data).put("sign_data", sign).put("htmlPost", html);
    }

    /**
     * The bank's payment page (GET /icbc/pay?order_data=..&sign_data=..), a plain stand-in of a
     * billing service: it takes no payment and sends the browser back to the merchant page with
     * type=0 (unpaid). Returns that address.
     */
    public static String bankPage(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        String orderId = "";
        try {
            String json = new String(Base64.getDecoder().decode(query.getOrDefault("order_data", "")), StandardCharsets.UTF_8);
            orderId = Store.text(((Map<?, ?>) Json.parse(json)).get("order_id"));
        } catch (RuntimeException ignored) {
            // not an order of this merchant: unpaid all the same
        }
        return MERCHANT_URL + "?type=0&order_id=" + orderId + "&comment=unpaid";
    }

    /** The signed-in user's bookings, newest first. */
    static Answer bookings(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>(s.where("register_history", "user_id", s.requireUser(q).get("id")));
        list.sort((a, b) -> {
            int time = Store.text(b.get("create_time")).compareTo(Store.text(a.get("create_time")));
            return time != 0 ? time : Long.compare(Long.parseLong(Store.text(b.get("flow_id"))), Long.parseLong(Store.text(a.get("flow_id"))));
        });
        return Answer.ok().page(q, "list", picks(list, "flow_id", "name", "create_time", "clinic_time", "is_read", "type"));
    }

    /** A queue number of the user's history by flow_id. */
    static Answer numberDetail(Request q, Store s) {
        Map<String, Object> h = s.find("register_history", "flow_id", q.get("flow_id"));
        if (h == null || !Store.same(h.get("user_id"), s.requireUser(q).get("id")) || !"1".equals(Store.text(h.get("type")))) {
            return Answer.refuse(-1, "挂号记录不存在");
        }
        Map<String, Object> obj = Store.pick(h, "flow_id", "his_flow_id", "status", "pay_type", "name", "show_time", "schedul_type",
                "treatement_card", "faculty_name", "faculty_location", "registered_num");
        obj.put("id", h.get("flow_id"));
        return Answer.ok().put("obj", obj);
    }

    // ---- ordinary appointments ---------------------------------------------------------------

    static Answer appointment(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> d = department(s, q.get("faculty_id"));
        String day = q.need("gh_time", "就诊日期");
        String half = q.str("schedul_type", "1");
        String name = q.need("name", "就诊人姓名");
        q.need("phone", "手机号");
        String card = q.need("treate_card", "诊疗卡号");
        long offset;
        try {
            offset = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(day));
        } catch (RuntimeException e) {
            throw new Refused(-1, "就诊日期有误");
        }
        boolean scheduled = false;
        for (Map<String, Object> sch : s.where("schedules", "faculty_id", d.get("id"))) {
            scheduled |= offset >= 1 && offset(sch) == offset && half(sch).equals(half);
        }
        if (!scheduled) {
            throw new Refused(-1, day + halfName(half) + d.get("name") + "无门诊安排，请重新选择");
        }
        for (Map<String, Object> h : s.where("register_history", "user_id", user.get("id"))) {
            if ("2".equals(Store.text(h.get("type"))) && "1".equals(Store.text(h.get("status"))) && Store.same(h.get("faculty_name"), d.get("name"))
                    && Store.same(h.get("schedul_date"), day) && Store.same(h.get("schedul_type"), half) && Store.same(h.get("treatment_card"), card)) {
                throw new Refused(-1, "您已预约该时段，请勿重复预约");
            }
        }
        Map<String, Object> h = history(s, user, "2", name, "", d.get("name"), day, half);
        h.put("faculty_location", d.get("location"));
        h.put("schedul_date", day);
        h.put("treatment_card", card);
        h.put("appointment_time", Store.now());
        h.put("id_card", q.str("id_card", ""));
        return Answer.ok("预约成功").put("object", Store.pick(h, "name", "schedul_date", "schedul_type", "treatment_card", "faculty_name"));
    }

    // ---- patient cards -----------------------------------------------------------------------

    /** The user's cards: type "-1" all, else those of that card type. */
    static Answer cards(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        String type = q.str("type", "-1");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> card : s.where("patient_cards", "user_id", user.get("id"))) {
            if ("-1".equals(type) || Store.same(card.get("type"), type)) {
                list.add(Store.pick(card, "id", "name", "sex", "phone", "treate_card", "id_card", "type"));
            }
        }
        return Answer.ok().page(q, "list", list);
    }

    static Answer saveCard(Request q, Store s, boolean edit) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> card = edit ? usersCard(q, s, user) : new LinkedHashMap<>();
        String idCard = q.need("id_card", "身份证号");
        for (Map<String, Object> other : s.where("patient_cards", "user_id", user.get("id"))) {
            if (other != card && Store.same(other.get("id_card"), idCard)) {
                return Answer.refuse(-1, "该身份证号的就诊人已添加");
            }
        }
        String type = q.str("type", "0");
        if (!"0".equals(type) && q.str("treate_card", "").isEmpty()) {
            return Answer.refuse(-1, "请填写诊疗卡号");
        }
        card.put("user_id", user.get("id"));
        card.put("name", q.need("name", "姓名"));
        card.put("sex", q.str("sex", "1"));
        card.put("phone", q.need("phone", "手机号"));
        card.put("treate_card", q.str("treate_card", ""));
        card.put("id_card", idCard);
        card.put("type", type);
        if (!edit) {
            s.insert("patient_cards", card);
        }
        return Answer.ok(edit ? "修改成功" : "添加成功").put("id", card.get("id"));
    }

    static Answer deleteCard(Request q, Store s) {
        Map<String, Object> card = usersCard(q, s, s.requireUser(q));
        s.list("patient_cards").remove(card);
        return Answer.ok("删除成功");
    }

    private static Map<String, Object> usersCard(Request q, Store s, Map<String, Object> user) {
        Map<String, Object> card = s.find("patient_cards", "id", q.get("id"));
        if (card == null || !Store.same(card.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "就诊人不存在");
        }
        return card;
    }

    // ---- expert numbers ----------------------------------------------------------------------

    /** p_id "-1": the site's classes; else the departments of class p_id; names containing key. */
    static Answer expertDepartments(Request q, Store s) {
        List<Map<String, Object>> items = new ArrayList<>();
        if ("-1".equals(q.str("p_id", "-1"))) {
            items.addAll(s.where("department_classes", "yuanqu_type", site(q)));
        } else {
            Map<String, Object> cls = s.find("department_classes", "id", q.str("p_id"));
            for (Object id : cls == null ? new ArrayList<>() : (List<?>) cls.get("departments")) {
                items.add(s.find("departments", "id", id));
            }
        }
        items.removeIf(item -> item == null || !contains(item, q.str("key", ""), "name"));
        return Answer.ok().page(q, "list", picks(items, "id", "name"));
    }

    static Answer searchExperts(Request q, Store s) {
        List<Map<String, Object>> departments = siteDepartments(q, s);
        String word = q.str("keyword", "");
        return Answer.ok().page(q, "list", groups(s, d -> departments.contains(s.find("departments", "id", d.get("faculty_id")))
                && contains(d, word, "name", "faculty_name", "especial_skill")));
    }

    /** Books a free number of an expert's schedule (reg_id) for the patient. */
    static Answer reserve(Request q, Store s) {
        Map<String, Object> user = s.requireUser(q);
        Map<String, Object> sch = s.find("schedules", "id", q.get("reg_id"));
        if (sch == null || offset(sch) < 1) {
            return Answer.refuse(-1, "该排班不存在或已停诊");
        }
        String no = q.need("reg_no", "就诊序号");
        if (!Store.same(q.get("schedul_id"), numberId(sch, no))) {
            return Answer.refuse(-1, "号源信息有误，请重新选择");
        }
        String name = q.need("user_name", "就诊人姓名");
        String idCard = q.need("id_card", "身份证号");
        q.need("phone", "手机号");
        List<String> taken = taken(sch);
        if (taken.contains(no) || Integer.parseInt(no) > total(sch)) {
            return Answer.refuse(-1, "该序号已被预约，请选择其他序号");
        }
        for (Map<String, Object> h : s.where("register_history", "reg_id", sch.get("id"))) {
            if ("1".equals(Store.text(h.get("status"))) && Store.same(h.get("id_card"), idCard)) {
                return Answer.refuse(-1, "该就诊人已预约本时段，请勿重复预约");
            }
        }
        taken.add(no);
        sch.put("left", total(sch) - taken.size());
        Map<String, Object> doctor = s.find("doctors", "id", sch.get("doctor_id"));
        Map<String, Object> h = history(s, user, "3", name, doctor.get("name"), doctor.get("faculty_name"), date(offset(sch)), half(sch));
        h.put("dept_name", doctor.get("faculty_name"));
        h.put("date", date(offset(sch)));
        h.put("week_day", weekDay(offset(sch)));
        h.put("am_pm_flag", half(sch));
        h.put("reg_no", no);
        h.put("reg_id", sch.get("id"));
        h.put("fee", sch.get("fee"));
        h.put("id_card", idCard);
        h.put("phone", q.str("phone"));
        return Answer.ok("预约成功").put("obj", Store.pick(h, "name", "id_card", "dept_name", "doct_name", "date", "am_pm_flag", "reg_no"));
    }

    /**
     * The expert schedules of the next 7 days (from tomorrow) of the doctors that pass the filter,
     * by day: {show_date, date (yyyyMMdd), doctor[]{doct_name, doct_rank, dept_name, doct_info,
     * schedulList[]{date, time, am_pm_flag, fee, reg_id, reg_no_list[]{reg_no, schedule_id},
     * open_flag, register_flag, remain_count}}}.
     */
    static List<Map<String, Object>> groups(Store s, Predicate<Map<String, Object>> doctorFilter) {
        TreeMap<Integer, Map<Object, Map<String, Object>>> days = new TreeMap<>();
        for (Map<String, Object> sch : s.list("schedules")) {
            Map<String, Object> doctor = s.find("doctors", "id", sch.get("doctor_id"));
            int offset = offset(sch);
            if (offset < 1 || offset > 7 || doctor == null || !doctorFilter.test(doctor)) {
                continue;
            }
            Map<String, Object> entry = days.computeIfAbsent(offset, k -> new LinkedHashMap<>()).get(doctor.get("id"));
            if (entry == null) {
                entry = new LinkedHashMap<>();
                entry.put("doct_name", doctor.get("name"));
                entry.put("doct_rank", doctor.get("position"));
                entry.put("dept_name", doctor.get("faculty_name"));
                entry.put("doct_info", doctor.get("especial_skill"));
                entry.put("schedulList", new ArrayList<Map<String, Object>>());
                days.get(offset).put(doctor.get("id"), entry);
            }
            List<Map<String, Object>> free = new ArrayList<>();
            for (int no = 1; no <= total(sch); no++) {
                if (!taken(sch).contains(String.valueOf(no))) {
                    Map<String, Object> number = new LinkedHashMap<>();
                    number.put("reg_no", String.valueOf(no));
                    number.put("schedule_id", numberId(sch, String.valueOf(no)));
                    free.add(number);
                }
            }
            Map<String, Object> c = clinic(s, s.find("departments", "id", sch.get("faculty_id")));
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("date", date(offset));
            slot.put("time", Store.text(c.get("1".equals(half(sch)) ? "m_time" : "a_time")));
            slot.put("am_pm_flag", half(sch));
            slot.put("fee", sch.get("fee"));
            slot.put("reg_id", sch.get("id"));
            slot.put("reg_no_list", free);
            slot.put("open_flag", "1");
            slot.put("register_flag", free.isEmpty() ? "0" : "1");
            slot.put("remain_count", free.size());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> slots = (List<Map<String, Object>>) entry.get("schedulList");
            slots.add(slot);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<Object, Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("show_date", LocalDate.now().plusDays(day.getKey()).format(DateTimeFormatter.ofPattern("MM-dd")) + " " + weekDay(day.getKey()));
            group.put("date", date(day.getKey()).replace("-", ""));
            group.put("doctor", new ArrayList<>(day.getValue().values()));
            list.add(group);
        }
        return list;
    }

    // ---- expert schedule table and doctors ---------------------------------------------------

    /** The week (Monday 1 .. Sunday 7) of a department's experts: arysw<n> mornings, aryxw<n> afternoons. */
    static Answer weekTable(Request q, Store s) {
        Map<String, Object> dept = s.find("paiban_departments", "ksdm", q.get("code"));
        if (dept == null) {
            return Answer.refuse(-1, "科室不存在");
        }
        Map<String, Object> pb = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) {
            pb.put("arysw" + day, new ArrayList<Map<String, Object>>());
            pb.put("aryxw" + day, new ArrayList<Map<String, Object>>());
        }
        for (Map<String, Object> sch : s.where("schedules", "faculty_name", dept.get("ksmc"))) {
            Map<String, Object> doctor = s.find("doctors", "id", sch.get("doctor_id"));
            if (offset(sch) > 6 || doctor == null) {
                continue;
            }
            boolean am = "1".equals(half(sch));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ksdm", dept.get("ksdm"));
            item.put("ksmc", dept.get("ksmc"));
            item.put("zjxm", doctor.get("name"));
            item.put("price", sch.get("fee"));
            item.put("mzdz", Store.text(s.find("departments", "id", sch.get("faculty_id")).get("location")));
            item.put("swjsh", am ? Store.text(sch.get("left")) : "");
            item.put("swzgxh", am ? Store.text(sch.get("total")) : "");
            item.put("xq", doctor.get("place"));
            item.put("xwjsh", am ? "" : Store.text(sch.get("left")));
            item.put("xwzgxh", am ? "" : Store.text(sch.get("total")));
            item.put("zjgh", Store.text(doctor.get("id")));
            item.put("zjlb", doctor.get("position"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> cell = (List<Map<String, Object>>) pb.get((am ? "arysw" : "aryxw") + weekDayNumber(offset(sch)));
            cell.add(item);
        }
        return Answer.ok().put("pb", pb);
    }

    /** A doctor by number (the doctor's id), with weeklist (week "1".."14": Monday morning, Monday afternoon, ...). */
    static Answer doctorDetail(Request q, Store s) {
        Map<String, Object> doctor = s.find("doctors", "id", q.get("number"));
        if (doctor == null) {
            return Answer.refuse(-1, "医生不存在");
        }
        List<Map<String, Object>> weeks = new ArrayList<>();
        for (Map<String, Object> sch : s.where("schedules", "doctor_id", doctor.get("id"))) {
            if (offset(sch) <= 6) {
                Map<String, Object> week = new LinkedHashMap<>();
                week.put("week", String.valueOf((weekDayNumber(offset(sch)) - 1) * 2 + Integer.parseInt(half(sch))));
                weeks.add(week);
            }
        }
        Map<String, Object> model = doctorModel(s, doctor);
        model.put("number", Store.text(doctor.get("id")));
        model.put("introduction", Store.text(doctor.get("especial_skill")));
        model.put("weeklist", weeks);
        return Answer.ok().put("doctor", model).put("weeklist", weeks).put("comments", new ArrayList<>());
    }

    static List<Map<String, Object>> doctors(Store s, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> doctor : s.list("doctors")) {
            if (filter.test(doctor)) {
                list.add(doctorModel(s, doctor));
            }
        }
        return list;
    }

    private static Map<String, Object> doctorModel(Store s, Map<String, Object> doctor) {
        Map<String, Object> model = Store.pick(doctor, "id", "name", "position", "especial_skill", "place", "register_fee", "faculty_name");
        model.put("photo", s.url(doctor.get("photo")));
        return model;
    }

    /** The hospital's departments; refuses another hospital_id. */
    private static List<Map<String, Object>> hospital(Request q, Store s) {
        if (!HOSPITAL_ID.equals(q.str("hospital_id"))) {
            throw new Refused(-1, "医院不存在");
        }
        return s.list("departments");
    }

    // ---- queue calling -----------------------------------------------------------------------

    /**
     * The departments' current numbers (list); type "0" adds the signed-in user's numbers of
     * today (list_user_number), is_time ("0": no department is calling) and is_has ("0": none).
     */
    static Answer currentNumbers(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> queue : s.list("queues")) {
            Map<String, Object> d = s.find("departments", "id", queue.get("faculty_id"));
            list.add(call(d, queue.get("no"), "", queue.get("interval"), "", ""));
        }
        Answer answer = Answer.ok();
        if ("0".equals(q.str("type"))) {
            Map<String, Object> user = s.user(q);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : user == null ? new ArrayList<Map<String, Object>>() : s.where("time_orders", "user_id", user.get("id"))) {
                if ("1".equals(Store.text(order.get("status"))) && Store.today().equals(order.get("date"))) {
                    Map<String, Object> queue = s.find("queues", "faculty_id", order.get("faculty_id"));
                    mine.add(call(s.find("departments", "id", order.get("faculty_id")), queue == null ? "0" : queue.get("no"),
                            order.get("registered_num"), halfName(Store.text(order.get("schedul_type"))), order.get("his_flow_id"),
                            order.get("schedul_type")));
                }
            }
            answer.put("list_user_number", mine).put("is_time", list.isEmpty() ? "0" : "1").put("is_has", mine.isEmpty() ? "0" : "1");
        }
        return answer.page(q, "list", list);
    }

    /** One row of the queue; schedule_date carries the number's half day as booked ("1" morning). */
    private static Map<String, Object> call(Map<String, Object> d, Object no, Object userNo, Object interval, Object hisFlowId, Object half) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("faculty_id", d.get("id"));
        item.put("faculty_name", d.get("name"));
        item.put("no", Store.text(no));
        item.put("user_no", Store.text(userNo));
        item.put("date", Store.today());
        item.put("interval", Store.text(interval));
        item.put("faculty_location", d.get("location"));
        item.put("his_flow_id", Store.text(hisFlowId));
        item.put("schedule_date", Store.text(half));
        return item;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A booking in the user's history: type "1" queue number, "2" appointment, "3" expert number. */
    private static Map<String, Object> history(Store s, Map<String, Object> user, String type, Object name, Object doctor,
                                               Object faculty, String day, String half) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("flow_id", s.nextId("register_history", "flow_id"));
        h.put("user_id", user.get("id"));
        h.put("type", type);
        h.put("name", Store.text(name));
        h.put("doct_name", Store.text(doctor));
        h.put("faculty_name", Store.text(faculty));
        h.put("clinic_time", day + " " + halfName(half));
        h.put("schedul_type", half);
        h.put("create_time", Store.now());
        h.put("reg_no", "");
        h.put("status", "1");
        h.put("is_read", "0");
        s.insert("register_history", h);
        return h;
    }

    private static String site(Request q) {
        return q.str("yuanqu_type", "1");
    }

    /** The departments of the site's classes, in class order. */
    private static List<Map<String, Object>> siteDepartments(Request q, Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cls : s.where("department_classes", "yuanqu_type", site(q))) {
            for (Object id : (List<?>) cls.get("departments")) {
                Map<String, Object> d = s.find("departments", "id", id);
                if (d != null && !list.contains(d)) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    private static Map<String, Object> department(Store s, Object id) {
        Map<String, Object> d = s.find("departments", "id", id);
        if (d == null) {
            throw new Refused(-1, "科室不存在");
        }
        return d;
    }

    private static Map<String, Object> clinic(Store s, Map<String, Object> d) {
        Map<String, Object> c = d == null ? null : s.find("clinics", "faculty_id", d.get("id"));
        return c == null ? new LinkedHashMap<String, Object>() : c;
    }

    private static boolean open(Store s, Map<String, Object> d) {
        return "1".equals(Store.text(clinic(s, d).get("is_can")));
    }

    private static boolean bookable(Store s, Map<String, Object> d) {
        for (Map<String, Object> sch : s.where("schedules", "faculty_id", d.get("id"))) {
            if (offset(sch) >= 1 && offset(sch) <= 7) {
                return true;
            }
        }
        return false;
    }

    private static boolean session(Map<String, Object> c, String half) {
        return Boolean.TRUE.equals(c.get("1".equals(half) ? "morning" : "afternoon"));
    }

    private static List<Map<String, Object>> todaysOrders(Store s, Map<String, Object> d, String half) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.where("time_orders", "faculty_id", d.get("id"))) {
            if (Store.today().equals(o.get("date")) && half.equals(o.get("schedul_type")) && !"2".equals(Store.text(o.get("status")))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The lowest number of today's session that no order holds, or 0 when all are taken. */
    private static int freeNumber(Store s, Map<String, Object> d, Map<String, Object> c, String half) {
        List<String> held = new ArrayList<>();
        for (Map<String, Object> o : todaysOrders(s, d, half)) {
            held.add(Store.text(o.get("registered_num")));
        }
        int total = c.get("total") == null ? 0 : Integer.parseInt(Store.text(c.get("total")));
        for (int no = 1; no <= total; no++) {
            if (!held.contains(String.valueOf(no))) {
                return no;
            }
        }
        return 0;
    }

    /** The numbers of an expert schedule already booked (the first total - left at the start). */
    @SuppressWarnings("unchecked")
    private static List<String> taken(Map<String, Object> sch) {
        if (!(sch.get("taken") instanceof List)) {
            List<String> taken = new ArrayList<>();
            for (int no = 1; no <= total(sch) - Integer.parseInt(Store.text(sch.get("left"))); no++) {
                taken.add(String.valueOf(no));
            }
            sch.put("taken", taken);
        }
        return (List<String>) sch.get("taken");
    }

    private static int total(Map<String, Object> sch) {
        return Integer.parseInt(Store.text(sch.get("total")));
    }

    private static long numberId(Map<String, Object> sch, String no) {
        return Long.parseLong(Store.text(sch.get("id"))) * 1000 + Long.parseLong(no);
    }

    private static int offset(Map<String, Object> sch) {
        return Integer.parseInt(Store.text(sch.get("day_offset")));
    }

    /** "1" morning, "2" afternoon (the seed's schedules say 上午/下午). */
    private static String half(Map<String, Object> sch) {
        return "下午".equals(Store.text(sch.get("am_pm_flag"))) ? "2" : "1";
    }

    private static String halfName(String half) {
        return "2".equals(half) ? "下午" : "上午";
    }

    private static String date(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static int weekDayNumber(int offset) {
        return LocalDate.now().plusDays(offset).getDayOfWeek().getValue();
    }

    private static String weekDay(int offset) {
        return "星期" + "一二三四五六日".charAt(weekDayNumber(offset) - 1);
    }

    private static boolean matches(Object value, String wanted) {
        return wanted == null || Store.same(value, wanted);
    }

    private static boolean contains(Map<String, Object> item, String word, String... keys) {
        for (String key : keys) {
            if (Store.text(item.get(key)).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> picks(List<Map<String, Object>> items, String... keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            list.add(Store.pick(item, keys));
        }
        return list;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
