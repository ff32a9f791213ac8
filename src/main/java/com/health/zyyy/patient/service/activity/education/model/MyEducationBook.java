/*
 * Splits the book-list response into common books and patient books.
 */
package com.health.zyyy.patient.service.activity.education.model;

import java.util.ArrayList;

public class MyEducationBook {
	public ArrayList<ListItemEducationBook> commonBooks;
	public ArrayList<ListItemEducationBook> patientBooks;
}
