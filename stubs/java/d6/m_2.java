// Stand-in for the service holder of Google Mobile Ads (play-services-ads is not served):
// B the single instance, a its intent launcher, c its activity starter.
package d6;

public final class m_2 {
    public static final m_2 B = new m_2();

    public final fb.d_2 a = new fb.d_2();
    public final h6.r0_2 c = new h6.r0_2();

    private m_2() {
    }
}
