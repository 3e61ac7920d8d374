package ble;

import android.bluetooth.BluetoothDevice;

/**
 * Connects to device (type 2). It completes when the connection setup has run
 * (GattCallbackHandler.processQueue) and fails when the link cannot be made; a failure is also
 * reported to the manager's listener as a failed connection.
 */
public final class ConnectOperation extends BleOperation implements ConnectCallback {
    public final BluetoothDevice device;
    /** Retries left after a connection error within the first 20 s of the attempt. */
    public int retries;
    public int retryDelay;

    public ConnectOperation(BluetoothDevice device) {
        super(2, null);
        this.device = device;
    }

    public final ConnectOperation retry(int retries, int retryDelay) {
        this.retries = retries;
        this.retryDelay = retryDelay;
        return this;
    }

    @Override
    public void notifyFail(BluetoothDevice device, int status) {
        boolean first = !this.finished;
        super.notifyFail(device, status);
        BleManager manager = this.manager;
        if (first && manager != null && manager.listener != null) {
            manager.listener.onConnectionFailed(device, "Failed to connect", status);
        }
    }
}
