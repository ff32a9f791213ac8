/*
 * Shows a zoomable body image and matches taps against the areas parsed from the image map.
 * PhotoViewAttacher reports each tap as fractions of the photo's width and height. The tap
 * listener scales those fractions into the map's coordinates, and openBodyPart tests the areas in
 * parse order. onDestroyView undoes the setup of onCreateView, and the next view loads a new
 * bitmap and a new attacher.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.base.BaseFragment;
import com.health.zyyy.patient.common.event.BodyEvent;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.zyyy.R;

/**
 * 症状检查: the body parts on a figure. The parts are the areas of the image map R.xml.symptom_body
 * (ids are the body-part ids of api.check.body.list); a tap inside one posts a BodyEvent, which
 * SymptomCheckActivity turns into the symptom list of that part.
 */
public class SymptomBodyPhotoFragment extends BaseFragment {

    /** Size of the image map's coordinate space; taps are scaled onto it. */
    private static final float MAP_WIDTH = 300;
    private static final float MAP_HEIGHT = 500;

    private ImageView image;
    private BitmapDrawable background;
    private PhotoViewAttacher photoAttacher;
    private ArrayList<PolyArea> areas;

    public static SymptomBodyPhotoFragment newInstance() {
        return new SymptomBodyPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_symptom_body_photo, container, false);
        image = (ImageView) view.findViewById(R.id.image);
        background = BitmapUtils.loadDrawableArgb4444(getActivity(), R.drawable.bg_symptom_body);
        // Parsed again on every onCreateView, so areas always matches the current view.
        areas = ParseMap.parse(getActivity(), R.xml.symptom_body);
        image.setImageDrawable(background);
        photoAttacher = new PhotoViewAttacher(image);
        photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float rx, float ry) {
                // A tap at rx 0.5 and ry 0.2 becomes (150, 100) in the 300 by 500 map. Because the
                // attacher reports fractions of the photo itself, zoom and pan do not change the
                // result.
                openBodyPart(rx * MAP_WIDTH, ry * MAP_HEIGHT);
            }
        });
        return view;
    }

    /**
     * The first area holding the point wins; a tap outside every area does nothing.
     */
    private void openBodyPart(float x, float y) {
        for (PolyArea area : areas) {
            if (area.contains(x, y)) {
                // Returning at once stops a point that lies in several overlapping areas from
                // posting more than one event.
                BusProvider.getBus().post(new BodyEvent(area.id, area.name));
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cleanup detaches the attacher from the image. Setting it to null makes a second pass
        // through here skip that step.
        if (photoAttacher != null) {
            photoAttacher.cleanup();
            photoAttacher = null;
        }
        // The drawable is removed from the ImageView before its bitmap is recycled, so the view
        // never draws a recycled bitmap.
        image.setImageDrawable(null);
        // Recycling frees the pixel memory now instead of waiting for garbage collection. The
        // checks skip a missing bitmap or one that is already recycled.
        if (background != null && background.getBitmap() != null && !background.getBitmap().isRecycled()) {
            background.getBitmap().recycle();
        }
        background = null;
    }
}
