package ble;

/**
 * Settings of the BLE link shared by the upload and command code. protocol is the frame header
 * the connected watch answers with: the Wearfit watches use 0xAB frames, the only ones for which
 * the upload start, abort and stop commands exist.
 */
public final class BleConfig {
    public enum Header {
        AB_HEADER,
        AD_HEADER
    }

    public static volatile Header protocol = Header.AB_HEADER;

    private BleConfig() {
    }
}
