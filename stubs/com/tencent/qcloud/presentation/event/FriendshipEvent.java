/*
 * Stand-in for FriendshipEvent of the Tencent IM demo's presentation module (not served on Maven Central):
 * the observable its screens watch, started by init(). The stand-in IM has no server that sends
 * events, so nothing notifies it unless a test does.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class FriendshipEvent extends Observable {

    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    private boolean started;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
    }
}
