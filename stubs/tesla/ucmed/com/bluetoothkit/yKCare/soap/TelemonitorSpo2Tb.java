/*
 * Stand-in for the yKCare bluetooth kit's TelemonitorSpo2Tb (tesla.ucmed.com.bluetoothkit, not
 * served on Maven Central): a blood oxygen reading (%) and pulse (per minute).
 */
package tesla.ucmed.com.bluetoothkit.yKCare.soap;

public class TelemonitorSpo2Tb {
    public int spo2;
    public int pulse;
}
