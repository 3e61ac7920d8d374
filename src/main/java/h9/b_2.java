package h9;

/** An App Check token (AppCheckToken under its short name): a() the token text, b() when it expires (ms since the epoch). */
public abstract class b_2 {
    public abstract String a();

    public abstract long b();
}
