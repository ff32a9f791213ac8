/*
 * Plain holder carrying one int report id, set by the constructor.
 */
package com.health.zyyy.patient.common.event;

public class SendReportDeleteEvent {

    public int reportId;

    public SendReportDeleteEvent(int reportId) {
        this.reportId = reportId;
    }
}
