/*
 * Plain holder pairing a record id with its text content, both set by the constructor.
 */
package com.health.zyyy.patient.common.event;

public class BodyEvent {

    public long recordId;
    public String content;

    public BodyEvent(long recordId, String content) {
        this.recordId = recordId;
        this.content = content;
    }
}
