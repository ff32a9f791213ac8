/*
 * Stand-in for the yKCare bluetooth kit's DeviceInfo (tesla.ucmed.com.bluetoothkit, not served on
 * Maven Central): a found measuring device.
 */
package tesla.ucmed.com.bluetoothkit.yKCare;

public class DeviceInfo {

    public String name;
    public String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
