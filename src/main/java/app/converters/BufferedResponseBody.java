/*
 * Wraps another response body so that reads go through ExceptionCapturingSource. If reading fails,
 * the IOException is stored in readException and still thrown to the reader. Length, type and
 * close are forwarded to the wrapped body.
 */
package app.converters;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.RealBufferedSource;

public final class BufferedResponseBody extends ResponseBody {

    public final ResponseBody delegate;

    public final RealBufferedSource bufferedSource;

    /**
     * Stays null until a read fails. Each later failure replaces the previous one.
     */
    public IOException readException;

    public BufferedResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
        // The wrapped source is created once here, so every call to source returns the same stream
        // and its read position.
        this.bufferedSource = androidx.camera.extensions.internal.sessionprocessor.f_2.c(new ExceptionCapturingSource(this, responseBody.source()));
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // okhttp3.ResponseBody, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Closes only the wrapped body. The buffered wrapper holds no separate resource that this
        // class releases.
        this.delegate.close();
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        return this.bufferedSource;
    }
}
