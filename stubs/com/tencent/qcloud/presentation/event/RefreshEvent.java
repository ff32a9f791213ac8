/*
 * Stand-in for RefreshEvent of the Tencent IM demo's presentation module (not served on Maven Central):
 * the observable its screens watch. The stand-in IM has no server that sends events, so nothing
 * notifies it unless a test does.
 */
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class RefreshEvent extends Observable {

    private static final RefreshEvent INSTANCE = new RefreshEvent();

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        return INSTANCE;
    }
}
