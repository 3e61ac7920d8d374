package app.images;

/**
 * A source of camera frames that listeners can be given.
 */
public interface ListenableSource {
}
