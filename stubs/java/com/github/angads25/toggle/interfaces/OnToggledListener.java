// Stand-in for com.github.angads25.toggle.interfaces.OnToggledListener (angads25 toggle library,
// not served): the callback a LabeledSwitch calls when it is switched.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
