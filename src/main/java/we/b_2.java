package we;

import android.bluetooth.BluetoothDevice;

import packets.EventData;

/** Receives bytes that came from the device (a notification or a read value). */
public interface b_2 {
    void a(BluetoothDevice device, EventData data);
}
