package ble;

import android.bluetooth.BluetoothDevice;

/** Receives a number that a device reported (RSSI, MTU, ...). */
public interface DeviceValueCallback {
    void onValue(BluetoothDevice device, int value);
}
