/*
 * Plain data envelope of a server answer, filled from the reply and read through its public
 * fields.
 */
package com.webank.api.request;

import java.io.Serializable;

/**
 * The face server's answer envelope: code "0" when the request was accepted, msg the server's
 * message, result the answer's data (parsed by ApiClient into the request's Result class).
 */
public class BaseResponse implements Serializable {

    public String code;
    public String msg;
    /**
     * The data is typed as Object because its shape differs by request.
     */
    public Object result;
}
