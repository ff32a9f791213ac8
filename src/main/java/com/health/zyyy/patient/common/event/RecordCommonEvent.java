/*
 * Holder that names a record by type, id and list position, with optional text content.
 */
package com.health.zyyy.patient.common.event;

public class RecordCommonEvent {

    public int recordType;
    public long recordId;
    public int position;
    public String content;

    /**
     * Leaves content null; use the four-argument form when text must travel with the event.
     */
    public RecordCommonEvent(int recordType, long recordId, int position) {
        this.recordType = recordType;
        this.recordId = recordId;
        this.position = position;
    }

    public RecordCommonEvent(int recordType, long recordId, int position, String content) {
        this.recordType = recordType;
        this.recordId = recordId;
        this.position = position;
        this.content = content;
    }
}
