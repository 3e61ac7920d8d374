package app.watchface;

/**
 * A watch found by the Bluetooth LE scan: its advertised name and its MAC address.
 */
public final class BleDevice {
    public final String name;
    public final String address;

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
