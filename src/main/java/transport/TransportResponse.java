package transport;

import java.net.URL;

/** The status of an upload, the redirect target if any, and how long to wait before the next. */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
