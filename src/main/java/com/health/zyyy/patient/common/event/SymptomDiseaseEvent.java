/*
 * Plain holder carrying one long disease id, set by the constructor.
 */
package com.health.zyyy.patient.common.event;

public class SymptomDiseaseEvent {

    public long diseaseId;

    public SymptomDiseaseEvent(long diseaseId) {
        this.diseaseId = diseaseId;
    }
}
