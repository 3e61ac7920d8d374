package report;

/** Writes a PayloadFile part of a crash report as JSON. */
public final class PayloadFileEncoder extends ReportPartEncoder {
    public static final PayloadFileEncoder INSTANCE = new PayloadFileEncoder();

    private PayloadFileEncoder() {
    }
}
