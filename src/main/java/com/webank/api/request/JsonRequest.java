package com.webank.api.request;

/**
 * 请求实体
 */
public abstract class JsonRequest {

    /**
     * 转换成Json字符串
     */
    public abstract String toJson();
}
