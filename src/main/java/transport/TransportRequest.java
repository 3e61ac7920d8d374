package transport;

import java.net.URL;

/** One upload: where it goes, the optional API key and the body to encode. */
public final class TransportRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public TransportRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
