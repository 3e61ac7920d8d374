package z4;

/**
 * The options of an activation key as they are stored (as JSON, see PrefsUtil.saveOptions) and
 * read back by PrefsReader: whether the key is on, the watch address it belongs to, when it was
 * issued and for how long it holds (period, or duration as some screens set it; a field left
 * unset is not stored).
 */
public final class Options {
    public boolean enabled;
    public String address;
    public long issuedAt;
    public Long period;
    public Long duration;

    public Options() {
    }

    public Options(boolean enabled, String address, long issuedAt, long period) {
        this.enabled = enabled;
        this.address = address;
        this.issuedAt = issuedAt;
        this.period = period;
    }

    /** True while the key is within its period: issued, and less than period ms ago. */
    public boolean isValid() {
        long length = period != null ? period : duration != null ? duration : 0L;
        return issuedAt > 0 && System.currentTimeMillis() - issuedAt < length;
    }

    @Override
    public String toString() {
        return "Options(enabled=" + enabled + ", address=" + address + ", issuedAt=" + issuedAt
                + ", period=" + period + ", duration=" + duration + ")";
    }
}
