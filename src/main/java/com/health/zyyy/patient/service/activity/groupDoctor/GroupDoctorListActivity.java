/*
 * Lists all doctors and teams from a paged request and opens a search screen on demand. onCreate
 * binds the views, sets up the header search button and the empty view, then fires the request.
 * onDataLoaded installs a fresh adapter. The search dialog is created on first use and reused
 * afterwards, and onSearch passes the typed keyword to GroupDoctorSearchListActivity.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.service.activity.groupDoctor.adapter.ListItemDoctorAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.ListItemAllDoctor;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class GroupDoctorListActivity extends BaseLoadingActivity<ArrayList<ListItemAllDoctor>> implements SearchDialog
		.OnDialogSearchListener
{
	@InjectView(R.id.list_view)
	ListView list_view;

	@InjectView(R.id.empty)
	TextView empty;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_header);
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.service_action_5).setRightSmallImageHidden(R.drawable
				.btn_search_selector);
		bindEmptyView();
		loadDoctorList();
	}

	private void loadDoctorList()
	{
		new RequestPagerBuilder(this)
				.build()
				.api("api.get.doctor.or.team.list")
				.parse("list", ListItemAllDoctor.class)
				.request();
	}

	private void bindEmptyView()
	{
		// With no adapter set, the ListView counts as empty, so the empty text shows until a
		// non-empty list is loaded.
		list_view.setEmptyView(empty);
	}

	@OnClick(R.id.header_right_small)
	public void header_right_small()
	{
		// The dialog is built once and kept in searchDialog, so later taps reopen it with its hint
		// and listener already set.
		if (searchDialog != null)
		{

			searchDialog.show();
			searchDialog.showKeyboard();
		}
		else
		{
			searchDialog = new SearchDialog(this);
			searchDialog.setHint(R.string.search_doctor_or_team_edit_hint);
			searchDialog.setSearchListener(this);
			searchDialog.show();
			searchDialog.showKeyboard();
		}
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemAllDoctor> infos)
	{
		// Each load installs a new adapter over the whole list instead of adding to the current
		// one.
		ListItemDoctorAdapter adapt = new ListItemDoctorAdapter(this, infos);
		list_view.setAdapter(adapt);
	}

	SearchDialog searchDialog;

	@Override
	public void onSearch(String text)
	{
		// The search text is passed unchanged as the keyword extra, whether it is empty or not.
		startActivity(new Intent(this, GroupDoctorSearchListActivity.class).putExtra("keyword", text));
	}
}
