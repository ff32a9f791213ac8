/*
 * Groups home news items into two lists, top and normal, with no parsing of its own.
 */
package com.health.zyyy.patient.home.activity.home.model;

import java.util.ArrayList;

public class HomeNewsModel {

    public ArrayList<ListItemHomeNews> topNews;
    public ArrayList<ListItemHomeNews> normalNews;
}
