package we;

/** Marker for a value callback (MTU, RSSI); the value is handed over through ble.DeviceValueCallback. */
public interface e_2 {
}
