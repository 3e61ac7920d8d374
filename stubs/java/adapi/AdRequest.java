// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served). A request carries
// nothing; no ad is ever served for it.
package adapi;

public class AdRequest {
    /** The SDK's internal form of the request; here the request itself. */
    public final Object internalRequest = this;

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
