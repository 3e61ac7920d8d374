package fc;

/** No region was found in the image; one shared instance without a stack trace. */
public final class ScanFailedException extends Exception {
    public static final ScanFailedException INSTANCE = new ScanFailedException();

    private ScanFailedException() {
        super("Region not found", null, false, false);
    }
}
