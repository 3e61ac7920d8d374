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

    /** The position of a state code held as an object (an Integer code, see ordinal). */
    public static int indexOf(Object code) {
        return ordinal((Integer) code);
    }

    /** Names of the capture session states (CaptureSession.state), by position. */
    private static final String[] SESSION_STATES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE",
            "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    /** The name of a capture session state code, e.g. code 4 gives "OPENING". */
    public static String nameOf(Object code) {
        return SESSION_STATES[indexOf(code)];
    }
}
