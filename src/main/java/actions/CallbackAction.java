package actions;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import app.ble.DefaultListenerHolder;
import app.ble.GattCallbackHandler;
import app.ble.ValueHolder;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import ble.BleManager;
import ble.BleOperation;
import ble.DeviceValueCallback;

import events.EventBus;

/**
 * A GATT step posted to a Handler. Variant 8 starts the service discovery that a new connection
 * scheduled, unless a newer connection or a disconnection came in between. Variant 9 reports a
 * new MTU to the operation's value callback (a ValueHolder naming the request), variant 10 posts
 * the RSSI as an EVENT_RSSI event and hands it to the listener of a DefaultListenerHolder.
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
            case 9: {
                // The MTU callback only records which setup asked for it.
                BleOperation operation = (BleOperation) this.owner;
                Object callback = operation.valueCallback;
                if (callback instanceof ValueHolder) {
                    Log.d("BleManager", "MTU " + this.value + " for request " + ((ValueHolder) callback).value);
                } else if (callback instanceof DeviceValueCallback) {
                    ((DeviceValueCallback) callback).onValue((BluetoothDevice) this.target, this.value);
                }
                return;
            }
            default: {
                // The RSSI is posted as an event, then handed to the listener with success.
                BleOperation operation = (BleOperation) this.owner;
                Object callback = operation.valueCallback;
                BluetoothDevice device = (BluetoothDevice) this.target;
                if (callback instanceof DefaultListenerHolder) {
                    EventBus.post(new WatchEvent(EventType.EVENT_RSSI, true, this.value, String.valueOf(device.getName()), null));
                    ((DefaultListenerHolder) callback).listener.invoke(Boolean.TRUE, Integer.valueOf(this.value));
                } else if (callback instanceof DeviceValueCallback) {
                    ((DeviceValueCallback) callback).onValue(device, this.value);
                }
                return;
            }
        }
    }
}
