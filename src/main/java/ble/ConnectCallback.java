package ble;

import android.bluetooth.BluetoothDevice;

/** The side of a connect request that the GATT callbacks fail when the link cannot be set up. */
public interface ConnectCallback {
    void notifyFail(BluetoothDevice device, int status);
}
