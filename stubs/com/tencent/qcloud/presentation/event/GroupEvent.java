/*
 * Stand-in for GroupEvent of the Tencent IM demo's presentation module (not served on Maven Central):
 * the observable its screens watch, started by init(). The stand-in IM has no server that sends
 * events, so nothing notifies it unless a test does.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class GroupEvent extends Observable {

    private static final GroupEvent INSTANCE = new GroupEvent();

    private boolean started;

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
    }
}
