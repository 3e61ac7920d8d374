package ble;

import android.bluetooth.BluetoothGattCharacteristic;

/** Reads the characteristic (type 7); the value goes to valueCallback, a we.b_2. */
public final class NotifyOperation extends BleOperation {
    public NotifyOperation(BluetoothGattCharacteristic characteristic) {
        super(7, characteristic);
    }
}
