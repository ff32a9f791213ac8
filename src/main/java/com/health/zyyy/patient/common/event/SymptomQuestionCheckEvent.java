/*
 * Plain holder pairing a question id with its checked state, both set by the constructor.
 */
package com.health.zyyy.patient.common.event;

public class SymptomQuestionCheckEvent {

    public long questionId;
    public boolean checked;

    public SymptomQuestionCheckEvent(long questionId, boolean checked) {
        this.questionId = questionId;
        this.checked = checked;
    }
}
