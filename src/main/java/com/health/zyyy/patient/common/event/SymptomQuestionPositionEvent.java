/*
 * Holder for a group and item position pair.
 */
package com.health.zyyy.patient.common.event;

public class SymptomQuestionPositionEvent {

    public int itemPosition;
    public int groupPosition;

    /**
     * Takes the group first and the item second, the reverse of the field declaration order.
     */
    public SymptomQuestionPositionEvent(int groupPosition, int itemPosition) {
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }
}
