/*
 * Shows a menu of three schedule types beside a list of departments for the chosen type, and opens
 * a schedule table for a tapped department or a doctor search from the header search button.
 * onCreate injects the views, sets up the header, builds the menu and then starts the first
 * request. The menu must be built first, since that request reads menuItems.get(0).id. Menu taps
 * reuse the same pager, changing its "num" parameter and requesting again. Each answer arrives in
 * onDataLoaded, which replaces the list adapter.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertFacultyAdapter;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertSchduleDepart;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorSearchActivity;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class ExpertSchedulDepartActivity extends BaseLoadingActivity<ArrayList<ListItemExpertSchduleDepart>> implements SearchDialog.OnDialogSearchListener{

	/**
	 * Filled by ButterKnife.inject(this) in onCreate and null before that call.
	 */
	@InjectView(R.id.layout_menu)  View layout_menu;
	@InjectView(R.id.layout_shadow)  View layout_shaow;
	@InjectView(R.id.list_view_menu) ListView list_view_menu;
	@InjectView(R.id.list_view) ListView list_view;
	@InjectView(R.id.empty)  TextView empty;
	
	/**
	 * Menu entries with ids 1, 2 and 3; the id is sent as the "num" parameter, and the selected
	 * flag drives both the row highlight and the click handling.
	 */
	ArrayList<ListItemIdName> menuItems;
	
	/**
	 * Created in loadDepartments and reused by menu taps, so later requests keep its api and parse
	 * settings and change only num.
	 */
	RequestPagerBuilder pager;
	
	
	/**
	 * Created on the first search tap and reused afterwards, so its hint and listener are set
	 * once.
	 */
	SearchDialog searchDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_second_faculty);
		ButterKnife.inject(this);
		restoreState(savedInstanceState);
		HeaderView header = new HeaderView(ExpertSchedulDepartActivity.this);
		header.setTitleResource(R.string.home_main_action_5).setRightSmallImageHidden(R.drawable.btn_search_selector);
		initMenu();
		loadDepartments();
		
	}

	private void initMenu() {
		// The empty view is shown whenever the department adapter holds no items.
		list_view.setEmptyView(empty);
		
		ViewUtils.setGone(layout_menu, false);
		ViewUtils.setGone(layout_shaow, false);
		
		menuItems = new ArrayList<ListItemIdName>();
		// Type 1 starts selected, matching the first request, which sends menuItems.get(0).id.
		ListItemIdName type1 = new ListItemIdName(1, getString(R.string.register_schedul_table_type_1));
		type1.selected = true;
		ListItemIdName type2 = new ListItemIdName(2, getString(R.string.register_schedul_table_type_2));
		ListItemIdName type3 = new ListItemIdName(3, getString(R.string.register_schedul_table_type_3));
		menuItems.add(type1);
		menuItems.add(type2);
		menuItems.add(type3);
		
		list_view_menu.setAdapter(new FactoryAdapter<ListItemIdName>(this, menuItems) {

			@Override
			protected int getLayoutId() {
				return R.layout.list_item_department_menu;
			}

			@Override
			protected ViewHolderFactory<ListItemIdName> createViewHolder(final View view) {
				return new ViewHolderFactory<ListItemIdName>() {

					@Override
					public void bind(final ListItemIdName menuItem, int position, final FactoryAdapter<ListItemIdName> adapter) {
						// Set again on every bind so the listener refers to the item bound to this
						// row most recently.
						ButterKnife.findById(view, R.id.layout_menu_item).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Tapping the type already selected returns early, so no duplicate
								// request is sent.
								if(menuItem.selected){
									return;
								}
								// Clearing every flag before setting one keeps exactly one type
								// selected.
								for(ListItemIdName item : menuItems){
									item.selected = false;
								}
								menuItem.selected = true;
								// Rebinding redraws each row's highlight from the flags; for
								// example, tapping type 3 clears 1, sets 3 and requests with num
								// 3.
								adapter.notifyDataSetChanged();
								// reload the departments for the selected schedule type
								pager.param("num", menuItem.id).request();
							}
						});
						
						
						TextView tv_menu_item = (TextView) ButterKnife.findById(view, R.id.tv_menu_item);
						View v_menu_select = ButterKnife.findById(view, R.id.v_menu_select);
						tv_menu_item.setText(menuItem.name);
						tv_menu_item.setSelected(menuItem.selected);
						// The marker shows only on the selected row.
						ViewUtils.setInvisible(v_menu_select, !menuItem.selected);
					}
				};
			}
			
		});
		
	}

	private void loadDepartments() {
		pager = new RequestPagerBuilder(ExpertSchedulDepartActivity.this)
		.api("api.paiban.department").param("num", menuItems.get(0).id).parse("department", ListItemExpertSchduleDepart.class).build();
		// The first request uses num 1, the id of the initially selected type.
		pager.request();
		
	}


	@OnClick(R.id.header_right_small)
	public void onSearchClick() {
        if(searchDialog != null){
            searchDialog.show();
            searchDialog.showKeyboard();
        } else {
            searchDialog = new SearchDialog(this);
            searchDialog.setHint(R.string.search_doctor_edit_hint);
            searchDialog.setSearchListener(this);
			searchDialog.show();
            searchDialog.showKeyboard();
        }
		
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemExpertSchduleDepart> data) {
		// The adapter and click handler are set for every answer, so an empty one shows the empty
		// view instead of the previous type's departments.
		ListItemExpertFacultyAdapter adapter = new ListItemExpertFacultyAdapter(this, data);
		list_view.setAdapter(adapter);
			list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// getItemAtPosition reads from the current adapter, so the item comes from the
					// latest answer; its ksmc and ksdm go out as the "dept" and "code" extras.
					ListItemExpertSchduleDepart item = (ListItemExpertSchduleDepart) list_view.getItemAtPosition(position);
		        	startActivity(new Intent(ExpertSchedulDepartActivity.this, ExpertSchedulTableActivity.class).putExtra("dept", item.ksmc).putExtra("code", item.ksdm));
		        }
			});
	}

    private void restoreState(Bundle savedInstanceState) {
        // Delegates to BundleUtils with this activity as the target, mirroring saveState below.
        BundleUtils.restoreState(this, savedInstanceState);
    }
   
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass saves its state first, then BundleUtils adds this activity's own entries
        // to the same bundle.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }


    @Override
    public void onSearch(String query) {
        // The query is handed on unchanged as "keyword", with search_type set to 1.
        Intent intent = new Intent(ExpertSchedulDepartActivity.this, DoctorSearchActivity.class);
        intent.putExtra("search_type", 1);
        intent.putExtra("keyword", query);
        startActivity(intent);

    }


}
