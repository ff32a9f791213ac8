/*
 * Gson target for the province list. Field names must match the JSON keys, because Gson fills them
 * by reflection, and a missing key leaves its field null.
 */
package com.health.zyyy.patient.common.beans;

import java.util.List;

/**
 * One province of the address picker's data (assets province.json, read with Gson):
 * {"name":"..","city":[{"name":"..","area":["..",..]},..]}.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    /**
     * Null when the province has no city member in the JSON.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Text the picker shows for the province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city with its districts.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
