/*
 * Stand-in for android-pdfview's PDFView (com.joanzapata, not served on Maven Central; the real one
 * renders pages with a native PDF library). The stand-in renders no page content: it reads the
 * document's page count from the file's page objects and shows which page of how many is open.
 * Pages change by jumping (a(int)) or, when swiping is on, by swiping left or right. Loading runs
 * on a background thread; the listeners are told on the main thread.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGES_COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private File file;
    private int pageCount;
    private int currentPage;
    private boolean loaded;
    private boolean swipeEnabled;
    private float downX;
    private OnDrawListener onDrawListener;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Starts configuring the document to show. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows page (from 1). */
    public void a(int page) {
        if (!loaded || pageCount == 0) {
            return;
        }
        int target = Math.max(1, Math.min(pageCount, page));
        currentPage = target;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** What to show and whom to tell. */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean swipe = true;
        private OnDrawListener onDraw;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        Configurator(File file) {
            this.file = file;
        }

        /** The page shown first (from 1). */
        public Configurator a(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Whether swiping changes the page. */
        public Configurator a(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            this.onDraw = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /** Loads the document. */
        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(final Configurator configurator) {
        file = configurator.file;
        swipeEnabled = configurator.swipe;
        onDrawListener = configurator.onDraw;
        onPageChangeListener = configurator.onPageChange;
        loaded = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int count = countPages(configurator.file);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        pageCount = count;
                        loaded = true;
                        if (configurator.onLoad != null) {
                            configurator.onLoad.loadComplete(count);
                        }
                        if (count > 0) {
                            a(configurator.defaultPage);
                        } else {
                            invalidate();
                        }
                    }
                });
            }
        }, "pdf-load").start();
    }

    /** The page count from the page tree (/Count) or, failing that, the page objects; 0 if unreadable. */
    static int countPages(File file) {
        String text;
        try {
            text = readLatin1(file);
        } catch (IOException e) {
            return 0;
        }
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int largestCount = 0;
        Matcher count = PAGES_COUNT.matcher(text);
        while (count.find()) {
            String value = count.group(1) != null ? count.group(1) : count.group(2);
            largestCount = Math.max(largestCount, Integer.parseInt(value));
        }
        int pageObjects = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pageObjects++;
        }
        return largestCount > 0 ? largestCount : pageObjects;
    }

    private static String readLatin1(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("ISO-8859-1");
        } finally {
            in.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
        String label;
        if (!loaded) {
            label = "正在加载…";
        } else if (pageCount == 0) {
            label = "无法读取该文档";
        } else {
            label = "第 " + currentPage + " / " + pageCount + " 页";
        }
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f, paint);
        if (file != null) {
            paint.setTextSize(12 * density);
            canvas.drawText(file.getName(), getWidth() / 2f, getHeight() / 2f + 24 * density, paint);
        }
        // This stub passes the view's width and height as the page size, whereas android-pdfview
        // passes the shown page's size at the current zoom.
        if (loaded && pageCount > 0 && onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || !loaded || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        // In this stub a swipe is judged only on release and moves exactly one page;
        // android-pdfview drags the pages with the finger and also zooms with a two-finger pinch,
        // which is not handled here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    a(currentPage + 1);
                } else if (dx > touchSlop) {
                    a(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
