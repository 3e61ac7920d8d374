/*
 * Forwards reads to the wrapped source. If a read throws an IOException, it is recorded on the
 * owning BufferedResponseBody before being rethrown.
 */
package app.converters;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ExceptionCapturingSource extends ForwardingSource {
    public final BufferedResponseBody owner;

    public ExceptionCapturingSource(BufferedResponseBody bufferedResponseBody, BufferedSource source) {
        super(source);
        this.owner = bufferedResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            // The owner is written before the rethrow, so the owner already holds the exception
            // when the caller catches it. Runtime exceptions are not caught and leave
            // readException untouched.
            this.owner.readException = e;
            throw e;
        }
    }
}
