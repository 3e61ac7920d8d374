package we;

import android.bluetooth.BluetoothDevice;

/** Called when a BLE request failed; status is the GATT status or a negative request error. */
public interface d_2 {
    void d(BluetoothDevice device, int status);
}
