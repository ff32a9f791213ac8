/*
 * Stand-in for the Baidu map SDK's MapView (not served on Maven Central): a plain map view. It has
 * no map tiles: it draws a plain background (darker for the satellite type), the markers with
 * their titles, the device's own position and the info window, placed by Web Mercator
 * projection around the map's centre at its zoom level. Dragging moves the centre; tapping an
 * info window or a marker calls its listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private Point scaleControlPosition;
    private boolean paused;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in map has no zoom controls to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /** Where the scale bar is drawn, in pixels from the top left corner. */
    public void setScaleControlPosition(Point position) {
        scaleControlPosition = position;
        invalidate();
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right > left && bottom > top) {
            post(new Runnable() {
                @Override
                public void run() {
                    map.onLaidOut();
                }
            });
        }
    }

    // ---- projection ----

    private double worldSize() {
        return 256.0 * density * Math.pow(2, map.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.0, Math.min(85.0, latitude));
        double rad = Math.toRadians(lat);
        return (1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0;
    }

    private PointF toScreen(LatLng position) {
        LatLng center = map.center != null ? map.center : position;
        double size = worldSize();
        float x = (float) ((mercatorX(position.longitude) - mercatorX(center.longitude)) * size + getWidth() / 2.0);
        float y = (float) ((mercatorY(position.latitude) - mercatorY(center.latitude)) * size + getHeight() / 2.0);
        return new PointF(x, y);
    }

    private void moveCenterBy(float dx, float dy) {
        if (map.center == null) {
            return;
        }
        double size = worldSize();
        double x = mercatorX(map.center.longitude) - dx / size;
        double y = mercatorY(map.center.latitude) - dy / size;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        map.center = new LatLng(latitude, longitude);
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xff3b4a3a : 0xffeeeae2);
        if (paused) {
            return;
        }
        paint.setTextSize(12 * density);
        for (Marker marker : sortedMarkers()) {
            drawMarker(canvas, marker);
        }
        drawMyLocation(canvas);
        drawInfoWindow(canvas);
        drawScale(canvas);
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return a.zIndex - b.zIndex;
            }
        });
        return sorted;
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        PointF p = toScreen(marker.position);
        Bitmap icon = marker.icon != null ? marker.icon.getBitmap(getContext()) : null;
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffe53935);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
        }
        if (marker.title != null) {
            paint.setColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xffffffff : 0xff333333);
            canvas.drawText(marker.title, p.x + 10 * density, p.y, paint);
        }
    }

    private void drawMyLocation(Canvas canvas) {
        MyLocationData data = map.myLocationData;
        if (!map.myLocationEnabled || data == null) {
            return;
        }
        PointF p = toScreen(new LatLng(data.latitude, data.longitude));
        BitmapDescriptor iconDescriptor = map.myLocationConfiguration != null ? map.myLocationConfiguration.icon : null;
        Bitmap icon = iconDescriptor != null ? iconDescriptor.getBitmap(getContext()) : null;
        if (icon != null) {
            canvas.save();
            if (map.myLocationConfiguration.enableDirection) {
                canvas.rotate(data.direction, p.x, p.y);
            }
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff1e88e5);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    private RectF infoWindowRect() {
        InfoWindow window = map.infoWindow;
        Bitmap image = window != null && window.image != null ? window.image.getBitmap(getContext()) : null;
        if (image == null || window.position == null) {
            return null;
        }
        PointF p = toScreen(window.position);
        float top = p.y + window.yOffset - image.getHeight();
        float left = p.x - image.getWidth() / 2f;
        return new RectF(left, top, left + image.getWidth(), top + image.getHeight());
    }

    private void drawInfoWindow(Canvas canvas) {
        RectF rect = infoWindowRect();
        if (rect != null) {
            canvas.drawBitmap(map.infoWindow.image.getBitmap(getContext()), rect.left, rect.top, paint);
        }
    }

    private void drawScale(Canvas canvas) {
        if (scaleControlPosition == null || map.center == null) {
            return;
        }
        // Metres covered by 100 dp at the centre's latitude.
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(map.center.latitude)) / worldSize();
        float length = 100 * density;
        int metres = (int) Math.round(metresPerPixel * length);
        float x = scaleControlPosition.x;
        float y = scaleControlPosition.y;
        paint.setColor(0xff333333);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + length, y, paint);
        canvas.drawText(metres >= 1000 ? (metres / 1000) + " 公里" : metres + " 米", x, y - 4 * density, paint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveCenterBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(event.getX(), event.getY());
                }
                return true;
            // Second-finger events land here and are ignored, so a pinch, which zooms the SDK's
            // map, only drags this one by the first finger, and a double tap runs two taps instead
            // of zooming.
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        RectF window = infoWindowRect();
        if (window != null && window.contains(x, y)) {
            if (map.infoWindow.listener != null) {
                map.infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        if (map.onMarkerClickListener == null) {
            return;
        }
        List<Marker> sorted = sortedMarkers();
        Collections.reverse(sorted);
        float reach = 24 * density;
        for (Marker marker : sorted) {
            PointF p = toScreen(marker.position);
            // Icons stand above their position, so the hit area reaches up further.
            if (Math.abs(x - p.x) <= reach && y <= p.y + reach / 2 && y >= p.y - 2 * reach) {
                if (map.onMarkerClickListener.onMarkerClick(marker)) {
                    return;
                }
            }
        }
    }
}
