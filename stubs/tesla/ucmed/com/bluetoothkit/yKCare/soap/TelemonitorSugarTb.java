/*
 * Stand-in for the yKCare bluetooth kit's TelemonitorSugarTb (tesla.ucmed.com.bluetoothkit, not
 * served on Maven Central): a blood sugar reading (mmol/L).
 */
package tesla.ucmed.com.bluetoothkit.yKCare.soap;

public class TelemonitorSugarTb {
    public double bloodSugar;
}
