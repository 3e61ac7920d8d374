package k9;

/** The App Check token the app holds (DefaultAppCheckToken under its short name): its text and expiry time. */
public final class a_2 extends h9.b_2 {
    private final String token;
    private final long expiresAtMillis;

    public a_2(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    @Override
    public String a() {
        return token;
    }

    @Override
    public long b() {
        return expiresAtMillis;
    }
}
