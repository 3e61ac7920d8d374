package app.tasks;

import app.camera.Key;

/**
 * Visits the options of a camera configuration; returning false stops the visit.
 */
public interface Notifier {
    boolean onOption(Key key);
}
