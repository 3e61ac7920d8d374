package app.transportevents;

/** Where events go: the name of the backend that sends them. */
public final class DeliveryContext {
    public final String backendName;

    public DeliveryContext(String backendName) {
        this.backendName = backendName;
    }
}
