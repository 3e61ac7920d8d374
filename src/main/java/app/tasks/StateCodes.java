package app.tasks;

/**
 * Codes that stand for the constants of an enum, numbered from 1 in declaration order (so 0 is
 * never a constant). ordinal gives the constant's position: a BLE request type 2 (connect) is
 * case 1 of GattCallbackHandler.processQueue, a barcode mode 3 is case 2 of the decoder.
 */
public final class StateCodes {
    private StateCodes() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
