package app.services;

/**
 * A service component that links the app to one of its services.
 */
public interface ServiceLink {
}
