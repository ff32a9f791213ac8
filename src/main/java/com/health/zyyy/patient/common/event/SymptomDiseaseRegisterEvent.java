/*
 * Plain mutable event that carries the chosen item's id, name and action type to whatever handles
 * it.
 */
package com.health.zyyy.patient.common.event;

/**
 * Asks the possible-disease screen to open a follow-up screen for a department or disease.
 * type: 0 time registration, 1 average registration, 2 expert schedule (id = department id),
 * 3 online consultation, 4 disease detail (id and name of the disease).
 */
public class SymptomDiseaseRegisterEvent {

    public long id;
    public String name;
    public int type;

    public SymptomDiseaseRegisterEvent(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
