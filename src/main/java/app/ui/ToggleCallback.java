package app.ui;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/**
 * A LabeledSwitch listener that needs only the new state: onSwitched hands it to onToggle.
 */
public interface ToggleCallback extends OnToggledListener {
    void onToggle(boolean isOn);

    @Override
    default void onSwitched(ToggleableView toggleableView, boolean isOn) {
        onToggle(isOn);
    }
}
