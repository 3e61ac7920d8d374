/*
 * Builds the advanced-settings screen and keeps the daily measure alarms in step with the stored
 * schedule. onCreateView reads each toggle and value from the default SharedPreferences, writes
 * changes back, and shows or hides dependent layouts. The start and end times and the schedule
 * flag come from DbHandler into the defaults list. onDestroyView then passes that list to
 * scheduleMeasure, which registers or cancels two daily repeating alarms aimed at MeasureReceiver.
 * setPref and defaults are filled in onCreateView, and the permission callback and onDestroyView
 * read them afterwards.
 */
package com.cyrevia.chronos.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.chronos.callbacks.ActionClickListener
import com.cyrevia.chronos.R
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.utils.MainApplication
import app.chronos.support.DbHandler
import databinding.FragmentAdvancedBinding
import fragment.Fragment
import logging.LoggerHolder
import p1.Dimension
import app.state.ActionState
import tasks.AdvancedSwitchListener
import app.ui.AdvancedSpinnerClickListener
import app.ui.AdvancedToggleListener
import app.ui.TimePickerClickListener
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class AdvancedFragment : Fragment() {

    /**
     * Holds the view binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView, and most accesses use safe calls so that a toggle callback arriving without a
     * view does nothing.
     */
    var _binding: FragmentAdvancedBinding? = null

    /**
     * Assigned in onCreateView; the toggle listeners and onRequestPermissionsResult rely on it
     * having been set there first.
     */
    lateinit var setPref: SharedPreferences
    // indices 1-2: start time, 3-4: end time, 5: schedule enabled flag
    var defaults: ArrayList<Int> = arrayListOf(5, 23, 0, 7, 0, 0, 0)

    companion object {
        const val NO_FLAGS = 0

        // Two alarms are handled, one at the start time and one at the end time, each repeating
        // every 86400000 ms (one day) with AlarmManager.RTC. Each alarm is found again by its own
        // request code, 54354 for the start alarm and 54355 for the end alarm. When enabled is
        // false, both alarms are cancelled instead of being scheduled.
        fun scheduleMeasure(context: Context, enabled : Boolean, start: Dimension, end: Dimension) {
            val intent = Intent(context, MeasureReceiver::class.java)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calNow = Calendar.getInstance(Locale.getDefault())
            // Takes today's date and replaces its time of day with the start hour and minute, with
            // seconds and milliseconds set to zero.
            val calMid = Calendar.getInstance(Locale.getDefault())
            calMid.set(Calendar.HOUR_OF_DAY, start.hour)
            calMid.set(Calendar.MINUTE, start.minute)
            calMid.set(Calendar.MILLISECOND, 0)
            calMid.set(Calendar.SECOND, 0)

            val startTime = calMid.timeInMillis
            // If today's start time has already passed, the first run moves to the next day.
            // Example: start 23:00 with the current time 23:30 gives tomorrow at 23:00, and with
            // the current time 22:00 it gives today at 23:00.
            val firstTime = if (startTime < calNow.timeInMillis) { startTime + (86400000) } else { startTime }

            if (enabled) {
                intent.putExtra("id", 54)
                // FLAG_CANCEL_CURRENT replaces any pending intent already held under 54354, so the
                // new "id" extra is the one delivered. When no pending intent is returned, only a
                // log call is made and no alarm is set.
                MainApplication
                    .getBroadcastPendingIntent(
                        context.applicationContext,
                        54354,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    ?.let {
                        alarmManager.setRepeating(
                            AlarmManager.RTC,
                            firstTime,
                            86400000,
                            it
                        )
                    } ?: run {
                    LoggerHolder.i()
                }
            } else {
                // FLAG_NO_CREATE only looks up an existing entry under the same request code, so
                // nothing is cancelled when no alarm was ever registered.
                MainApplication
                    .getBroadcastPendingIntent(
                        context.applicationContext,
                        54354,
                        intent,
                        PendingIntent.FLAG_NO_CREATE
                    )
                    ?.let {
                        alarmManager.cancel(it)
                    }
            }

            val calMid2 = Calendar.getInstance(Locale.getDefault())
            calMid2.set(Calendar.HOUR_OF_DAY, end.hour)
            calMid2.set(Calendar.MINUTE, end.minute)
            calMid2.set(Calendar.MILLISECOND, 0)
            calMid2.set(Calendar.SECOND, 0)

            val sleepTime = calMid2.timeInMillis
            // Uses the same roll-forward rule as the start alarm, compared against the same calNow
            // instant.
            val firstTime2 = if (sleepTime < calNow.timeInMillis) { sleepTime + (86400000) } else { sleepTime }

            if (enabled) {
                // The same Intent object is reused, so this overwrites the "id" extra of 54 set
                // for the start alarm before the second pending intent is built.
                intent.putExtra("id", 55)
                MainApplication
                    .getBroadcastPendingIntent(
                        context.applicationContext,
                        54355,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    ?.let {
                        alarmManager.setRepeating(
                            AlarmManager.RTC,
                            firstTime2,
                            86400000,
                            it
                        )
                    } ?: run {
                    LoggerHolder.i()
                }
            } else {
                MainApplication
                    .getBroadcastPendingIntent(
                        context.applicationContext,
                        54355,
                        intent,
                        PendingIntent.FLAG_NO_CREATE
                    )
                    ?.let {
                        alarmManager.cancel(it)
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragmentAdvancedBinding.inflate(inflater, container, false)
        val dbHandler = DbHandler(requireContext())
        val context = requireContext()

        setPref = PreferenceManager.getDefaultSharedPreferences(requireContext())

        _binding?.mtuState?.isOn = setPref.getBoolean("mtu_request", false)
        _binding?.mtuState?.setOnToggledListener { _, isOn ->
            setPref.edit {
                putBoolean("mtu_request", isOn)
            }
        }
        _binding?.startState?.isOn = setPref.getBoolean("pref_start_at_boot", false)
        _binding?.startState?.setOnToggledListener { _, isOn ->
            setPref.edit {
                putBoolean("pref_start_at_boot", isOn)
            }
        }

        // On API 26 and later, start-at-boot is forced off and saved as false. This step comes
        // after the stored value is read, so it overrides that value and hides the whole row.
        if (Build.VERSION.SDK_INT >= 26) {
            _binding?.startState?.isEnabled = false
            _binding?.startState?.isOn = false
            setPref.edit {
                putBoolean("pref_start_at_boot", false)
            }
            _binding?.startupLayout?.visibility = View.GONE
        }

        _binding?.lightUpState?.isOn = setPref.getBoolean("trigger_screen", false)
        _binding?.lightUpState?.setOnToggledListener { _, isOn ->
            setPref.edit {
                putBoolean("trigger_screen", isOn)
            }
            _binding?.callStartView?.visibility = if (isOn) View.VISIBLE else View.GONE
        }
        // Sets the initial visibility from the restored toggle state, because the listener above
        // runs only on later changes.
        _binding?.callStartView?.visibility = if (_binding?.lightUpState?.isOn == true) View.VISIBLE else View.GONE

        // The stored flag only counts while a location permission is granted, so the switch shows
        // off if the permission has been revoked.
        _binding?.locationState?.isOn = setPref.getBoolean("location_update", false) && hasLocationPermission()
        _binding?.locationState?.setOnToggledListener { _, isOn ->
            setPref.edit {
                putBoolean("location_update", isOn)
            }
            // The true value is saved before the permission is asked for. The request is only made
            // on API 23 and later, where runtime permissions exist, and its result arrives in
            // onRequestPermissionsResult under the same request code.
            if (isOn && !hasLocationPermission()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    @Suppress("DEPRECATION")
                    requestPermissions(arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION),
                        7498349)
                }
            }
        }

        _binding?.alertState?.isOn = setPref.getBoolean("notification_alert", false)
        // Each of these toggles hands its change to AdvancedToggleListener with a distinct
        // integer, and the fragment is passed along with it.
        _binding?.alertState?.setOnToggledListener(AdvancedToggleListener(this, 8))
        _binding?.lightUpStartState?.isOn = setPref.getBoolean("trigger_screen_start", false)
        _binding?.lightUpStartState?.setOnToggledListener(AdvancedToggleListener(this, 9))
        _binding?.splitState?.isOn = setPref.getBoolean("split_packets", true)
        _binding?.splitState?.setOnToggledListener(AdvancedToggleListener(this, 10))

        // When nothing is stored, this defaults to on only if the device language is Greek ("el").
        _binding?.greekState?.isOn = setPref.getBoolean("convert_greek", Locale.getDefault().language == "el")
        _binding?.greekState?.setOnToggledListener(AdvancedToggleListener(this, 11))
        _binding?.bufferState?.isOn = setPref.getBoolean("notification_buffer", false)
        _binding?.bufferState?.setOnToggledListener(AdvancedToggleListener(this, 12))

        _binding?.capsState?.isOn = setPref.getBoolean("capitalize", false)
        _binding?.capsState?.setOnToggledListener(AdvancedToggleListener(this, 13))

        _binding?.emojiState?.isOn = setPref.getBoolean("emoji_convert", true)
        _binding?.emojiState?.setOnToggledListener(AdvancedToggleListener(this, 1))
        _binding?.timeState?.isOn = setPref.getBoolean("notification_time", false)
        _binding?.timeState?.setOnToggledListener(AdvancedToggleListener(this, 2))
        _binding?.titleState?.isOn = setPref.getBoolean("notification_title", false)
        _binding?.titleState?.setOnToggledListener(AdvancedToggleListener(this, 3))

        // The preference stores the 12-hour choice, so the 24-hour flag is its negation.
        val use24 = !setPref.getBoolean("12_hour", false)
        // Replaces the field defaults with the stored schedule; onDestroyView later reads whatever
        // this list holds to reschedule the alarms.
        defaults = dbHandler.getSchedule(5)

        // Indices 1 and 2 are formatted as zero-padded HH:MM, so 7 and 5 become "07:05".
        val start = String.format("%02d:%02d", defaults[1], defaults[2])
        val end = String.format("%02d:%02d", defaults[3], defaults[4])

        _binding?.offTimeText?.text = start
        _binding?.onTimeText?.text = end

        val measure = defaults[5]

        _binding?.scheduleState?.isOn = (measure == null) || (measure != 0)

        // Index 5 being nonzero shows the time pickers; zero shows the explanatory text instead.
        if ((measure == null) || (measure != 0)) {
            _binding?.scheduleTextInfo?.visibility = View.GONE
            _binding?.scheduleTimeLayout?.visibility = View.VISIBLE
        } else {
            _binding?.scheduleTextInfo?.visibility = View.VISIBLE
            _binding?.scheduleTimeLayout?.visibility = View.GONE
        }

        _binding?.offTimeView?.setOnClickListener(TimePickerClickListener(this, use24, dbHandler, 0))
        _binding?.onTimeView?.setOnClickListener(TimePickerClickListener(this, use24, dbHandler, 1))

        _binding?.scheduleState?.setOnToggledListener(AdvancedSwitchListener(10, this, dbHandler))

        val height = ActionState()
        height.value = setPref.getInt("notification_length", 250)

        // Snaps the stored length to the nearest allowed step. The strict less-than comparison
        // keeps the first of two equal matches, so 275 becomes 250, 0 becomes 50 and 1000 becomes
        // 500.
        val listH = listOf(50, 100, 150, 200, 250, 300, 350, 400, 450, 500)
        var heightMin = listH[0]
        var diffW = abs(height.value - heightMin)
        for (h in listH) {
            val hDiff = abs(height.value - h)
            if (hDiff < diffW) {
                heightMin = h
                diffW = hDiff
            }
        }
        height.value = heightMin

        _binding?.lengthStateText?.text = heightMin.toString()
        _binding?.lengthState?.setOnClickListener(AdvancedSpinnerClickListener(this, height, 0))

        val delay = ActionState()
        delay.value = setPref.getInt("notification_delay", 0)
        delay.value.coerceIn(0..60)

        // A delay of 0 shows the no-delay label and 60 shows the one-minute label. Any other value
        // is written into the seconds label by replacing the literal text "51830" in the string
        // resource.
        _binding?.delayStateText?.text = when (val x = delay.value) {
            0 -> {
                context.getString(R.string.no_delay)
            }
            60 -> {
                context.getString(R.string.delay_minute).replace("51830", "1")
            }
            else -> {
                context.getString(R.string.delay_second).replace("51830", x.toString())
            }
        }
        _binding?.delayState?.setOnClickListener(AdvancedSpinnerClickListener(this, delay, 1))

        val group = ActionState()
        group.value = setPref.getInt("activity_notification_level", 0)

        // Only levels 0, 1 and 2 have labels; any other stored value leaves the text empty.
        _binding?.activityStateText?.text = when (group.value) {
            0 -> {
                context.getString(R.string.off)
            }
            1 -> {
                context.getString(R.string.visible)
            }
            2 -> {
                context.getString(R.string.collapsed)
            }
            else -> {
                ""
            }
        }
        _binding?.activityStateView?.setOnClickListener(ActionClickListener(this, context, group, 4))

        _binding?.lostState?.isOn = setPref.getBoolean("lost_state", false)
        // The initial visibility of the time row follows the restored toggle, and the listener
        // below keeps it in step after that.
        if (_binding?.lostState?.isOn == true) {
            _binding?.lostTimeLayout?.visibility = View.VISIBLE
        } else {
            _binding?.lostTimeLayout?.visibility = View.GONE
        }
        _binding?.lostState?.setOnToggledListener { _, isOn ->
            setPref.edit {
                putBoolean("lost_state", isOn)
            }
            if (isOn) {
                _binding?.lostTimeLayout?.visibility = View.VISIBLE
            } else {
                _binding?.lostTimeLayout?.visibility = View.GONE
            }
        }

        val age = ActionState()
        age.value = setPref.getInt("lost_time_delay", 60)
        age.value.coerceIn(30..120)

        // The seconds label is filled the same way as the delay text, with the stored value put in
        // place of "51830".
        _binding?.lostTimeText?.text = context.getString(R.string.delay_second).replace( "51830", age.value.toString())
        _binding?.lostTimeView?.setOnClickListener(AdvancedSpinnerClickListener(this, age, 2))

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before rescheduling, so the alarm step below depends only on the
        // defaults list and the context.
        _binding = null

        // Reschedule or cancel the measure alarms
        val context = requireContext()
        // Uses the same enabled rule as the schedule toggle in onCreateView, with index 5 nonzero
        // meaning enabled, so the alarms match what the screen showed.
        val enabled = (defaults[5] == null) || (defaults[5] != 0)
        val start = Dimension(defaults[1], defaults[2], 2)
        val end = Dimension(defaults[3], defaults[4], 2)

        // Runs every time the view is destroyed, so alarms are registered again with the current
        // times or cancelled if the schedule is off.
        scheduleMeasure(context, enabled, start, end)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LoggerHolder.i()
        if (requestCode == 7498349) {
            // Calling all on an empty result array gives true, so the separate
            // hasLocationPermission check is what makes sure a permission was really granted
            // before the flag and switch are turned on.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED } && hasLocationPermission()) {
                setPref.edit {
                    putBoolean("location_update", true)
                }
                _binding?.locationState?.isOn = true
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true there. On newer
     * versions either fine or coarse location is enough.
     */
    fun hasLocationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }
}
