/*
 * Stand-in for the yKCare bluetooth kit's YKCareView (tesla.ucmed.com.bluetoothkit, not served on
 * Maven Central): told what the kit finds and measures, on the main thread. Machine states:
 * 0 disconnected, 1 connecting, 2 connected.
 */
package tesla.ucmed.com.bluetoothkit.yKCare.weex_module;

import java.util.ArrayList;
import java.util.Map;

import tesla.ucmed.com.bluetoothkit.yKCare.DeviceInfo;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorBphTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSpo2Tb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSugarTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorTemperatureTb;

public interface YKCareView {

    void scanFoundDevice(ArrayList<DeviceInfo> devices);

    void scanCompleteDevice(ArrayList<DeviceInfo> devices);

    void getDeviceInfo(Map<String, String> info);

    void onMachineStateChanged(int machineState);

    void onBphResult(TelemonitorBphTb result);

    void onSugarResult(TelemonitorSugarTb result);

    void onSpo2Result(TelemonitorSpo2Tb result);

    void onTemperatureResult(TelemonitorTemperatureTb result);
}
