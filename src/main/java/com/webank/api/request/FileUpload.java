/*
 * A runtime-retained field marker: one annotated public field makes ApiClient.send build
 * multipart, with IMAGE or VIDEO choosing the part's media type.
 */
package com.webank.api.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 上传文件助手
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FileUpload {

    Type type();

    enum Type {
        VIDEO, IMAGE
    }
}
