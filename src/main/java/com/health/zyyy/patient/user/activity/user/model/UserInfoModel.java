/*
 * Holds a user's profile as read from a JSON object and copies it into AppConfig. The JSON
 * constructor fills the numeric id and nineteen text fields, while the no-argument constructor
 * leaves every field at its Java default. saveToAppConfig writes the login name through
 * setUserName. It stores the other profile values, plus a fixed login status, as encrypted entries
 * under string keys.
 */
package com.health.zyyy.patient.user.activity.user.model;

import android.content.Context;

import com.health.zyyy.patient.AppConfig;

import org.json.JSONObject;

public class UserInfoModel {

    public int id; // 用户id
    public String loginName; // 登录名
    public String phone; // 手机号码
    public String idCard; // 身份证号
    public String realName; // 真实姓名
    public String sex; // 用户性别
    public String treatmentCardNumber; // 就诊卡
    public String photo; // 头像
    public String sessionId; // sessionId值
    public String birthday; // 生日
    public String work; // 工作单位
    public String workAddr; // 工作地址
    public String marriage; // 婚姻状况
    public String nation; // 民族
    public String birthAddr; // 出生地址
    public String address; // 现居住地
    public String healthInfor; // 健康信息
    public String isVedio; // 是否开启视频问诊
    public String isReal; // 是否实名认证
    public String complete; // 是否信息完善

    /**
     * The JSON constructor does not read the five fields below. They stay null unless code assigns
     * them directly, but saveToAppConfig stores them in either case.
     */
    public String yycjUrl; // 预约抽检链接
    public String fxTitle; // 分享标题
    public String isCjTime; // 是否到达抽检时间
    public String fxImgUrl; // 分享图片
    public String fxUrl; // 分享链接

    public UserInfoModel(JSONObject object) {

        // optInt and optString never throw on a missing key. An absent id becomes 0, and an absent
        // text field becomes an empty string.
        this.id = object.optInt("id");
        this.loginName = object.optString("login_name");
        this.phone = object.optString("phone");
        this.idCard = object.optString("id_card");
        this.realName = object.optString("real_name");
        this.sex = object.optString("sex");
        this.treatmentCardNumber = object.optString("treatment_card_number");
        this.photo = object.optString("photo");
        this.sessionId = object.optString("session_id");
        this.birthday = object.optString("birthday");
        this.work = object.optString("work");
        this.workAddr = object.optString("work_addr");
        this.marriage = object.optString("marriage");
        this.nation = object.optString("nation");
        this.birthAddr = object.optString("birth_addr");
        this.address = object.optString("address");
        this.healthInfor = object.optString("health_infor");
        this.isVedio = object.optString("is_vedio");
        this.isReal = object.optString("is_real");
        this.complete = object.optString("complete");
    }

    public UserInfoModel() {

    }

    /**
     * Each call fetches the AppConfig instance for the given context and writes every entry below
     * in order.
     */
    public void saveToAppConfig(Context context) {
        AppConfig appConfig = AppConfig.getInstance(context);
        appConfig.setUserName(loginName);
        appConfig.putEncryptedValue("real_name", realName);
        appConfig.putEncryptedValue("phone", phone);
        // The id is stored as text, so an id of 42 is saved as "42", and a model built from JSON
        // without an id saves "0".
        appConfig.putEncryptedValue("id", "" + id);
        appConfig.putEncryptedValue("sex", sex);
        appConfig.putEncryptedValue("id_card", idCard);
        appConfig.putEncryptedValue("treatment_card_number", treatmentCardNumber);
        appConfig.putEncryptedValue("photo", photo);
        appConfig.putEncryptedValue("session_id", sessionId);
        // The login status written here is always the constant "0", whatever the model holds.
        appConfig.putEncryptedValue("login_status", "0");
        appConfig.putEncryptedValue("birthday", birthday);
        appConfig.putEncryptedValue("work", work);
        appConfig.putEncryptedValue("work_addr", workAddr);
        appConfig.putEncryptedValue("marriage", marriage);
        appConfig.putEncryptedValue("nation", nation);
        appConfig.putEncryptedValue("brith_addr", birthAddr);
        appConfig.putEncryptedValue("address", address);
        appConfig.putEncryptedValue("health_infor", healthInfor);
        appConfig.putEncryptedValue("is_vedio", isVedio);
        appConfig.putEncryptedValue("is_real", isReal);
        appConfig.putEncryptedValue("yycj_url", yycjUrl);
        appConfig.putEncryptedValue("fx_title", fxTitle);
        appConfig.putEncryptedValue("fx_img_url", fxImgUrl);
        appConfig.putEncryptedValue("fx_url", fxUrl);
        appConfig.putEncryptedValue("is_cj_time", isCjTime);
    }
}
