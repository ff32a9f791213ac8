/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The apis of the home screens: banner pictures, article classes (the user's own
 * choice when signed in), the home cards (api.user.first.info2.0), the health-record summary,
 * shares, the message centre (the signed-in user's messages, seed_home.json) and the video
 * consultations that a shared-data push or a deep link opens.
 */
package hospitalserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeApis {

    private HomeApis() {
    }

    public static void register(Registry r) {
        r.add(HomeApis::banners, "api.carousel.picture.list");
        r.add(HomeApis::articleClasses, "api.get.user.article.class2.0");
        r.add(HomeApis::saveArticleClasses, "api.add.user.article.class2.0");
        r.add(HomeApis::homeCards, "api.user.first.info2.0");
        r.add(HomeApis::recordSummary, "api.get.user.dis.status2.0");
        r.add(HomeApis::addShare, "api.share.add");
        r.add(HomeApis::messages, "api.patient.msg2.0");
        r.add(HomeApis::addMessage, "api.patient.add.msg2.0");
        r.add(HomeApis::doctorConsult, "api.wlzj.not.login.detail");
        r.add(HomeApis::followUpConsult, "api.gdy.patient.detail");
        r.seed("seed_home.json");
    }

    /**
     * The signed-in user's messages, paged from the newest; each page from older to newer (the
     * app puts each further page above the messages it shows).
     */
    @SuppressWarnings("unchecked")
    static Answer messages(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Map<String, Object>> mine = Store.newestFirst(store.where("patient_messages", "user_id", user.get("id")), "create_time");
        Answer answer = Answer.ok().page(req, "list", mine);
        List<Map<String, Object>> page = (List<Map<String, Object>>) answer.params.get("list");
        Collections.reverse(page);
        for (int i = 0; i < page.size(); i++) {
            page.set(i, message(page.get(i)));
        }
        return answer;
    }

    /** Stores a message the signed-in user writes (type, content); answers it as "model". */
    static Answer addMessage(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("user_id", user.get("id"));
        msg.put("content", req.need("content", "留言内容"));
        msg.put("msg_type", req.str("type", "01"));
        msg.put("target_id", 0);
        msg.put("create_time", Store.now());
        msg.put("user_type", "0");
        store.insert("patient_messages", msg);
        return Answer.ok("发送成功").put("model", message(msg));
    }

    /** A doctor's video consultation by its id (kind "1"). */
    static Answer doctorConsult(Request req, Store store) {
        return consult(store, "id", req.need("id", "咨询编号"), "1", "doctor_id", "doctor_name");
    }

    /** A follow-up patient's video consultation by patient_id (kind "2"). */
    static Answer followUpConsult(Request req, Store store) {
        return consult(store, "patient_id", req.need("patient_id", "患者编号"), "2", "department_id", "department");
    }

    /** Banners that are on (status not "0"), by "sort": id, title, imgurl, article_url. */
    static Answer banners(Request req, Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> banner : bySort(store.list("banners"))) {
            if ("0".equals(Store.text(banner.get("status")))) {
                continue;
            }
            Map<String, Object> item = Store.pick(banner, "id", "title");
            item.put("imgurl", store.url(banner.get("imgurl")));
            item.put("article_url", store.url(banner.get("article_url")));
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /**
     * The article classes: id, name, is_select ("1" for the first class, for the classes the
     * signed-in user chose, else the class's default), is_new ("1" when the class has a new
     * article).
     */
    static Answer articleClasses(Request req, Store store) {
        Map<String, Object> user = store.user(req);
        List<Object> chosen = user == null ? null : chosenClasses(user);
        List<Map<String, Object>> classes = bySort(store.list("article_classes"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            Map<String, Object> cls = classes.get(i);
            String select = Store.text(cls.get("is_select"));
            if (i == 0) {
                select = "1";
            } else if (chosen != null) {
                select = containsText(chosen, cls.get("id")) ? "1" : "0";
            }
            boolean isNew = false;
            for (Map<String, Object> article : articlesOfClass(store, cls)) {
                isNew |= "1".equals(Store.text(article.get("is_new")));
            }
            Map<String, Object> item = Store.pick(cls, "id", "name");
            item.put("is_select", select);
            item.put("is_new", isNew ? "1" : "0");
            list.add(item);
        }
        return Answer.ok().page(req, "list", list);
    }

    /** Saves the signed-in user's classes: "list" = [{"id": ..}, ...]; answers the chosen classes. */
    @SuppressWarnings("unchecked")
    static Answer saveArticleClasses(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        List<Object> ids = new ArrayList<>();
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Object entry : req.list("list")) {
            Object id = entry instanceof Map ? ((Map<String, Object>) entry).get("id") : entry;
            Map<String, Object> cls = store.find("article_classes", "id", id);
            if (cls == null) {
                return Answer.refuse(-1, "文章分类不存在: " + Store.text(id));
            }
            if (!containsText(ids, id)) {
                ids.add(cls.get("id"));
                chosen.add(Store.pick(cls, "id", "name"));
            }
        }
        user.put("article_classes", ids);
        return Answer.ok("保存成功").put("list", chosen);
    }

    /**
     * The home cards. "listts": three tips (registration, reports, consultation) counted from
     * the store; "list": the signed-in user's latest booking (type "1" timed registration with
     * its number, type "2" expert booking) and latest consultation (type "3").
     */
    static Answer homeCards(Request req, Store store) {
        Map<String, Object> user = store.user(req);
        List<Map<String, Object>> tips = new ArrayList<>();
        int doctors = 0;
        int left = 0;
        for (Map<String, Object> schedule : store.list("schedules")) {
            if ("0".equals(Store.text(schedule.get("day_offset")))) {
                doctors++;
                left += Integer.parseInt(Store.text(schedule.get("left")).isEmpty() ? "0" : Store.text(schedule.get("left")));
            }
        }
        tips.add(tip(1, "今日" + doctors + "位医生出诊，剩余号源" + left + "个"));
        tips.add(tip(2, user == null
                ? "凭姓名和条码可查询" + store.list("reports").size() + "份检验检查报告"
                : "您已保存" + store.where("report_record", "user_id", user.get("id")).size() + "份报告"));
        tips.add(tip(3, store.where("doctors", "online", "1").size() + "位医生在线，可随时咨询"));

        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null) {
            List<Map<String, Object>> bookings = Store.newestFirst(store.where("register_history", "user_id", user.get("id")), "create_time");
            addBooking(list, bookings, "1", "1");
            addBooking(list, bookings, "3", "2");
            List<Map<String, Object>> talks = Store.newestFirst(store.where("consultations", "user_id", user.get("id")), "create_time");
            if (!talks.isEmpty()) {
                Map<String, Object> talk = talks.get(0);
                list.add(news(talk.get("id"), talk.get("content"),
                        Store.text(talk.get("faculty_name")) + " " + Store.text(talk.get("doctor_name")),
                        talk.get("create_time"), "3", ""));
            }
        }
        return Answer.ok().put("listts", tips).page(req, "list", list);
    }

    /** The signed-in user's latest record of each kind (RecordModel): *_status, *_name, *_date. */
    static Answer recordSummary(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        Map<String, Object> model = new LinkedHashMap<>();
        summary(model, store, user, "disease", "disease_history", "name", "time");
        summary(model, store, user, "check", "check_record", "name", "check_time");
        summary(model, store, user, "report", "report_record", "test_name", "entry_time");
        summary(model, store, user, "medication", "medication_history", "drug_name", "start_time");
        summary(model, store, user, "discomfort", "discomfort_history", "body_name", "time");
        model.remove("report_status");
        return Answer.ok().put("model", model);
    }

    /** Records a share (is_gh_share) by the signed-in user or the client; answers share_count. */
    static Answer addShare(Request req, Store store) {
        Map<String, Object> user = store.user(req);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("user_id", user == null ? null : user.get("id"));
        share.put("client_mobile", req.str("client_mobile"));
        share.put("is_gh_share", req.str("is_gh_share", "0"));
        share.put("create_time", Store.now());
        store.insert("shares", share);
        int count = user == null
                ? store.where("shares", "client_mobile", req.str("client_mobile")).size()
                : store.where("shares", "user_id", user.get("id")).size();
        return Answer.ok("分享成功").put("share_count", count);
    }

    /**
     * The articles of a class: for a class with recommend "1" the articles with recommend "1",
     * else the articles whose class_id is the class's id; newest first.
     */
    public static List<Map<String, Object>> articlesOfClass(Store store, Map<String, Object> cls) {
        List<Map<String, Object>> articles = "1".equals(Store.text(cls.get("recommend")))
                ? store.where("articles", "recommend", "1")
                : store.where("articles", "class_id", cls.get("id"));
        return Store.newestFirst(articles, "begin_date");
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** An item of ListItemHomePushNews. */
    private static Map<String, Object> message(Map<String, Object> msg) {
        Map<String, Object> item = Store.pick(msg, "content", "msg_type", "create_time", "user_type", "tmp1", "tmp2", "tmp3");
        item.put("target_id", number(msg.get("target_id")) == Long.MAX_VALUE ? 0 : number(msg.get("target_id")));
        return item;
    }

    private static Answer consult(Store store, String key, String value, String kind, String idKey, String nameKey) {
        for (Map<String, Object> c : store.where("video_consults", key, value)) {
            if (kind.equals(Store.text(c.get("kind")))) {
                return Answer.ok().put("model", Store.pick(c, "phone", "name", "room", "sig", "appId", "appType", idKey, nameKey));
            }
        }
        return Answer.refuse(-1, "视频咨询不存在或已结束");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> chosenClasses(Map<String, Object> user) {
        Object chosen = user.get("article_classes");
        return chosen instanceof List ? (List<Object>) chosen : null;
    }

    private static boolean containsText(List<Object> values, Object value) {
        for (Object v : values) {
            if (Store.same(v, value)) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> bySort(List<Map<String, Object>> items) {
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(number(a.get("sort")), number(b.get("sort")));
            }
        });
        return sorted;
    }

    private static long number(Object value) {
        try {
            return Long.parseLong(Store.text(value));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static Map<String, Object> tip(int id, String content) {
        return news(id, "", "", Store.today(), "", content);
    }

    /** An item of ListItemHomeNews: id, name, time, departmentName, type, content, number. */
    private static Map<String, Object> news(Object id, Object name, Object department, Object time, String type, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", Store.text(name));
        item.put("time", Store.text(time));
        item.put("departmentName", Store.text(department));
        item.put("type", type);
        item.put("content", content);
        item.put("number", "");
        return item;
    }

    /** The newest booking still on (status "1") of the given history type, as a home card of cardType. */
    private static void addBooking(List<Map<String, Object>> list, List<Map<String, Object>> bookings, String type, String cardType) {
        for (Map<String, Object> booking : bookings) {
            if (type.equals(Store.text(booking.get("type"))) && "1".equals(Store.text(booking.get("status")))) {
                Map<String, Object> item = news(booking.get("flow_id"), booking.get("doct_name"), booking.get("faculty_name"),
                        booking.get("clinic_time"), cardType, "");
                item.put("number", Store.text(booking.get("reg_no")));
                list.add(item);
                return;
            }
        }
    }

    private static void summary(Map<String, Object> model, Store store, Map<String, Object> user,
                                String prefix, String collection, String nameKey, String dateKey) {
        List<Map<String, Object>> records = Store.newestFirst(store.where(collection, "user_id", user.get("id")), dateKey);
        model.put(prefix + "_status", records.isEmpty() ? "0" : "1");
        model.put(prefix + "_name", records.isEmpty() ? "暂无记录" : Store.text(records.get(0).get(nameKey)));
        model.put(prefix + "_date", records.isEmpty() ? "" : Store.text(records.get(0).get(dateKey)));
    }
}
