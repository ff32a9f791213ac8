/*
 * Wraps the header bar of an activity's inflated layout: it looks up the title, the two small
 * image buttons, the extra text button and the header container once, then exposes chainable
 * setters that each change one of those views and return the same instance. applyStyle sets a
 * whole colour scheme and icon set at once, reading the background resource from the shared
 * AppWapLinkConfig singleton. Because later calls overwrite earlier ones on the same view, call
 * applyStyle first and follow it with the individual setters to override its choices.
 */
package com.lanbevo.waplink.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.utils.ViewUtils;

public class InterHosHeader {

    /**
     * Kept so setTitle(int) can resolve string resources and the default back listener can finish
     * this activity.
     */
    private Activity activity;

    private TextView titleView;

    private ImageButton leftSmallButton;

    private ImageButton rightSmallButton;

    private Button leftExtraButton;

    private View headerLayout;

    /**
     * Must run after the activity's content view holds these ids, because findViewById returns
     * null for missing views and the listener call below would then throw.
     */
    public InterHosHeader(Activity activity) {
        this.activity = activity;
        headerLayout = activity.findViewById(R.id.layout_wap_header);
        titleView = (TextView) activity.findViewById(R.id.tv_header_title);
        leftSmallButton = (ImageButton) activity.findViewById(R.id.ibtn_left_small);
        leftExtraButton = (Button) activity.findViewById(R.id.ibtn_left_extra);
        rightSmallButton = (ImageButton) activity.findViewById(R.id.ibtn_right_small);
        // Gives the left small button a default back action that closes the activity;
        // setLeftSmallClickListener replaces it.
        leftSmallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    // buttonType: 1 back, 2/3 home, 51 share, 52 action; anything else shows the back icon
    public InterHosHeader applyStyle(HeaderStyle style, int buttonType) {
        // The configured background is read only in the non-white branches; WHITE always forces a
        // plain white background.
        AppWapLinkConfig config = AppWapLinkConfig.getInstance();
        switch (style) {
            case WHITE:
                setHeaderBackgroundResource(android.R.color.white);
                switch (buttonType) {
                    case 1:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_back_unselect_1);
                        break;
                    case 2:
                    case 3:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_home_unselect_1);
                        break;
                    // The share and action codes change only the right button, leaving whatever
                    // icon the left button already has.
                    case 51:
                        rightSmallButton.setImageResource(R.drawable.bg_interhos_share_unselect_1);
                        break;
                    case 52:
                        rightSmallButton.setImageResource(R.drawable.bg_interhos_action_unselect_1);
                        break;
                    default:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_back_unselect_1);
                        break;
                }
                titleView.setTextColor(Color.parseColor("#838383"));
                break;
            case NORMAL:
                // A zero resource means none is configured, so the header keeps its current
                // background instead of being cleared.
                if (config.getButtonBackgroundRes() != 0) {
                    setHeaderBackgroundResource(config.getButtonBackgroundRes());
                }
                switch (buttonType) {
                    case 1:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_back_unselect);
                        break;
                    case 2:
                    case 3:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_home_unselect);
                        break;
                    case 51:
                        rightSmallButton.setImageResource(R.drawable.bg_interhos_share_unselect);
                        break;
                    case 52:
                        rightSmallButton.setImageResource(R.drawable.bg_interhos_action_unselect);
                        break;
                    default:
                        leftSmallButton.setImageResource(R.drawable.bg_interhos_back_unselect);
                        break;
                }
                // The NORMAL set pairs its icons with an opaque white title, whereas WHITE uses a
                // grey title so it stays readable on white.
                titleView.setTextColor(Color.parseColor("#ffffffff"));
                break;
            // Ignores buttonType and falls back to the back icon and white title.
            default:
                if (config.getButtonBackgroundRes() != 0) {
                    setHeaderBackgroundResource(config.getButtonBackgroundRes());
                }
                leftSmallButton.setImageResource(R.drawable.bg_interhos_back_unselect);
                titleView.setTextColor(Color.parseColor("#ffffffff"));
                break;
        }
        return this;
    }

    /**
     * Resolves the resource id through the stored activity, so an unknown id makes getString
     * throw.
     */
    public InterHosHeader setTitle(int titleId) {
        titleView.setText(activity.getString(titleId));
        return this;
    }

    public InterHosHeader setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public InterHosHeader setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /**
     * Replaces whatever background applyStyle set, since both write to the same container view.
     */
    public InterHosHeader setHeaderBackgroundResource(int resId) {
        headerLayout.setBackgroundResource(resId);
        return this;
    }

    public InterHosHeader setHeaderBackgroundColor(int color) {
        headerLayout.setBackgroundColor(color);
        return this;
    }

    public InterHosHeader setLeftSmallImageResource(int resId) {
        leftSmallButton.setImageResource(resId);
        return this;
    }

    public InterHosHeader setRightSmallImageResource(int resId) {
        rightSmallButton.setImageResource(resId);
        return this;
    }

    public InterHosHeader setLeftExtraText(String text) {
        leftExtraButton.setText(text);
        return this;
    }

    public InterHosHeader setLeftExtraBackgroundResource(int resId) {
        leftExtraButton.setBackgroundResource(resId);
        return this;
    }

    /**
     * Setting a listener here drops the default finish-on-click behaviour installed by the
     * constructor.
     */
    public InterHosHeader setLeftSmallClickListener(View.OnClickListener listener) {
        leftSmallButton.setOnClickListener(listener);
        return this;
    }

    public InterHosHeader setLeftExtraClickListener(View.OnClickListener listener) {
        leftExtraButton.setOnClickListener(listener);
        return this;
    }

    public InterHosHeader setRightSmallClickListener(View.OnClickListener listener) {
        rightSmallButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Delegates to ViewUtils.setGone with the flag exactly as passed; the same pattern serves the
     * three setters below.
     */
    public InterHosHeader setLeftSmallVisible(boolean visible) {
        ViewUtils.setGone(leftSmallButton, visible);
        return this;
    }

    public InterHosHeader setLeftExtraVisible(boolean visible) {
        ViewUtils.setGone(leftExtraButton, visible);
        return this;
    }

    public InterHosHeader setRightSmallVisible(boolean visible) {
        ViewUtils.setGone(rightSmallButton, visible);
        return this;
    }

    public InterHosHeader setHeaderVisible(boolean visible) {
        ViewUtils.setGone(headerLayout, visible);
        return this;
    }

    /**
     * Copies the current text into a String, so later setTitle calls do not change a value already
     * returned.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * WHITE selects the white background with grey text and the icon variants ending in _1; NORMAL
     * uses the configured background with white text.
     */
    public static enum HeaderStyle {
        NORMAL,
        WHITE
    }

}
