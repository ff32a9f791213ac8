/*
 * Shows the patient's current call-number screen. onCreate binds the views, reads the starred id
 * from shared preferences and requests the number list. The response is parsed into a CallModel,
 * and onDataLoaded picks one of three layouts from its title and content strings. Pull-to-refresh
 * and the message-life onFinish callback both run loadCallList again. The starred row's faculty_id
 * is kept in starId and written back to preferences on every row tap.
 */
package com.health.zyyy.patient.home.activity.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.CustomSearchView;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.call.adapter.ListItemCallAdapter;
import com.health.zyyy.patient.home.activity.call.adapter.ListItemMyCallAdapter;
import com.health.zyyy.patient.home.activity.call.model.CallModel;
import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class CallMainOfMineActivity extends BaseLoadingActivity<CallModel> implements AppContext.ActivityMessageLife, CustomSearchView.OnSearchListener {
	/**
	 * True until the first pull-to-refresh; after that, onLoadStarted no longer calls super, so
	 * later loads skip the base class's start-of-load handling.
	 */
	public boolean autoLoad = true;
	/**
	 * Built in initViews; its filter is attached only in the no-queue branch of onDataLoaded.
	 */
	CustomSearchView searchView;

	@InjectView(R.id.search_layout)
	View search_view;

	@InjectView(R.id.scroll_view)
	PullToRefreshScrollView scroll_view;

	ListItemCallAdapter callAdapter;
	ListItemMyCallAdapter myCallAdapter;

	@InjectView(R.id.my_list)
	ScrollListView my_list;
	@InjectView(R.id.img_call_num)
	ImageView call_empty;
	@InjectView(R.id.more)
	TextView more;
	/**
	 * Holds the faculty_id of the starred row, or -1 when none is starred; it is kept across
	 * recreation by Icepick and in preferences under call_star_id.
	 */
	@State
	long starId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_call_main_of_mine);
		// Views must be injected before initViews touches search_view and scroll_view.
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.home_main_action_2);
		initViews();
		loadCallList();
	}

	@Override
	public void onLoadStarted() {
		if (autoLoad) super.onLoadStarted();
	}

	@OnClick(R.id.more)
	public void openAllCalls() {
		startActivity(new Intent(this, CallMainOfAllActivity.class));
	}

	private void initViews() {
		// The search bar stays hidden until data arrives and onDataLoaded decides which layout to
		// show.
		ViewUtils.setGone(search_view, true);
		// Defaults to -1 when no star has been stored yet.
		starId = getSharedPreferences("zyyy_patinet", Context.MODE_PRIVATE).getLong("call_star_id", -1);

		scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				autoLoad = false;
				loadCallList();
			}
		});
		searchView = new CustomSearchView(this);
		searchView.setSearchVisible(true).setHintRes(R.string.call_tip_7)
		.setOnSearchListener(this);
	}

	private void loadCallList() {
		// Sends type 0 with page_size Integer.MAX_VALUE so the whole list comes back in one page;
		// the parse callback turns the JSON into a CallModel.
		new RequestBuilder(this).api("api.get.current.number.list2.0")
								.param("type", "0")
								.param("page_size", Integer.MAX_VALUE)
								.setParse(new RequestBuilder.RequestParse() {
									@Override
									public Object parse(JSONObject response) {
										return parseModel(response);
									}

									public CallModel parseModel(JSONObject response) {
										CallModel result = new CallModel();

										ArrayList<ListItemCall> callList = new ArrayList<ListItemCall>();
										// list_user_number fills callList, the user's own numbers,
										// and list fills waitList, the waiting queue; optJSONArray
										// gives null for a missing key.
										ParseUtil.parseList(callList, response.optJSONArray("list_user_number"), ListItemCall.class);

										ArrayList<ListItemCall> waitList = new ArrayList<ListItemCall>();
										ParseUtil.parseList(waitList, response.optJSONArray("list"), ListItemCall.class);

										// optString returns "" for a missing key, and onDataLoaded
										// treats "" like any value other than "0".
										result.title = response.optString("is_time");
										result.content = response.optString("is_has");
										result.callList = callList;
										result.waitList = waitList;

										return result;
									}
								}).request();
	}

	@Override
	public void onDataLoaded(final CallModel result) {
		// Stops the pull-to-refresh spinner before the views are rebuilt.
		scroll_view.onRefreshComplete();
		// A title of "0" shows only the empty image; any other title shows the list, and content
		// then chooses which list.
		if ("0".equals(result.title)) {
			ViewUtils.setGone(search_view, true);
			ViewUtils.setGone(my_list, true);
			ViewUtils.setGone(call_empty, false);
			ViewUtils.setGone(more, true);
		} else {
			ViewUtils.setGone(search_view, false);
			ViewUtils.setGone(my_list, false);
			ViewUtils.setGone(call_empty, true);
			ViewUtils.setGone(more, false);

			// A content of "0" shows the waiting list with stars and search and hides "more";
			// otherwise the user's own numbers are shown without search, and "more" opens all
			// calls.
			if ("0".equals(result.content)) {
				// 没有排队
				ViewUtils.setGone(search_view, false);
				ViewUtils.setGone(more, true);
				// Sets flag "1" on every row whose faculty_id equals starId and "0" on the rest,
				// so the stored star reappears; for example, starId 12 stars the rows with
				// faculty_id 12.
				for (int i = 0; i < result.waitList.size(); i++) {
					if (starId == result.waitList.get(i).faculty_id)
						result.waitList.get(i).flag = "1";
					else
						result.waitList.get(i).flag = "0";
				}
				callAdapter = new ListItemCallAdapter(CallMainOfMineActivity.this, result.waitList, 1);
				my_list.setAdapter(callAdapter);
				// Text typed in searchView filters this adapter; onSearch also filters through
				// callAdapter, which is created here.
				searchView.setFilter(callAdapter.getFilter());

				my_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// getItemAtPosition reads from the adapter, so after filtering the
						// position maps to the filtered rows.
						ListItemCall item = (ListItemCall)my_list.getItemAtPosition(position);
						// Tapping a starred row unstars it and sets starId to -1. Tapping another
						// row stars it and clears the flag on every row with a different
						// faculty_id, so only one faculty's rows stay starred.
						if ("1".equals(item.flag)) {
							item.flag = "0";
							starId = -1;
						} else {
							item.flag = "1";
							// Loops over the full waitList; the filtered list holds the same item
							// objects, so the flag changes also show in a filtered view.
							for (int i = 0; i < result.waitList.size(); i++) {
								if (result.waitList.get(i).faculty_id != item.faculty_id)
									result.waitList.get(i).flag = "0";
							}
							starId = item.faculty_id;
						}
						callAdapter.notifyDataSetChanged();
						// commit writes to preferences synchronously, so the next load of the
						// screen restores the star.
						getSharedPreferences("zyyy_patinet", Context.MODE_PRIVATE).edit().putLong("call_star_id", starId).commit();
					}
				});
			} else {
				// 排队
				ViewUtils.setGone(search_view, true);
				ViewUtils.setGone(more, false);
				myCallAdapter = new ListItemMyCallAdapter(CallMainOfMineActivity.this, result.callList, 0);
				my_list.setAdapter(myCallAdapter);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The activity is registered as the message listener only while resumed; onPause clears
		// the registration.
		AppContext.setActivityMessageLife(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppContext.clearActivityMessageLife();
	}

	@Override
	public int getType() {
		return 8;
	}

	@Override
	public long getDuration() {
		return 0;
	}

	@Override
	public void onFinish() {
		// A finished message reloads the list in the same way as a pull-to-refresh, but without
		// clearing autoLoad.
		loadCallList();
	}

	@Override
	public boolean shouldSearch(String keyWord) {
		// Accepts every keyword, so every search reaches onSearch.
		return true;
	}

	@Override
	public void onSearch(String keyWord) {
		callAdapter.getFilter().filter(keyWord);
	}
}
