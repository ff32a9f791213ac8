/*
 * A two-state slide switch drawn from three bitmaps: a closed background, an open background and a
 * knob. The view is its own touch listener. A press inside the open background's bounds starts
 * tracking, and lifting the finger sets checked according to whether the lift happened at or past
 * half that background's width. onDraw picks the background and knob position from checked and
 * touching. A state flip caused by a release is reported to the callback, while setCheck changes
 * state silently.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.webank.wbcloudfaceverify2.R;

public class SlipButton extends View implements View.OnTouchListener {

    private Bitmap buttonBitmap;         // 滑动的按钮（上图）
    private Bitmap openBitmap;
    private Bitmap closeBitmap;
    /**
     * Knob-sized rectangles at the left edge and at the right edge of the closed background; only
     * their left edges are read when drawing.
     */
    private Rect leftRect, rightRect;   // 开关与关闭状态时的矩形块
    private float downX, positionX;                // 按下时的坐标
    private boolean touching = false;   // 标记触摸状态，true表示触摸状态，false非触摸状态
    private onChangedCallBack listener;
    /**
     * Set once a callback is registered; onTouch reports changes only after that.
     */
    private boolean hasListener = false;
    /**
     * Public and written by the constructors, onTouch and setCheck; the attribute constructor
     * leaves it at the default false.
     */
    public boolean checked;

    public SlipButton(Context context) {
        super(context);
        checked = false;
        init();
    }


    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlipButton(Context context, boolean onOff) {
        super(context);
        checked = onOff;
        init();

    }

    /***
     * 初始化矩形块与图片
     */
    private void init() {
        // Decoded once per view; every drawing and hit-test size comes from these bitmaps.
        openBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.slip_bg_open);
        closeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.slip_bg_close);
        buttonBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.slip_button);
        leftRect = new Rect(0, 0, buttonBitmap.getWidth(), buttonBitmap.getHeight());
        rightRect = new Rect(closeBitmap.getWidth() - buttonBitmap.getWidth(), 0, closeBitmap.getWidth(),
                buttonBitmap.getHeight());
        setOnTouchListener(this);                                            // 给当前界面设置触摸
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();                                        // 初始化矩阵
        Paint paint = new Paint();                                            // 初始化画笔
        // positionX is reset from checked on every draw, to either the full background width or 0,
        // so the background chosen below follows the checked state.
        if (checked == true) {
            positionX = openBitmap.getWidth();
        } else {
            positionX = 0;
        }
        float x;
        if (positionX < (openBitmap.getWidth() / 2)) {
            canvas.drawBitmap(closeBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(openBitmap, matrix, paint);
        }

        if (touching) {                                                        // 判断是否在滑动
            // While touching, the knob is centred on positionX, stopping at the right end of the
            // background.
            x = positionX >= (openBitmap.getWidth()) ? openBitmap.getWidth()
                    - buttonBitmap.getWidth() / 2 : positionX - buttonBitmap.getWidth() / 2;

        } else {                                                            // 不是滑动就设置当前图的矩形
            x = checked ? rightRect.left : leftRect.left;
        }
        // The clamp keeps the knob inside the background: with a 100 px background and a 40 px
        // knob, x stays within 0 to 60.
        if (x < 0) {
            // 设置滑动的上界及下界
            x = 0;
        } else if (x > openBitmap.getWidth() - buttonBitmap.getWidth()) {
            x = openBitmap.getWidth() - buttonBitmap.getWidth();
        }
        canvas.drawBitmap(buttonBitmap, x, 0, paint);                        // 滑动到指定位置
    }

    /**
     * 处理触摸，更新滑块位置与开关状态
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {                                        // 获得屏幕触摸的事件
            case MotionEvent.ACTION_DOWN:                                    // 判断手指的状态,按下
                // Presses to the right of or below the open background are not consumed here, so
                // tracking never starts.
                if (event.getX() > openBitmap.getWidth() || event.getY() > openBitmap.getHeight()) {// 设置滑动的范围
                    return false;
                }
                touching = true;                                            // 为按下状态
                downX = event.getX();                                        // 获得按下时的坐标
                positionX = downX;
                break;

            case MotionEvent.ACTION_MOVE:                                    // 移动状态
                positionX = event.getX();                                    // 设置移动时的位置
                break;

            case MotionEvent.ACTION_UP:                                        // 离开时调用
                touching = false;                                            // 手指离开设置为false
                boolean lastChecked = checked;
                // Example: with a 100 px background, releasing at x = 50 or more checks the switch
                // and anything less unchecks it, wherever the press began.
                checked = (event.getX() >= (openBitmap.getWidth() / 2));

                // Fires only on a real flip and passes the new state.
                if (hasListener && lastChecked != checked)
                    listener.onChanged(checked);

                break;
        }
        // Every handled action, moves included, triggers a redraw, and returning true consumes the
        // event so the rest of the gesture keeps arriving here.
        invalidate();                                                        // 不断刷新当前界面
        return true;
    }


    /***
     * 为滑动控件提供设置是否开关状态的方法
     * true ：开  false : 关
     */
    public void setCheck(boolean checked) {
        // No callback here, so programmatic changes are never reported to the listener.
        if (this.checked != checked) {                                        // 判断状态是否改变
            this.checked = checked;
            invalidate();                                                    // 不断刷新布局
        }
    }

    public interface onChangedCallBack {
        void onChanged(boolean checked); // 滑动状态改变后回调
    }

    public void setOnChangedCallBack(onChangedCallBack callBack) {
        hasListener = true;
        listener = callBack;
    }
}
