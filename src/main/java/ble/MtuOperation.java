package ble;

/** Requests an ATT MTU of mtu bytes (type 23); the granted MTU goes to valueCallback. */
public final class MtuOperation extends BleOperation {
    public final int mtu;

    public MtuOperation(int mtu) {
        super(23, null);
        this.mtu = mtu;
    }
}
