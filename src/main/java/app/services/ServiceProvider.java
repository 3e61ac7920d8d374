package app.services;

/**
 * A service component that provides the app's services.
 */
public interface ServiceProvider {
}
