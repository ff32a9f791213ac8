/*
 * Process-wide holder of the IM login pair. The one instance is made when the class loads, its id
 * and signature stay null until set, and the last value set wins.
 */
package com.tencent.qcloud.timchat.model;

/**
 * The IM identity of the signed-in user: the id and the signature that log in to the IM.
 */
public class UserInfo {

    private static UserInfo instance = new UserInfo();

    private String id;
    private String userSig;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
