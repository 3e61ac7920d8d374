package da;

/**
 * The crash reporter's settings (Settings under its short name): a when they expire (ms), b the
 * session limits, c the feature flags, d the on-demand uploads allowed per minute, e the back-off
 * base and f the back-off step in seconds.
 */
public final class a_2 {
    public final long a;
    public final p1.q_2 b;
    public final x.c_2 c;
    public final double d;
    public final double e;
    public final int f;

    public a_2(long expiresAt, p1.q_2 session, x.c_2 features, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.a = expiresAt;
        this.b = session;
        this.c = features;
        this.d = onDemandUploadRatePerMinute;
        this.e = onDemandBackoffBase;
        this.f = onDemandBackoffStepDurationSeconds;
    }
}
