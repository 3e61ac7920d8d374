package packets;

/**
 * One packet of bytes to or from the watch. a and payload are the same bytes; reads past the end
 * give null.
 */
public final class EventData {
    public final byte[] a;
    public final byte[] payload;

    public EventData(byte[] bytes) {
        this.a = bytes;
        this.payload = bytes;
    }

    /** The byte at index, or null when there is no such byte. */
    public Byte b(int index) {
        return a != null && index >= 0 && index < a.length ? a[index] : null;
    }

    /** The byte at index, or null when there is no such byte. */
    public Byte getByte(int index) {
        return b(index);
    }

    /** The byte at index, or null when there is no such byte. */
    public Byte getPart(int index) {
        return b(index);
    }

    /** Number of bytes. */
    public int d() {
        return a != null ? a.length : 0;
    }

    /** Number of bytes. */
    public int size() {
        return d();
    }

    /** Number of bytes, as shown in event logs. */
    public int getValue() {
        return d();
    }
}
