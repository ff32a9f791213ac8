/*
 * Draws the view's image as a circle. Every way of setting an image stores a Bitmap, and drawables
 * that are not bitmaps are first painted onto a small or intrinsic-size bitmap. setup then uses
 * that bitmap and the view size to build a clamped BitmapShader whose matrix centre-crops the
 * image into an inner square. onDraw only fills two circles at the view centre: the image circle
 * and, when borderWidth is positive, a stroked ring. setup must run again after any change of
 * bitmap or size, which the image setters and onSizeChanged do.
 */
package com.health.zyyy.patient.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import zj.health.zyyy.R;

/**
 * ImageView that shows its image centre-cropped into a circle, with an optional ring around it
 * (attributes civ_border_width, civ_border_color).
 */
public class CircleImageView extends ImageView {

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Side of the bitmap made for a ColorDrawable or for a drawable without an intrinsic size; the
     * shader scales it up to fill the circle.
     */
    private static final int COLORDRAWABLE_DIMENSION = 2;

    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = Color.WHITE;
    private int borderWidth;

    private Bitmap bitmap;
    private float drawableRadius;
    private float borderRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Reads the ring width in pixels and its colour; without attrs the defaults 0 and
            // white stay, so no ring is drawn.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
            borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE);
            a.recycle();
        }
        // onDraw never calls super.onDraw and paints only from the shader, so this scale type just
        // keeps getScaleType in line with the crop that setup computes.
        super.setScaleType(ScaleType.CENTER_CROP);
        // The ring is a stroke centred on borderRadius, so half its width lies on each side of
        // that circle.
        borderPaint.setStyle(Paint.Style.STROKE);
        setup();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // always centre-cropped into the circle
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap nothing at all is drawn, not even the ring.
        if (bitmap == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, drawableRadius, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The given bitmap object itself is kept for the shader; null leaves the view blank.
        bitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // ImageView has already loaded the resource at this point, so its current drawable is
        // converted.
        bitmap = toBitmap(getDrawable());
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        setup();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // A ColorDrawable gets the 2x2 bitmap; other drawables use their intrinsic size, and
            // fall back to 2x2 when that size is zero or negative.
            int width = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicWidth();
            int height = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                width = COLORDRAWABLE_DIMENSION;
                height = COLORDRAWABLE_DIMENSION;
            }
            Bitmap result = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Rebuilds the shader and radii for the current bitmap and size.
     */
    private void setup() {
        // Before the first layout the size is 0; onSizeChanged runs setup again later, so
        // returning here loses nothing.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(shader);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The circle lives in the largest centred square, e.g. a 200x100 view gives size 100, left
        // 50, top 0.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        borderRect.set(left, top, left + size, top + size);
        // Radius of the centre line of the ring's stroke: with size 100 and borderWidth 10 it is
        // 45, so the stroke covers radii 40 to 50 and ends at the square's edge.
        borderRadius = (size - borderWidth) / 2f;
        // The image square is inset by the full border width, so in that example it is 80 wide and
        // drawableRadius is 40, which meets the ring's inner edge.
        drawableRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth,
                borderRect.right - borderWidth, borderRect.bottom - borderWidth);
        drawableRadius = Math.min(drawableRect.width(), drawableRect.height()) / 2f;

        // centre-crop the bitmap into drawableRect
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios by cross-multiplying. A bitmap that is relatively wider than the
        // square is scaled to its height and shifted left by half the overflow; otherwise it is
        // scaled to its width and shifted up. E.g. a 300x150 bitmap in an 80x80 square: 300*80 >
        // 80*150, scale = 80/150 ≈ 0.533, scaled width 160, dx = (80 - 160) / 2 = -40.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / (float) bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawableRect.width() / (float) bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.set(null);
        shaderMatrix.setScale(scale, scale);
        // Each offset has 0.5 added and is truncated to an int, then moved by the square's
        // top-left corner, because the shader draws in view coordinates.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);
        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }
}
