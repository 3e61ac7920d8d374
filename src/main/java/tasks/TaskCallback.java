package tasks;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * A request callback that only logs its outcome. The variant says which setup request it belongs
 * to (27 the MTU request, 28 and 29 the battery level notifications and read).
 */
public final class TaskCallback implements we.a_2, we.c_2, we.d_2, we.f_2 {
    public final int variant;

    public TaskCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void a(BluetoothDevice device) {
        Log.d("BleManager", "request " + this.variant + " started");
    }

    @Override
    public final void g() {
        Log.w("BleManager", "request " + this.variant + " invalid");
    }

    @Override
    public final void d(BluetoothDevice device, int status) {
        Log.w("BleManager", "request " + this.variant + " failed: " + status);
    }

    @Override
    public final void e(BluetoothDevice device) {
        Log.d("BleManager", "request " + this.variant + " done");
    }
}
