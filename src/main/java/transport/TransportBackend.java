package transport;

import java.io.IOException;
import java.io.Writer;

import encoders.EncodeException;

/** Sends batches of log events to an HTTP endpoint; holds what a request needs. */
public final class TransportBackend {
    /** Writes a request body as JSON. */
    public interface BodyEncoder {
        void encode(Object body, Writer writer) throws EncodeException, IOException;
    }

    public final BodyEncoder encoder;
    public final int readTimeout;

    public TransportBackend(BodyEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
