/*
 * Shows one image loaded from a path, with a given title in the header. onCreate inflates the
 * layout, binds the view and restores saved fields, then sets the title and starts loading. The
 * fields are written to and read from the Bundle through BundleUtils when the activity is
 * recreated.
 */
package com.health.zyyy.patient.record.activity.common;

import android.os.Bundle;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.ui.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

/**
 * 查看在线图片
 */
public class ImageShowActivity extends BaseActivity {

    String imagePath;

    String title;

    @InjectView(R.id.image_view)
    PhotoCacheImageView image_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_image_show);
        // Binding must come after setContentView, because the view is looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        // title must already be filled from the extras or from restored state when this line runs.
        new HeaderView(this).setTitle(title);

        PicassoBitmapOptions options = new PicassoBitmapOptions(image_view);
        options.c(1000).d(1000).a(R.drawable.ico_record_check_defont);
        // Loading uses the options built around image_view above, and passes null as the last
        // argument.
        image_view.loadImage(imagePath, options, null);

    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

}
