/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-width track in the unreached
 * colour and, over it, a fill whose width is currentCount / maxCount of the measured width.
 * setCurrentCount caps the value at maxCount and redraws. animateTo and animateToWithListener
 * drive that setter from timers ticking every 10 ms. animateToWithListener cancels any running
 * animateTo timer and moves from the current value to 1.0 before calling the listener.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.TickCountDownTimer;

public class UploadLoadingView extends View {

    /**
     * These literals carry a full alpha byte.
     */
    private static final int[] defaultColors = {0xFF409EFF, 0xFF404040};
    /**
     * Denominator of the fill width; its default of 1 matches the 1.0 end value used by
     * animateToWithListener.
     */
    private float maxCount = 1f;
    private float currentCount = 0f;

    /**
     * Raw defaults: initAttrs replaces them with the XML dimension, or keeps the default, and then
     * runs the result through dpToPx.
     */
    private int unReachHeight = 10;              // 远离Progress左侧的高度
    private int unReachColor = defaultColors[1]; // 远离progress左侧的背景色.
    private int reachHeight = 10;                // Progress的高度
    private int reachColor = defaultColors[0];

    private Paint paint;
    private int measuredWidth;
    private int measuredHeight;

    TickCountDownTimer animTimer;

    public UploadLoadingView(Context context) {
        this(context,null);
    }

    public UploadLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public UploadLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    /**
     * 初始化view的参数设置。
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.UploadLoadingView);
        unReachHeight = (int) attributes.getDimension(R.styleable.UploadLoadingView_unReachHeight, unReachHeight);
        // Example: the default 10 at density 2 becomes 20.
        unReachHeight = dpToPx(unReachHeight);


        unReachColor = attributes.getColor(R.styleable.UploadLoadingView_unReachColor, unReachColor);
        reachColor = attributes.getColor(R.styleable.UploadLoadingView_reachColor, reachColor);

        reachHeight = (int) attributes.getDimension(R.styleable.UploadLoadingView_reachHeight, reachHeight);
        reachHeight = dpToPx(reachHeight);

        attributes.recycle();
        // Until onMeasure runs, the bar is reachHeight tall, and both layers are drawn at
        // measuredHeight.
        measuredHeight = reachHeight;
    }

    /**
     * 根据总动画时长，执行动画到目标进度。
     * @param maxMillseconds 动画时长，单位毫秒。
     */
    public void animateTo(int maxMillseconds,final float targetCount) {
        final int totalTime = maxMillseconds;
        // Progress grows linearly with elapsed time: going to 0.8 over 1000 ms, a tick with 250 ms
        // left gives 0.8 × 750 / 1000 = 0.6, and onFinish sets the exact target.
        animTimer = new TickCountDownTimer(totalTime,10) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCurrentCount((targetCount  * (totalTime - millisUntilFinished)) / totalTime);
            }

            @Override
            public void onFinish() {
                setCurrentCount(targetCount);
            }
        };
        animTimer.start();
    }

    TickCountDownTimer finishTimer;

    /**
     * 根据总进度与总动画时长，执行动画到最大值。
     * @param maxMillseconds 动画时长，单位毫秒。
     */
    public void animateToWithListener(int maxMillseconds,final FinishListener listener) {

        final int totalTime = maxMillseconds;

        // Stops a partial animation so its ticks cannot overwrite the finishing ones.
        if(animTimer != null)
            animTimer.cancel();

        // Start and distance are captured at call time: from 0.6 over 500 ms, a tick with 100 ms
        // left gives 0.6 + 0.4 × 400 / 500 = 0.92.
        final float cha = 1.0f - currentCount; // 前面已经执行完毕到某一进度了。这里就是执行到100%
        final float csValue = currentCount;
        finishTimer = new TickCountDownTimer(totalTime,10) {
            @Override
            public void onTick(long millisUntilFinished) {
                float number = csValue + cha * (totalTime - millisUntilFinished) / totalTime;
                setCurrentCount(number);
            }

            @Override
            public void onFinish() {
                // The value is forced to 1.0 before the listener runs; setCurrentCount caps it if
                // maxCount is below 1.
                setCurrentCount(1.0f); // 已经完成了
                if(listener != null){
                    Logger.info("test","already finished!");
                    listener.onFinish();
                }
            }
        };
        finishTimer.start();
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero: 10 dp at density 2.75 is 27.5 + 0.5, truncated to 28.
        return (int) (dp * this.getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);

        int start = 0;
        // A radius of half the height gives fully rounded ends.
        int r = measuredHeight/2;
        paint.setColor(unReachColor);
        canvas.drawRoundRect(
                new RectF(start, 0, measuredWidth, measuredHeight),
                r,
                r,
                paint);

        paint.setColor(reachColor);

        // Example: 0.5 of a maxCount of 1 on a 400 px view fills from 0 to 200 px.
        float w = currentCount / maxCount * measuredWidth;
        canvas.drawRoundRect(
                new RectF(start, 0, w, measuredHeight),
                r,
                r,
                paint);
    }

    /**
     * 进度条允许的最大值。
     */
    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 设置当前已经执行到的进度
     */
    public void setCurrentCount(float currentCount) {

        // The value is capped only from above; negative values pass through unchanged.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    /**
     * 进度条允许的最大值。
     */
    public float getMaxCount(){
        return this.maxCount;
    }

    /**
     * 当前已经执行到的进度
     */
    public float getCurrentCount(){
        return this.currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 计算开始。
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the offered width for EXACTLY or AT_MOST; under UNSPECIFIED the width is 0 and
        // nothing visible is drawn.
        if (widthMode == MeasureSpec.EXACTLY
                || widthMode == MeasureSpec.AT_MOST)
            measuredWidth = widthSize;
        else
            measuredWidth = 0;


        // Only an EXACTLY height is used as given; otherwise the bar is 10 dp tall, replacing the
        // attribute-derived height.
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED)
        {
            measuredHeight = heightSize;
        } else
        {
            measuredHeight = dpToPx(10);
        }

        setMeasuredDimension(measuredWidth,
                measuredHeight);
    }

    public interface FinishListener{
        void onFinish();
    }
}
