/*
 * EditText for passwords with a tappable icon or text label at its right edge that switches
 * between masked and plain input. Attributes choose the starting mode, the two icons and optional
 * custom labels, which the inner TextDrawable draws. showPassword and hidePassword set the
 * drawable, input type and cursor together and keep passwordVisible in step. A text watcher undoes
 * any edit that adds a Chinese character, onTouchEvent toggles the mode when a press starts and
 * ends near the right edge, and SavedState carries the mode across recreation.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zj.health.zyyy.R;

public class PasswordEditText extends EditText {
    /**
     * Fallback labels used when custom text is enabled but its attribute is empty.
     */
    private final String hideLabel = "HIDE";
    private final String showLabel = "SHOW";
    /**
     * Pixels of leeway added around the right-edge hit area in onTouchEvent.
     */
    private final int touchSlop = 50;
    private boolean passwordVisible = false;
    private boolean pressed;
    private boolean useCustomText;
    /**
     * Text before the latest edit, restored when that edit adds a Chinese character.
     */
    private String lastText;
    private String showText;
    private String hideText;
    private Drawable showIcon;
    private Drawable hideIcon;

    /**
     * This constructor reads no attributes, so no icons, text watcher or starting mode are set up.
     */
    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, 0, 0);
    }

    private void initAttributes(final Context context, AttributeSet attrs, int defStyle, int defRes) {
        // Attributes are read by index: 0 show icon, 1 hide icon, 2 starting visibility, 3
        // custom-text flag, 4 hide text, 5 show text.
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.password_edit_text, defStyle, defRes);
        int hideIconId = R.drawable.ico_anshul_hide_password;
        int showIconId = R.drawable.ico_anshul_show_password;
        try {
            passwordVisible = styledAttrs.getBoolean(2, false);
            hideIconId = styledAttrs.getResourceId(1,
                    R.drawable.ico_anshul_hide_password);
            showIconId = styledAttrs.getResourceId(0,
                    R.drawable.ico_anshul_show_password);
            useCustomText = styledAttrs.getBoolean(3, false);

            if (useCustomText) {
                showText = styledAttrs.getString(5);
                hideText = styledAttrs.getString(4);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; the drawables are
            // then loaded from the defaults or the ids read so far.
            styledAttrs.recycle();

            hideIcon = ContextCompat.getDrawable(getContext(), hideIconId);
            showIcon = ContextCompat.getDrawable(getContext(), showIconId);

            // Empty custom labels fall back to SHOW and HIDE, so the TextDrawable always gets
            // text.
            if (useCustomText) {
                hideText = TextUtils.isEmpty(hideText) ? hideLabel : hideText;
                showText = TextUtils.isEmpty(showText) ? showLabel : showText;
            }
        }
        // setCompoundDrawables draws with each drawable's existing bounds, so the icons are sized
        // to their intrinsic size here.
        hideIcon.setBounds(0, 0, hideIcon.getIntrinsicWidth(), hideIcon.getIntrinsicHeight());
        showIcon.setBounds(0, 0, showIcon.getIntrinsicWidth(), showIcon.getIntrinsicHeight());

        // Applying the starting mode sets the drawable, input type and flag together.
        if (passwordVisible)
            showPassword();
        else
            hidePassword();

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved before every change so an edit can be undone.
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character in the common Chinese character range rejects the whole edit.
                // Example: typing one such character after "abc" resets the field to "abc" and
                // shows a toast saying passwords cannot contain Chinese.
                Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher matcher = pattern.matcher(s.toString());
                if (matcher.find()) {
                    // setText fires the watcher again, but the restored text holds no Chinese
                    // characters, so it stops there.
                    setText(lastText);
                    Toast.makeText(context, "密码不可包含中文，请重新输入", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void togglePasswordVisibility() {
        if (passwordVisible)
            hidePassword();
        else
            showPassword();
    }

    /**
     * While the password is visible the right edge offers the hide action, and the reverse in
     * hidePassword.
     */
    private void showPassword() {
        if (useCustomText) {
            setCompoundDrawables(null, null, new TextDrawable(hideText), null);
        } else {
            setCompoundDrawables(null, null, hideIcon, null);
        }
        // Visible-password input shows the plain characters.
        setInputType(InputType.TYPE_NUMBER_VARIATION_NORMAL
                | InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Moves the cursor to the end after the input type change.
        setSelection(getText().length());
        passwordVisible = true;
    }

    private void hidePassword() {
        if (useCustomText) {
            setCompoundDrawables(null, null, new TextDrawable(showText), null);
        } else {
            setCompoundDrawables(null, null, showIcon, null);
        }
        setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setSelection(getText().length());
        passwordVisible = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is measured from the right edge minus the right compound padding. Example:
        // width 600 and padding 80 give 600 - 80 = 520, so presses from x = 470 onward count.
        int iconWidth = getWidth();
        int cp_right = getCompoundPaddingRight();
        int x = (int) event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (x + touchSlop >= iconWidth - cp_right
                        && x <= iconWidth + touchSlop) {
                    // Consuming the down event makes the view receive the matching up event.
                    pressed = true;
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                // A tap toggles only when both down and up fall in the area; pressed is cleared
                // either way.
                if (x + touchSlop >= iconWidth - cp_right
                        && x <= iconWidth + touchSlop
                        && pressed) {
                    pressed = false;
                    togglePasswordVisibility();
                    return true;
                }
                pressed = false;
            }
            break;
        }

        // Touches elsewhere keep the normal editing behaviour.
        return super.onTouchEvent(event);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Only the visibility flag is added on top of the superclass state.
        return new SavedState(superState, passwordVisible);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The mode is reapplied before the superclass restores the text, and the cursor is then
        // placed by that restore.
        final SavedState savedState = (SavedState) state;
        passwordVisible = savedState.isPasswordVisible();
        if (passwordVisible)
            showPassword();
        else
            hidePassword();
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    /**
     * Parcelable state holding the visibility flag after the superclass state, written and read in
     * the same order.
     */
    private static class SavedState
            extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private boolean passwordVisible = false;

        public SavedState(final Parcel source) {
            super(source);
            // One byte: nonzero means visible.
            passwordVisible = source.readByte() != 0;
        }

        public SavedState(final Parcelable superState, boolean passwordVisible) {
            super(superState);
            this.passwordVisible = passwordVisible;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (passwordVisible ? 1 : 0));
        }

        public boolean isPasswordVisible() {
            return passwordVisible;
        }
    }

    /**
     * Draws a text label in place of an icon, using the enclosing EditText's paint, text colours
     * and text size.
     */
    private class TextDrawable extends Drawable {
        private String text = "";
        private ColorStateList textColors;

        public TextDrawable(String text) {
            this.text = text;
            this.textColors = getTextColors();
            // Bounds are the measured text width by the text size in pixels, since
            // setCompoundDrawables uses them for layout.
            Rect bounds = new Rect(0, 0, (int) getPaint().measureText(text), (int) getTextSize());
            setBounds(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
            final Paint paint = getPaint();
            // Colour follows the EditText's current drawable state, such as focused or disabled.
            paint.setColor(textColors.getColorForState(getDrawableState(), 0));
            // Baseline of the first line, shifted by the clip top, so the label lines up with the
            // typed text.
            int line = getLineBounds(0, null);
            Rect bouns = canvas.getClipBounds();
            canvas.drawText(text, 0, line + bouns.top, paint);
        }

        /**
         * Alpha and colour filters are ignored; the colour comes from the text colours alone.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }
}
