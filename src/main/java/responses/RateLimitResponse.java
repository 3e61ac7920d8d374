package responses;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The upload server's reply: how long the client must wait before its next request. */
public final class RateLimitResponse {
    private static final Pattern WAIT = Pattern.compile("\"nextRequestWaitMillis\"\\s*:\\s*\"?(\\d+)");

    public final long nextRequestWaitMillis;

    public RateLimitResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** A body without the field gives a wait of 0. */
    public static RateLimitResponse parse(BufferedReader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            body.append(line);
        }
        Matcher matcher = WAIT.matcher(body);
        return new RateLimitResponse(matcher.find() ? Long.parseLong(matcher.group(1)) : 0L);
    }
}
