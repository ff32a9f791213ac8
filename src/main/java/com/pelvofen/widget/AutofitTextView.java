/*
 * Shrinks a TextView's font until its text fits the view's width within a set number of lines. The
 * size the caller asks for is stored separately as the largest allowed size. Setters for that
 * size, the minimum, the precision, the line limit and the fit flag call autofit, and so do text
 * changes and width changes. autofit lays out the transformed text with a scratch TextPaint. If
 * the text overflows, it halves the range between zero and the requested size until the range is
 * narrower than the precision, then applies the result, never below the minimum, through the
 * superclass setter. Fitting happens only once sizeToFit is on, a positive line limit is set and
 * the view has a width.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.pelvofen.tools.R;

public class AutofitTextView extends TextView {
    private static final String TAG = "AutoFitTextView";

    private static final boolean DEBUG = false;

    // 默认最小字体大小为8sp
    private static final int DEFAULT_MIN_TEXT_SP = 8;

    // 字号探测精度默认为0.5像素
    private static final float DEFAULT_PRECISION = 0.5f;

    // TextPaint for the paint of the text view.
    private TextPaint paint;

    // If it view should be resized to fit its bounds.
    private boolean sizeToFit;

    // Min text size to use when the text view resized.
    private float minTextSize;

    /**
     * Requested size in pixels and the upper bound for fitting; getTextSize returns this, not the
     * size currently drawn.
     */
    private float textSize;

    // 最大行数
    private int maxLines;

    // 精度
    private float precision;

    /**
     * Reads sizeToFit, minTextSize and precision from XML, with code defaults, and pushes them
     * through the setters. paint must exist before setSizeToFit, because that setter runs autofit,
     * which copies into paint. super.getTextSize() is used because the overridden getter only
     * returns the stored field; the size TextView took from XML becomes the upper bound.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
        boolean sizeToFit = true;
        // The cast applies to scaleDensity alone, so the density is truncated before multiplying:
        // at 2.75 the default becomes 2 * 8 = 16 px.
        int minTextSize = (int) scaleDensity * DEFAULT_MIN_TEXT_SP;
        float precision = DEFAULT_PRECISION;

        if(attrs != null){
            // 从xml里面获取属性信息
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = a.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            // getDimensionPixelSize converts the XML dimension to whole pixels, so the minimum is
            // in pixels like every other size here.
            minTextSize = a.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = a.getFloat(R.styleable.AutofitTextView_precision, DEFAULT_PRECISION);
            // The TypedArray goes back to the framework here and must not be read afterwards.
            a.recycle();
        }

        // 创建一个新的TextPaint
        paint = new TextPaint();

        // 是否智能适配大小？
        setSizeToFit(sizeToFit);

        // 最大文本尺寸
        setTextSizeInternal(super.getTextSize());

        // 最小文本尺寸
        setMinTextSizeInternal(minTextSize);

        // 设置精度
        setPrecision(precision);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public AutofitTextView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public boolean isSizeToFit() {
        return sizeToFit;
    }

    public void enableSizeToFit() {
        setSizeToFit(true);
    }

    /**
     * If you set sizeToFit to true, the text size will be reduced to fit into
     * the view's width if the text width is too large.
     *
     * @param sizeToFit
     */
    public void setSizeToFit(boolean sizeToFit) {
        this.sizeToFit = sizeToFit;
        // Enabling reruns the fit; disabling returns early in autofit and leaves the last applied
        // size in place.
        autofit();
    }

    /*
     * Overrided methods
     */

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        // Only the requested maximum is stored. The drawn size changes when autofit gets past its
        // early returns, so a size set while the width is still 0 is applied after onSizeChanged.
        setTextSizeInternal(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    private void setTextSizeInternal(float textSizeInPixel) {
        if (textSizeInPixel != textSize) {
            textSize = textSizeInPixel;

            autofit();
        }
    }

    /**
     * Returns the minimum size (in pixels) of the text.
     *
     * @return minTextSize
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Set the minimum text size to a given unit and value.
     *
     * @param unit The desired dimension unit.
     * @param minTextSize        The desired size in the given units.
     */
    public void setMinTextSizeWithUnit(int unit, float minTextSize) {
        Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        setMinTextSizeInternal(TypedValue.applyDimension(unit, minTextSize, r.getDisplayMetrics()));
    }

    /**
     * Set the minimum text size to the given value, interpreted as "scaled
     * pixel" units.
     *
     * @param minTextSize
     */
    public void setMinTextSize(int minTextSize) {
        // The int is read as sp: with scaledDensity 2.0, setMinTextSize(10) stores 20 px.
        setMinTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    private void setMinTextSizeInternal(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            autofit();
        }
    }

    /**
     * Returns the precision which is used for adjusting application logic.
     *
     * @return the value for the precision
     */
    public float getPrecision() {
        return precision;
    }

    /**
     * Set the amount of precision used to calculate the text resizing
     * operation's result. A higher precision indicates less tolerance and a
     * more accurate result. Note that value has not any unit (unit-less).
     *
     * @param precision
     */
    public void setPrecision(float precision) {
        // The search stops once its range is narrower than this value, so a smaller value gives a
        // closer size at the cost of more layout passes.
        if (precision != this.precision) {
            this.precision = precision;
            autofit();
        }
    }

    /*
     * Function for auto fit.
     */

    @Override
    public void setLines(int lines) {
        // Unlike setMaxLines, this refits even when the count is unchanged.
        super.setLines(lines);
        this.maxLines = lines;
        this.autofit();
    }

    @Override
    public int getMaxLines() {
        // Returns this class's own record, which stays 0 until setLines or setMaxLines is called;
        // autofit does nothing while it is 0.
        return maxLines;
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        if (maxlines != this.maxLines) {
            this.maxLines = maxlines;
            this.autofit();
        }
    }

    private void autofit() {
        // sizeToFit stays false until init runs, so any call made during the TextView constructor
        // returns here before touching paint, which is still null.
        if (!sizeToFit || maxLines <= 0) {
            // 不需要执行字号智能适配，直接退出
            return;
        }

        CharSequence text = getText();
        // Transformations such as all-caps change glyph widths, so the text is measured as it will
        // be drawn.
        TransformationMethod m = getTransformationMethod();
        if (m != null) {
            text = m.getTransformation(text, this);
        }

        // 获取当前控件宽度（减掉左右内边距）
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0; onSizeChanged calls autofit again once a width
        // exists.
        if (targetWidth <= 0) {
            return;
        }

        // 获取上下文
        Context c = getContext();
        Resources r;

        // 获取资源
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        final float targetTextSize = textSize;

        // 获取显示信息
        DisplayMetrics displayMetrics = r.getDisplayMetrics();

        // 设置新画笔
        paint.set(getPaint());
        // Copies the view's paint attributes, such as typeface and flags, into the scratch paint,
        // so measurements match drawing without altering the view's own paint.
        paint.setTextSize(targetTextSize);

        // && binds before ||. A single-line view is first measured as one run; otherwise, or when
        // that run fits, the wrapped line count is compared with maxLines. Example: maxLines 2 and
        // text that wraps to 3 lines at 40 px searches between 0 and 40 px.
        if (maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth
                || getLineCount2(text, paint, targetTextSize, targetWidth, displayMetrics) > maxLines) {
            // 执行探测
            float newSize = binarySearchTextSize(text, paint, targetWidth, maxLines, 0, targetTextSize, precision, displayMetrics);

            // The search can end below the minimum; after clamping, the text may still overflow at
            // minTextSize.
            if(newSize < minTextSize){
                newSize = minTextSize;
            }

            // Goes straight to TextView and bypasses this class's setTextSize, so the requested
            // maximum in textSize is kept.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        } else {
            // The text already fits, so the requested size is used, raised to the minimum if it is
            // smaller.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize < minTextSize ? minTextSize : targetTextSize);
        }
    }

    /**
     * Lays the text out at the midpoint of [low, high] and recurses into the lower half when it is
     * too big and into the upper half when it is too small. low only rises to midpoints that fit,
     * so returning it favours a fitting size. Example with low 0, high 40 and precision 0.5: the
     * ranges run 40, 20, 10, 5, 2.5, 1.25, 0.625 and 0.3125, so the eighth call returns low.
     */
    private static float binarySearchTextSize(CharSequence text, TextPaint paint, float width, int maxLines,
                                              float low, float high, float precision, DisplayMetrics displayMetrics) {
        // 计算中间数
        float mid = (low + high) / 2.0f;

        // 设置这个大小
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // 反复折半探测
        StaticLayout layout = null;
        // No layout is built for a single line: lineCount stays 1, and the equal-count branch then
        // decides by measured width.
        int lineCount = 1;
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        }

        if ((high - low) < precision) {
            // 已达到精度，返回下限
            return low;
        }

        if (lineCount > maxLines) {
            return binarySearchTextSize(text, paint, width, maxLines, low, mid, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            return binarySearchTextSize(text, paint, width, maxLines, mid, high, precision, displayMetrics);
        } else {
            // When the line count matches, the widest line decides; a line exactly as wide as the
            // target returns mid at once.
            float maxLineWidth = 0;
            if (maxLines == 1) {
                maxLineWidth = paint.measureText(text, 0, text.length());
            } else {
                for (int i = 0; i < lineCount; i++) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }

            if ((high - low) < precision) {
                // 已达到精度，返回下限
                return low;
            } else if (maxLineWidth > width) {
                return binarySearchTextSize(text, paint, width, maxLines, low, mid, precision, displayMetrics);
            } else if (maxLineWidth < width) {
                return binarySearchTextSize(text, paint, width, maxLines, mid, high, precision, displayMetrics);
            } else {
                return mid;
            }
        }
    }

    /**
     * Sets the paint to textSize, which the PX conversion leaves unchanged, wraps the text at the
     * truncated width with font padding, and returns the resulting line count. The paint keeps
     * this size afterwards.
     */
    private static int getLineCount2(CharSequence text, TextPaint paint, float textSize, float width, DisplayMetrics displayMetrics) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics));
        StaticLayout layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        return layout.getLineCount();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // New text may wrap differently, so every text change refits against the stored maximum.
        autofit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change refits; a height-only change, such as one caused by autofit's own
        // size change, does not rerun the fit.
        if (w != oldw) {
            autofit();
        }
    }
}
