package x4;

import app.protocol.BarcodeProtocol;

/**
 * The switch map over the watch protocol under the short name the code uses: maps each
 * BarcodeProtocol ordinal to the case number of the callers' switches (only WEARFIT is case 1).
 */
public final class b_2 {
    public static final int[] $SwitchMap$x4$a_2 = BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0;

    private b_2() {
    }
}
