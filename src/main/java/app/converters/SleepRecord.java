package app.converters;

import okhttp3.Response;

/**
 * A web-service call as HttpCallback and ResponseHandler name it (Retrofit's call object under
 * the code's name; it is no sleep row): parseResponse turns the raw reply into its HttpResult.
 */
public final class SleepRecord {
    public HttpResult parseResponse(Response rawResponse) {
        return new HttpResult(rawResponse, rawResponse.body());
    }
}
