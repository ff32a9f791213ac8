/*
 * cg has no setter, so only Gson deserialization fills it.
 */
package com.welvilio.agent.android.obj.data;

/**
 * A user-defined crash record; cg is its key in UserCrashStore.
 */
public class DefinedCrashLogBean {

    private String cg;

    public String getCg() {
        return cg;
    }
}
