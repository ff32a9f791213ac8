/*
 * Draws a vertical picker wheel and turns it by touch. Drags from the GestureDetector and each
 * frame of the one Scroller, whether a fling or a settle animation, all go to turnBy. turnBy adds
 * to scrollOffset, moves currentItem once the turn passes half an item and notifies listeners at
 * once. computeScroll advances the Scroller and, once it stops with the finger up, calls settle to
 * animate the leftover offset to zero; the settling flag keeps the end of that animation from
 * starting another. onDraw paints seven rows around currentItem, shifted by scrollOffset and
 * fading with distance.
 */
package com.pelvofen.widget.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item in the middle row is the current one; dragging or
 * flinging turns the wheel and it settles on the nearest item. With setCyclic(true) the first
 * item follows the last. The label, if any, is drawn right of the current item.
 */
public class WheelView extends View {

    /**
     * Rows in view: onMeasure asks for this many item heights, and onDraw adds one row past each
     * edge.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 300;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Rect textBounds = new Rect();

    /**
     * Row height in pixels, fixed in the constructor from the font; every step and offset
     * calculation is measured in it.
     */
    private int itemHeight;
    /**
     * How far the wheel is turned past the current item, in pixels (positive = towards later
     * items). Kept within half an item: further turning changes the current item.
     */
    private float scrollOffset;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller Y already passed to turnBy, so each frame turns only by the difference; it is reset
     * to 0 because every fling and settle starts at 0.
     */
    private int lastScrollerY;
    /**
     * True only while a settle animation runs, so that finishScroll ends it instead of settling
     * again.
     */
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(TEXT_COLOR);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(CURRENT_TEXT_COLOR);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setFakeBoldText(true);
        labelPaint.setTextSize(textSize * 0.8f);
        labelPaint.setColor(CURRENT_TEXT_COLOR);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        Paint.FontMetrics metrics = currentPaint.getFontMetrics();
        // A row is 1.8 times the font's full height, rounded up; a 30.2 px font gives ceil(54.36)
        // = 55 px.
        itemHeight = (int) Math.ceil((metrics.bottom - metrics.top) * 1.8f);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle in progress and clears settling, so the wheel
                // holds where the finger caught it.
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which turns the wheel towards
                // later items, the same sign as scrollOffset.
                turnBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                settling = false;
                // The velocity is negated because a downward fling (positive velocityY) must turn
                // towards earlier items. The wide bounds let the fling run until it slows to a
                // stop, and computeScroll feeds each frame to turnBy.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimationCompat();
                return true;
            }
        });
        // With long press off, a drag that begins after the finger has rested still produces
        // scroll events.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    /**
     * Shows the adapter's items. A current item beyond the new item count moves to the last item
     * (and the listeners hear of it).
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Resetting the offset leaves the wheel at rest on the current item; with a null or empty
        // adapter currentItem is left unchanged.
        scrollOffset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            notifyChanged(old, currentItem);
        }
        requestLayout();
        invalidate();
    }

    /**
     * When true, turning past the last item reaches the first again.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Text drawn right of the current item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item (wrapped when cyclic, ignored when out of range otherwise)
     * and tells the listeners if it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // With 12 items, -1 wraps to 11 and 13 wraps to 1.
            index = ((index % count) + count) % count;
        }
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChanged(int oldValue, int newValue) {
        // Iterates over a copy so that a listener may add listeners during its callback without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Turns the wheel by delta pixels, moving the current item whenever the turn passes half an
     * item. A non-cyclic wheel stops at its first and last items.
     */
    private void turnBy(float delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollOffset += delta;
        // Truncation gives the whole items passed, and the remainder rounds to the nearest item:
        // with 60 px rows an offset of 100 is 1 step plus 40, which passes 30, so 2 steps are
        // taken and the offset becomes -20.
        int steps = (int) (scrollOffset / itemHeight);
        float rest = scrollOffset - steps * itemHeight;
        if (rest > itemHeight / 2f) {
            steps++;
        } else if (rest < -itemHeight / 2f) {
            steps--;
        }
        if (steps != 0) {
            int target = currentItem + steps;
            if (cyclic) {
                target = ((target % count) + count) % count;
            } else if (target < 0) {
                steps = -currentItem;
                target = 0;
            } else if (target >= count) {
                steps = count - 1 - currentItem;
                target = count - 1;
            }
            // Rows are drawn relative to currentItem minus scrollOffset, so moving both by the
            // same number of items leaves every row where it was on screen.
            scrollOffset -= steps * itemHeight;
            if (target != currentItem) {
                int old = currentItem;
                currentItem = target;
                notifyChanged(old, target);
            }
        }
        if (!cyclic) {
            // no turning beyond the ends
            if (currentItem == 0 && scrollOffset < 0) {
                scrollOffset = 0;
            } else if (currentItem == count - 1 && scrollOffset > 0) {
                scrollOffset = 0;
            }
        }
        invalidate();
    }

    /**
     * Animates the remaining turn back to the middle of the current item.
     */
    private void settle() {
        // Less than a pixel is dropped at once, since the Scroller moves in whole pixels and could
        // not animate it.
        if (Math.abs(scrollOffset) < 1) {
            scrollOffset = 0;
            invalidate();
            return;
        }
        lastScrollerY = 0;
        settling = true;
        // Scrolls by the negated offset so the frames fed to turnBy cancel it; the int cast drops
        // a fraction under one pixel, which finishScroll clears.
        scroller.startScroll(0, 0, 0, (int) -scrollOffset, SETTLE_DURATION);
        postInvalidateOnAnimationCompat();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the movement since the previous frame is applied; a frame that passes half an
            // item changes currentItem and notifies listeners from here.
            turnBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                finishScroll();
            } else {
                postInvalidateOnAnimationCompat();
            }
        } else if (!settling && scrollOffset != 0 && !isPressed()) {
            finishScroll();
        }
    }

    private void finishScroll() {
        if (settling) {
            settling = false;
            if (Math.abs(scrollOffset) < 1) {
                scrollOffset = 0;
            }
            invalidate();
        } else {
            settle();
        }
    }

    private void postInvalidateOnAnimationCompat() {
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over vertical drags meant for the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            // After a plain drag the wheel settles at once; after a fling the scroller is still
            // running, and computeScroll settles when it ends.
            if (scroller.isFinished()) {
                settle();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 2 : Math.max(adapter.getMaxLength(), 1);
        float charWidth = currentPaint.measureText("0");
        // One character's width is added as margin: with a longest item of 4 characters and a "0"
        // 20 px wide, the text area is 100 px.
        int textWidth = (int) Math.ceil(charWidth * (maxLength + 1));
        int labelWidth = label == null ? 0 : (int) Math.ceil(labelPaint.measureText(label) + charWidth);
        // The label width is counted on both sides so that the centred text still leaves room for
        // the label on its right.
        int wantedWidth = textWidth + labelWidth * 2 + getPaddingLeft() + getPaddingRight();
        int wantedHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int width = getWidth();
        float centerX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, bottom, width, bottom, linePaint);
        if (count == 0) {
            return;
        }

        // half is 3, so seven rows are drawn, one beyond each edge of the five visible, so rows
        // turning into view are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            // Distance is scaled by 3.5 rows: at rest the rows two away get alpha 255 × (1 −
            // 2/3.5) = 109, and alpha reaches 0 only 3.5 rows from the centre.
            float distance = Math.abs(itemCenter - centerY) / (itemHeight * (half + 0.5f));
            // The middle row is bold only while the turn is under half an item.
            Paint paint = (i == 0 && Math.abs(scrollOffset) < itemHeight / 2f) ? currentPaint : itemPaint;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            int alpha = (int) (255 * Math.max(0f, 1f - distance));
            paint.setAlpha(alpha);
            // drawText takes a baseline, so adding half the text height puts the glyphs roughly on
            // the row's centre.
            canvas.drawText(text, centerX, itemCenter + textBounds.height() / 2f, paint);
            // All rows share these paints, so the alpha is reset to full for the next one.
            paint.setAlpha(255);
        }

        if (label != null) {
            String current = adapter.getItem(currentItem);
            float textWidth = current == null ? 0 : currentPaint.measureText(current);
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            // The label starts one space width right of the current item's text and is centred on
            // the middle row vertically.
            canvas.drawText(label, centerX + textWidth / 2f + currentPaint.measureText(" "),
                    centerY + textBounds.height() / 2f, labelPaint);
        }
    }
}
