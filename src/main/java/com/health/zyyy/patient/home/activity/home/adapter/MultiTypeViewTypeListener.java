/*
 * Lets each list item report which row layout the multi-type adapter uses.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

public interface MultiTypeViewTypeListener {
    int getViewType();
}
