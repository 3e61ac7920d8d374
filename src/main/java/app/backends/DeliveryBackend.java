package app.backends;

/** A backend that events can be sent through. */
public interface DeliveryBackend {
}
