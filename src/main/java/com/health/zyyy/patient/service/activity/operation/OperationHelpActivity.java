/*
 * Displays a fixed help image under a titled header and makes it zoomable with PhotoViewAttacher,
 * fitted to the view with FIT_CENTER.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.qq.mid.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class OperationHelpActivity extends BaseActivity {
    @InjectView(R.id.image)
    ImageView image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(zj.health.zyyy.R.layout.layout_image_view);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.operation_tip_10);
        image.setImageResource(zj.health.zyyy.R.drawable.bg_operation_help);
        // The attacher is not stored in a field; it is created here and only its scale type is
        // set.
        new PhotoViewAttacher(image).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
