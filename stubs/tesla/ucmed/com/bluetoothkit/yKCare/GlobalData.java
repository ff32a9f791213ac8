/*
 * Stand-in for the yKCare bluetooth kit's GlobalData (tesla.ucmed.com.bluetoothkit, not served on
 * Maven Central): the kit's shared state - the open connection to a device, or null.
 */
package tesla.ucmed.com.bluetoothkit.yKCare;

public class GlobalData {

    private static final GlobalData INSTANCE = new GlobalData();

    /** Address of the connected device, or null. */
    public volatile String connection;

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        return INSTANCE;
    }
}
