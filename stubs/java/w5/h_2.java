// Stand-in for Google Mobile Ads' AdRequest under its short name (play-services-ads is not
// served), built from a w5.g_2 builder. A request carries nothing; no ad is ever served for it.
package w5;

public class h_2 extends adapi.AdRequest {
    public h_2(g_2 builder) {
    }
}
