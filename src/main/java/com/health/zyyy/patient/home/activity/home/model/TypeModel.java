/*
 * Holds just a public integer typeCode, starting at 0, with no behaviour.
 */
package com.health.zyyy.patient.home.activity.home.model;

public class TypeModel {
    public int typeCode;
}
