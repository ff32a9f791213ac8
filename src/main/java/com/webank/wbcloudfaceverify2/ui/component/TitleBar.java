/*
 * A custom LinearLayout that inflates the title-bar layout into itself and wires a left button, a
 * title and a right button. The styled attributes set the starting texts, the left image and which
 * buttons show. Later calls switch between showing the title alone and showing both buttons.
 * Clicks on either button go to one ClickListener, which the screen sets.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.wbcloudfaceverify2.R;

/**
 * The title bar of the verification screens (cf_title_bar_layout): a left (back) button, the
 * title and a right (voice) button. Attributes (TitleBarAttr): left_text, right_text, bar_title,
 * left_image, left_image_visible, right_image_visible.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {

    public interface ClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final View leftButton;
    private final ImageView leftImage;
    private final TextView leftText;
    private final TextView titleText;
    private final View rightButton;
    private final ImageView rightImage;
    private final TextView rightText;
    private boolean leftImageVisible = true;
    private boolean rightImageVisible = false;
    private ClickListener clickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's views become children of this bar; the
        // findViewById calls below depend on this having run first.
        LayoutInflater.from(context).inflate(R.layout.cf_title_bar_layout, this, true);
        leftButton = findViewById(R.id.left_button);
        leftImage = (ImageView) findViewById(R.id.left_image);
        leftText = (TextView) findViewById(R.id.left_text);
        titleText = (TextView) findViewById(R.id.bar_title);
        rightButton = findViewById(R.id.right_button);
        rightImage = (ImageView) findViewById(R.id.right_image);
        rightText = (TextView) findViewById(R.id.right_text);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarAttr);
            // A missing attribute reads as null, and TextView shows null as empty text.
            leftText.setText(a.getString(R.styleable.TitleBarAttr_left_text));
            rightText.setText(a.getString(R.styleable.TitleBarAttr_right_text));
            titleText.setText(a.getString(R.styleable.TitleBarAttr_bar_title));
            // 0 means no image was given, and then the layout's own image is kept.
            int leftImageRes = a.getResourceId(R.styleable.TitleBarAttr_left_image, 0);
            if (leftImageRes != 0) {
                leftImage.setImageResource(leftImageRes);
            }
            // Despite the names, these flags show or hide the whole left and right buttons, not
            // just their images; the defaults are left shown and right hidden.
            leftImageVisible = a.getBoolean(R.styleable.TitleBarAttr_left_image_visible, true);
            rightImageVisible = a.getBoolean(R.styleable.TitleBarAttr_right_image_visible, false);
            // The TypedArray is recycled once every attribute has been read, and it is not touched
            // again.
            a.recycle();
        }
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        showButtons(leftImageVisible, rightImageVisible);
    }

    private void showButtons(boolean left, boolean right) {
        // INVISIBLE instead of GONE, so a hidden button keeps its space and the title does not
        // shift.
        leftButton.setVisibility(left ? VISIBLE : INVISIBLE);
        rightButton.setVisibility(right ? VISIBLE : INVISIBLE);
    }

    /** The title; the buttons stay as they are. */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** The title alone: both buttons hidden. */
    public void setTitleOnly(String title) {
        titleText.setText(title);
        showButtons(false, false);
    }

    /** Both buttons shown: back on the left, the right image (voice) on the right. */
    public void reset() {
        // Shows both buttons whatever the attributes said, so a right button hidden in XML appears
        // after reset.
        showButtons(true, true);
    }

    public void setRightImageSrc(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (clickListener == null) {
            return;
        }
        // Compares view identity with the two button containers given click handlers in the
        // constructor.
        if (v == leftButton) {
            clickListener.onLeftClick();
        } else if (v == rightButton) {
            clickListener.onRightClick();
        }
    }
}
