/*
 * Shows a first-level encyclopedia list whose data source and tap target depend on the type value.
 * onCreate binds views, restores state, sets the header title and then dispatches on type. Type 0
 * parses a bundled XML resource into items synchronously; types 1, 2, 3, 4 and 6 each start a task
 * that is given this activity. The public show methods install an adapter for a given list and
 * re-register the click listener. That listener switches on the same type to choose the item class
 * and the next screen.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemBodyAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemBody;
import com.health.zyyy.patient.home.activity.symptom.task.SymptomBodyListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemClassNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemVaccineByClassAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DiseaseFirstClassListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DrugListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.FirstAidClassListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.VaccineClassListTask;

import icepick.State;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import zj.health.zyyy.R;

public class EncyclopediaCommonFirstClassActivity extends BaseLoadingActivity<String> {

	@InjectView(R.id.list_view)
	ListView list_view;
	@InjectView(R.id.empty)
	TextView empty;

	/**
	 * Header title, taken from the optional "title" extra or from saved state.
	 */
	@State
	@Nullable
	String title;
	/**
	 * Chooses both the data source in loadData and the item cast and destination in the click
	 * listener, so the two switches must stay in step.
	 */
	@State
	int type;
	/**
	 * Class id passed to the drug list task for type 3.
	 */
	@State
	@Nullable
	long id;
	/**
	 * Together with month and day, forms the date passed to the vaccine task for type 6.
	 */
	@State
	@Nullable
	int year;
	@State
	@Nullable
	int month;
	@State
	@Nullable
	int day;
	/**
	 * Filled only by loadDiseases for type 0; the other types pass their lists directly to the
	 * show methods.
	 */
	public List<ListItemIdName> items = new ArrayList<>();
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_header);
		ButterKnife.inject(this);
		// Runs before title and type are read below, so a recreated screen uses the restored
		// values.
		restoreState(savedInstanceState);
		setupEmptyView();
		HeaderView header = new HeaderView(this);
		header.setTitle(title);
		loadData();
	}

	private void loadData() {
		// A type not listed here, such as 5, loads nothing and sets no adapter; the empty view set
		// earlier then stays visible.
		switch (type) {
			case 0: // diseases from the bundled XML resource
				loadDiseases();
				// Building the adapter right after the call is safe, because loadDiseases has
				// already filled items before it returns.
				ListItemIdNameAdapter adapterId = new ListItemIdNameAdapter(this, items);
				list_view.setAdapter(adapterId);
				setItemClickListener();
				break;
			case 1: // symptoms by body part
				new SymptomBodyListTask(this, this).loadFirstPage();
				break;
			case 2: // disease classes
				new DiseaseFirstClassListTask(this, this).loadFirstPage();
				break;
			case 3: // drugs
				// Limits the drug list to the class id taken from the extras.
				new DrugListTask(this, this).setClassId(id).loadFirstPage();
				break;
			case 4: // first aid
				new FirstAidClassListTask(this, this).loadFirstPage();
				break;
			case 6: // vaccines
				new VaccineClassListTask(this, this).setDate(year, month, day).loadFirstPage();
				break;
		}
	}

	private void setItemClickListener() {
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Casts the tapped row to the item class held by this type's adapter. If the type
				// and the adapter disagree, the cast throws ClassCastException.
				switch (type){
					case 1:
						ListItemBody object = (ListItemBody) list_view.getItemAtPosition(position);
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaCommonSecondClassActivity.class)
								.putExtra("id", object.id).putExtra("name", object.name).putExtra("type", type));
						break;
					case 2:
						ListItemClassName object1 = (ListItemClassName) list_view.getItemAtPosition(position);
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaCommonSecondClassActivity.class)
								.putExtra("id", object1.id).putExtra("name", object1.class_name).putExtra("type", type));
						break;
					case 3:
						ListItemIdName object2 = (ListItemIdName) list_view.getItemAtPosition(position);
						// Drugs open their detail screen directly and skip a second level.
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaDrugDetailActivity.class)
								.putExtra("id", object2.id).putExtra("name", object2.name));
						break;
					case 4:
						ListItemIdName object3 = (ListItemIdName) list_view.getItemAtPosition(position);
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaCommonSecondClassActivity.class)
								.putExtra("id", object3.id).putExtra("name", object3.name).putExtra("type", type));
						break;
					case 6:
						ListItemVaccine object4 = (ListItemVaccine) list_view.getItemAtPosition(position);
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaVaccineDetailActivity.class)
								.putExtra("id", object4.id).putExtra("name", object4.name));
						break;
					case 0:
						// Rows from the XML disease list open the disease detail screen directly.
						ListItemIdName object_disease = (ListItemIdName) list_view.getItemAtPosition(position);
						startActivity(new Intent(EncyclopediaCommonFirstClassActivity.this, EncyclopediaDiseaseDetailActivity.class)
								.putExtra("id", object_disease.id).putExtra("name", object_disease.name));
						break;
				}

			}
		});
	}

	private void setupEmptyView() {
		list_view.setEmptyView(empty);
	}

	@Override
	public void onDataLoaded(String data) {

	}

	/**
	 * load disease
	 */
	public void loadDiseases() {
		// Walks the parser's events over the disease resource. A State start tag creates an item
		// from its first two attributes, and the matching end tag adds that item to items.
		XmlResourceParser xmlResourceParser =  getResources().getXml(R.xml.disease);
		ListItemIdName bean = null;
		try {
			int eventType = xmlResourceParser.getEventType();
			while (eventType != XmlResourceParser.END_DOCUMENT){
				if(eventType == XmlResourceParser.START_TAG){
					// Tag names are compared ignoring case, so "state" matches as well.
					if(xmlResourceParser.getName().equalsIgnoreCase("State")){
						bean = new ListItemIdName();
						bean.name = xmlResourceParser.getAttributeValue(0);
						// Attributes are read by position: index 0 is the name and index 1 the id.
						// The id must parse as an integer, otherwise Integer.valueOf throws
						// NumberFormatException.
						bean.id = Integer.valueOf(xmlResourceParser.getAttributeValue(1));
					}
				}else if(eventType == XmlResourceParser.END_TAG){
					if(xmlResourceParser.getName().equalsIgnoreCase("State")){
						// Adding only on the closing tag gives one item per State element; bean is
						// reset to null after each add.
						items.add(bean);
						bean = null;
					}
				}
				eventType = xmlResourceParser.next();
			}
			// Sorts the whole list once, with the ById comparator, after every element has been
			// read.
			Collections.sort(items, new ListItemIdName.ById());
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void restoreState(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	/**
	 * Each show method replaces the adapter with one built on the given list and re-attaches the
	 * shared click listener. The listener's cast for the current type must match that list's item
	 * class.
	 */
	public void showBodies(ArrayList<ListItemBody> list) {
		ListItemBodyAdapter adapter = new ListItemBodyAdapter(this, list);
		list_view.setAdapter(adapter);
		setItemClickListener();
	}

	/**
	 * ListItemClassName rows match the type 2 branch of the listener, which sends class_name as
	 * the name.
	 */
	public void showClassNameList(ArrayList<ListItemClassName> list) {
		ListItemClassNameAdapter adapter = new ListItemClassNameAdapter(this, list);
		list_view.setAdapter(adapter);
		setItemClickListener();
	}

	/**
	 * Uses the same adapter and listener setup as showSecondIdNameList; the two methods do
	 * identical work.
	 */
	public void showFacultyIdNameList(ArrayList<ListItemIdName> list) {
		ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, list);
		list_view.setAdapter(adapter);
		setItemClickListener();
	}

	public void showSecondIdNameList(ArrayList<ListItemIdName> list) {
		ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, list);
		list_view.setAdapter(adapter);
		setItemClickListener();
	}

	/**
	 * Vaccine rows match the type 6 branch of the listener, which opens the vaccine detail screen.
	 */
	public void showVaccines(ArrayList<ListItemVaccine> list) {
		ListItemVaccineByClassAdapter adapter = new ListItemVaccineByClassAdapter(this, list);
		list_view.setAdapter(adapter);
		setItemClickListener();
	}
}
