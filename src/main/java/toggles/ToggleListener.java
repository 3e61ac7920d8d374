package toggles;

/** Told when a toggle switches on or off. */
public interface ToggleListener {
    void onToggled(boolean enabled);
}
