package app.state;

/**
 * A mutable int shared between a screen and the listeners of its pickers: the stored setting the
 * picker starts from, and the value the user chose.
 */
public final class ActionState {
    public int value;

    public ActionState() {
    }

    public ActionState(int value) {
        this.value = value;
    }
}
