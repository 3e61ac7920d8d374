package k7;

/** Measurement feature flags by name. */
public final class v_2 {
    public static final String C0 = "measurement.log_backgrounded_time";

    private v_2() {
    }
}
