/*
 * Stand-in for the yKCare bluetooth kit's TelemonitorTemperatureTb (tesla.ucmed.com.bluetoothkit,
 * not served on Maven Central): a body temperature reading (°C).
 */
package tesla.ucmed.com.bluetoothkit.yKCare.soap;

public class TelemonitorTemperatureTb {
    public double temperature;
}
