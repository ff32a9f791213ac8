/*
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager (not served on Maven Central): the
 * logged-in user's profile in the stand-in IM.
 */
package com.tencent;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private String nickName;

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void setNickName(String nickName, TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The nickname is only kept in this field here, while the SDK saves it to the user's
        // profile on the IM server.
        this.nickName = nickName;
        manager.succeed(callback);
    }
}
