package app.codec;

/** A Data Matrix symbol whose size or data segments cannot be read. */
public final class FormatFailure extends Exception {
    private static final FormatFailure INSTANCE = new FormatFailure();

    private FormatFailure() {
        super(null, null, false, false);
    }

    public static FormatFailure getInstance() {
        return INSTANCE;
    }
}
