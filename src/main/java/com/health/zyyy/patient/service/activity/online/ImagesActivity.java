/*
 * Image viewer that pages through either URL strings or resource ids and shows "current/total" in
 * the header. onCreate binds the pager and loads its arguments, from the launching Intent on a
 * fresh start or from the saved Bundle after recreation. It then builds the adapter from the
 * source chosen by flag and jumps to the starting position. A page listener keeps the header title
 * in step as the user swipes. onSaveInstanceState saves the same fields for the next recreation.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.widget.HackyViewPager;
import com.health.zyyy.patient.service.activity.online.adapter.PhotosViewPagerAdapter;

import icepick.State;

import zj.health.zyyy.R;

public class ImagesActivity extends BaseActivity {

    @InjectView(R.id.pager)
    HackyViewPager pager;
    @State
    String[] urls;
    @State
    int position;
    @State
    int flag;
    private HeaderView header;

    private int totalCount;
    @State
    int[] resIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_images);
        // Binds pager so it exists before it is given an adapter below.
        ButterKnife.inject(this);
        loadArguments(savedInstanceState);
        header = new HeaderView(this);
        // flag 0 means URL mode; any other value uses resIds. A null array gives a total of 0, so
        // at position 0 the title reads "1/0".
        if (this.flag == 0) {
            pager.setAdapter(new PhotosViewPagerAdapter(this, urls));
            totalCount = urls == null ? 0 : urls.length;
        } else {
            pager.setAdapter(new PhotosViewPagerAdapter(this, resIds));
            totalCount = resIds == null ? 0 : resIds.length;
        }
        pager.setCurrentItem(position);
        // The title is one-based: position 2 of 5 images shows "3/5".
        header.setTitle((position + 1) + "/" + totalCount);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                header.setTitle((i + 1) + "/" + totalCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing extra defaults flag and position to 0, and missing arrays stay null.
            flag = getIntent().getIntExtra("flag", 0);
            urls = getIntent().getStringArrayExtra("urls");
            resIds = getIntent().getIntArrayExtra("res_ids");
            position = getIntent().getIntExtra("position", 0);
        } else {
            // After recreation the fields come from the Bundle written by onSaveInstanceState
            // instead of from the Intent.
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
