/*
 * Gives MyGridView the three standard view constructors, the two-argument one being what layout
 * inflation calls, and adds no behaviour of its own, so every measuring and drawing rule here is
 * MyGridView's.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvofen.widget.MyGridView;

/**
 * A grid that measures all its rows, so it can sit inside a ScrollView.
 */
public class ScrollGridView extends MyGridView {

    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
