/*
 * Stand-in for the yKCare bluetooth kit's yKCare_BlueTooth (tesla.ucmed.com.bluetoothkit, not
 * served on Maven Central), which talks to measuring devices over Bluetooth in their own protocol.
 * The device is a plain stand-in: a test puts a measuring device within reach (placeDevice) and
 * has it measure (measure); nothing is measured otherwise. Scanning finds the device within reach;
 * connecting to it reports "connecting", then "connected" and hands over what it has measured
 * (later readings come as they are measured); connecting to any other address reports
 * "disconnected". The view is told on the main thread.
 */
package tesla.ucmed.com.bluetoothkit.yKCare.weex_module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tesla.ucmed.com.bluetoothkit.yKCare.DeviceInfo;
import tesla.ucmed.com.bluetoothkit.yKCare.GlobalData;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorBphTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSpo2Tb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSugarTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorTemperatureTb;

public class yKCare_BlueTooth {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /** The measuring device within reach, or null. */
    private static DeviceInfo device;
    /** Readings the device has measured and not yet handed over. */
    private static final List<Object> measured = Collections.synchronizedList(new ArrayList<Object>());
    /** The kit connected to the device, or null. */
    private static yKCare_BlueTooth connectedKit;

    private final YKCareView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public yKCare_BlueTooth(Activity activity, YKCareView view) {
        this.view = view;
    }

    /** For tests: the measuring device within reach (null: none); it starts with no readings. */
    public static synchronized void placeDevice(DeviceInfo inReach) {
        device = inReach;
        measured.clear();
        connectedKit = null;
        GlobalData.getInstance().connection = null;
    }

    /**
     * For tests: the device measures (a TelemonitorBphTb, TelemonitorSugarTb, TelemonitorSpo2Tb or
     * TelemonitorTemperatureTb): handed over at once when connected, else on the next connection.
     */
    public static synchronized void measure(Object reading) {
        measured.add(reading);
        if (connectedKit != null) {
            connectedKit.handOver();
        }
    }

    public void startScan() {
        final ArrayList<DeviceInfo> found = new ArrayList<>();
        synchronized (yKCare_BlueTooth.class) {
            if (device != null) {
                found.add(device);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!found.isEmpty()) {
                    view.scanFoundDevice(new ArrayList<>(found));
                }
                view.scanCompleteDevice(found);
            }
        });
    }

    public void connect(final String address) {
        final boolean reachable;
        synchronized (yKCare_BlueTooth.class) {
            reachable = device != null && device.address.equals(address);
            if (reachable) {
                connectedKit = this;
                GlobalData.getInstance().connection = address;
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                view.onMachineStateChanged(STATE_CONNECTING);
                if (!reachable) {
                    view.onMachineStateChanged(STATE_DISCONNECTED);
                    return;
                }
                Map<String, String> info = new HashMap<>();
                info.put("name", device.name);
                info.put("address", address);
                view.getDeviceInfo(info);
                view.onMachineStateChanged(STATE_CONNECTED);
            }
        });
        if (reachable) {
            handOver();
        }
    }

    public void disconnect() {
        final boolean wasConnected;
        synchronized (yKCare_BlueTooth.class) {
            wasConnected = connectedKit == this;
            if (wasConnected) {
                connectedKit = null;
                GlobalData.getInstance().connection = null;
            }
        }
        if (wasConnected) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    view.onMachineStateChanged(STATE_DISCONNECTED);
                }
            });
        }
    }

    private void handOver() {
        final List<Object> readings;
        synchronized (measured) {
            readings = new ArrayList<>(measured);
            measured.clear();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Object reading : readings) {
                    if (reading instanceof TelemonitorBphTb) {
                        view.onBphResult((TelemonitorBphTb) reading);
                    } else if (reading instanceof TelemonitorSugarTb) {
                        view.onSugarResult((TelemonitorSugarTb) reading);
                    } else if (reading instanceof TelemonitorSpo2Tb) {
                        view.onSpo2Result((TelemonitorSpo2Tb) reading);
                    } else if (reading instanceof TelemonitorTemperatureTb) {
                        view.onTemperatureResult((TelemonitorTemperatureTb) reading);
                    }
                }
            }
        });
    }
}
