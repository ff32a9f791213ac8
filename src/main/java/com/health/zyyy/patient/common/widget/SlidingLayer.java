/*
 * Keeps the open state in opened and moves the layer with translationX. Open means translation 0
 * and visible; closed means pushed one full width to the right and invisible. openLayer and
 * closeLayer flip opened at once and cancel any running animation first, so a call made during the
 * other's animation reverses it from its current place. onSizeChanged keeps a closed layer just
 * off-screen after a layout.
 */
package com.health.zyyy.patient.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that slides in from the right edge over the screen (openLayer) and out again
 * (closeLayer). It starts closed; while closed it is invisible and takes no touches.
 */
public class SlidingLayer extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;

    private boolean opened;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(INVISIBLE);
        // Clickable, so taps on the open layer are taken here instead of reaching the views
        // beneath it.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Slides the layer in; smoothAnim false shows it at once.
     */
    public void openLayer(boolean smoothAnim) {
        if (opened) {
            return;
        }
        opened = true;
        animate().cancel();
        setVisibility(VISIBLE);
        // With no width yet (before layout) there is no distance to slide, so the layer appears at
        // once.
        if (smoothAnim && getWidth() > 0) {
            setTranslationX(getWidth());
            // The listener is cleared because the animator is shared, so a listener left by an
            // earlier close cannot hide the opening layer.
            animate().translationX(0).setDuration(ANIMATION_DURATION).setListener(null);
        } else {
            setTranslationX(0);
        }
    }

    /**
     * Slides the layer out; smoothAnim false hides it at once.
     */
    public void closeLayer(boolean smoothAnim) {
        if (!opened) {
            return;
        }
        opened = false;
        animate().cancel();
        if (smoothAnim && getWidth() > 0) {
            animate().translationX(getWidth()).setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hides the layer only if openLayer was not called while it was
                            // sliding out.
                            if (!opened) {
                                setVisibility(INVISIBLE);
                            }
                        }
                    });
        } else {
            setTranslationX(getWidth());
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!opened) {
            setTranslationX(w);
        }
    }
}
