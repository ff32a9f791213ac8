/*
 * Stand-in for the Umeng social SDK's SHARE_MEDIA (not served on Maven Central): the platforms
 * the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String displayName;

    SHARE_MEDIA(String displayName) {
        this.displayName = displayName;
    }

    /** The platform's name as shown to the user. */
    public String getDisplayName() {
        return displayName;
    }
}
