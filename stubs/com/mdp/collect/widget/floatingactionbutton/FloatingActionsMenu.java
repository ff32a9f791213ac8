/*
 * Stand-in for com.mdp.collect's FloatingActionsMenu (a floating-action-button library copy, not
 * served on Maven Central): a column of action buttons (the children given in the layout) above
 * a main "+" button. Tapping the main button shows (expands) or hides (collapses) the actions.
 */
package com.mdp.collect.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {

    private final View toggleButton;
    private boolean expanded;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        FloatingActionButton button = new FloatingActionButton(context);
        toggleButton = button;
        button.setImageResource(android.R.drawable.ic_input_add);
        button.setContentDescription("+");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The main button stays last, below the actions from the layout.
        removeView(toggleButton);
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        addView(toggleButton, new LayoutParams(size, size));
        showActions(expanded);
    }

    private void expand() {
        expanded = true;
        showActions(true);
    }

    public void collapse() {
        expanded = false;
        showActions(false);
    }

    /** Same as {@link #collapse()}. */
    public void a() {
        collapse();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Same as {@link #isExpanded()}. */
    public boolean e() {
        return isExpanded();
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != toggleButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
