// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served): why an ad did not
// load, as a code, a message and a domain.
package w5;

public class m_2 {
    public final int a;
    public final String b;
    public final String c;

    public m_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    public int getCode() {
        return a;
    }

    public String getMessage() {
        return b;
    }

    public String getDomain() {
        return c;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + a + ", message=" + b + ", domain=" + c + "}";
    }
}
