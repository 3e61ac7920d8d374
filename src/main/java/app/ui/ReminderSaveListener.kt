/*
 * One click listener class serves two edit dialogs. The private constructor stores untyped fields
 * plus a mode, each public constructor fixes the mode and what each field holds, and onClick
 * recovers the types by casting. Alarm mode builds a weekday mask, sends the alarm, stores it,
 * refreshes the list and dismisses the dialog. Reminder mode writes the row to reminderData,
 * reloads the reminders, reschedules all of them and dismisses the dialog.
 */
package app.ui

import android.app.AlertDialog
import android.content.ContentValues
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import app.chronos.support.DbHandler
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.ReminderFragment
import app.watchface.AlarmData
import app.watchface.WatchFaceInfo as IconsData
import app.watchface.ReminderData
import com.cyrevia.chronos.services.ForegroundService
import com.github.angads25.toggle.widget.LabeledSwitch
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch
import kotlin.jvm.internal.Ref

// Saves an alarm (mode 0) or a reminder (mode 1) from the edit dialog
class ReminderSaveListener private constructor(
    val mode: Int,
    val spinner: Spinner,
    val source: Any,
    val fragment: ReminderFragment,
    val extra: Any,
    val inputView: View,
    val hour: Any,
    val minute: Any,
    val dialog: Any
) : View.OnClickListener {

    /**
     * Mode 0: source holds the weekday toggles, extra the alarm, inputView the on/off switch;
     * onClick casts by mode. The alarm dialog (FragmentCallbackAdapter) shares the hour, minute
     * and dialog holders with its time picker and cancel listeners, which take be.m_2 and be.o_2.
     */
    constructor(
        spinner: Spinner,
        weekDays: MultipleToggleSwitch,
        fragment: ReminderFragment,
        alarm: AlarmData,
        labeledSwitch: LabeledSwitch,
        hour: be.m_2,
        minute: be.m_2,
        dialog: be.o_2
    ) : this(0, spinner, weekDays, fragment, alarm, labeledSwitch, hour, minute, dialog)

    /**
     * Mode 1: source holds the reminder, extra the BooleanRef state and inputView the EditText.
     * The Ref holders let other dialog listeners change hour, minute and state after construction,
     * and onClick reads their elements only at click time.
     */
    constructor(
        fragment: ReminderFragment,
        reminder: ReminderData,
        hour: Ref.IntRef,
        minute: Ref.IntRef,
        spinner: Spinner,
        state: Ref.BooleanRef,
        editText: EditText,
        dialog: Ref.ObjectRef<AlertDialog?>
    ) : this(1, spinner, reminder, fragment, state, editText, hour, minute, dialog)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val weekDays = source as MultipleToggleSwitch
                val alarm = extra as AlarmData
                val labeledSwitch = inputView as LabeledSwitch
                val selectedItemPosition = spinner.selectedItemPosition
                var checkedId: Int
                // Spinner positions map to masks: 0 gives 128, 1 gives 127 (all seven bits the
                // custom path can set), 2 gives 31 (the bits of toggle positions 5 to 1), 3 builds
                // a custom mask, and any other position gives 0.
                when (selectedItemPosition) {
                    0 -> checkedId = 128
                    1 -> checkedId = 127
                    2 -> checkedId = 31
                    else -> {
                        checkedId = 0
                        if (selectedItemPosition == 3) {
                            // Weekday bits: position 0 is the highest bit, positions 6..1 follow downwards
                            val checkedPositions = weekDays.checkedPositions
                            if (checkedPositions.contains(0)) {
                                checkedId = 64
                            }
                            if (checkedPositions.contains(6)) {
                                checkedId += 32
                            }
                            if (checkedPositions.contains(5)) {
                                checkedId += 16
                            }
                            if (checkedPositions.contains(4)) {
                                checkedId += 8
                            }
                            if (checkedPositions.contains(3)) {
                                checkedId += 4
                            }
                            if (checkedPositions.contains(2)) {
                                checkedId += 2
                            }
                            if (checkedPositions.contains(1)) {
                                checkedId++
                            }
                        }
                    }
                }
                // An empty custom selection or an unknown spinner position falls back to 128.
                if (checkedId == 0) {
                    checkedId = 128
                }
                val context = fragment.requireContext()
                val dbHandler = DbHandler(context)
                // The alarm keeps its existing id, and the on/off state comes from the switch, so
                // saving overwrites that alarm.
                val alarmData = AlarmData(labeledSwitch.isOn, alarm.id, (hour as be.m_2).a, (minute as be.m_2).a, checkedId)
                // Only when sending fails and the mask is 128 does the user get a toast and the
                // database stay unchanged. In every other case the alarm is stored, even if
                // sending failed.
                if (!ForegroundService().sendAlarm(alarmData) && checkedId == 128) {
                    Toast.makeText(fragment.requireContext(), R.string.connect_set, 1).show()
                } else {
                    dbHandler.updateAlarm(alarmData)
                }
                // The list is rebuilt from the database, so it shows what was stored rather than
                // what was entered.
                val allAlarms = dbHandler.getAlarms()
                fragment.alarmAdapter.setItems(allAlarms)
                // dialog.a must be set before any click, or this throws.
                ((dialog as be.o_2).a as AlertDialog).dismiss()
            }
            else -> {
                val reminder = source as ReminderData
                val state = extra as Ref.BooleanRef
                val editText = inputView as EditText
                val context = fragment.requireContext()
                val dbHandler = DbHandler(context)
                val hourValue = (hour as Ref.IntRef).element
                val minuteValue = (minute as Ref.IntRef).element
                // The spinner's items must be WatchFaceInfo objects, and the selected one's id is
                // stored as the type.
                val type = (spinner.selectedItem as IconsData).id
                val stateValue = if (state.element) 1 else 0
                // Newlines are stripped so the stored text stays on one line.
                val text = editText.text.toString().replace("\n", "")
                val values = ContentValues()
                values.put("_id", reminder.id)
                values.put("hour", hourValue)
                values.put("minute", minuteValue)
                values.put("type", type)
                values.put("state", stateValue)
                values.put("text", text)
                val writableDatabase = dbHandler.writableDatabase
                // replace inserts the row, or replaces an existing row with the same _id, so
                // editing a reminder updates it in place.
                writableDatabase.replace("reminderData", null, values)
                writableDatabase.close()
                val allReminders = dbHandler.getReminders()
                // scheduledList is updated before scheduleAll reads it.
                fragment.scheduledList = allReminders
                fragment.scheduledAdapter.setItems(allReminders)
                // All reminders are handed to scheduleAll, not just the edited one.
                ReminderFragment.scheduleAll(fragment.requireContext(), fragment.scheduledList)
                ((dialog as Ref.ObjectRef<*>).element as AlertDialog).dismiss()
            }
        }
    }
}
