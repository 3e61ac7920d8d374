/*
 * A response body that keeps a media type and length but has no readable content. Any call to
 * source throws IllegalStateException, so only contentType and contentLength are usable.
 */
package app.converters;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {

    /**
     * Stored as given and never checked, so a value such as -1 is returned unchanged.
     */
    public final long contentLength;

    public final MediaType mediaType;

    public ConvertedResponseBody(MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.contentLength;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
