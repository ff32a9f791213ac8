package com.pelvofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 宽度固定时，高度按比例自动适配的ImageView
 *
 */
public class SquareNetworkedCacheableImageView extends NetworkedCacheableImageView{

    public SquareNetworkedCacheableImageView(Context context) {
        super(context);
    }

    public SquareNetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareNetworkedCacheableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Defaults to 0, which selects the 2/3 fallback in onMeasure.
     */
    private double heightRatio;

    /**
     * Set the ratio of height to width. If this value is not greater than 0,
     * a default ratio of 2/3 is used.
     * @param ratio
     */
    public void setHeightRatio(double ratio) {
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // The height is derived only when the width is fixed and the height is not; other cases
        // use the parent measurement.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            // Set height to maintain either the default or custom ratio.
        	 if (heightRatio > 0.0) {
                 // Set the height based on the ratio.
                 int width = View.MeasureSpec.getSize(widthMeasureSpec);
                 // The cast truncates, e.g. 301 * 0.5 = 150.5 gives 150.
                 setMeasuredDimension(width, (int)(width * heightRatio));
             } else {
                 // Use 66% as default.
                 int width = View.MeasureSpec.getSize(widthMeasureSpec);
                 // Integer math, e.g. width 300 gives height 200.
                 setMeasuredDimension(width, (width * 2) / 3);
             }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
