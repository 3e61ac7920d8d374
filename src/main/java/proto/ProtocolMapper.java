package proto;

import app.protocol.BarcodeProtocol;

/**
 * The switch maps over the watch protocol under the names the callers use: each maps a
 * BarcodeProtocol ordinal to the case number of the caller's switch (only WEARFIT is case 1).
 */
public final class ProtocolMapper {
    public static final int[] $SwitchMap$proto$BarcodeProtocol = BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0;

    public static final int[] $SwitchMap$x4$BarcodeProtocol = BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0;

    private ProtocolMapper() {
    }
}
