/*
 * Shows one help image full-screen and lets the user pinch-zoom it. onCreate sets the image
 * layout, injects the view, titles the header, then decodes the drawable and hands it to the
 * ImageView. Attaching PhotoViewAttacher afterwards adds zoom and pan gestures to that view.
 */
package com.health.zyyy.patient.home.activity.report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import zj.health.zyyy.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ReportHelpActivity extends BaseActivity{
    /**
     * The generated injector still looks this id up through com.qq.mid.R, which aapt makes with
     * the same values as zj.health.zyyy.R.
     */
    @InjectView(R.id.image)
    ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(zj.health.zyyy.R.layout.layout_image_view);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(zj.health.zyyy.R.string.register_patient_tip_4);

        // Decoded in RGB_565, which uses two bytes per pixel instead of four, which lowers the
        // memory the large bitmap takes.
        Bitmap bmp = BitmapUtils.decodeResourceRgb565(this, zj.health.zyyy.R.drawable.bg_jiuzhenkashuoming);
        image.setImageBitmap(bmp);
        // The attacher is created after the bitmap is set, and FIT_CENTER makes the whole image
        // fit inside the view before any zoom.
        PhotoViewAttacher attacher=new PhotoViewAttacher(image);
        attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
