/*
 * Stand-in for the Android design support library's Snackbar (android.support.design, served only
 * by Google's repository, not Maven Central): a short message bar. make() builds its view - a
 * SnackbarLayout holding the message in a TextView whose id is the app's "snackbar_text" id, as
 * the design library's layout has it.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final SnackbarLayout view;
    private int duration;

    private Snackbar(View parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        this.view = new SnackbarLayout(context);
        TextView message = new TextView(context);
        int id = context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName());
        if (id != 0) {
            message.setId(id);
        }
        message.setText(text);
        message.setTextColor(0xffffffff);
        view.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(view, view.getResources().getText(resId), duration);
    }

    /** A LENGTH_ constant or a time in milliseconds. */
    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public View getView() {
        return view;
    }

    /** The bar's view. */
    public static class SnackbarLayout extends LinearLayout {

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xff323232);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }
    }
}
