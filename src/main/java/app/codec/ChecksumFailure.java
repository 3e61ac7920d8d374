package app.codec;

/** A Data Matrix block with more errors than its error correction codewords can repair. */
public final class ChecksumFailure extends Exception {
    private static final ChecksumFailure INSTANCE = new ChecksumFailure();

    private ChecksumFailure() {
        super(null, null, false, false);
    }

    public static ChecksumFailure getInstance() {
        return INSTANCE;
    }
}
