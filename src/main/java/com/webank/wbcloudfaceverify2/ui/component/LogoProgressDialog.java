/*
 * Shows a full-screen translucent dialog holding four dots whose colours pulse as a waiting
 * indicator. Touch and back cannot cancel it. onCreateDialog inflates the layout and starts one
 * animator per dot, staggered by 200 ms, collecting each in a shared list. onDestroyView cancels
 * every collected animator and empties the list, so none keep updating views that are going away.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.webank.wbcloudfaceverify2.R;

import java.util.ArrayList;
import java.util.List;

public class LogoProgressDialog extends DialogFragment{

    /**
     * Animators owned by this fragment: animateDot fills the list and onDestroyView drains it.
     */
    private final List<ValueAnimator> mDotAnimators = new ArrayList<ValueAnimator>();

    public static LogoProgressDialog newInstance() {
        LogoProgressDialog dialogFragment = new LogoProgressDialog();
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(false);
        // Back-key dismissal is blocked too, so the host has to dismiss the fragment itself.
        dialog.setCancelable(false);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.cf_dlg_logo_progress,null);
        // Delays of 0, 200, 400 and 600 ms offset each dot, so the pulse travels across them
        // rather than all dots flashing together.
        animateDot(contentView.findViewById(R.id.dotV0),0);
        animateDot(contentView.findViewById(R.id.dotV1),200);
        animateDot(contentView.findViewById(R.id.dotV2),400);
        animateDot(contentView.findViewById(R.id.dotV3),600);

        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        for (ValueAnimator anim : mDotAnimators) {
            anim.cancel();
        }
        mDotAnimators.clear();
        super.onDestroyView();
    }

    /**
     * 执行省略号的圆点的动画。
     */
    private void animateDot(final View dot, int startDelay) {
        // Both endpoint colours are converted to HSV once and captured by the listener, so each
        // frame only interpolates.
        final float[] from = new float[3],
                to =   new float[3];

        Color.colorToHSV(Color.parseColor("#CC232323"), from);
        Color.colorToHSV(Color.parseColor("#DDFFFFFF"), to);

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);   // animate from 0 to 1
        anim.setDuration(500);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            final float[] hsv  = new float[3];                  // transition color

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Transition along each axis of HSV (hue, saturation, value)
                hsv[0] = from[0] + (to[0] - from[0])*animation.getAnimatedFraction();
                hsv[1] = from[1] + (to[1] - from[1])*animation.getAnimatedFraction();
                hsv[2] = from[2] + (to[2] - from[2])*animation.getAnimatedFraction();

                // A new oval drawable is built on every frame and set as the dot's background, so
                // the dot shows as an oval filling the view's bounds.
                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                Paint paint = drawable.getPaint();
                paint.setColor(Color.HSVToColor(hsv));
                dot.setBackgroundDrawable(drawable);
            }
        });

        // A 500 ms leg with an infinite reversing repeat takes each dot from one colour to the
        // other and back once per second until cancelled.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setStartDelay(startDelay);
        mDotAnimators.add(anim);
        anim.start();
    }
}
