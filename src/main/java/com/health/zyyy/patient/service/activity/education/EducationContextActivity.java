/*
 * Shows one education notebook as swipeable pages: a menu page, one page per book page and, when
 * feedback is enabled, a closing feedback page. onCreate binds views, restores saved state and
 * requests the notebook's menu by notebookId. onDataLoaded copies the book details into the state
 * fields, builds the page views and wires the pager. Selecting a book page stores the pager
 * position in shared preferences per notebook. Between onResume and onPause the activity is
 * registered with AppContext, and its onFinish reloads the menu.
 */
package com.health.zyyy.patient.service.activity.education;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.widget.HackyViewPager;
import com.health.zyyy.patient.service.activity.education.adapter.EducationContextAdapter;
import com.health.zyyy.patient.service.activity.education.model.MyBookDetail;
import com.health.zyyy.patient.service.activity.education.task.MyEducationMenuListTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

@SuppressLint("InflateParams")
public class EducationContextActivity extends BaseLoadingActivity<MyBookDetail> implements AppContext.ActivityMessageLife {

    @State
    long notebookId;
    @State
    String name;
    @State
    long pageCount;
    @State
    String feedbackUrl;
    @State
    String feedbackFlag;
    @InjectView(R.id.pager)
    HackyViewPager pager;
    HeaderView header;
    /**
     * Rebuilt by buildPages on every load, with index 0 always holding the menu page.
     */
    ArrayList<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_education_content);

        // Views are bound before the load starts, because onDataLoaded uses pager.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        header = new HeaderView(this);

        loadMenu();
    }

    @OnClick(R.id.header_right_small)
    public void showFirstPage() {
        pager.setCurrentItem(0);
    }

    // Menu page first, then one page per book page, then an optional feedback page.
    private void buildPages() {
        header.setTitle(name).setRightSmallImageHidden(R.drawable.bg_education_header_menu);
        header.setRightSmallVisible(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_education_menu_main, null);
        pageViews = new ArrayList<>();
        pageViews.add(view);
        // pageCount is a long. For example, a pageCount of 3 adds content views at indices 1 to 3
        // after the menu at 0.
        for (int i = 0; i < pageCount; i++) {
            view = inflater.inflate(R.layout.layout_education_content_main, null);
            pageViews.add(view);
        }
        // The feedback page is added only for the exact string "1", and a null flag adds nothing.
        // So pageCount 3 with feedback gives 5 pages, and without feedback gives 4.
        if ("1".equals(feedbackFlag)) {
            view = inflater.inflate(R.layout.layout_education_reback_main, null);
            pageViews.add(view);
        }

    }

    private void loadMenu() {
        new MyEducationMenuListTask(this, this).setNotebookId(notebookId).loadFirstPage();
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        BundleUtils.saveState(this, outBundle);
    }

    @Override
    public void onDataLoaded(final MyBookDetail result) {
        // Server values overwrite whatever restoreState put into these fields.
        name = result.book.name;
        pageCount = result.book.number;
        feedbackUrl = result.book.feedbackUrl;
        feedbackFlag = result.book.isFeedback;
        buildPages();
        pager.setAdapter(new EducationContextAdapter(this, result.menus, pageViews, feedbackFlag, feedbackUrl));
        ListView listView = (ListView) pager.findViewById(0).findViewById(R.id.list);
        // Tapping menu entry n moves the pager to page n + 1, since page 0 is the menu. For
        // example, the first entry opens page 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pager.setCurrentItem(position + 1);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to the menu shows the header's small button again and attaches the
                // list click handler again.
                if (position == 0) {
                    header.setRightSmallVisible(true);
                    ListView listView = (ListView) pager.findViewById(0).findViewById(R.id.list);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            pager.setCurrentItem(position + 1);
                        }
                    });

                } else if (position > 0 && position < pageCount + 1) {
                    header.setRightSmallVisible(false);
                    // The stored value is the pager position, so the first book page saves 1,
                    // under the key "education" followed by notebookId. commit writes
                    // synchronously.
                    getSharedPreferences("zyyy_patinet", 0).edit().putLong("education" + notebookId, position).commit();
                } else {
                    header.setRightSmallVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, because onPause clears it.
        AppContext.setActivityMessageLife(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
    }


    @Override
    public int getType() {
        return 6;
    }

    @Override
    public long getDuration() {
        // Returns the notebook id, not a time span.
        return notebookId;
    }

    @Override
    public void onFinish() {
        // Starts the same menu load that onCreate starts.
        loadMenu();
    }
}
