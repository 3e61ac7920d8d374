package encoding;

/** Where value encoders are registered, one per class. */
public interface EncoderSetup {
    EncoderSetup registerEncoder(Class<?> type, ValueEncoder encoder);
}
