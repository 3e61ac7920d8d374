package je;

/** Reads a duration (held as nanoseconds) in a unit, rounding toward zero. */
public final class TimeUnitConvertKt {
    public static final int INIT = 0;

    private TimeUnitConvertKt() {
    }

    public static long toLong(long durationNanos, TimeUnit2 unit) {
        return unit.timeUnit.convert(durationNanos, java.util.concurrent.TimeUnit.NANOSECONDS);
    }
}
