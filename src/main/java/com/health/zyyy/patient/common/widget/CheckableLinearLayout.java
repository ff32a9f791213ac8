/*
 * LinearLayout that keeps a checked flag and adds android's state_checked to its drawable state
 * while checked, so state-list drawables on it can show the checked look.
 */
package com.health.zyyy.patient.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 带有checked属性的线性布局
 * Define selectable LinearLayout;
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private boolean checked = false;

    private final static int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on a real change, so setting the same value triggers no redraw.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot, because mergeDrawableStates writes state_checked into the array
        // that super returns.
        int extra = extraSpace + 1;
        int[] drawableState = super.onCreateDrawableState(extra);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so drawables that follow the new state appear at once.
        invalidate();
    }
}
