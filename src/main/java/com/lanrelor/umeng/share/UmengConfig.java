/*
 * Supplies the share platforms' app credentials as constants through getters. ShareManager reads
 * them and sets up a platform only when both of its values are non-empty, so enabling a platform
 * means changing these constants.
 */
package com.lanrelor.umeng.share;

/**
 * 分享平台的应用账号（QQ 与 QQ空间共用一组，微信与朋友圈共用一组）。
 * 空串表示该平台未开通，分享框中不显示对应按钮。
 * 应用在各开放平台登记的真实账号不在源码中，这里是本地的占位账号。
 */
public final class UmengConfig {

    private static final String QQ_APP_ID = "zyyy_qq_app_id";
    private static final String QQ_APP_KEY = "zyyy_qq_app_key";
    private static final String WEIXIN_APP_ID = "zyyy_weixin_app_id";
    private static final String WEIXIN_APP_SECRET = "zyyy_weixin_app_secret";

    private UmengConfig() {
    }

    public static String getQqAppId() {
        return QQ_APP_ID;
    }

    public static String getQqAppKey() {
        return QQ_APP_KEY;
    }

    public static String getWeixinAppId() {
        return WEIXIN_APP_ID;
    }

    public static String getWeixinAppSecret() {
        return WEIXIN_APP_SECRET;
    }
}
