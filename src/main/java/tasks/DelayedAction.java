/*
 * Runs once on whatever thread it is posted to and reads and resets state shared by the
 * GattCallbackHandler and its BleManager. The operation is told of its success for the device
 * before anything is cleared. Control then takes one of two paths: it goes to a fresh service
 * discovery, or it goes back to the handler's queue.
 */
package tasks;

import android.bluetooth.BluetoothDevice;

import app.ble.GattCallbackHandler;
import app.ble.WearfitBleManager;

import ble.BleManager;
import ble.BleOperation;

/**
 * Completes a cache refresh (posted 200 ms after BluetoothGatt.refresh): the request succeeds,
 * queued work is dropped, and a link whose services were known discovers them again.
 */
public final class DelayedAction implements Runnable {
    private final GattCallbackHandler handler;
    private final BleOperation operation;
    private final BluetoothDevice device;
    private final int variant;

    public DelayedAction(GattCallbackHandler handler, BleOperation operation, BluetoothDevice device, int variant) {
        this.handler = handler;
        this.operation = operation;
        this.device = device;
        this.variant = variant;
    }

    @Override
    public final void run() {
        GattCallbackHandler handler = this.handler;
        BleManager manager = handler.bleManager;
        // Reported first, while the current request, queue and pending operations still hold their
        // values.
        this.operation.notifySuccess(this.device);
        manager.currentRequest = null;
        handler.queue.clear();
        handler.pendingOps = null;
        // Discovery starts again only when services had been found and a gatt object exists; in
        // every other case the queue resumes at once.
        if (manager.servicesDiscovered && manager.gatt != null) {
            // The characteristics found before the refresh are stale.
            WearfitBleManager wearfitBleManager = handler.manager;
            wearfitBleManager.alertCharacteristic = null;
            wearfitBleManager.batteryCharacteristic = null;
            wearfitBleManager.rxCharacteristic = null;
            wearfitBleManager.txCharacteristic = null;
            wearfitBleManager.nameCharacteristic = null;
            WearfitBleManager.connecting = false;
            // The flags are set before discoverServices is called, so they already hold when its
            // result arrives.
            manager.servicesDiscovered = false;
            manager.serviceDiscoveryRequested = true;
            handler.busy = true;
            manager.gatt.discoverServices();
            // Returning here skips processQueue, so the queue stays idle on the discovery path.
            return;
        }
        handler.processQueue(true);
    }
}
