package inject;

/** Work that records an event through the logger a provider supplies. */
public interface Dispatchable {
    void recordEvent(Provider provider);
}
