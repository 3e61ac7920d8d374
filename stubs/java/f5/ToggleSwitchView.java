// Stand-in for the angads25 toggle library's ToggleableView as the app's code names it (f5; the
// library is not served): the on/off view type that LabeledSwitch is. The stand-in ToggleableView
// implements it, so a LabeledSwitch is a ToggleSwitchView.
package f5;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public interface ToggleSwitchView {
    boolean isOn();

    void setOn(boolean on);

    void setOnToggledListener(OnToggledListener onToggledListener);
}
