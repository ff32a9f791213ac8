/*
 * Stand-in for com.mdp.collect's FloatingActionButton (a floating-action-button library copy,
 * not served on Maven Central): a round image button.
 */
package com.mdp.collect.widget.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null || attrs == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xff2196f3);
            setBackground(circle);
        }
    }
}
