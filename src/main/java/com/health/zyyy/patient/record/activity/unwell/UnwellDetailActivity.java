/*
 * Shows one unwell entry read-only: its date, symptom and detail text plus its photo, and opens
 * the photo in ImageShowActivity on tap. The entry arrives as the "model" parcelable extra on
 * first start and is saved under the same key across recreation. restoreState runs before
 * fillViews in onCreate, so the views can be filled from unwell.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.record.activity.common.ImageShowActivity;
import com.health.zyyy.patient.record.activity.unwell.model.ListItemUnwell;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class UnwellDetailActivity extends BaseActivity {

    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.detail)
    TextView detail;
    @InjectView(R.id.sympton)
    TextView sympton;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;

    /**
     * Set by restoreState; every later method expects it to be non-null.
     */
    ListItemUnwell unwell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_unwelll_main);
        ButterKnife.inject(this);
        // Must come after injection and before fillViews, which reads unwell.
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.record_main_item_4);
        fillViews();
    }

    /**
     * Fills the three text views from the entry, then hands the photo view its URL and an options
     * object built for that view.
     */
    private void fillViews() {
        time.setText(unwell.time);
        sympton.setText(unwell.sympton);
        detail.setText(unwell.detail);
        PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
        options.c(78).d(78).a(R.drawable.ico_record_check_defont);
        photo.a(unwell.url, options, null);
    }

    @OnClick(R.id.photo)
    public void openPhoto() {
        // The URL must be non-null here; an empty string skips opening. The viewer gets the URL as
        // "path" and the screen title as "title".
        if (unwell.url.length() > 0)
            startActivity(new Intent(this, ImageShowActivity.class)
                    .putExtra("path", unwell.url)
                    .putExtra("title", getString(R.string.record_main_item_4)));
    }

    private void restoreState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the entry is read from the intent; otherwise it is
        // read back from the key that onSaveInstanceState writes.
        if (savedInstanceState == null) {
            unwell = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            unwell = savedInstanceState.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        // Stored under "model", the same key restoreState reads on recreation.
        outState.putParcelable("model", unwell);
    }

}
