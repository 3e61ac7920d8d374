package common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Character sets used to turn text into bytes for the watch. */
public final class Encodings {
    /** UTF-8. */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
