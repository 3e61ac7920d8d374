package app.converters;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The result of one call to a web service: the raw HTTP response and its body. The status is
 * read as raw.code or a.d, the body as body or b.
 */
public final class HttpResult {

    /** The status line of a response. */
    public static final class Status {
        public final int code;
        public final int d;
        public final String message;

        public Status(int code, String message) {
            this.code = code;
            this.d = code;
            this.message = message;
        }
    }

    public final Response response;
    public final Status raw;
    public final Status a;
    public final ResponseBody body;
    public final ResponseBody b;

    public HttpResult(Response response, ResponseBody body) {
        this.response = response;
        this.raw = new Status(response.code(), response.message());
        this.a = this.raw;
        this.body = body;
        this.b = body;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
