package app.ble;

import ble.BleOperation;

/** Request types this manager does not run (waits for notifications, PHY and priority requests). */
public final class UnsupportedRequests {
    private UnsupportedRequests() {
    }

    public static void fail(BleOperation operation) {
        throw new UnsupportedOperationException("Request type " + operation.type + " is not supported");
    }
}
