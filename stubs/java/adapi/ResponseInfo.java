// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads is not served).
package adapi;

public class ResponseInfo {
    public String getResponseId() {
        return null;
    }

    @Override
    public String toString() {
        return "ResponseInfo { no fill }";
    }
}
