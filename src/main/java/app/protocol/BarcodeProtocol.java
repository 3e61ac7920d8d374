package app.protocol;

/**
 * The command set the connected watch speaks, chosen from the GATT services it offers
 * (GattCallbackHandler.handleServicesDiscovered). The ordinals are fixed: callers switch on them
 * (1 and 5 use the Wearfit service, 2 FitPro, 4 RdFit; 3 answers with the 0xAD frame).
 */
public enum BarcodeProtocol {
    NONE,
    WEARFIT,
    FITPRO,
    WEARFIT_AD,
    RDFIT,
    WEARFIT_V2;

    /** Maps ordinals to the case numbers of the callers' switches: only WEARFIT is case 1. */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] map = new int[BarcodeProtocol.values().length];
            map[WEARFIT.ordinal()] = 1;
            $EnumSwitchMapping$0 = map;
        }

        private WhenMappings() {
        }
    }
}
