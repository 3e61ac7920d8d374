package we;

import android.bluetooth.BluetoothDevice;

/** Called when a BLE request completed successfully. */
public interface f_2 {
    void e(BluetoothDevice device);
}
