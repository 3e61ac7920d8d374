// Stand-in for the request-configuration parcel of Google Mobile Ads (play-services-ads is not
// served).
package e6;

public final class z2_2 {
    public final w5.u_2 a;

    public z2_2(w5.u_2 configuration) {
        this.a = configuration;
    }
}
