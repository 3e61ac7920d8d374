package callbacks

import android.content.SharedPreferences
import com.cyrevia.chronos.fragments.DialsFragment
import com.github.angads25.toggle.interfaces.OnToggledListener
import com.github.angads25.toggle.model.ToggleableView

/**
 * The Dials screen's "install the day's dial" switch: stores the choice under auto_dial_install
 * and sets or cancels the nightly alarm to match. The kind number names the switch it serves.
 */
class DialToggleListener(
    private val kind: Int,
    private val prefs: SharedPreferences,
    private val fragment: DialsFragment
) : OnToggledListener {

    override fun onSwitched(toggleableView: ToggleableView, isOn: Boolean) {
        prefs.edit().putBoolean("auto_dial_install", isOn).apply()
        DialsFragment.setMeasureAlarm(fragment.requireContext(), isOn)
    }
}
