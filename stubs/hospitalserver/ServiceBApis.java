/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of online consultation (questions, their threads and ratings, per user
 * and doctor), "my doctors" (doctor and team studios joined by invitation code, their chats),
 * doctor search and profiles (follows, reminders), surgery progress for relatives, health-check
 * packages, and report delivery (a cart and orders per user). Doctors and departments are those
 * of seed.json; the rest is in seed_service_b.json.
 */
package hospitalserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ServiceBApis {

    /** Code purpose of the relative binding's SMS code (Store.newCode). */
    static final String RELATION = "operation_relation";

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private ServiceBApis() {
    }

    public static void register(Registry r) {
        r.seed("seed_service_b.json");
        // online consultation
        r.add(ServiceBApis::newReplies, "api.zsht.yhwd.new.reply.list2.0");
        r.add(ServiceBApis::hotDoctors, "api.zsht.yhwd.online.hot.list2.0");
        r.add(ServiceBApis::onlineDepartments, "api.zsht.yhwd.doctor.dept.list");
        r.add(ServiceBApis::onlineDoctors, "api.zsht.yhwd.doctor.list");
        r.add(ServiceBApis::onlineDoctor, "api.zsht.yhwd.doctor.detail");
        r.add(ServiceBApis::checkAsk, "api.zsht.yhwd.question.submit.check");
        r.add(ServiceBApis::submitQuestion, "api.zsht.yhwd.online.submit");
        r.add(ServiceBApis::upload, "api.file.upload");
        r.add(ServiceBApis::thread, "api.zsht.yhwd.online.consult.detail");
        r.add(ServiceBApis::reply, "api.zsht.yhwd.doctor.online.consule.reply");
        r.add(ServiceBApis::close, "api.zsht.yhwd.online.consule.close");
        r.add(ServiceBApis::rate, "api.zsht.yhwd.phone.mine.consule.comment");
        // my doctors
        r.add(ServiceBApis::myDoctors, "api.my.doctor.list");
        r.add(ServiceBApis::studios, "api.get.doctor.or.team.list");
        r.add(ServiceBApis::studioByCode, "api.get.doctor.photo");
        r.add(ServiceBApis::join, "api.check.invitation.code");
        r.add(ServiceBApis::leave, "api.patient.delete.doctor.or.team");
        r.add((req, store) -> chat(req, store, "id"), "api.doctor.online.consulation.detail2.0");
        r.add((req, store) -> chat(req, store, "team_id"), "api.team.online.consulation.detail2.0");
        r.add(ServiceBApis::send, "api.chronic.patient.online.consultation2.0");
        r.add(ServiceBApis::notice, "api.doctor.operation.detail");
        // doctor search and profile
        r.add(ServiceBApis::departments, "api.concerm.department.list");
        r.add(ServiceBApis::followed, "api.my.concerm.list");
        r.add(ServiceBApis::doctorsOfDepartment, "api.concerm.doctor.list");
        r.add(ServiceBApis::searchDoctors, "api.concerm.doctor.list.search");
        r.add(ServiceBApis::doctorProfile, "api.concerm.doctor.detail");
        r.add(ServiceBApis::follow, "api.concerm.doctor.update");
        r.add(ServiceBApis::remind, "api.warn.doctor.wlzj");
        // surgery progress
        r.add(ServiceBApis::todayOperation, "api.query.today.operation2.0");
        r.add(ServiceBApis::relationCode, "api.patient.relation.get.code");
        r.add(ServiceBApis::bindRelation, "api.patient.relation");
        r.add(ServiceBApis::operationSteps, "api.get.operation.dynamic");
        // health-check packages
        r.add((req, store) -> Answer.ok().page(req, "list", store.list("tjtc_packages")), "api.tjtc.list2.0");
        r.add(ServiceBApis::packageDetail, "api.tjtc.detail2.0");
        // report delivery
        r.add(ServiceBApis::addToCart, "api.report.add.ordercar");
        r.add(ServiceBApis::cart, "api.report.look.ordercar");
        r.add(ServiceBApis::removeFromCart, "api.report.delete.ordercar");
        r.add(ServiceBApis::order, "api.report.add.deliveryorder");
        r.add(ServiceBApis::orderDetail, "api.report.detail.deliverorder");
        r.add(ServiceBApis::cancelOrder, "api.report.update.deliverorder");
    }

    // ---- online consultation -----------------------------------------------------------------

    /** Questions a doctor has answered, newest answer first, with that answer. */
    static Answer newReplies(Request req, Store store) {
        List<Map<String, Object>> answered = new ArrayList<>();
        for (Map<String, Object> q : store.list("online_questions")) {
            Map<String, Object> last = null;
            for (Map<String, Object> c : store.where("online_consults", "fid", q.get("id"))) {
                if ("1".equals(Store.text(c.get("is_ask")))) {
                    last = c;
                }
            }
            if (last != null) {
                Map<String, Object> doctor = doctor(store, q.get("doctor_id"));
                Map<String, Object> item = Store.pick(q, "id", "question", "score");
                item.put("reply", last.get("content"));
                item.put("content_type", last.get("type"));
                item.put("create_time", last.get("create_time"));
                item.put("doctor_name", doctor.get("name"));
                item.put("department", doctor.get("faculty_name"));
                item.put("doctor_photo", store.url(doctor.get("photo")));
                item.put("position", doctor.get("position"));
                answered.add(item);
            }
        }
        return Answer.ok().page(req, "list", Store.newestFirst(answered, "create_time"));
    }

    /** Doctors taking online questions, the most asked first. */
    static Answer hotDoctors(Request req, Store store) {
        List<Map<String, Object>> doctors = new ArrayList<>(store.where("doctors", "online", "1"));
        doctors.sort((a, b) -> store.where("online_questions", "doctor_id", b.get("id")).size()
                - store.where("online_questions", "doctor_id", a.get("id")).size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> doctor : doctors) {
            Map<String, Object> item = onlineDoctorItem(store, doctor);
            item.put("department", doctor.get("faculty_name"));
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Departments with at least one doctor taking online questions. */
    static Answer onlineDepartments(Request req, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> dept : store.list("departments")) {
            for (Map<String, Object> doctor : store.where("doctors", "faculty_id", dept.get("id"))) {
                if ("1".equals(Store.text(doctor.get("online")))) {
                    list.add(Store.pick(dept, "id", "name"));
                    break;
                }
            }
        }
        return Answer.ok().page(req, "list", list);
    }

    static Answer onlineDoctors(Request req, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> doctor : store.where("doctors", "faculty_id", req.need("faculty_id", "科室"))) {
            Map<String, Object> item = onlineDoctorItem(store, doctor);
            item.put("is_fast", doctor.get("online"));
            item.put("is_good", rated(store, doctor.get("id")).isEmpty() ? "0" : "1");
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** The doctor (by user_id) and the page of the rated questions asked of the doctor. */
    static Answer onlineDoctor(Request req, Store store) {
        Map<String, Object> doctor = doctor(store, req.need("id", "医生"));
        Map<String, Object> model = onlineDoctorItem(store, doctor);
        model.put("question_price", "0");
        model.put("phone_price", "0");
        model.put("is_fast", doctor.get("online"));
        model.put("is_good", rated(store, doctor.get("id")).isEmpty() ? "0" : "1");
        return Answer.ok().put("doctor", model).page(req, "comments", comments(store, doctor));
    }

    /**
     * type "1": the user may ask; "2": the user's question to this doctor is still open (its id);
     * "3": the doctor takes no online questions now.
     */
    static Answer checkAsk(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> doctor = doctor(store, req.need("doctor_id", "医生"));
        for (Map<String, Object> q : store.where("online_questions", "doctor_id", doctor.get("id"))) {
            if (Store.same(q.get("user_id"), user.get("id")) && "0".equals(Store.text(q.get("type")))) {
                return Answer.ok("您向该医生的提问尚未结束，请继续咨询").put("type", "2").put("question_id", q.get("id"));
            }
        }
        if (!"1".equals(Store.text(doctor.get("online")))) {
            return Answer.ok(doctor.get("name") + "医生暂未开通在线咨询，请选择其他医生").put("type", "3").put("question_id", 0);
        }
        return Answer.ok().put("type", "1").put("question_id", 0);
    }

    /** A new open question; its attachments ("list") open its thread. Answers the new id. */
    @SuppressWarnings("unchecked")
    static Answer submitQuestion(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> doctor = doctor(store, req.need("doctor_id", "医生"));
        String text = req.need("question", "问题描述");
        if (!"1".equals(Store.text(doctor.get("online")))) {
            return Answer.refuse(-1, doctor.get("name") + "医生暂未开通在线咨询");
        }
        List<Object> attachments = req.list("list");
        if (attachments.size() > 3) {
            return Answer.refuse(-1, "最多上传3个附件");
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("user_id", user.get("id"));
        q.put("doctor_id", doctor.get("id"));
        q.put("question", text);
        q.put("create_time", Store.now());
        q.put("type", "0");
        q.put("score", 0);
        q.put("comment", "");
        q.put("comment_date", "");
        store.insert("online_questions", q);
        for (Object entry : attachments) {
            Map<String, Object> a = (Map<String, Object>) entry;
            addConsult(store, q, "2", Store.text(a.get("type")), Store.text(a.get("name")), Store.text(a.get("file_address")));
        }
        return Answer.ok("提交成功").put("id", q.get("id"));
    }

    /** Keeps the uploaded files; each is answered with its address (path) and its index. */
    static Answer upload(Request req, Store store) {
        if (req.files.isEmpty()) {
            return Answer.refuse(-1, "请选择要上传的文件");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < req.files.size(); i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("path", store.url(req.files.get(i).path()));
            item.put("real_path", store.url(req.files.get(i).path()));
            item.put("index", i);
            list.add(item);
        }
        return Answer.ok("上传成功").put("fail_info_list", list);
    }

    /** A question with its doctor and the page of its messages, oldest first. */
    static Answer thread(Request req, Store store) {
        Map<String, Object> q = question(store, req.need("id", "咨询"));
        Map<String, Object> user = store.user(req);
        Map<String, Object> doctor = doctor(store, q.get("doctor_id"));
        Map<String, Object> asker = store.find("users", "id", q.get("user_id"));
        Map<String, Object> data = Store.pick(q, "id", "doctor_id", "question", "create_time", "score", "comment_date", "type");
        data.put("content", q.get("comment"));
        data.put("doctor_photo", store.url(doctor.get("photo")));
        data.put("doctor_position", doctor.get("position"));
        data.put("doctor_name", doctor.get("name"));
        data.put("doctor_score", score(store, doctor.get("id")));
        data.put("photo", asker == null ? "" : store.url(asker.get("photo")));
        data.put("is_me", user != null && Store.same(user.get("id"), q.get("user_id")) ? "1" : "0");
        return Answer.ok().put("data", data).page(req, "consult", store.where("online_consults", "fid", q.get("id")));
    }

    /** The asker adds text ("00"), a photo ("01", uploaded) or a report ("02"/"03"/"06") to an open question. */
    static Answer reply(Request req, Store store) {
        Map<String, Object> q = askersQuestion(req, store);
        if (!"0".equals(Store.text(q.get("type")))) {
            return Answer.refuse(-1, "该咨询已结束，不能继续发送");
        }
        String type = req.str("type", "00");
        String content = req.str("content", "");
        String address = req.str("file_address", "");
        if ("01".equals(type)) {
            if (req.files.isEmpty()) {
                return Answer.refuse(-1, "请选择图片");
            }
            address = store.url(req.files.get(0).path());
            content = "";
        } else if ("00".equals(type) && content.isEmpty()) {
            return Answer.refuse(-1, "请输入内容");
        }
        return Answer.ok("发送成功").put("consult", addConsult(store, q, "2", type, content, address));
    }

    static Answer close(Request req, Store store) {
        Map<String, Object> q = askersQuestion(req, store);
        if (!"0".equals(Store.text(q.get("type")))) {
            return Answer.refuse(-1, "该咨询已关闭");
        }
        q.put("type", "1");
        return Answer.ok("咨询已关闭");
    }

    /** The asker rates a closed question once (score 1 to 5 and a comment). */
    static Answer rate(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> q = question(store, req.need("target_id", "咨询"));
        if (!Store.same(q.get("user_id"), user.get("id"))) {
            return Answer.refuse(-1, "只能评价自己的咨询");
        }
        if ("2".equals(Store.text(q.get("type")))) {
            return Answer.refuse(-1, "您已评价过该咨询");
        }
        if (!"1".equals(Store.text(q.get("type")))) {
            return Answer.refuse(-1, "请先关闭咨询再评价");
        }
        double score = Double.parseDouble(req.str("score", "0"));
        if (score < 1 || score > 5) {
            return Answer.refuse(-1, "请为医生打分");
        }
        q.put("type", "2");
        q.put("score", score);
        q.put("comment", req.str("content", ""));
        q.put("comment_date", Store.now());
        return Answer.ok("评价成功");
    }

    // ---- my doctors (studios) ----------------------------------------------------------------

    /** The user's doctors and teams: id = the studio, target_id = the membership. */
    static Answer myDoctors(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : store.where("studio_members", "user_id", user.get("id"))) {
            Map<String, Object> studio = store.find("studios", "id", m.get("studio_id"));
            Map<String, Object> item = Store.pick(studio, "id", "name", "type");
            item.put("url", store.url(studio.get("url")));
            item.put("is_read", m.get("is_read"));
            item.put("status", m.get("status"));
            item.put("target_id", m.get("id"));
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** All doctors and teams, or those whose name or department holds "key". */
    static Answer studios(Request req, Store store) {
        String key = req.str("key", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> studio : store.list("studios")) {
            if (Store.text(studio.get("name")).contains(key) || Store.text(studio.get("department")).contains(key)) {
                Map<String, Object> item = Store.pick(studio, "id", "name", "department", "position", "type");
                item.put("barcode", studio.get("invitation_code"));
                list.add(item);
            }
        }
        return Answer.ok().page(req, "list", list);
    }

    static Answer studioByCode(Request req, Store store) {
        Map<String, Object> studio = studioByCode(store, req.need("invitation_code", "邀请码"));
        Map<String, Object> model = Store.pick(studio, "name", "type", "invitation_code");
        model.put("url", store.url(studio.get("url")));
        return Answer.ok().put("model", model);
    }

    /** Joins the user to the studio of the invitation code (with the reason given). */
    static Answer join(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> studio = studioByCode(store, req.need("invitation_code", "邀请码"));
        if (membership(store, user, studio.get("id")) != null) {
            return Answer.refuse(-1, "您已添加过" + studio.get("name"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("id"));
        m.put("studio_id", studio.get("id"));
        m.put("status", "1");
        m.put("is_read", "1");
        m.put("reason", req.str("reason", ""));
        m.put("create_time", Store.now());
        store.insert("studio_members", m);
        return Answer.ok("添加成功");
    }

    /** type "1"/"2" with the studio's id: removes the user's own doctor or team; "3" with the membership's id: leaves a group. */
    static Answer leave(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String type = req.need("type", "类型");
        String id = req.need("id", "医生");
        Map<String, Object> m = "3".equals(type)
                ? store.find("studio_members", "id", id)
                : membership(store, user, id);
        if (m == null || !Store.same(m.get("user_id"), user.get("id"))) {
            return Answer.refuse(-1, "未找到该医生或团队");
        }
        store.remove("studio_members", "id", m.get("id"));
        return Answer.ok("3".equals(type) ? "已退出该群组" : "删除成功");
    }

    /** The page of the user's chat with a studio (page 1 = the newest messages), oldest first within it; marks it read. */
    static Answer chat(Request req, Store store, String idKey) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> m = membership(store, user, req.need(idKey, "医生"));
        if (m == null) {
            return Answer.refuse(-1, "您还未添加该医生或团队");
        }
        m.put("is_read", "1");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> msg : store.where("studio_messages", "studio_id", m.get("studio_id"))) {
            if (Store.same(msg.get("user_id"), user.get("id"))) {
                all.add(message(store, user, msg));
            }
        }
        Collections.reverse(all);
        List<Map<String, Object>> page = Answer.cut(req, all);
        Collections.reverse(page);
        return Answer.ok().put("list", page).put("total", all.size());
    }

    /** The user's message to a studio: text (msg_type "1"), a photo ("2", uploaded) or a report ("7"/"8"/"9"). */
    static Answer send(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> m = membership(store, user, req.need("id", "医生"));
        if (m == null) {
            return Answer.refuse(-1, "您还未添加该医生或团队");
        }
        if (!"1".equals(Store.text(m.get("status")))) {
            return Answer.refuse(-1, "该群组的消息仅供查看，不能回复");
        }
        String type = req.str("msg_type", "1");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("user_id", user.get("id"));
        msg.put("studio_id", m.get("studio_id"));
        msg.put("sender", "patient");
        msg.put("msg_type", type);
        msg.put("content", req.str("content", ""));
        msg.put("content_id", req.str("content_id", "0"));
        msg.put("date", Store.now());
        if ("2".equals(type)) {
            if (req.files.isEmpty()) {
                return Answer.refuse(-1, "请选择图片");
            }
            msg.put("content", store.url(req.files.get(0).path()));
        } else if ("1".equals(type) && Store.text(msg.get("content")).isEmpty()) {
            return Answer.refuse(-1, "请输入内容");
        }
        store.insert("studio_messages", msg);
        return Answer.ok("发送成功").put("model", message(store, user, msg));
    }

    /** An education ("4") or reminder ("5") text a doctor sent. */
    static Answer notice(Request req, Store store) {
        Map<String, Object> n = store.find("studio_notices", "id", req.need("content_id", "内容"));
        if (n == null || !Store.same(n.get("type"), req.str("type"))) {
            return Answer.refuse(-1, "该内容不存在");
        }
        return Answer.ok(Store.pick(n, "type", "name", "content", "create_time"));
    }

    // ---- doctor search and profile -----------------------------------------------------------

    /** The departments by their class (parent_name): each class's name and its departments. */
    static Answer departments(Request req, Store store) {
        Map<Object, Map<String, Object>> classes = new LinkedHashMap<>();
        for (Map<String, Object> dept : store.list("departments")) {
            Map<String, Object> item = classes.computeIfAbsent(dept.get("parent_name"), name -> new LinkedHashMap<>());
            item.put("name", dept.get("parent_name"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) item.computeIfAbsent("list", key -> new ArrayList<>());
            children.add(Store.pick(dept, "id", "name"));
        }
        return Answer.ok().page(req, "department", new ArrayList<>(classes.values()));
    }

    static Answer followed(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> doctors = new ArrayList<>();
        for (Map<String, Object> f : store.where("doctor_follows", "user_id", user.get("id"))) {
            doctors.add(doctor(store, f.get("doctor_id")));
        }
        return Answer.ok().put("name", "我关注的医生").page(req, "list", doctorItems(store, doctors));
    }

    static Answer doctorsOfDepartment(Request req, Store store) {
        return Answer.ok().page(req, "list", doctorItems(store, store.where("doctors", "faculty_id", req.need("dept_id", "科室"))));
    }

    /** Doctors whose name, department or skills hold the keyword. */
    static Answer searchDoctors(Request req, Store store) {
        String keyword = req.need("keyword", "搜索内容");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doctor : store.list("doctors")) {
            if ((Store.text(doctor.get("name")) + Store.text(doctor.get("faculty_name")) + Store.text(doctor.get("especial_skill"))).contains(keyword)) {
                found.add(doctor);
            }
        }
        return Answer.ok().page(req, "list", doctorItems(store, found));
    }

    /**
     * The doctor of "number": profile, followed by the user ("1"/"0"), the studio to chat in or
     * apply to (is_consulation "1" member, "-1" may apply, "2" no studio), clinic days, and the
     * page of rated questions.
     */
    static Answer doctorProfile(Request req, Store store) {
        Map<String, Object> doctor = doctor(store, req.need("number", "医生"));
        Map<String, Object> user = store.user(req);
        Map<String, Object> studio = null;
        for (Map<String, Object> s : store.where("studios", "doctor_id", doctor.get("id"))) {
            studio = s;
        }
        Map<String, Object> model = Store.pick(doctor, "id", "name", "position", "especial_skill", "place", "register_fee", "faculty_name");
        model.put("user_id", doctor.get("id"));
        model.put("number", number(doctor));
        model.put("photo", store.url(doctor.get("photo")));
        model.put("score", score(store, doctor.get("id")));
        model.put("introduction", doctor.get("especial_skill"));
        model.put("status", user != null && follow(store, user, doctor) != null ? "1" : "0");
        model.put("doct_id", studio == null ? 0 : studio.get("id"));
        model.put("barcode", studio == null ? "" : studio.get("invitation_code"));
        if (studio == null) {
            model.put("is_consulation", "2");
            model.put("consulation_result", doctor.get("name") + "医生暂未开通工作室");
        } else {
            model.put("is_consulation", user != null && membership(store, user, studio.get("id")) != null ? "1" : "-1");
            model.put("consulation_result", "");
        }
        model.put("scheduleURL", "");
        model.put("shareURL", store.url(store.object("share").get("fx_url")));
        List<Map<String, Object>> weeks = new ArrayList<>();
        for (Map<String, Object> s : store.where("schedules", "doctor_id", doctor.get("id"))) {
            Map<String, Object> week = new LinkedHashMap<>();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, (int) Double.parseDouble(Store.text(s.get("day_offset"))));
            week.put("week", WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1] + Store.text(s.get("am_pm_flag")));
            weeks.add(week);
        }
        model.put("weeklist", weeks);
        return Answer.ok().put("doctor", model).page(req, "comments", comments(store, doctor));
    }

    /** Follows the doctor, or unfollows one followed; flag "1" done. */
    static Answer follow(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> doctor = doctor(store, req.need("number", "医生"));
        Map<String, Object> f = follow(store, user, doctor);
        if (f != null) {
            store.remove("doctor_follows", "id", f.get("id"));
            return Answer.ok("已取消关注").put("flag", "1").put("status", "0");
        }
        f = new LinkedHashMap<>();
        f.put("user_id", user.get("id"));
        f.put("doctor_id", doctor.get("id"));
        store.insert("doctor_follows", f);
        return Answer.ok("关注成功").put("flag", "1").put("status", "1");
    }

    /** Asks to be told when the doctor's next clinic opens for booking (once per doctor). */
    static Answer remind(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> doctor = doctor(store, req.need("number", "医生"));
        for (Map<String, Object> w : store.where("doctor_reminders", "user_id", user.get("id"))) {
            if (Store.same(w.get("doctor_id"), doctor.get("id"))) {
                return Answer.ok("您已设置过提醒，" + doctor.get("name") + "医生放号后将通知您");
            }
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user_id", user.get("id"));
        w.put("doctor_id", doctor.get("id"));
        w.put("create_time", Store.now());
        store.insert("doctor_reminders", w);
        return Answer.ok("设置成功，" + doctor.get("name") + "医生放号后将通知您");
    }

    // ---- surgery progress --------------------------------------------------------------------

    /** Today's operation of the patient (name and case number); is_binding "1" when this user or device is bound to it. */
    static Answer todayOperation(Request req, Store store) {
        String bah = req.need("bah", "病案号");
        String name = req.need("name", "患者姓名");
        for (Map<String, Object> op : store.where("operations", "bah", bah)) {
            if (name.equals(Store.text(op.get("name"))) && Store.text(op.get("day_offset")).equals("0")) {
                return Answer.ok().put("operation_id", Store.text(op.get("id"))).put("is_binding", binding(req, store, op.get("id")) != null ? "1" : "0");
            }
        }
        return Answer.refuse(-1, "未查询到该患者今日的手术信息，请核对姓名和病案号");
    }

    static Answer relationCode(Request req, Store store) {
        String phone = req.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            return Answer.refuse(-1, "请输入正确的手机号");
        }
        String code = store.newCode(RELATION, phone);
        return Answer.ok("验证码已发送至" + phone + "，验证码：" + code).put("code", code);
    }

    /** Binds this user (or device) as a relative of the operation's patient. */
    static Answer bindRelation(Request req, Store store) {
        Map<String, Object> op = operation(store, req.need("operation_id", "手术"));
        String relation = req.need("patient_relation", "与患者关系");
        String userName = req.need("user_name", "姓名");
        String idCard = req.str("user_idcard", "");
        String phone = req.need("phone", "手机号");
        if (!idCard.isEmpty() && !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return Answer.refuse(-1, "身份证号格式不正确");
        }
        if (!req.str("patient_name", "").equals(Store.text(op.get("name")))) {
            return Answer.refuse(-1, "患者姓名与手术信息不符");
        }
        if (!store.useCode(RELATION, phone, req.str("code", ""))) {
            return Answer.refuse(-1, "验证码错误或已失效");
        }
        if (binding(req, store, op.get("id")) == null) {
            Map<String, Object> b = new LinkedHashMap<>();
            Map<String, Object> user = store.user(req);
            b.put("operation_id", op.get("id"));
            b.put("user_id", user == null ? null : user.get("id"));
            b.put("client_mobile", req.str("client_mobile"));
            b.put("patient_relation", relation);
            b.put("user_name", userName);
            b.put("user_idcard", idCard);
            b.put("phone", phone);
            store.insert("operation_relations", b);
        }
        return Answer.ok("绑定成功");
    }

    /** The operation's steps so far, for a bound relative. */
    @SuppressWarnings("unchecked")
    static Answer operationSteps(Request req, Store store) {
        Map<String, Object> op = operation(store, req.need("operation_id", "手术"));
        if (binding(req, store, op.get("id")) == null) {
            return Answer.refuse(-1, "请先绑定与患者的关系");
        }
        String date = day(Double.parseDouble(Store.text(op.get("day_offset"))));
        List<Map<String, Object>> list = new ArrayList<>();
        Object steps = op.get("steps");
        if (steps instanceof List) {
            for (Object s : (List<Object>) steps) {
                Map<String, Object> item = Store.pick((Map<String, Object>) s, "hour", "content");
                item.put("date", date);
                item.put("flag", 2);
                list.add(item);
            }
        }
        return Answer.ok(Store.pick(op, "bah", "name", "operation_name")).put("operation_date", date).put("list", list);
    }

    static Answer packageDetail(Request req, Store store) {
        Map<String, Object> p = store.find("tjtc_packages", "id", req.need("id", "套餐"));
        if (p == null) {
            return Answer.refuse(-1, "该套餐不存在");
        }
        return Answer.ok().put("model", p);
    }

    // ---- report delivery ---------------------------------------------------------------------

    static Answer addToCart(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String no = req.need("report_no", "报告条码");
        String type = req.str("report_type", "0");
        for (Map<String, Object> item : store.where("ordercar", "user_id", user.get("id"))) {
            if (no.equals(Store.text(item.get("report_no"))) && type.equals(Store.text(item.get("report_type")))) {
                return Answer.refuse(-1, "该报告已在邮寄列表中");
            }
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ordercar_id", store.nextId("ordercar", "ordercar_id"));
        item.put("id", item.get("ordercar_id"));
        item.put("user_id", user.get("id"));
        item.put("report_type", type);
        item.put("report_no", no);
        item.put("test_name", req.str("test_name", ""));
        item.put("test_user", req.str("test_user", ""));
        item.put("create_time", Store.now());
        store.insert("ordercar", item);
        return Answer.ok("已加入报告邮寄列表");
    }

    static Answer cart(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : store.where("ordercar", "user_id", user.get("id"))) {
            list.add(Store.pick(item, "ordercar_id", "report_type", "report_no", "test_name"));
        }
        return Answer.ok().page(req, "listItems", list);
    }

    static Answer removeFromCart(Request req, Store store) {
        cartItem(store, store.requireUser(req), req.need("ordercar_id", "报告"));
        store.remove("ordercar", "ordercar_id", req.str("ordercar_id"));
        return Answer.ok("删除成功");
    }

    /** An order for the chosen cart items, which leave the cart. */
    static Answer order(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        if (!"1".equals(req.str("agree"))) {
            return Answer.refuse(-1, "请先阅读并同意报告邮寄服务协议");
        }
        String name = req.need("name", "收件人");
        String phone = req.need("phone", "联系电话");
        String address = req.need("detail_address", "详细地址");
        req.need("province", "省份");
        if (!phone.matches("1\\d{10}")) {
            return Answer.refuse(-1, "请输入正确的手机号");
        }
        List<Object> ids = req.list("list");
        if (ids.isEmpty()) {
            return Answer.refuse(-1, "请先添加需要邮寄的报告");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object id : ids) {
            items.add(Store.pick(cartItem(store, user, id), "ordercar_id", "report_type", "report_no", "test_name"));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", store.nextId("delivery_orders", "id"));
        order.put("order_id", "YJ" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date()) + String.format("%04d", (Long) order.get("id")));
        order.put("user_id", user.get("id"));
        order.put("name", name);
        order.put("phone", phone);
        order.put("address", address);
        order.put("province", req.str("province"));
        order.put("city", req.str("city", ""));
        order.put("delivery_name", req.str("delivery_name", ""));
        order.put("delivery_no", "");
        order.put("delivery_status", "0");
        order.put("create_time", Store.now());
        order.put("items", items);
        store.insert("delivery_orders", order);
        for (Object id : ids) {
            store.remove("ordercar", "ordercar_id", id);
        }
        return Answer.ok(orderFields(order)).put("flag", "0");
    }

    /** flag "0": the order may still be cancelled. */
    static Answer orderDetail(Request req, Store store) {
        Map<String, Object> order = userOrder(store, store.requireUser(req), req.need("id", "订单"));
        return Answer.ok().put("obj", orderFields(order)).put("order_id", order.get("order_id"))
                .put("flag", "0".equals(Store.text(order.get("delivery_status"))) ? "0" : "1")
                .put("deliveryDetail", order.get("items"));
    }

    /** Cancels (delivery_status "4") an order not yet handled. */
    static Answer cancelOrder(Request req, Store store) {
        Map<String, Object> order = userOrder(store, store.requireUser(req), req.need("id", "订单"));
        if (!"4".equals(req.str("delivery_status"))) {
            return Answer.refuse(-1, "不支持的订单状态");
        }
        if (!"0".equals(Store.text(order.get("delivery_status")))) {
            return Answer.refuse(-1, "订单已在处理，不能取消");
        }
        order.put("delivery_status", "4");
        return Answer.ok("订单已取消");
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Map<String, Object> doctor(Store store, Object id) {
        for (Map<String, Object> doctor : store.list("doctors")) {
            if (Store.same(number(doctor), id)) {
                return doctor;
            }
        }
        throw new Refused(-1, "医生不存在");
    }

    /** The doctor's code ("number"): its own when the seed has one, else its id. */
    private static Object number(Map<String, Object> doctor) {
        return doctor.get("number") != null ? doctor.get("number") : Store.text(doctor.get("id"));
    }

    private static Map<String, Object> onlineDoctorItem(Store store, Map<String, Object> doctor) {
        Map<String, Object> item = Store.pick(doctor, "id", "name", "position");
        item.put("user_id", doctor.get("id"));
        item.put("photo", store.url(doctor.get("photo")));
        item.put("introduction", doctor.get("especial_skill"));
        item.put("score", score(store, doctor.get("id")));
        return item;
    }

    private static List<Map<String, Object>> doctorItems(Store store, List<Map<String, Object>> doctors) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> doctor : doctors) {
            Map<String, Object> item = Store.pick(doctor, "id", "name", "position");
            item.put("photo", store.url(doctor.get("photo")));
            item.put("number", number(doctor));
            list.add(item);
        }
        return list;
    }

    private static List<Map<String, Object>> rated(Store store, Object doctorId) {
        List<Map<String, Object>> rated = new ArrayList<>();
        for (Map<String, Object> q : store.where("online_questions", "doctor_id", doctorId)) {
            if ("2".equals(Store.text(q.get("type")))) {
                rated.add(q);
            }
        }
        return rated;
    }

    /** The average of the doctor's ratings (0 when none). */
    private static double score(Store store, Object doctorId) {
        double sum = 0;
        List<Map<String, Object>> rated = rated(store, doctorId);
        for (Map<String, Object> q : rated) {
            sum += Double.parseDouble(Store.text(q.get("score")));
        }
        return rated.isEmpty() ? 0 : Math.round(sum / rated.size() * 10) / 10.0;
    }

    /** The doctor's rated questions, newest rating first, the asker's name masked. */
    private static List<Map<String, Object>> comments(Store store, Map<String, Object> doctor) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : Store.newestFirst(rated(store, doctor.get("id")), "comment_date")) {
            Map<String, Object> asker = store.find("users", "id", q.get("user_id"));
            String name = asker == null ? "" : Store.text(asker.get("real_name"));
            if (name.isEmpty() && asker != null) {
                String phone = Store.text(asker.get("phone"));
                name = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            } else if (!name.isEmpty()) {
                name = name.charAt(0) + "**";
            }
            Map<String, Object> item = Store.pick(q, "id", "user_id", "question", "score");
            item.put("user_name", name);
            item.put("content", q.get("comment"));
            item.put("date", q.get("comment_date"));
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> question(Store store, Object id) {
        Map<String, Object> q = store.find("online_questions", "id", id);
        if (q == null) {
            throw new Refused(-1, "该咨询不存在");
        }
        return q;
    }

    private static Map<String, Object> askersQuestion(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> q = question(store, req.need("id", "咨询"));
        if (!Store.same(q.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "只能操作自己的咨询");
        }
        return q;
    }

    private static Map<String, Object> addConsult(Store store, Map<String, Object> q, String isAsk, String type, String content, String address) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId("online_consults", "id"));
        c.put("fid", q.get("id"));
        c.put("is_ask", isAsk);
        c.put("type", type);
        c.put("content", content);
        c.put("file_address", address);
        c.put("create_time", Store.now());
        c.put("time", 0);
        return store.insert("online_consults", c);
    }

    private static Map<String, Object> studioByCode(Store store, String code) {
        for (Map<String, Object> studio : store.list("studios")) {
            if (code.equalsIgnoreCase(Store.text(studio.get("invitation_code")))) {
                return studio;
            }
        }
        throw new Refused(-1, "邀请码无效，请核对后重新输入");
    }

    private static Map<String, Object> membership(Store store, Map<String, Object> user, Object studioId) {
        for (Map<String, Object> m : store.where("studio_members", "user_id", user.get("id"))) {
            if (Store.same(m.get("studio_id"), studioId)) {
                return m;
            }
        }
        return null;
    }

    /** A studio message as the app reads it (InstantMessagingModel). */
    private static Map<String, Object> message(Store store, Map<String, Object> user, Map<String, Object> msg) {
        boolean mine = "patient".equals(Store.text(msg.get("sender")));
        Map<String, Object> studio = store.find("studios", "id", msg.get("studio_id"));
        Map<String, Object> item = Store.pick(msg, "id", "msg_type", "content", "content_id", "date");
        item.put("sender_id", mine ? user.get("id") : studio.get("doctor_id"));
        item.put("sender_name", mine ? user.get("real_name") : studio.get("name"));
        item.put("sender_photo", store.url(mine ? user.get("photo") : studio.get("url")));
        item.put("is_me", mine ? "1" : "0");
        item.put("voice_time", "");
        item.put("enable", "1");
        item.put("time", 0);
        return item;
    }

    private static Map<String, Object> follow(Store store, Map<String, Object> user, Map<String, Object> doctor) {
        for (Map<String, Object> f : store.where("doctor_follows", "user_id", user.get("id"))) {
            if (Store.same(f.get("doctor_id"), doctor.get("id"))) {
                return f;
            }
        }
        return null;
    }

    private static Map<String, Object> operation(Store store, Object id) {
        Map<String, Object> op = store.find("operations", "id", id);
        if (op == null) {
            throw new Refused(-1, "手术信息不存在");
        }
        return op;
    }

    /** The binding of this user (or, signed out, this device) to the operation, or null. */
    private static Map<String, Object> binding(Request req, Store store, Object operationId) {
        Map<String, Object> user = store.user(req);
        for (Map<String, Object> b : store.where("operation_relations", "operation_id", operationId)) {
            if (user != null ? Store.same(b.get("user_id"), user.get("id")) : Store.same(b.get("client_mobile"), req.str("client_mobile"))) {
                return b;
            }
        }
        return null;
    }

    private static String day(double offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, (int) offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static Map<String, Object> cartItem(Store store, Map<String, Object> user, Object id) {
        Map<String, Object> item = store.find("ordercar", "ordercar_id", id);
        if (item == null || !Store.same(item.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "该报告不在邮寄列表中");
        }
        return item;
    }

    private static Map<String, Object> userOrder(Store store, Map<String, Object> user, Object id) {
        Map<String, Object> order = store.find("delivery_orders", "id", id);
        if (order == null || !Store.same(order.get("user_id"), user.get("id"))) {
            throw new Refused(-1, "订单不存在");
        }
        return order;
    }

    private static Map<String, Object> orderFields(Map<String, Object> order) {
        return Store.pick(order, "id", "order_id", "name", "phone", "address", "delivery_status", "delivery_name", "delivery_no", "create_time");
    }
}
