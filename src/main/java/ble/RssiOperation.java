package ble;

/** Reads the remote RSSI (type 27); the value goes to valueCallback. */
public final class RssiOperation extends BleOperation {
    public RssiOperation() {
        super(27, null);
    }
}
