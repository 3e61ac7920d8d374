/*
 * Wraps an OkHttp ResponseBody so that reading it goes through a ProgressSource. Length and media
 * type come straight from the wrapped body. Progress is reported against the wrapped body's
 * contentLength, which is -1 when the length is unknown.
 */
package app.devices;

import okio.BufferedSource;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressCallback listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback progressCallback) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Intrinsics.checkNotNullParameter(progressCallback, "progressListener");
        this.delegate = responseBody;
        this.listener = progressCallback;
    }

    @Override
    public final long contentLength() {
        // Delegates to the wrapped body, so the reported total matches the real body, including -1
        // when unknown.
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Every call wraps a new ProgressSource with its count at 0, so calling source() twice starts
        // progress over.
        BufferedSource source = this.delegate.source();
        return Okio.buffer(new ProgressSource(this, source));
    }
}
