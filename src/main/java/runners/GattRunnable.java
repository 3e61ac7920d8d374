/*
 * Starts a BLE connect again for the device behind a GATT handle, through the manager held by the
 * callback handler.
 */
package runners;

import android.bluetooth.BluetoothGatt;

import app.ble.GattCallbackHandler;

import ble.BleManager;

/** Retries a connection attempt that failed early (variant 13), for the same connect request. */
public final class GattRunnable implements Runnable {
    private final int variant;
    private final GattCallbackHandler handler;
    private final BluetoothGatt gatt;

    public GattRunnable(int variant, GattCallbackHandler handler, BluetoothGatt gatt) {
        this.variant = variant;
        this.handler = handler;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        BleManager manager = this.handler.bleManager;
        // The request passed on is the manager's connectRequest as it stands when run() executes,
        // not when this runnable was made.
        BleManager.connect(manager, this.gatt.getDevice(), manager.connectRequest);
    }
}
