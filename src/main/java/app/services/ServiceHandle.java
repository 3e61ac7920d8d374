package app.services;

/**
 * A service component handed out by the registry.
 */
public interface ServiceHandle {
}
