package com.welvilio.agent.android.obj.transfer;

/**
 * The config part of a request (cr); its content comes from the caller as JSON.
 */
public class ConfigRequestBean {
}
