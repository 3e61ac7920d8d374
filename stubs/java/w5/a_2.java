// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served): why a full-screen ad
// could not be shown, as a code, a message and a domain.
package w5;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + a + ", message=" + b + ", domain=" + c + "}";
    }
}
