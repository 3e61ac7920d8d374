package kd;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * ToggleSwitch.OnChangeListener under its short name: a(position) is told the newly checked
 * position.
 */
public interface g_2 extends ToggleSwitch.OnChangeListener {
    void a(int position);

    @Override
    default void onToggleSwitchChanged(int position) {
        a(position);
    }
}
