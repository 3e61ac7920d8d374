// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served).
package admanager;

public class AdManagerAdRequest extends adapi.AdRequest {
}
