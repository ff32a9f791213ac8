/*
 * Custom View that animates itself. Each onDraw paints two arcs half a turn apart, advances their
 * angles and sweep, then schedules the next frame. start and stop only flip started and
 * invalidate, so the loop runs while started and ends at the first draw after stop. The arcs'
 * bounds are a centred square inset by the stroke width, recomputed on every size change.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import zj.health.zyyy.R;

/**
 * Loading spinner: two arcs that turn and stretch around the centre while started. Draws nothing
 * while stopped. Attributes (R.styleable.RotateLoading): loading_color, loading_width.
 */
public class RotateLoading extends View {

    private static final int DEFAULT_COLOR = 0xFF3DA0F0;
    private static final int SPEED_OF_DEGREE = 10;
    private static final float MIN_SWEEP = 10f;
    private static final float MAX_SWEEP = 160f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    /**
     * The start angles are 180 degrees apart and both advance by the same step, so the arcs stay
     * opposite each other.
     */
    private int topDegree = 10;
    private int bottomDegree = 190;
    private float arc = MIN_SWEEP;
    private boolean changeBigger = true;
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = DEFAULT_COLOR;
        // The default stroke is 3dp, replaced by loading_width when the XML sets it.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);
            color = a.getColor(R.styleable.RotateLoading_loading_color, color);
            width = a.getDimension(R.styleable.RotateLoading_loading_width, width);
            // Recycled once read, as TypedArray requires.
            a.recycle();
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth();
        float size = Math.min(w, h);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        // For example, w 200, h 100 and stroke 6 give size 100, left 50 and top 0. The bounds are
        // then 56,6 to 144,94: a centred square whose stroke stays inside the view.
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            // Returns before scheduling another frame, which is what ends the animation loop after
            // stop().
            return;
        }
        canvas.drawArc(bounds, topDegree, arc, false, paint);
        canvas.drawArc(bounds, bottomDegree, arc, false, paint);

        // Each frame turns both arcs by 10 degrees, and the modulo keeps the angles within 0 to
        // 359.
        topDegree = (topDegree + SPEED_OF_DEGREE) % 360;
        bottomDegree = (bottomDegree + SPEED_OF_DEGREE) % 360;
        // The sweep grows by 6 per frame from 10 to 160, which takes 25 frames. It then shrinks by
        // 6 back to 10 over another 25 frames, and the cycle repeats.
        if (changeBigger) {
            arc += 6;
            changeBigger = arc < MAX_SWEEP;
        } else {
            arc -= 6;
            changeBigger = arc <= MIN_SWEEP;
        }
        // postInvalidateOnAnimation needs API 16. Older devices fall back to postInvalidate.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }

    /**
     * Starts turning. Visibility is left to the caller.
     */
    public void start() {
        started = true;
        invalidate();
    }

    /**
     * Stops turning; the view is left in place but draws nothing.
     */
    public void stop() {
        started = false;
        invalidate();
    }
}
