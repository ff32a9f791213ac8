/*
 * Stand-in for the Baidu location SDK's LocationClient (not served on Maven Central). It asks the
 * platform's LocationManager for the device's position (network provider, and GPS when the option
 * allows it), so a test sets the position the way it sets any Android location. start() reports
 * the last known fix and then each update (at most every scan span); requestLocation() reports the
 * last known fix once. Listeners are told on the main thread. Without a fix, or without the
 * location permission, nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = manager();
        if (manager == null) {
            return;
        }
        for (String provider : providers()) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    // The scan span goes straight to the platform as the least time between
                    // updates, so a span of 0 reports every fix as it comes; the real client
                    // locates only once when the span is under 1000 ms.
                    manager.requestLocationUpdates(provider, Math.max(0, option.scanSpan), 0f,
                            platformListener, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission or no such provider: that provider reports nothing.
            }
        }
        requestLocation();
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = manager();
        if (manager != null) {
            try {
                manager.removeUpdates(platformListener);
            } catch (SecurityException e) {
                // Nothing was registered.
            }
        }
    }

    /** Reports the newest known fix once, if there is one. */
    public void requestLocation() {
        LocationManager manager = manager();
        if (manager == null) {
            return;
        }
        Location newest = null;
        for (String provider : providers()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission or no such provider.
            }
        }
        // Without a fix this stub calls no listener, while the real client calls back with a
        // location that carries an error location type.
        if (newest != null) {
            final Location fix = newest;
            main.post(new Runnable() {
                @Override
                public void run() {
                    report(fix);
                }
            });
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        return providers;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void report(Location location) {
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(),
                location.hasAccuracy() ? location.getAccuracy() : 0f);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }
}
