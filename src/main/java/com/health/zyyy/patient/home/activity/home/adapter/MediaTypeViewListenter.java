/*
 * Type model that adds one string field, mediaValue.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;

public class MediaTypeViewListenter extends TypeModel {
    public String mediaValue;
}
