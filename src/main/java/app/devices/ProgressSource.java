/*
 * Forwards reads to the wrapped source while keeping a running byte total. After every read it
 * calls the owning body's listener with that total and the body's contentLength. For example, a
 * 10000-byte body read as 8192 bytes and then 1808 bytes reports (8192, 10000), then (10000,
 * 10000), and at end of stream (10000, 10000) again.
 */
package app.devices;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody body;
    /**
     * Starts at 0 for each instance. It grows only by positive read results, never by the -1
     * end-of-stream value.
     */
    public long bytesRead;

    public ProgressSource(ProgressResponseBody progressResponseBody, Source delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "originalSource");
        this.body = progressResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long read = super.read(sink, byteCount);
        ProgressResponseBody progressResponseBody = this.body;
        // At end of stream the total is reported again without adding -1 to it. The listener
        // therefore sees a final call even when the last data read already reached the full
        // length.
        if (read != -1) {
            long total = this.bytesRead + read;
            this.bytesRead = total;
            progressResponseBody.listener.onProgress(total, progressResponseBody.delegate.contentLength());
        } else if (read == -1) {
            progressResponseBody.listener.onProgress(this.bytesRead, progressResponseBody.delegate.contentLength());
        }
        return read;
    }
}
