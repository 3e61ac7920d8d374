package androidx.datastore.preferences.protobuf;

/**
 * The short name for protobuf's ByteString: an immutable run of bytes.
 */
public final class k_2 {
    private final byte[] bytes;

    public k_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
