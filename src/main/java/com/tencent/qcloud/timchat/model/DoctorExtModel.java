/*
 * Carries a doctor chat's settings from the hosted page into the chat. The constructor fills the
 * question, doctor and status fields, and setRequestBack and setPatientData add the api data and
 * the chosen patient once they are known. The whole object, lists included, travels as a
 * Serializable extra, so the lists handed in must be of a serializable kind such as ArrayList.
 */
package com.tencent.qcloud.timchat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's side of a chat, handed from the hosted page to the chat screen: the first question
 * with its pictures, the doctor's card, the consultation status and its evaluation, and on the
 * patient side the chosen patient. Passed as an intent extra, so it is Serializable.
 */
public class DoctorExtModel implements Serializable {

    /**
     * Fixed, so serialization does not rest on a class fingerprint computed from the fields.
     */
    private static final long serialVersionUID = 1L;

    public String firstMsg;
    public List<String> firstPicUrl;
    public String doctorName;
    public String doctorUrl;
    public String doctorTital;
    /** Consultation status as a number: 2, 8 and 9 closed to new patients, 6 to be rated, 7 done. */
    public String satatus;
    public String evaluateUrl;
    public String evaluate;
    public String score;
    /** "true" when the chat is opened by the patient, anything else on the doctor's side. */
    public String isUser;
    public String missionUrl;
    /** Further IM ids that join the chat group when it is created. */
    public List<String> memberList;

    public String apiUrl;
    public String apiData;

    /**
     * patientId stays 0, and the other patient fields stay null, until setPatientData runs.
     */
    public int patientId;
    public String patientName;
    public String patientPhone;
    public String patientListUrl;

    public DoctorExtModel(String firstMsg, List<String> picUrls, String doctorName, String doctorUrl,
                          String doctorTital, String satatus, String evaluateUrl, String evaluate,
                          String score, String isUser, String missionUrl, List<String> memberList) {
        this.firstMsg = firstMsg;
        // The given lists are stored as they are, not copied, so later changes to them show here.
        this.firstPicUrl = picUrls;
        this.doctorName = doctorName;
        this.doctorUrl = doctorUrl;
        this.doctorTital = doctorTital;
        this.satatus = satatus;
        this.evaluateUrl = evaluateUrl;
        this.evaluate = evaluate;
        this.score = score;
        this.isUser = isUser;
        this.missionUrl = missionUrl;
        this.memberList = memberList;
    }

    /**
     * The api address and data that the hosted page hands over with the chat.
     */
    public void setRequestBack(String apiUrl, String apiData) {
        this.apiUrl = apiUrl;
        this.apiData = apiData;
    }

    /**
     * Each call replaces all four patient fields, so a newly chosen patient overwrites the last
     * one.
     */
    public void setPatientData(int patientId, String patientName, String patientPhone, String patientListUrl) {
        this.patientId = patientId;
        this.patientName = patientName;
        this.patientPhone = patientPhone;
        this.patientListUrl = patientListUrl;
    }
}
