/*
 * Shows one of five help images, each with a matching header title, chosen by the int type. On a
 * fresh start type comes from the launch intent, and after recreation it comes from the saved
 * Bundle; onSaveInstanceState saves it again. Each image is wrapped in a PhotoViewAttacher set to
 * fit center, so it can be zoomed and panned.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.qq.mid.R;

import icepick.State;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PatientGetTreateCardActivity extends BaseActivity {
    @InjectView(R.id.image)
    ImageView image;
    @State
    int type;
    /**
     * Kept only for types 0 to 2. Types 3 and 4 create an attacher without storing it, so this
     * field stays null for them.
     */
    PhotoViewAttacher photoAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(zj.health.zyyy.R.layout.layout_image_view);
        ButterKnife.inject(this);
        // type must be set before the switch below reads it.
        restoreState(savedInstanceState);
        switch (type) {
            case 0: {
                new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.report_helP_tip_1);
                image.setImageResource(zj.health.zyyy.R.drawable.bg_report_help_1);
                photoAttacher = new PhotoViewAttacher(image);
                photoAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } break;
            case 1: {
                new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.report_helP_tip_2);
                image.setImageResource(zj.health.zyyy.R.drawable.bg_report_help_2);
                photoAttacher = new PhotoViewAttacher(image);
                photoAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } break;
            case 2: {
                new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.report_helP_tip_3);
                image.setImageResource(zj.health.zyyy.R.drawable.bg_report_help_3);
                photoAttacher = new PhotoViewAttacher(image);
                photoAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }break;
            case 3: {
                new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.report_helP_tip_4);
                image.setImageResource(zj.health.zyyy.R.drawable.bg_report_help_5);
                new PhotoViewAttacher(image).setScaleType(ImageView.ScaleType.FIT_CENTER);
            } break;
            case 4: {
                new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.report_helP_tip_5);
                image.setImageResource(zj.health.zyyy.R.drawable.bg_report_help_4);
                new PhotoViewAttacher(image).setScaleType(ImageView.ScaleType.FIT_CENTER);
            } break;
            // Any type outside 0 to 4 finishes the activity without setting a title or image.
            default:finish();
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh start a missing extra defaults to 0, which shows the first help image.
            type = getIntent().getIntExtra("type", 0);
        } else {
            // After recreation, the saved type is restored through BundleUtils instead of being
            // read from the intent.
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
