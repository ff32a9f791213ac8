package com.welvilio.agent.android.obj.data;

/**
 * A custom log entry sent with a crash (see DefinedLogCache).
 */
public class DefinedLogBean {
}
