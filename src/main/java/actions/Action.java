package actions;

/** An action that runs with no arguments; it is also a Runnable, so it can be posted. */
public interface Action extends Runnable {
    @Override
    void run();
}
