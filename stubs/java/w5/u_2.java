// Stand-in for the request configuration of Google Mobile Ads (play-services-ads is not served):
// a is the child-directed tag and b the under-age tag, -1 meaning unspecified.
package w5;

public final class u_2 {
    public final int a;
    public final int b;

    public u_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
