/*
 * Picks a row's background drawable from its index within a group and the group's size, so rows
 * read as one rounded card or as rows split by dividers; callers pass both numbers for each row.
 */
package com.health.zyyy.patient.common.utils;

import android.view.View;

import zj.health.zyyy.R;

/**
 * Backgrounds for rows of grouped lists (cards with rounded outer corners).
 */
public final class AdapterItemUtils {

    private AdapterItemUtils() {
    }

    /**
     * Background by place in a group of count rows: a lone row is rounded all round, the first
     * row at the top, the last at the bottom, the others not at all.
     */
    public static void setCallItemBackground(View view, int position, int count) {
        int res;
        // A count of 0 or 1 takes the single-row look whatever the position; for count 3,
        // positions 0, 1 and 2 get top, middle and bottom.
        if (count <= 1) {
            res = R.drawable.bg_list_item_single;
        } else if (position == 0) {
            res = R.drawable.bg_list_item_top;
        } else if (position == count - 1) {
            res = R.drawable.bg_list_item_bottom;
        } else {
            res = R.drawable.bg_list_item_middle;
        }
        view.setBackgroundResource(res);
    }

    /**
     * The last of count rows gets a plain background without the divider line the other rows
     * have.
     */
    public static void setLastItemBackground(View view, int position, int count) {
        // Only position count - 1 gets the last-row drawable; every other position, out-of-range
        // ones included, gets the divider drawable.
        view.setBackgroundResource(position == count - 1
                ? R.drawable.bg_list_item_last : R.drawable.bg_list_item_divider);
    }
}
