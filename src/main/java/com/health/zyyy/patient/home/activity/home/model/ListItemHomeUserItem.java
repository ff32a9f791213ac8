/*
 * Plain holder with public fields and no logic; its fields are read and written directly.
 */
package com.health.zyyy.patient.home.activity.home.model;

/**
 * One entry of the user's sticky-header list: a name with an optional tip, grouped by the first
 * character of sortLetter ("#" when sortType is 0).
 */
public class ListItemHomeUserItem {
    public String name;
    public String tip;
    public String sortLetter;
    public int    sortType;
}
