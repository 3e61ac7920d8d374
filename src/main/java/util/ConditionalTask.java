package util;

/** Chooses between two runnables by a flag read when the task runs. */
public final class ConditionalTask {
    public boolean enabled;

    public ConditionalTask(boolean enabled) {
        this.enabled = enabled;
    }
}
