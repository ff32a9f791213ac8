/*
 * List row model holding a key string, a value string and a layout choice that maps onto the
 * inherited typeCode. JSON rows are read using field names stored by setKeyNames. Those names are
 * static and shared by every instance, so setKeyNames must be called before the JSON constructor.
 */
package com.health.zyyy.patient.common.model;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;

import org.json.JSONObject;

public class ListItemKeyValueModel extends TypeModel {

    public String key;
    public String value;

    private static String keyName;
    private static String valueName;

    public static enum LayoutType {
        VERTICAL,
        HORIZONTAL
    }

    public LayoutType layoutType = LayoutType.VERTICAL;

    public ListItemKeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ListItemKeyValueModel(JSONObject jsonObject) {
        // Uses whichever names the most recent setKeyNames call stored; optString gives an empty
        // string when a name is absent.
        this.key = jsonObject.optString(keyName);
        this.value = jsonObject.optString(valueName);
    }

    public static void setKeyNames(String keyName, String valueName) {
        ListItemKeyValueModel.keyName = keyName;
        ListItemKeyValueModel.valueName = valueName;
    }

    public static int getLayoutTypeCount() {
        return LayoutType.values().length;
    }

    /**
     * Keeps typeCode in step with the layout: VERTICAL gives 0 and HORIZONTAL gives 1, matching
     * the two view types that getLayoutTypeCount reports.
     */
    public void setLayoutType(LayoutType layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            case VERTICAL:
                typeCode = 0;
                break;
            case HORIZONTAL:
                typeCode = 1;
                break;
            default:
                typeCode = 0;
                break;
        }
    }
}
