/*
 * Holds process-wide static request values that setters fill and each RequestParam field
 * initializer reads. The values are copied when a request object is created, so setters must run
 * before construction; a later change affects only requests built afterwards. Any getter returns
 * null until its setter is called.
 */
package com.webank.wbcloudfaceverify2.Request;

import com.webank.api.request.JsonRequest;

/**
 * Abstract with no instance fields: subclasses get JsonRequest behaviour plus static getters they
 * can call without qualification.
 */
public abstract class Param extends JsonRequest {
    private static String appId;
    /**
     * Among the requests shown, only GetFaceActiveCompareType reads this value, under the key
     * bizSeqNo.
     */
    private static String bizeSeqNo;
    /**
     * Read by the video, simple and middle compare-result requests, which send it under the key
     * csrfToken.
     */
    private static String csrfToken;
    //手机信息
    private static String deviceInfo;
    //版本号
    private static String version;
    private static String clinetIp;
    private static String orderNo;
    private static String name;
    private static String idType;
    private static String idNo;

    public static String getCsrfToken() {
        return Param.csrfToken;
    }

    public static void setCsrfToken(String csrfToken) {
        // Setters do no checking; null or empty input is stored as given and then copied into
        // every later request.
        Param.csrfToken = csrfToken;
    }
    public static String getBizeSeqNo () {
        return Param.bizeSeqNo;
    }

    public static void setBizeSeqNo(String bizeSeqNo) {
        Param.bizeSeqNo = bizeSeqNo;
    }

    /**
     * Read only by GetFaceActiveCompareType, which sends it under the key webankAppId.
     */
    public static String getAppId() {
        return Param.appId;
    }

    public static void setAppId(String appId) {
        Param.appId = appId;
    }

    public static String getDeviceInfo() {
        return Param.deviceInfo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        Param.deviceInfo = deviceInfo;
    }

    public static String getVersion() {
        return Param.version;
    }

    public static void setVersion(String version) {
        Param.version = version;
    }

    public static String getClinetIp() {
        return Param.clinetIp;
    }

    public static void setClinetIp(String clinetIp) {
        // Stored under the name clinetIp but sent by the request classes under the key clientIp.
        Param.clinetIp = clinetIp;
    }

    public static String getOrderNo() {
        return Param.orderNo;
    }

    public static void setOrderNo(String orderNo) {
        Param.orderNo = orderNo;
    }

    public static String getName() {
        return Param.name;
    }

    public static void setName(String name) {
        Param.name = name;
    }

    public static String getIdType() {
        return Param.idType;
    }

    public static void setIdType(String idType) {
        Param.idType = idType;
    }

    public static String getIdNo() {
        return Param.idNo;
    }

    public static void setIdNo(String idNo) {
        Param.idNo = idNo;
    }
}
