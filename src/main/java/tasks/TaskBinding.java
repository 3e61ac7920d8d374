package tasks;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * A failure callback bound to a value of its request (variant 16: the MTU that was asked for, held
 * in an int holder), which it logs with the failure.
 */
public final class TaskBinding implements we.d_2 {
    public final Object value;
    public final int variant;

    public TaskBinding(Object value, int variant) {
        this.value = value;
        this.variant = variant;
    }

    @Override
    public final void d(BluetoothDevice device, int status) {
        Log.w("BleManager", "request " + this.variant + " for " + this.value + " failed: " + status);
    }
}
