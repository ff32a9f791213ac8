/*
 * Single callback that receives one untyped Object when loading finishes.
 */
package com.health.zyyy.patient.common.ui;

public interface OnSettingLoadFinishListener {

    void onSettingLoadFinished(Object object);

}
