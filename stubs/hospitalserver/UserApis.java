/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The user account apis (screens under user/activity/user): register with an SMS
 * code, login, forgotten password, password and phone changes, profile and settings.
 * No SMS is sent: each request for an SMS code issues a new code for that phone, which the store
 * keeps (Store.code) and the server logs; only that code is accepted. A new password "sent by SMS"
 * is logged the same way. The picture code belongs to a captcha service the app names and that is
 * not here: any non-empty picture code is accepted.
 */
package hospitalserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserApis {

    /** Code purposes (Store.newCode). */
    static final String REGISTER = "register";
    static final String RESET = "reset";
    static final String CHANGE_PHONE = "change_phone";

    /** A code may be asked again without confirmation after this many milliseconds. */
    static final long RESEND_MILLIS = 60_000;

    /** Profile fields the user can set with api.user.update.info2.0. */
    private static final String[] PROFILE_FIELDS = {"real_name", "phone", "id_card", "sex", "birthday", "marriage",
            "work", "work_addr", "nation", "birth_addr", "address", "health_infor"};

    private UserApis() {
    }

    public static void register(Registry r) {
        r.add(UserApis::login, "api.user.user.login.info");
        r.add(UserApis::registerCode, "api.zyyy.user.regesit.msg.new");
        r.add(UserApis::register, "api.user.regesit.info.config.new");
        r.add(UserApis::resetPassword, "api.user.user.reset.psw.new");
        r.add(UserApis::checkName, "api.user.check.name");
        r.add(UserApis::pictureCode, "get.picture.code.api");
        r.add(UserApis::messageCode, "get.msg.code.api");
        r.add(UserApis::changeForgottenPassword, "change.password.api");
        r.add(UserApis::changePassword, "api.user.user.change.psw.new");
        r.add(UserApis::changePhoneCode, "api.change.login.name.msg");
        r.add(UserApis::changePhone, "api.user.change.login.name");
        r.add(UserApis::updateInfo, "api.user.update.info2.0");
        r.add((req, store) -> setSwitch(req, store, "health_infor"), "api.set.msg.push2.0");
        r.add((req, store) -> setSwitch(req, store, "is_vedio"), "api.set.vedio2.0");
    }

    // ---- login and registration --------------------------------------------------------------

    static Answer login(Request req, Store store) {
        String phone = req.need("phone", "手机号");
        String psw = req.need("psw", "密码");
        Map<String, Object> user = store.userByPhone(phone);
        if (user == null) {
            return Answer.refuse(-1, "该手机号尚未注册");
        }
        if (!psw.equals(Store.text(user.get("password")))) {
            return Answer.refuse(-1, "密码错误，请重新输入");
        }
        String session = store.newSession(user);
        Map<String, Object> model = profile(store, user);
        model.put("session_id", session);
        Map<String, Object> userModel = new LinkedHashMap<>();
        userModel.put("model", model);
        return Answer.ok("登录成功").put("session_id", session).put("user_model", userModel).put("share", share(store));
    }

    /** flag "0": code sent; "1": phone already registered (the app offers login); "2": sent less than a minute ago. */
    static Answer registerCode(Request req, Store store) {
        String phone = phone(req);
        checkPictureCode(req);
        if (store.userByPhone(phone) != null) {
            return Answer.ok("该手机号已注册，请直接登录").put("flag", "1").put("phone", phone);
        }
        if (req.str("temp", "").isEmpty() && store.codeAge(REGISTER, phone) < RESEND_MILLIS) {
            return Answer.ok("验证码已发送，是否重新获取？").put("flag", "2").put("phone", phone);
        }
        sms(phone, "验证码 " + store.newCode(REGISTER, phone));
        return Answer.ok("验证码已发送至" + phone).put("flag", "0").put("phone", phone);
    }

    static Answer register(Request req, Store store) {
        String phone = phone(req);
        String msg = req.need("msg", "短信验证码");
        String psw = password(req, "psw");
        if (store.userByPhone(phone) != null) {
            return Answer.refuse(-1, "该手机号已注册，请直接登录");
        }
        if (!store.useCode(REGISTER, phone, msg)) {
            return Answer.refuse(-1, "短信验证码错误或已失效");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", store.nextId("users", "id"));
        user.put("login_name", phone);
        user.put("password", psw);
        for (String field : PROFILE_FIELDS) {
            user.put(field, "");
        }
        user.put("phone", phone);
        user.put("health_infor", "1");
        user.put("is_vedio", "0");
        user.put("is_real", "0");
        user.put("treatment_card_number", "");
        user.put("photo", "");
        user.put("create_time", Store.now());
        store.insert("users", user);
        return Answer.ok("注册成功，请登录").put("phone", phone);
    }

    // ---- forgotten password ------------------------------------------------------------------

    /**
     * From the login screen (phone, optional picture code "code"). flag "1": the account has a
     * real name, which must be given first (api.user.check.name); flag "0": a new password was
     * set and "sent by SMS".
     */
    static Answer resetPassword(Request req, Store store) {
        String phone = phone(req);
        Map<String, Object> user = registered(store, phone);
        if (req.has("code")) {
            checkPictureCode(req);
        }
        if (!Store.text(user.get("real_name")).isEmpty()) {
            return Answer.ok("为保护账号安全，请输入该账号的真实姓名").put("flag", "1").put("phone", phone);
        }
        sms(phone, "新密码 " + newPassword(user));
        return Answer.ok("新密码已通过短信发送至" + phone).put("flag", "0").put("phone", phone);
    }

    /** Phone and real name must match; then a new password is set and "sent by SMS". */
    static Answer checkName(Request req, Store store) {
        String phone = phone(req);
        String name = req.need("name", "姓名");
        Map<String, Object> user = registered(store, phone);
        if (!name.equals(Store.text(user.get("real_name")))) {
            return Answer.refuse(-1, "姓名与手机号不匹配");
        }
        sms(phone, "新密码 " + newPassword(user));
        return Answer.ok("新密码已通过短信发送至" + phone).put("phone", phone);
    }

    /** The "url" of the picture code's picture for phone (a plain picture: no captcha here). */
    static Answer pictureCode(Request req, Store store) {
        String phone = phone(req);
        return Answer.ok().put("url", store.url("/files/code_" + phone + ".png"));
    }

    /** An SMS code (type "1": forgotten password, phone must be registered; "0": registration). */
    static Answer messageCode(Request req, Store store) {
        String phone = phone(req);
        checkPictureCode(req);
        String purpose;
        if ("0".equals(req.str("type", "1"))) {
            if (store.userByPhone(phone) != null) {
                return Answer.refuse(-1, "该手机号已注册，请直接登录");
            }
            purpose = REGISTER;
        } else {
            registered(store, phone);
            purpose = RESET;
        }
        sms(phone, "验证码 " + store.newCode(purpose, phone));
        return Answer.ok("验证码已发送至" + phone).put("phone", phone);
    }

    /** Sets a forgotten password with the SMS code of get.msg.code.api. */
    static Answer changeForgottenPassword(Request req, Store store) {
        String phone = phone(req);
        String code = req.need("code", "短信验证码");
        String psw = password(req, "psw");
        Map<String, Object> user = registered(store, phone);
        if (!store.useCode(RESET, phone, code)) {
            return Answer.refuse(-1, "短信验证码错误或已失效");
        }
        user.put("password", psw);
        return Answer.ok("密码重置成功，请使用新密码登录");
    }

    // ---- signed-in user ----------------------------------------------------------------------

    static Answer changePassword(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String old = req.need("psw_old", "原密码");
        String psw = password(req, "psw_new");
        if (!old.equals(Store.text(user.get("password")))) {
            return Answer.refuse(-1, "原密码错误");
        }
        user.put("password", psw);
        return Answer.ok("密码修改成功");
    }

    /** Code for a new login phone. flag "0": sent; "1": sent less than a minute ago (confirm with temp "1"). */
    static Answer changePhoneCode(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String phone = newPhone(req, store, user);
        String purpose = CHANGE_PHONE + user.get("id");
        if (req.str("temp", "").isEmpty() && store.codeAge(purpose, phone) < RESEND_MILLIS) {
            return Answer.ok("验证码已发送，是否重新获取？").put("flag", "1").put("phone", phone);
        }
        sms(phone, "验证码 " + store.newCode(purpose, phone));
        return Answer.ok("验证码已发送至" + phone).put("flag", "0").put("phone", phone);
    }

    static Answer changePhone(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String phone = newPhone(req, store, user);
        String msg = req.need("msg", "短信验证码");
        if (!store.useCode(CHANGE_PHONE + user.get("id"), phone, msg)) {
            return Answer.refuse(-1, "短信验证码错误或已失效");
        }
        user.put("login_name", phone);
        user.put("phone", phone);
        return Answer.ok("手机号修改成功").put("phone", phone);
    }

    /**
     * Saves the profile fields sent (an 18-digit id card also gives birthday and sex when those
     * are not sent); a file sent with the request becomes the photo. Answers the profile as "model".
     */
    static Answer updateInfo(Request req, Store store) {
        Map<String, Object> user = store.requireUser(req);
        String idCard = req.str("id_card", null);
        if (idCard != null && !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return Answer.refuse(-1, "身份证号格式不正确");
        }
        for (String field : PROFILE_FIELDS) {
            if (req.get(field) != null) {
                user.put(field, req.str(field).trim());
            }
        }
        if (idCard != null && idCard.length() == 18) {
            if (!req.has("birthday")) {
                user.put("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
            }
            if (!req.has("sex")) {
                user.put("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            }
        }
        if (!req.files.isEmpty()) {
            user.put("photo", req.files.get(0).path());
        }
        return Answer.ok("保存成功").put("model", profile(store, user));
    }

    /** api.set.msg.push2.0 / api.set.vedio2.0: "type" "1" on, "0" off. */
    static Answer setSwitch(Request req, Store store, String field) {
        Map<String, Object> user = store.requireUser(req);
        String type = req.need("type", "设置");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Answer.refuse(-1, "设置值不正确");
        }
        user.put(field, type);
        return Answer.ok("设置成功").put("type", type);
    }

    // ---- shared pieces -----------------------------------------------------------------------

    /** The profile the app parses (UserInfoModel): photo as a full URL, complete "1" = still to fill in. */
    public static Map<String, Object> profile(Store store, Map<String, Object> user) {
        Map<String, Object> model = Store.pick(user, "id", "login_name", "phone", "id_card", "real_name", "sex",
                "treatment_card_number", "photo", "birthday", "work", "work_addr", "marriage", "nation", "birth_addr",
                "address", "health_infor", "is_vedio", "is_real");
        model.put("photo", Store.text(user.get("photo")).isEmpty() ? "" : store.url(user.get("photo")));
        boolean filled = !Store.text(user.get("real_name")).isEmpty() && !Store.text(user.get("id_card")).isEmpty();
        model.put("complete", filled ? "0" : "1");
        return model;
    }

    /** The share settings of the seed's "share" object, is_cj_time "1" between cj_begin and cj_end. */
    static Map<String, Object> share(Store store) {
        Map<String, Object> share = store.object("share");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("fx_title", Store.text(share.get("fx_title")));
        out.put("fx_img_url", store.url(share.get("fx_img_url")));
        out.put("fx_url", store.url(share.get("fx_url")));
        out.put("yycj_url", store.url(share.get("yycj_url")));
        String today = Store.today();
        boolean open = today.compareTo(Store.text(share.get("cj_begin"))) >= 0
                && today.compareTo(Store.text(share.get("cj_end"))) <= 0;
        out.put("is_cj_time", open ? "1" : "0");
        return out;
    }

    private static String phone(Request req) {
        String phone = req.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(-1, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Request req, String key) {
        String psw = req.need(key, "密码");
        if (psw.length() < 6 || psw.length() > 16) {
            throw new Refused(-1, "密码应为6-16位");
        }
        return psw;
    }

    private static Map<String, Object> registered(Store store, String phone) {
        Map<String, Object> user = store.userByPhone(phone);
        if (user == null) {
            throw new Refused(-1, "该手机号尚未注册");
        }
        return user;
    }

    /** The "phone" a signed-in user wants to move to: valid, not the current one, not taken. */
    private static String newPhone(Request req, Store store, Map<String, Object> user) {
        String phone = phone(req);
        if (phone.equals(Store.text(user.get("login_name")))) {
            throw new Refused(-1, "新手机号与当前手机号相同");
        }
        if (store.userByPhone(phone) != null) {
            throw new Refused(-1, "该手机号已被注册");
        }
        return phone;
    }

    /** The picture code ("code") must be given; any non-empty one is taken (see the top). */
    private static void checkPictureCode(Request req) {
        req.need("code", "图片验证码");
    }

    /** Stands in for an SMS to phone: the server logs it. */
    private static void sms(String phone, String text) {
        System.out.println("[SMS to " + phone + "] " + text);
    }

    private static String newPassword(Map<String, Object> user) {
        String psw = String.format("%06d", Store.random(1000000));
        user.put("password", psw);
        return psw;
    }
}
