/*
 * Copies thirty-seven string-valued keys of a JSON object into the same-named fields of an
 * FpOutBedDetail. Each key is looked up through the supplied Finder and, when the lookup is
 * non-null, passed through Utils.f and stored. The keys are read in the same order as the fields
 * are declared in FpOutBedDetail and written to a Parcel there.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class FpOutBedDetail$$JsonBuilder {
  /**
   * Each field is handled on its own: a null lookup skips just that field and processing goes on
   * with the next key, so a partial JSON object yields a partly filled target.
   */
  public static void inject(JsonInject.Finder finder, FpOutBedDetail target, JSONObject source) {
    // value is reused for every key and is overwritten by each lookup before it is tested, so its
    // starting null is never read.
    Object value = null;
    value = finder.opt(source, "SERIAL_NO");
    if (value != null) {
      // Every target field here is a String, so every key goes through Utils.f and none uses
      // Utils.d.
      target.SERIAL_NO = Utils.f(value);
    }
    
    value = finder.opt(source, "USER_ID");
    if (value != null) {
      target.USER_ID = Utils.f(value);
    }
    
    value = finder.opt(source, "HOSPITAL_ID");
    if (value != null) {
      target.HOSPITAL_ID = Utils.f(value);
    }
    
    value = finder.opt(source, "PATIENT_ID");
    if (value != null) {
      target.PATIENT_ID = Utils.f(value);
    }
    
    value = finder.opt(source, "INP_NO");
    if (value != null) {
      target.INP_NO = Utils.f(value);
    }
    
    value = finder.opt(source, "PATIENT_NAME");
    if (value != null) {
      target.PATIENT_NAME = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMISSION_WARD");
    if (value != null) {
      target.ADMISSION_WARD = Utils.f(value);
    }
    
    value = finder.opt(source, "BED_NO");
    if (value != null) {
      target.BED_NO = Utils.f(value);
    }
    
    value = finder.opt(source, "SEX");
    if (value != null) {
      target.SEX = Utils.f(value);
    }
    
    // The lookup string is "Age", mixed case unlike its neighbours, and it matches the field name
    // exactly.
    value = finder.opt(source, "Age");
    if (value != null) {
      target.Age = Utils.f(value);
    }
    
    value = finder.opt(source, "DATE_OF_BIRTH");
    if (value != null) {
      target.DATE_OF_BIRTH = Utils.f(value);
    }
    
    value = finder.opt(source, "PATHOLOGY_NO");
    if (value != null) {
      target.PATHOLOGY_NO = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMISSION_DATETIME");
    if (value != null) {
      target.ADMISSION_DATETIME = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_DATETIME");
    if (value != null) {
      target.DISCHARGE_DATETIME = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMISSION_TIMES");
    if (value != null) {
      target.ADMISSION_TIMES = Utils.f(value);
    }
    
    value = finder.opt(source, "CHIEF_PHYSICIAN");
    if (value != null) {
      target.CHIEF_PHYSICIAN = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMISSION_REASON");
    if (value != null) {
      target.ADMISSION_REASON = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMITTING_DIAGNOSIS");
    if (value != null) {
      target.ADMITTING_DIAGNOSIS = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_DIAGNOSIS");
    if (value != null) {
      target.DISCHARGE_DIAGNOSIS = Utils.f(value);
    }
    
    value = finder.opt(source, "ADMISSION_SITUATION");
    if (value != null) {
      target.ADMISSION_SITUATION = Utils.f(value);
    }
    
    value = finder.opt(source, "HOSPITAL_COURSE");
    if (value != null) {
      target.HOSPITAL_COURSE = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_SITUATION");
    if (value != null) {
      target.DISCHARGE_SITUATION = Utils.f(value);
    }
    
    // The four DISCHARGE_SITUATION_ suffixed keys are separate entries, each filled or skipped on
    // its own regardless of DISCHARGE_SITUATION itself.
    value = finder.opt(source, "DISCHARGE_SITUATION_T");
    if (value != null) {
      target.DISCHARGE_SITUATION_T = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_SITUATION_P");
    if (value != null) {
      target.DISCHARGE_SITUATION_P = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_SITUATION_R");
    if (value != null) {
      target.DISCHARGE_SITUATION_R = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_SITUATION_BP");
    if (value != null) {
      target.DISCHARGE_SITUATION_BP = Utils.f(value);
    }
    
    value = finder.opt(source, "DISPOSITION");
    if (value != null) {
      target.DISPOSITION = Utils.f(value);
    }
    
    value = finder.opt(source, "TIPS_SELF_CARE");
    if (value != null) {
      target.TIPS_SELF_CARE = Utils.f(value);
    }
    
    // The lookup string is spelled "TIPS_ACITIVITY" exactly as the field is, so renaming only the
    // field or only this string breaks the link between them.
    value = finder.opt(source, "TIPS_ACITIVITY");
    if (value != null) {
      target.TIPS_ACITIVITY = Utils.f(value);
    }
    
    value = finder.opt(source, "TIPS_DRUGS");
    if (value != null) {
      target.TIPS_DRUGS = Utils.f(value);
    }
    
    value = finder.opt(source, "TIPS_DIET");
    if (value != null) {
      target.TIPS_DIET = Utils.f(value);
    }
    
    value = finder.opt(source, "SURGICAL_SITE_MONITORING");
    if (value != null) {
      target.SURGICAL_SITE_MONITORING = Utils.f(value);
    }
    
    value = finder.opt(source, "DISCHARGE_DOCTOR_ORDER");
    if (value != null) {
      target.DISCHARGE_DOCTOR_ORDER = Utils.f(value);
    }
    
    value = finder.opt(source, "EMERGENCY_TREATMENT");
    if (value != null) {
      target.EMERGENCY_TREATMENT = Utils.f(value);
    }
    
    value = finder.opt(source, "CHIEF_PHYSICIAN_SIGNATURE");
    if (value != null) {
      target.CHIEF_PHYSICIAN_SIGNATURE = Utils.f(value);
    }
    
    value = finder.opt(source, "RECORD_DATETIME");
    if (value != null) {
      target.RECORD_DATETIME = Utils.f(value);
    }
    
    // This is the last of the thirty-seven keys; adding a field to FpOutBedDetail needs a block
    // here as well as a matching write and read in its Parcel code, placed in the same position.
    value = finder.opt(source, "CREATE_DATETIME");
    if (value != null) {
      target.CREATE_DATETIME = Utils.f(value);
    }
  }
}
