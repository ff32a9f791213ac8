/*
 * Stand-in for the yKCare bluetooth kit's TelemonitorBphTb (tesla.ucmed.com.bluetoothkit, not
 * served on Maven Central): a blood pressure reading (mmHg) and pulse (per minute).
 */
package tesla.ucmed.com.bluetoothkit.yKCare.soap;

public class TelemonitorBphTb {
    public int systolic;
    public int diastolic;
    public int pulse;
}
