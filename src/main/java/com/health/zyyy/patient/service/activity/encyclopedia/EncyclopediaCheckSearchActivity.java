/*
 * Shows paged search results for a check keyword, lets the user search again, and records recent
 * search terms. onCreate binds views, restores the saved keyword, builds the header and search
 * view, and then requests the first results. The request builder is given this activity, and
 * onDataLoaded installs an adapter for the parsed list; tapping a row opens a detail screen. Each
 * new search also pushes its term into a history of at most three entries kept in shared
 * preferences.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.CustomSearchView;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

public class EncyclopediaCheckSearchActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>>
		implements CustomSearchView.OnSearchListener {

	CustomSearchView searchView;
	@InjectView(R.id.list_view)
	ListView list_view;
	@InjectView(R.id.empty)
	TextView empty;
	/**
	 * The search term: the "keyword" extra, or the saved value after recreation. It is sent as the
	 * request's keyword parameter and shown in the empty text.
	 */
	@State @Nullable
	String keyword;
	/**
	 * Suffix of the shared-preferences file name that holds the search history.
	 */
	public String cacheKeySuffix = "_encyclopedia_check";
	List<ListItemIdName> historyItems = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview_with_search);
		ButterKnife.inject(this);
		// Must run after inject and before setupHeader and loadResults, because both of those read
		// keyword.
		restoreState(savedInstanceState);
		setupHeader();
		// Must come after setupHeader, because that method creates the searchView used here.
		loadResults();
	}

	private void loadResults() {
		searchView.setText(keyword);
		// Asks for the paged "list" field parsed as ListItemIdName items, with keyword as the only
		// parameter.
		new RequestPagerBuilder(this).api("api.fullcheck.search").param("keyword", keyword)
				.paging().parse("list", ListItemIdName.class).request();
	}

	private void setupHeader() {
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.encyclopedia_main_4_search);
		// The empty text includes the term, so an empty result tells the user what was searched.
		empty.setText(getString(R.string.search_list_empty, keyword));
		list_view.setEmptyView(empty);
		searchView = new CustomSearchView(this);
		searchView.setOnSearchListener(this);
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemIdName> data) {
		// Every load sets a new adapter, so a new search replaces the previous rows instead of
		// adding to them.
		ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, data);
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the row from the list itself and passes its id and name as extras to the
				// detail screen.
				ListItemIdName object = (ListItemIdName) list_view.getItemAtPosition(position);
				startActivity(new Intent(EncyclopediaCheckSearchActivity.this, EncyclopediaCheckDetailActivity.class)
						.putExtra("id", object.id).putExtra("name", object.name));
			}
		});
	}

	private void restoreState(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	@Override
	public void onSearch(String content) {
		// The empty text is updated before the request so it matches the new term.
		empty.setText(getString(R.string.search_list_empty, content));
		new RequestPagerBuilder(this).api("api.fullcheck.search").param("keyword", content)
				.paging().parse("list", ListItemIdName.class).request();
		saveHistory(content);
	}

	@Override
	public boolean shouldSearch(String content) {
		// Returns true for every content value, so this screen adds no filter of its own.
		return true;
	}

	// Prepends the new term to the stored history and keeps the three most recent entries
	private void saveHistory(String newName) {
		// Sets a static flag on the main check screen before the stored history changes.
		EncyclopediaCheckMainActivity.needsRefresh = true;
		SharedPreferences pref = getSharedPreferences("zyyy_patinet" + cacheKeySuffix, MODE_PRIVATE);
		historyItems.clear();
		Map<String, ?> map = pref.getAll();
		// Reads keys check0 up to check(n-1), where n is the number of stored entries. A missing
		// key reads as an empty string.
		for(int i = 0; i < map.size(); i ++){
			historyItems.add(new ListItemIdName(-1L, pref.getString("check" + i, "")));
		}
		// Example: stored ["a","b","c"] plus the new term "d" gives ["d","a","b","c"].
		historyItems.add(0, new ListItemIdName(-1L, newName));
		// Clears the file so that only the keys rewritten below remain.
		pref.edit().clear().commit();
		for(int i = 0; i < historyItems.size(); i ++){
			// Only indexes 0 to 2 are written. In the example above, "c" is dropped and d, a, b
			// are stored as check0 to check2.
			if(i < 3){
				pref.edit().putString("check" + i, historyItems.get(i).name).commit();
			}
		}
	}
}
