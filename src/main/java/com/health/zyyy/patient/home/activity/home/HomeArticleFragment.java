package com.health.zyyy.patient.home.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;
import com.health.zyyy.patient.home.activity.home.adapter.HomeArticlePagerAdapter;
import com.health.zyyy.patient.subscribe.activity.article.ArticleTitleManageActivity;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;
import com.health.zyyy.patient.subscribe.activity.article.task.GetArticleTitleTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * Article list with one tab per visible title, loaded through GetArticleTitleTask.
 */
public class HomeArticleFragment extends BaseLoadingFragment<ArrayList<ListItemArticleTitle>> implements
		View.OnClickListener {
	
	/**
	 * These static flags are shared by every instance: needsLoad makes the next resume fetch
	 * titles, and tabsChanged makes it rebuild the tabs from cachedTitles.
	 */
	public static Boolean tabsChanged = false;
	public static Boolean needsLoad = true;
	public ArrayList<ListItemArticleTitle> visibleTitles = new ArrayList<ListItemArticleTitle>();
	public static ArrayList<ListItemArticleTitle> cachedTitles = new ArrayList<ListItemArticleTitle>();
	
	@InjectView(R.id.pager) ViewPager pager;
	@InjectView(R.id.tabs) PagerSlidingTabStrip tabs;

	private View rootView;
	private HomeArticlePagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BundleUtils.restoreState(this, savedInstanceState);
	};
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	};
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needsLoad) {
			loadTitles();
		} else {
			if (tabsChanged) {
				tabsChanged = false;
				visibleTitles = new  ArrayList<ListItemArticleTitle>();
				// Same filter as onDataLoaded: the first title is always kept, the rest only when
				// is_select is "1".
				for(int i = 0; i < cachedTitles.size(); ++i) {
					if (i == 0) {
						visibleTitles.add(cachedTitles.get(i));
					} else {
						if ("1".equals(cachedTitles.get(i).is_select)) {
							visibleTitles.add(cachedTitles.get(i));
						} 
					}
				}
				// The adapter's fragment list is cleared before the tabs are rebuilt.
				pagerAdapter.setFragments(new ArrayList<Fragment>());
				setupTabs();
			}
		}
	}
	
	private void loadTitles() {
		GetArticleTitleTask task_ = new GetArticleTitleTask(getActivity(), this);
		task_.loadFirstPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused; it is detached from any earlier parent
		// because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.layout_home_fragment_activity_3, container, false);
		}
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		new HeaderView(getActivity(), view).setLeftSmallVisible(true)
				.setTitleResource(R.string.title_tip_3)
				.setRightSmallImageHidden(R.drawable.bg_detail_more);
	}

	@OnClick(R.id.header_right_small)
	public void header_right_small() {
		Intent it = new Intent(getActivity(),
				ArticleTitleManageActivity.class);
		startActivity(it);
	}
	
	private void setupTabs() {
		// An empty title list leaves the pager and tabs unchanged and creates no adapter.
		if (visibleTitles != null && visibleTitles.size() > 0) {
			tabs.setContext(((HomeActivity) getActivity()));
			pagerAdapter = new HomeArticlePagerAdapter(getChildFragmentManager(),
					visibleTitles);
			pager.setAdapter(pagerAdapter);
			tabs.setViewPager(pager);
			pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				@Override
				public void onPageSelected(int arg0) {
					// Hides the unread marker on the tab that was just selected.
					ViewUtils.setGone(tabs.getTabView(arg0), true);
					// tips
					if (AppConfig.debug) {
						Log.v("HttpClient", SharedPresUtils.getUnreadArticleArray(getActivity()));
					}
					String str = SharedPresUtils.getUnreadArticleArray(getActivity());
					// The stored unread string is "_"-separated and entry i+1 belongs to tab i.
					// For example, "x_1_1_1" with tab 1 selected becomes "x_1_0_1".
					String[] strArr = str.split("_");
					strArr[arg0 + 1] = "0";
					// The string is rejoined with "_", the same form it was read in.
					String tmpStr = "";
					for (int i = 0; i < strArr.length; ++i) {
						if (i == 0) {
							tmpStr += strArr[i];
						} else {
							tmpStr += ("_" + strArr[i]);
						}
					}
					SharedPresUtils.setUnreadArticleArray(getActivity(), tmpStr);
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemArticleTitle> result) {
		visibleTitles = new  ArrayList<ListItemArticleTitle>();
		// The full list is kept so onResume can filter it again without another load.
		cachedTitles = result;
		for(int i = 0; i < result.size(); ++i) {
			if (i == 0) {
				visibleTitles.add(result.get(i));
			} else {
				if ("1".equals(result.get(i).is_select)) {
					visibleTitles.add(result.get(i));
				} 
			}
		}
		// After the first load, later resumes only filter again when tabsChanged is set.
		needsLoad = false;
		setupTabs();
	}

}
