package we;

import android.bluetooth.BluetoothDevice;

/** Called when a queued BLE request is about to start on the device. */
public interface a_2 {
    void a(BluetoothDevice device);
}
