/*
 * Sizes itself, and therefore its children, to a fixed aspect ratio (4:3 by default) applied
 * between the longer and the shorter side, whichever way the area is oriented. Padding is removed
 * before the calculation and added back afterwards. The result covers the offered space: one side
 * matches it and the other is equal or larger.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PreviewFrameLayout extends RelativeLayout {

    private double aspectRatio = 4.0 / 3.0;

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double ratio) {
        // Zero or negative ratios are rejected, and an unchanged ratio skips the relayout.
        if (ratio <= 0.0) throw new IllegalArgumentException();

        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);

        int hpadding = getPaddingLeft() + getPaddingRight();
        int vpadding = getPaddingTop() + getPaddingBottom();
        int previewWidth;
        int previewHeight;

        boolean widthLonger = width - hpadding > height - vpadding;

        int longSide = widthLonger ? width - hpadding : height - vpadding;
        int shortSide = widthLonger ? height - vpadding : width - hpadding;

        // Example at 4/3: an inner area of 1000 by 800 gives long 1000 and short 800, and since
        // 1000 < 1066.7 it fits the short side, producing 1066 by 800.
        if (longSide < shortSide * aspectRatio) {
            // fit to short side
            previewWidth = (int) (shortSide * aspectRatio);
            previewHeight = shortSide;
        } else {
            // fit to long side
            previewWidth = longSide;
            previewHeight = (int) (longSide / aspectRatio);
        }

        // In portrait the long/short result is swapped back, so the longer preview side runs along
        // the height.
        if (!widthLonger) {
            int temp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = temp;
        }

        previewHeight += vpadding;
        previewWidth += hpadding;
        // Ask children to follow the new preview dimension.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));
    }
}
