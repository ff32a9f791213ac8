/*
 * Plain holder pairing a time position index with a clock time string, both set by the
 * constructor.
 */
package com.health.zyyy.patient.common.event;

public class MedicalReminderClockEvent {

    public int timePos;
    public String clockTime;

    public MedicalReminderClockEvent(int timePos, String clockTime) {
        this.timePos = timePos;
        this.clockTime = clockTime;
    }
}
