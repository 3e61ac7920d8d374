/*
 * Shows the alarm and reminder screen and keeps its battery-level reminder settings in shared
 * preferences. onCreateView builds the two lists and the battery controls from stored values, and
 * onResume reloads both lists from DbHandler each time the screen returns. onStart shows a dialog
 * when the activity was opened with a "reminder" extra. showEditDialog edits one ReminderData
 * through shared Ref holders. The companion turns ReminderData entries into daily repeating
 * AlarmManager broadcasts to MeasureReceiver, or cancels them.
 */
package com.cyrevia.chronos.fragments

import app.adapters.CardListAdapter
import app.adapters.IconSpinnerAdapter
import app.adapters.RestoreListAdapter
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import i2.z_2 as Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentReminderBinding
import app.chronos.callbacks.DialogClickListener
import app.chronos.callbacks.DialogDismissListener
import app.chronos.callbacks.DismissListener
import app.chronos.callbacks.FragmentCallback
import com.cyrevia.chronos.R
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.utils.MainApplication
import com.cyrevia.chronos.utils.WheelView
import com.github.angads25.toggle.widget.LabeledSwitch
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.layout.ItemDecoration
import logging.LoggerHolder
import prefs.PrefsUtil
import app.chronos.support.DbHandler
import app.tasks.ActionHandler
import app.ui.BatteryIconSelectListener
import app.ui.BatteryStateListener
import app.ui.ClickDispatcher
import app.ui.FragmentCallbackAdapter
import app.ui.ReminderDialogClickListener
import app.ui.ReminderSaveListener
import app.ui.SpinnerDialogClickListener
import app.watchface.AlarmData
import app.watchface.ReminderData

class ReminderFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside that span must reach views
     * through safe calls, as onResume does.
     */
    var binding: FragmentReminderBinding? = null
    lateinit var wheelView: WheelView
    lateinit var alertDialog: androidx.appcompat.app.AlertDialog

    var layoutContainer: LinearLayout? = null
    var reminderTitle: TextView? = null


    /**
     * Derived in onResume from the "12_hour" preference and false until the first onResume.
     */
    var is24HourFormat: Boolean = false

    /**
     * Defaults used when the preference keys are absent; onCreateView shows them as a percentage,
     * for example "75%".
     */
    var highBatteryValue: Int = 75
    var lowBatteryValue: Int = 25

    /**
     * Icon ids matched against the id field of IconsFragment.enabledIcons, not spinner positions.
     */
    var highBatteryIcon: Int = 3
    var lowBatteryIcon: Int = 3

    var highBatteryState: Boolean = false
    var lowBatteryState: Boolean = false

    var reminderList: ArrayList<AlarmData> = ArrayList()
    /**
     * Built once with the list that exists at construction; onResume replaces reminderList with a
     * new list and passes it in through setItems.
     */
    val alarmAdapter = RestoreListAdapter(0, reminderList,
        FragmentCallbackAdapter(this, 6)
    )
    @JvmField var scheduledList: ArrayList<ReminderData> = ArrayList()
    @JvmField val scheduledAdapter = CardListAdapter(scheduledList, FragmentCallback(this, 2), 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentReminderBinding.inflate(inflater, container, false)
        this.binding = binding

        val sharedPrefs = PrefsUtil.getPreferences(requireContext())
        val context = requireContext()

        with(binding) {

            // One decoration instance serves both lists, and nested scrolling is off for each.
            recyclerAlarmList.layoutManager = LinearLayoutManager(requireContext())
            val decoration = ItemDecoration(recyclerAlarmList.context)
            recyclerAlarmList.addItemDecoration(decoration)
            recyclerAlarmList.isNestedScrollingEnabled = false
            recyclerScheduled.layoutManager = LinearLayoutManager(requireContext())
            recyclerScheduled.addItemDecoration(decoration)
            recyclerScheduled.isNestedScrollingEnabled = false

            // Refreshed before enabledIcons is read below, so both spinners list the current set
            // of icons.
            IconsFragment.updateEnabledIcons(requireContext())

            reminderTitle.setOnClickListener(ClickDispatcher(this@ReminderFragment, 7))

            val watchFaceList = IconsFragment.enabledIcons

            // One adapter instance backs both spinners, so they offer the same icons in the same
            // order.
            val iconsAdapter = IconSpinnerAdapter(requireContext(), watchFaceList)
            highIconSpinner.adapter = iconsAdapter
            lowIconSpinner.adapter = iconsAdapter

            // Stored values are loaded before the switches, spinners and texts are set, so the
            // controls open on the saved state.
            highBatteryValue = sharedPrefs.getInt("high_battery_value", highBatteryValue)
            lowBatteryValue = sharedPrefs.getInt("low_battery_value", lowBatteryValue)
            highBatteryState = sharedPrefs.getBoolean("high_battery_state", highBatteryState)
            lowBatteryState = sharedPrefs.getBoolean("low_battery_state", lowBatteryState)
            highBatteryIcon = sharedPrefs.getInt("high_battery_icon", highBatteryIcon)
            lowBatteryIcon = sharedPrefs.getInt("low_battery_icon", lowBatteryIcon)

            lowSwitch.setOn(lowBatteryState)
            highSwitch.setOn(highBatteryState)

            // indexOfFirst returns -1 when the stored icon is no longer enabled, and the spinner
            // then keeps its default position.
            var index = watchFaceList.indexOfFirst { it.id == highBatteryIcon }
            if (index != -1) {
                highIconSpinner.setSelection(index)
            }

            index = IconsFragment.enabledIcons.indexOfFirst { it.id == lowBatteryIcon }
            if (index != -1) {
                lowIconSpinner.setSelection(index)
            }

            // The selection listeners are attached after the stored selections are applied, and
            // each one receives the preferences it writes to.
            lowIconSpinner.onItemSelectedListener = BatteryIconSelectListener(this@ReminderFragment, sharedPrefs, 0)

            highIconSpinner.onItemSelectedListener = BatteryIconSelectListener(this@ReminderFragment, sharedPrefs, 1)

            highLayout.setOnClickListener(SpinnerDialogClickListener(this@ReminderFragment, context, sharedPrefs, 0))

            highLayoutText.text = "$highBatteryValue%"

            lowLayout.setOnClickListener(SpinnerDialogClickListener(this@ReminderFragment, context, sharedPrefs, 1))

            lowLayoutText.text = "$lowBatteryValue%"

            lowSwitch.setOnToggledListener(BatteryStateListener(this@ReminderFragment, sharedPrefs, 0))

            highSwitch.setOnToggledListener(BatteryStateListener(this@ReminderFragment, sharedPrefs, 1))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume and reloads both lists from DbHandler, so changes made elsewhere appear
     * when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.debug()
        reminderList.clear()
        scheduledList.clear()
        val context = requireContext()

        val dbHander = DbHandler(context)
        val sharedPrefs = PrefsUtil.getPreferences(requireContext())
        reminderList = dbHander.getAlarms()
        scheduledList = dbHander.getReminders()

        // Make sure all 8 alarm slots exist
        if (reminderList.size != 8) {
            // Runs when the stored count differs from 8, for example 5 rows. It inserts a disabled
            // AlarmData with zero values for each slot from 0 to 7.
            for (i in 0 until 8) {
                dbHander.insertAlarm(AlarmData(false, i, 0, 0, 0))
            }
        }

        // Read again so the list includes any rows inserted above.
        reminderList = dbHander.getAlarms()
        // A missing "12_hour" key reads as false, which selects 24-hour format.
        is24HourFormat = !sharedPrefs.getBoolean("12_hour", false)



        // The fields now refer to new lists returned by DbHandler, so setItems passes those lists
        // to the reattached adapters.
        binding?.recyclerAlarmList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerAlarmList?.adapter = alarmAdapter
        binding?.recyclerScheduled?.layoutManager =
            LinearLayoutManager(requireContext())
        binding?.recyclerScheduled?.adapter = scheduledAdapter
        alarmAdapter.setItems(reminderList)
        scheduledAdapter.setItems(scheduledList)


    }

    /**
     * Reads the launching activity's intent on each start.
     */
    override fun onStart() {
        super.onStart()
        val startActivity = requireActivity()
        if (startActivity.intent.hasExtra("reminder")) {
            val notify = startActivity.intent.getIntExtra("reminder", 0)
            val name: String? = startActivity.intent.getStringExtra("text")
            // Removing the extra means a later onStart with the same intent does not show the
            // dialog again.
            startActivity.intent.removeExtra("reminder")
            val dialog = AlertDialog.Builder(requireContext())

            // The title appends the number, for example reminder_name followed by " 3" when the
            // extra is 3.
            dialog.setTitle(getString(R.string.reminder_name) + " " + notify)
            dialog.setMessage(name)
            dialog.setPositiveButton(android.R.string.ok, null)
            dialog.setNegativeButton(R.string.cancel, ReminderDialogClickListener())
            dialog.show()
        }
    }


    /**
     * The Ref holders let the time picker, the toggle and the save listener share one hour, minute
     * and enabled value. dialogRef is still empty when the listeners are created and is filled
     * before the dialog is shown.
     */
    fun showEditDialog(data: ReminderData) {
        System.currentTimeMillis()
        LoggerHolder.logger.debug()

        val builder = AlertDialog.Builder(requireContext())
        val dialogRef = Ref.ObjectRef<AlertDialog?>()

        builder.setTitle(getString(R.string.reminder_name) + data.id)
        val enableRef = Ref.BooleanRef()
        enableRef.element = data.enabled
        var h = Ref.IntRef()
        var m = Ref.IntRef()
        h.element = data.hour
        m.element = data.minute
        val inflate = layoutInflater

        val dialogLayout = inflate.inflate(R.layout.reminder_layout, null)
        val text = dialogLayout.findViewById<EditText>(R.id.watchText)
        val icon = dialogLayout.findViewById<Spinner>(R.id.watchIcon)
        val enable = dialogLayout.findViewById<LabeledSwitch>(R.id.enableSwitch)
        val time = dialogLayout.findViewById<TextView>(R.id.watchTime)
        // Pads hour and minute to two digits, for example 7 and 5 become "07:05".
        val timeText = String.format("%02d:%02d", h.element, m.element)
        time.text = timeText
        text.setText(data.text)
        enable.setOn(enableRef.element)
        System.currentTimeMillis()
        LoggerHolder.logger.debug()

        val watchFaceList = IconsFragment.enabledIcons
        val iconsAdapter = IconSpinnerAdapter(requireContext(), watchFaceList)
        icon.adapter = iconsAdapter
        // As in onCreateView, -1 leaves the spinner on its first position.
        val index = watchFaceList.indexOfFirst { it.id == data.icon }
        if (index != -1) {
            icon.setSelection(index)
        }

        // Gets the same h and m holders and the time view, so a picked time is both displayed and
        // later read by ReminderSaveListener.
        val setReminder = DialogClickListener(this, h, m, time, 3)


        time.setOnClickListener(setReminder)

        // Toggling writes into enableRef, which the save listener reads.
        enable.setOnToggledListener(ActionHandler(enableRef, 19))

        builder.setView(dialogLayout)
        System.currentTimeMillis()
        LoggerHolder.logger.debug()

        // Receives every input view and holder plus dialogRef, and reads their current values only
        // when clicked.
        dialogLayout.findViewById<LinearLayout>(R.id.saveButton).setOnClickListener(
            ReminderSaveListener(
                this,
                data,
                h,
                m,
                icon,
                enableRef,
                text,
                dialogRef
            )
        )

        dialogLayout.findViewById<LinearLayout>(R.id.cancelButton).setOnClickListener(
            DialogDismissListener(
                19,
                dialogRef
            )
        )

        // Created after all listeners exist, and assigned before show so the save and cancel
        // listeners find a dialog in the holder.
        dialogRef.element = builder.create()

        dialogRef.element!!.setOnDismissListener(
            DismissListener(
                this,
                2
            )
        )

        // If the dialog has no window, the background step is skipped.
        dialogRef.element!!.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        dialogRef.element!!.show()
        System.currentTimeMillis()
        LoggerHolder.logger.debug()



    }

    companion object {
        /** The value the listeners of this screen read before they run (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        /**
         * Schedules a daily broadcast when time is non-null and cancels it when time is null. Both
         * branches use request code id + 57600, so cancel matches the PendingIntent that
         * scheduling created. For example, id 2 gives request code 57602 and the "id" extra 32.
         */
        private fun setReminderAlarm(context: Context, time: Long?, data: ReminderData) {
            LoggerHolder.logger.warn()
            val millis: Long? = time
            val reminderIntent = Intent(context, MeasureReceiver::class.java)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val value = data.id

            if (millis != null) {
                reminderIntent.putExtra("id", value + 30)
                reminderIntent.putExtra("text", data.text)
                reminderIntent.putExtra("icon", data.icon)
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request
                // code, so the new extras take effect.
                val pendingIntent: PendingIntent? = MainApplication.getBroadcastPendingIntent(
                    context.applicationContext, value + 57600, reminderIntent, PendingIntent.FLAG_CANCEL_CURRENT
                )
                if (pendingIntent != null) {
                    // Repeats once a day
                    manager.setRepeating(1, millis, AlarmManager.INTERVAL_DAY, pendingIntent)
                } else {
                    LoggerHolder.logger.debug()
                }
            }
            else { // Cancel Alarm
                // This intent carries no extras, which does not matter here because PendingIntent
                // matching ignores extras.
                val pendingIntent = MainApplication.getBroadcastPendingIntent(
                    context.applicationContext, value + 57600, reminderIntent, 536870912
                )
                // A null result means nothing is scheduled under that code, so nothing is
                // cancelled.
                if (pendingIntent != null) {
                    manager.cancel(pendingIntent)
                }
            }

        }

        /**
         * One Calendar is reused for all reminders. Seconds and milliseconds are zeroed once, and
         * hour and minute are set for each entry. Adding a day only changes the returned millis,
         * so every entry starts again from today's date. For example, at 14:30 a 09:15 reminder is
         * due today at or before now, so it fires tomorrow at 09:15, while an 18:00 reminder fires
         * today.
         */
        fun scheduleAll(context: Context, reminders: ArrayList<ReminderData>) {
            val alarmTime = Calendar.getInstance(Locale.getDefault())
            alarmTime[Calendar.MILLISECOND] = 0
            alarmTime[Calendar.MINUTE] = 0
            alarmTime[Calendar.SECOND] = 0

            for (timeInfo in reminders) {
                alarmTime[Calendar.HOUR_OF_DAY] = timeInfo.hour
                alarmTime[Calendar.MINUTE] = timeInfo.minute

                // A disabled reminder yields null, which makes setReminderAlarm cancel its alarm.
                val time = if (timeInfo.enabled) {

                    val oldTime = alarmTime.timeInMillis
                    val currentTime = System.currentTimeMillis()

                    // A time already passed today is moved to tomorrow
                    if (oldTime <= currentTime) {
                        alarmTime.timeInMillis + AlarmManager.INTERVAL_DAY
                    } else {
                        alarmTime.timeInMillis
                    }

                } else {
                    null
                }

                setReminderAlarm(context, time, timeInfo)
            }
        }
    }


}
