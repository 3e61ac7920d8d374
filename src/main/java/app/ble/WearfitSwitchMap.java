/*
 * Builds a lookup table, sized to the number of BarcodeProtocol values, for switches over that
 * enum.
 */
package app.ble;

import app.protocol.BarcodeProtocol;

// Maps BarcodeProtocol ordinals to switch case indices.
public abstract class WearfitSwitchMap {
    public static final int[] $SwitchMap$app$protocol$BarcodeProtocol;

    static {
        int[] map = new int[BarcodeProtocol.values().length];
        try {
            BarcodeProtocol protocol = BarcodeProtocol.WEARFIT;
            // Slots 1 and 2 get labels 1 and 2, and all other slots stay 0.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BarcodeProtocol protocol = BarcodeProtocol.WEARFIT;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$protocol$BarcodeProtocol = map;
    }
}
