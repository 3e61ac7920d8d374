package toggles;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/** Told when a toggle switches on or off; as a LabeledSwitch listener it gets the new state. */
public interface ToggleListener extends OnToggledListener {
    void onToggled(boolean enabled);

    @Override
    default void onSwitched(ToggleableView toggleableView, boolean isOn) {
        onToggled(isOn);
    }
}
