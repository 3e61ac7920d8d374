package jsonencoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import encoding.EncoderSetup;
import encoding.ValueEncoder;

/** Collects value encoders by class and writes a value with the encoder of its class. */
public final class JsonEncoderBuilder implements EncoderSetup {

    private final Map<Class<?>, ValueEncoder> encoders = new HashMap<>();

    @Override
    public JsonEncoderBuilder registerEncoder(Class<?> type, ValueEncoder encoder) {
        encoders.put(type, encoder);
        return this;
    }

    public ValueEncoder encoderFor(Class<?> type) {
        return encoders.get(type);
    }

    /** The value as JSON text; IllegalArgumentException when no encoder is registered for its class. */
    public String encode(Object value) throws IOException {
        ValueEncoder encoder = encoders.get(value.getClass());
        if (encoder == null) {
            throw new IllegalArgumentException("No encoder for " + value.getClass());
        }
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        encoder.encode(value, writer);
        writer.flush();
        return out.toString();
    }
}
