// Stand-in for Google Mobile Ads' AdRequest.Builder under its short name (play-services-ads is not
// served). A request carries nothing; no ad is ever served for it.
package w5;

public class g_2 {
    public g_2() {
    }
}
