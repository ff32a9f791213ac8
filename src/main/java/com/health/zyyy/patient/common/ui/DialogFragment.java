/*
 * Gives fragments a check for whether they are attached to an activity. It also reads values from
 * the hosting activity's launch intent extras, not from the fragment's own arguments bundle. Both
 * getters return null when the fragment is detached.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.health.zyyy.patient.common.base.BaseFragment;

import java.io.Serializable;

public abstract class DialogFragment extends BaseFragment {

    /**
     * 是否有活动
     */
    protected boolean hasActivity() {
        return (getActivity() != null);
    }
    /**
     * 序列化传递
     * @param name
     * @param <V>
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <V extends Serializable> V getSerializableArgument(String name) {
        Activity activity = getActivity();
        if (activity != null) {
            // The cast is unchecked, so a mismatched type only fails with ClassCastException where
            // the caller assigns the result.
            return (V) activity.getIntent().getSerializableExtra(name);
        } else
            return null;
    }

    /**
     *字符串传递
     * @param name
     * @return
     */
    protected String getStringArgument(String name) {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getIntent().getStringExtra(name);
        } else
            return null;
    }
}
