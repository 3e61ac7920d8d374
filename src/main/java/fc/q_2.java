package fc;

/** A barcode could not be written (zxing's WriterException under its short name). */
public final class q_2 extends Exception {
    public q_2() {
    }

    public q_2(String message) {
        super(message);
    }

    public q_2(Throwable cause) {
        super(cause);
    }
}
