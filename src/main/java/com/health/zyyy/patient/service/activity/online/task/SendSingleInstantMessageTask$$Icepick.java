/*
 * Saves and restores SendSingleInstantMessageTask's msgType field in a Bundle under the key
 * "msg_type", chaining to the parent injector for the remaining state.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SendSingleInstantMessageTask$$Icepick<T extends SendSingleInstantMessageTask> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>>BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.online.task.SendSingleInstantMessageTask$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means no saved state, so restore returns without touching the target or
        // calling super.
        if(state == null) {
            return;
        }
        target.msgType = H.getString(state, "msg_type");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        // The parent's state is written first, then msgType is added to the same bundle.
        super.save(target, state);
        H.putString(state, "msg_type", target.msgType );
        
    }
}
