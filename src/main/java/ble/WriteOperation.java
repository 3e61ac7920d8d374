package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A request on one characteristic: a write of data (type 6) or, with no data, one of the
 * characteristic requests such as enabling notifications (type 13).
 */
public final class WriteOperation extends BleOperation {
    public byte[] data;
    /** The bytes handed to the last write. */
    public byte[] sentData;
    public int writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
    /**
     * False while parts of data remain to be written, which makes the write callback queue this
     * request again. Every request here goes out in one write, so it is complete after it.
     */
    public boolean complete = true;

    public WriteOperation(int type, BluetoothGattCharacteristic characteristic) {
        super(type, characteristic);
    }

    public WriteOperation(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        super(6, characteristic);
        this.data = data;
        this.writeType = writeType;
    }

    /** Called after the write callback with the bytes that went out. */
    public final void notifyDataSent(BluetoothDevice device, byte[] value) {
        this.sentData = value;
    }
}
