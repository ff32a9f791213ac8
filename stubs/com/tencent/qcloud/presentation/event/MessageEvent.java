/*
 * Stand-in for MessageEvent of the Tencent IM demo's presentation module (not served on Maven Central):
 * the observable its screens watch, told each new message. The stand-in IM has no server that
 * sends messages, so the new messages are those a test delivers with onNewMessages.
 */
package com.tencent.qcloud.presentation.event;

import java.util.List;
import java.util.Observable;

public class MessageEvent extends Observable {

    private static final MessageEvent INSTANCE = new MessageEvent();

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    /** New messages arrived: each observer is told each message, in order. */
    public boolean onNewMessages(List<?> messages) {
        for (Object message : messages) {
            setChanged();
            notifyObservers(message);
        }
        return false;
    }
}
