package actions;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.ble.GattCallbackHandler;

import ble.BleManager;
import ble.BleOperation;
import ble.DeviceValueCallback;

/**
 * A GATT step posted to a Handler. Variant 8 starts the service discovery that a new connection
 * scheduled, unless a newer connection or a disconnection came in between. Variants 9 (MTU) and
 * 10 (RSSI) hand the value to the operation's value callback.
 */
public final class CallbackAction implements Runnable {
    private final Object owner;
    private final Object target;
    private final int value;
    private final int variant;

    public CallbackAction(BleOperation operation, BluetoothDevice device, int value, int variant) {
        this.owner = operation;
        this.target = device;
        this.value = value;
        this.variant = variant;
    }

    public CallbackAction(GattCallbackHandler handler, int connectionCount, BluetoothGatt gatt, int variant) {
        this.owner = handler;
        this.target = gatt;
        this.value = connectionCount;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 8: {
                GattCallbackHandler handler = (GattCallbackHandler) this.owner;
                BluetoothGatt gatt = (BluetoothGatt) this.target;
                BleManager manager = handler.bleManager;
                // value is the connection count when the discovery was scheduled
                if (this.value == manager.connectionCount && manager.connected
                        && gatt.getDevice().getBondState() != BluetoothDevice.BOND_BONDING) {
                    manager.serviceDiscoveryRequested = true;
                    gatt.discoverServices();
                }
                return;
            }
            default: {
                BleOperation operation = (BleOperation) this.owner;
                Object callback = operation.valueCallback;
                if (callback instanceof DeviceValueCallback) {
                    ((DeviceValueCallback) callback).onValue((BluetoothDevice) this.target, this.value);
                }
                return;
            }
        }
    }
}
