/*
 * Stand-in for the yKCare bluetooth kit's yKCare_BlueTooth (tesla.ucmed.com.bluetoothkit, not
 * served on Maven Central), which talks to measuring devices in their own protocol. The protocol
 * is not here, so the stand-in goes only as far as Android's Bluetooth adapter does: scanning
 * lists the paired devices (none when Bluetooth is off, missing or not permitted); connecting
 * reports "connecting" and then, since no measuring protocol can be spoken, "disconnected".
 * No readings are ever produced. The view is told on the main thread.
 */
package tesla.ucmed.com.bluetoothkit.yKCare.weex_module;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

import tesla.ucmed.com.bluetoothkit.yKCare.DeviceInfo;
import tesla.ucmed.com.bluetoothkit.yKCare.GlobalData;

public class yKCare_BlueTooth {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;

    private final YKCareView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public yKCare_BlueTooth(Activity activity, YKCareView view) {
        this.view = view;
    }

    public void startScan() {
        final ArrayList<DeviceInfo> devices = pairedDevices();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!devices.isEmpty()) {
                    view.scanFoundDevice(new ArrayList<>(devices));
                }
                view.scanCompleteDevice(devices);
            }
        });
    }

    private static ArrayList<DeviceInfo> pairedDevices() {
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                return devices;
            }
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    devices.add(new DeviceInfo(device.getName(), device.getAddress()));
                }
            }
        } catch (SecurityException e) {
            // Not permitted to use Bluetooth: nothing found.
        }
        return devices;
    }

    public void connect(String address) {
        main.post(new Runnable() {
            @Override
            public void run() {
                view.onMachineStateChanged(STATE_CONNECTING);
                GlobalData.getInstance().connection = null;
                view.onMachineStateChanged(STATE_DISCONNECTED);
            }
        });
    }

    public void disconnect() {
        final boolean wasConnected = GlobalData.getInstance().connection != null;
        GlobalData.getInstance().connection = null;
        if (wasConnected) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    view.onMachineStateChanged(STATE_DISCONNECTED);
                }
            });
        }
    }
}
