package df;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * Hears what happens to a BLE link (ble.BleManager.listener): a connection attempt starts, the
 * link goes down, an attempt fails, or a GATT request reports an error. Every method does nothing
 * by default; app.chronos.support.ConnectionListener is the app's listener.
 */
public abstract class DeviceListener {

    public void onConnecting(BluetoothDevice device) {
    }

    public void onDisconnected(BluetoothDevice device) {
    }

    /** A connection attempt failed; status is the GATT status or a negative request error. */
    public void onConnectionFailed(BluetoothDevice device, String reason, int status) {
    }

    /** The link went down after a disconnection the app asked for, or before it was ever up. */
    public void onDeviceDisconnected(BluetoothDevice device) {
        onDisconnected(device);
    }

    /** A GATT request reported an error. */
    public void onError(BluetoothDevice device, String message, int errorCode) {
        Log.w("BleManager", message + " (" + errorCode + ")");
    }
}
