package app.codec;

/** Thrown by ErrorCorrector when the received codewords cannot be corrected. */
public final class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
