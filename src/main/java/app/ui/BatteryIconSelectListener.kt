/*
 * Saves the battery notice icon that the user picks from a spinner. The kind value chosen at
 * construction decides which spinner this listener serves: 0 means the low-battery spinner and any
 * other value means the high-battery one. Each selection is copied in turn to the fragment field,
 * to the matching ForegroundService notice, and to the preferences. Clearing the selection changes
 * nothing.
 */
package app.ui

import android.content.SharedPreferences
import com.cyrevia.chronos.fragments.ReminderFragment
import app.watchface.WatchFaceInfo as IconsData
import com.cyrevia.chronos.services.ForegroundService

internal class BatteryIconSelectListener(
    private val fragment: ReminderFragment,
    private val preferences: SharedPreferences,
    private val kind: Int

) : android.widget.AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapterView: android.widget.AdapterView<*>?,
        view: android.view.View?,
        position: Int,
        id: Long
    ) {
        // Only 0 selects the low-battery branch, so kind 1, 2 or -1 all update the high-battery
        // icon.
        when (kind) {
            0 -> {
                // The position and id arguments are ignored; the item is read back from the
                // spinner, and the cast requires it to be an IconsData.
                val selected = fragment.binding?.lowIconSpinner
                    ?.selectedItem as IconsData
                app.logging.Logger2.r()
                fragment.lowBatteryIcon = selected.id
                // The notice copies the fragment field that was just set, so the fragment and the
                // service hold the same id.
                ForegroundService.lowBatteryNotice.icon = fragment.lowBatteryIcon
                // apply() writes in the background, so the stored key may lag a moment behind the
                // in-memory values above.
                preferences.edit().putInt("low_battery_icon", fragment.lowBatteryIcon).apply()
            }
            else -> {
                val selected = fragment.binding?.highIconSpinner
                    ?.selectedItem as IconsData
                app.logging.Logger2.r()
                fragment.highBatteryIcon = selected.id
                ForegroundService.highBatteryNotice.icon = fragment.highBatteryIcon
                preferences.edit().putInt("high_battery_icon", fragment.highBatteryIcon).apply()
            }
        }
    }

    override fun onNothingSelected(adapterView: android.widget.AdapterView<*>?) = Unit
}
