package k9;

/**
 * The outcome of asking for an App Check token (DefaultAppCheckTokenResult under its short name):
 * a the token text, b the error (null on success); a(token) the result for a token.
 */
public final class c_2 {
    public final String a;
    public final c9.k_2 b;

    public c_2(String token, c9.k_2 error) {
        this.a = token;
        this.b = error;
    }

    public static c_2 a(h9.b_2 token) {
        return new c_2(token.a(), null);
    }
}
