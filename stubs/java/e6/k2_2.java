// Stand-in for the initialization listener of Google Mobile Ads (play-services-ads is not served).
package e6;

public final class k2_2 {
    public final l2_2 a;

    public k2_2(l2_2 manager) {
        this.a = manager;
    }
}
