/*
 * Lists the current queue numbers of all departments, lets the user star one entry, and filters
 * the list through a search view. onCreate sets the layout, injects the views, reads the starred
 * id from shared preferences and requests the list, and pull-to-refresh on either scroll view
 * repeats the request. onDataLoaded takes the parsed CallModel, flags the starred entry, swaps the
 * layouts and builds a fresh adapter whose filter serves searching. Tapping an item toggles its
 * star and saves the id.
 */
package com.health.zyyy.patient.home.activity.call;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import butterknife.ButterKnife;
import com.health.zyyy.patient.CustomSearchView;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.call.adapter.ListItemCallAdapter;
import com.health.zyyy.patient.home.activity.call.model.CallModel;
import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class CallMainOfAllActivity extends BaseLoadingActivity<CallModel> implements CustomSearchView.OnSearchListener {

	@InjectView(R.id.scroll_view_1)
	PullToRefreshScrollView scroll_view_1;
	@InjectView(R.id.scroll_view_2)
	PullToRefreshScrollView scroll_view_2;
	@InjectView(R.id.all_list)
	ScrollListView all_list;
	@InjectView(R.id.layout_1)
	LinearLayout layout_1;
	@InjectView(R.id.layout_2)
	LinearLayout layout_2;
	// 当前被收藏项的faculty_id
	@State
	long starId;
	/**
	 * Rebuilt on each non-empty load and null until the first one, which onSearch checks for.
	 */
	ListItemCallAdapter adapter;
	CustomSearchView searchView;
	// 下拉刷新时置为false
	public boolean pullRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_call_main_of_all);
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.home_main_action_2);
		initViews();
		loadCallList();
	}

	private void initViews() {
		SharedPreferences read=getSharedPreferences("zyyy_patinet", MODE_PRIVATE);
		// A missing key gives -1, meaning no entry is starred.
		starId=read.getLong("call_star_id",-1);

		scroll_view_1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pullRefresh = false;
				loadCallList();
			}
		});
		scroll_view_2.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pullRefresh = false;
				loadCallList();
			}
		});

		searchView = new CustomSearchView(this);
		searchView.setSearchVisible(true).setHintRes(R.string.call_tip_7).setOnSearchListener(this);
	}

	private void loadCallList() {
		// There is no paging: page_size is Integer.MAX_VALUE, and each load replaces the whole
		// list.
		new RequestBuilder(this).api("api.get.current.number.list2.0").param("type", "2").param("page_size", Integer.MAX_VALUE)
				.setParse(new RequestBuilder.RequestParse() {
					@Override
					public Object parse(JSONObject jsonObject) {
						return parseCallModel(jsonObject);
					}

					public CallModel parseCallModel(JSONObject obj) {
						CallModel model = new CallModel();
						ArrayList<ListItemCall> waitList = new ArrayList<ListItemCall>();
						ParseUtil.parseList(waitList, obj.optJSONArray("list"), ListItemCall.class);
						model.waitList = waitList;
						return model;
					}
				}).request();
	}

	@Override
	public void onDataLoaded(final CallModel model) {
		// Both refresh spinners are stopped, whichever one started the load.
		scroll_view_1.onRefreshComplete();
		scroll_view_2.onRefreshComplete();
		if (model.waitList != null && model.waitList.size() > 0) {
			// For example, with starId 12 and entries whose faculty_id is 5, 12 and 30, the flags
			// become "0", "1" and "0".
			for(int i=0;i<model.waitList.size();i++){
				if(starId==model.waitList.get(i).faculty_id){
					model.waitList.get(i).flag="1";
				}else{
					model.waitList.get(i).flag="0";
				}
			}
			ViewUtils.setGone(layout_1, true);
			ViewUtils.setGone(layout_2, false);
			adapter = new ListItemCallAdapter(this, model.waitList,1);
			all_list.setAdapter(adapter);
			searchView.setFilter(adapter.getFilter());
			all_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ListItemCall item= (ListItemCall) all_list.getItemAtPosition(position);
					// Tapping the starred entry unstars it and sets starId to -1. Tapping another
					// entry stars it and clears the flag of every entry with a different
					// faculty_id.
					if("1".equals(item.flag)){
						item.flag="0";
						starId=-1;
					}else{
						item.flag="1";
						for(int i=0;i<model.waitList.size();i++){
							if(model.waitList.get(i).faculty_id!=item.faculty_id){
								model.waitList.get(i).flag="0";
							}
						}
						starId=item.faculty_id;
					}
					adapter.notifyDataSetChanged();

					// commit writes synchronously, and initViews reads this value on the next
					// launch.
					SharedPreferences write=getSharedPreferences("zyyy_patinet", MODE_PRIVATE);
					SharedPreferences.Editor edit=write.edit();
					edit.putLong("call_star_id",starId);
					edit.commit();
				}
			});
		} else {
			// When the list is null or empty, the layouts flip back and any earlier adapter stays
			// attached to all_list.
			ViewUtils.setGone(layout_1, false);
			ViewUtils.setGone(layout_2, true);
		}
	}

	@Override
	public boolean shouldSearch(String key) {
		return true;
	}

	@Override
	public void onSearch(String key) {
		// Searches made before the first non-empty load are ignored, because adapter is still
		// null.
		if (adapter != null) {
			adapter.getFilter().filter(key);
		}
	}
}
