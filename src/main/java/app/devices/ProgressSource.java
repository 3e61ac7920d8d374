package app.devices;

import bf.g_2;
import bf.i_2;
import bf.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a running byte count as the body is read and reports it to the body's listener.
 */
public final class ProgressSource extends o_2 {
    public final ProgressResponseBody body;
    public long bytesRead;

    public ProgressSource(ProgressResponseBody progressResponseBody, i_2 delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "originalSource");
        this.body = progressResponseBody;
    }

    @Override
    public final long E(g_2 sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long read = super.E(sink, byteCount);
        ProgressResponseBody progressResponseBody = this.body;
        // Each read adds to the total before reporting. At end of stream (-1), the unchanged total
        // is reported again.
        if (read != -1) {
            long total = this.bytesRead + read;
            this.bytesRead = total;
            // The length comes from the wrapped body and is -1 when unknown.
            progressResponseBody.listener.onProgress(total, progressResponseBody.delegate.b());
        } else if (read == -1) {
            progressResponseBody.listener.onProgress(this.bytesRead, progressResponseBody.delegate.b());
        }
        return read;
    }
}
