package app.tasks;

/**
 * A running capture session that can be stopped.
 */
public interface Session {
    void stop();
}
