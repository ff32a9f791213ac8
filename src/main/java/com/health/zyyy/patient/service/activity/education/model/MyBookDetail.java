/*
 * Pairs a book with its ordered sections, as parsed from one menu-list response.
 */
package com.health.zyyy.patient.service.activity.education.model;

import java.util.ArrayList;

public class MyBookDetail {
	public ListItemEducationBook book;
	public ArrayList<ListItemEducationMenu> menus;
}
