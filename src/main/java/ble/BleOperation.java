package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

/**
 * One queued BLE request. GattCallbackHandler.processQueue runs the requests one at a time and
 * switches on type - 1 (StateCodes.ordinal): 2 connect, 3 disconnect, 4 create bond, 5 remove bond,
 * 6 write, 7 read, 10 begin, 11 execute and 12 abort reliable write, 13 enable notifications,
 * 14 enable indications, 15 and 16 disable them, 19 read battery level, 20 and 21 battery level
 * notifications on and off, 22 Service Changed indications, 23 MTU, 27 RSSI, 28 refresh the
 * cache. The callbacks are posted to handler (the main thread unless set otherwise), each at most
 * once: the start, then either success or failure.
 */
public class BleOperation {
    public final int type;
    public BluetoothGattCharacteristic characteristic;
    public BleManager manager;
    public Handler handler = new Handler(Looper.getMainLooper());
    public we.a_2 beforeCallback;
    public we.f_2 doneCallback;
    public we.d_2 failCallback;
    public we.c_2 invalidCallback;
    /** Receives the value of the request: a we.b_2 for reads, a DeviceValueCallback for MTU or RSSI. */
    public Object valueCallback;
    public boolean started;
    public boolean finished;

    public BleOperation(int type, BluetoothGattCharacteristic characteristic) {
        this.type = type;
        this.characteristic = characteristic;
    }

    public final BleOperation setManager(BleManager manager) {
        this.manager = manager;
        if (manager != null) {
            this.handler = manager.handler;
        }
        return this;
    }

    public final BleOperation attach(BleManager manager) {
        return setManager(manager);
    }

    /** Adds this request at the end of its manager's queue. */
    public final void enqueue() {
        this.manager.enqueue(this);
    }

    public void notifyStarted(BluetoothDevice device) {
        if (this.started) {
            return;
        }
        this.started = true;
        we.a_2 callback = this.beforeCallback;
        if (callback != null) {
            this.handler.post(() -> callback.a(device));
        }
    }

    public void notifySuccess(BluetoothDevice device) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        we.f_2 callback = this.doneCallback;
        if (callback != null) {
            this.handler.post(() -> callback.e(device));
        }
    }

    public void notifyFail(BluetoothDevice device, int status) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        we.d_2 callback = this.failCallback;
        if (callback != null) {
            this.handler.post(() -> callback.d(device, status));
        }
    }

    public void notifyInvalid() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        we.c_2 callback = this.invalidCallback;
        if (callback != null) {
            this.handler.post(callback::g);
        }
    }
}
