/*
 * Runs timed measurements. The user picks one of three modes, a start hour, an interval, an end
 * hour and a watch icon, and all of these are kept in shared preferences. The screen also lists
 * today's logged result for each planned hour. onCreateView builds the binding and its listeners,
 * onStart reads the preferences back into the fields, the widgets and the list, and onResume
 * passes those same fields to scheduleMeasures. scheduleMeasures visits all 24 hours and calls
 * scheduleAlarm for each, which sets a daily repeating broadcast to MeasureReceiver for planned
 * hours and cancels it for the others.
 */
package com.cyrevia.chronos.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import i2.z_2 as Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.IconSpinnerAdapter
import app.adapters.MultiDataAdapter
import app.chronos.support.DbHandler
import app.binding.ChartBinding
import refs.DialogRef
import app.ui.MeasureSettingsClickListener
import logging.LoggerHolder
import app.watchface.TimeEntry
import prefs.PrefsUtil
import com.cyrevia.chronos.R
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.utils.MainApplication
import com.cyrevia.chronos.utils.WheelView
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch
import java.util.Calendar
import java.util.Locale

class MeasureFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the later lifecycle callbacks reach it
     * through safe calls.
     */
    @JvmField var binding: ChartBinding? = null
    /**
     * Null until onCreateView runs; onStart dereferences it with !!, so it relies on the view
     * having been created first.
     */
    @JvmField var preferences: SharedPreferences? = null
    /**
     * Shared backing list: loadErrors clears and refills it, then hands it to the adapter built
     * over it.
     */
    val rows = ArrayList<TimeEntry>()
    @JvmField val adapter = MultiDataAdapter(rows, 2)

    /**
     * These defaults match the defaults used when onStart reads measure_start, measure_interval
     * and measure_end.
     */
    @JvmField var startHour = 0
    @JvmField var interval = 2
    @JvmField var endHour = 23

    /**
     * True only in the third toggle mode; scheduleMeasures receives it as its scheduled flag, and
     * false there cancels every hour's alarm.
     */
    @JvmField var scheduledMeasure = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_measure, container, false)

        // Fails on the first required child view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // linearLayout4 below is only checked for presence and is not passed into the binding.
        val divider4 = ViewBindings.findChildViewById<View>(view, R.id.divider4) ?: missingView(R.id.divider4)
        val endTimeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.endTime) ?: missingView(R.id.endTime)
        val infoMeasure = ViewBindings.findChildViewById<TextView>(view, R.id.infoMeasure) ?: missingView(R.id.infoMeasure)
        val intervalLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.interval) ?: missingView(R.id.interval)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout4) ?: missingView(R.id.linearLayout4)
        val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout5) ?: missingView(R.id.linearLayout5)
        val measureType = ViewBindings.findChildViewById<ToggleSwitch>(view, R.id.measureType) ?: missingView(R.id.measureType)
        val recyclerMeasure = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerMeasure) ?: missingView(R.id.recyclerMeasure)
        val scheduledLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.scheduledLayout) ?: missingView(R.id.scheduledLayout)
        val sendWatch = ViewBindings.findChildViewById<CheckBox>(view, R.id.sendWatch) ?: missingView(R.id.sendWatch)
        val spinnerIcon = ViewBindings.findChildViewById<Spinner>(view, R.id.spinnerIcon) ?: missingView(R.id.spinnerIcon)
        val startTimeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.startTime) ?: missingView(R.id.startTime)
        val textEnd = ViewBindings.findChildViewById<TextView>(view, R.id.textEnd) ?: missingView(R.id.textEnd)
        val textInterval = ViewBindings.findChildViewById<TextView>(view, R.id.textInterval) ?: missingView(R.id.textInterval)
        val textStart = ViewBindings.findChildViewById<TextView>(view, R.id.textStart) ?: missingView(R.id.textStart)

        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        val root = view as FrameLayout
        val binding = ChartBinding(
            root, divider4, endTimeLayout, infoMeasure, intervalLayout,
            linearLayout5, measureType, recyclerMeasure, scheduledLayout, sendWatch, spinnerIcon,
            startTimeLayout, textEnd, textInterval, textStart
        )
        this.binding = binding

        preferences = PrefsUtil.getPreferences(requireContext())

        binding.itemList.also {
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        binding.itemList.isNestedScrollingEnabled = false
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MeasureFragment.adapter
        }

        (binding.checkBox as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            preferences?.edit {
                // Written as soon as the box changes; onStart restores the box from this key.
                putBoolean("send_watch", isChecked)
            }
        }

        // The enabled icon list is refreshed before the adapter is built, so spinner positions
        // line up with the list onStart searches.
        IconsFragment.updateEnabledIcons(requireContext())
        val iconAdapter = IconSpinnerAdapter(
            requireContext(),
            IconsFragment.enabledIcons
        )

        (binding.spinnerView as Spinner).adapter = iconAdapter

        (binding.spinnerView as Spinner).onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The icon id is stored rather than the position, so onStart can still find the
                // icon after the enabled list changes.
                val iconItem = iconAdapter.getItem(position) as app.watchface.WatchFaceInfo
                preferences?.edit {
                    putInt("send_icon", iconItem.id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                preferences?.edit {
                    // 3 is also the default onStart reads for send_icon.
                    putInt("send_icon", 3)
                }
            }
        }
        
        // Positions 0, 1 and 2 stand for hourly, off and scheduled. Each branch writes both flags,
        // so at most one is true. Only position 2 passes true to scheduleMeasures; the other two
        // cancel all 24 alarms.
        binding.toggleSwitch.setOnChangeListener {
            when (it) {
                0 -> {
                    binding.cardLayout.visibility = View.GONE
                    preferences?.edit {
                        putBoolean("hourly_measure", true)
                        putBoolean("scheduled_measure", false)
                    }
                    scheduledMeasure = false
                    scheduleMeasures(requireContext(), scheduledMeasure, startHour, endHour, interval)
                }
                
                1 -> {
                    binding.cardLayout.visibility = View.GONE
                    preferences?.edit {
                        putBoolean("hourly_measure", false)
                        putBoolean("scheduled_measure", false)
                    }
                    scheduledMeasure = false
                    scheduleMeasures(requireContext(), scheduledMeasure, startHour, endHour, interval)
                }
                
                2 -> {
                    binding.cardLayout.visibility = View.VISIBLE
                    preferences?.edit {
                        putBoolean("hourly_measure", false)
                        putBoolean("scheduled_measure", true)
                    }
                    scheduledMeasure = true
                    scheduleMeasures(requireContext(), scheduledMeasure, startHour, endHour, interval)
                }
            }
        }

        // The three rows open the picker for start, interval and end.
        binding.actionRow.setOnClickListener {
            showPicker(R.id.startTime)
        }

        binding.bodyRow.setOnClickListener {
            showPicker(R.id.interval)
        }

        binding.headerRow.setOnClickListener {
            showPicker(R.id.endTime)
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // onStart has already loaded the fields from preferences, so alarms are rebuilt from the
        // stored settings on every resume.
        scheduleMeasures(requireContext(), scheduledMeasure, startHour, endHour, interval)

    }


    override fun onStart() {
        super.onStart()

        // hourly is tested first, so if both flags were somehow true the toggle shows position 0.
        val hourly = preferences!!.getBoolean("hourly_measure", false)
        scheduledMeasure = preferences!!.getBoolean("scheduled_measure", false)
        (binding?.checkBox as CheckBox?)?.isChecked = preferences!!.getBoolean("send_watch", false)


        var fragmentView = 0

        when {
            hourly -> {
                fragmentView = 0
            }

            scheduledMeasure -> {
                fragmentView = 2
            }

            else -> {
                fragmentView = 1
            }
        }

        binding?.cardLayout?.visibility = if (fragmentView == 2) View.VISIBLE else View.GONE
        binding?.toggleSwitch?.setCheckedPosition(fragmentView)

        // These are read before loadErrors, which builds its rows from them.
        startHour = preferences!!.getInt("measure_start", 0)
        interval = preferences!!.getInt("measure_interval", 2)
        endHour = preferences!!.getInt("measure_end", 23)

        binding?.valueText?.text = "$startHour:00"
        binding?.subtitleText?.text = "$interval ${getString(R.string.hours)}"
        binding?.captionText?.text = "$endHour:00"

        // Must follow the hour reads above, because the list rows come from startHour, endHour and
        // interval.
        loadErrors()

        val sendIconId = preferences!!.getInt("send_icon", 3)
        val selectedIcon = IconsFragment.enabledIcons.firstOrNull { it.id == sendIconId }
        // -1 when the saved icon is no longer enabled; the spinner selection is then left
        // unchanged.
        val position = selectedIcon?.let { IconsFragment.enabledIcons.indexOf(it) } ?: -1

        if (position != -1) {
            (binding?.spinnerView as Spinner?)?.setSelection(position)
        }

    }

    /**
     * Builds two parallel lists, labels for the wheel and the matching hours, so wheel index n
     * stands for hourList[n].
     */
    fun showPicker(id: Int) {
        val list: ArrayList<String> = ArrayList<String>()
        val hourList: ArrayList<Int> = ArrayList<Int>()

        var title: String = getString(R.string.start)
        var selected = 0

        // Start options run from 0 up to one below the current end hour, e.g. endHour 23 gives 0
        // to 22.
        if (id == R.id.startTime) {
            val end = endHour
            title = getString(R.string.start)
            selected = startHour


            for (i in 0 until end) {
                list.add("$i:00")
                hourList.add(i)
            }
        } else if (id == R.id.interval) {
            // The range excludes 5, so the interval can only be 2, 3 or 4 hours.
            val end = 5
            title = getString(R.string.interval)
            selected = interval


            for (i in 2 until end) {
                list.add("$i ${getString(R.string.hours)}")
                hourList.add(i)
            }
        } else if (id == R.id.endTime) {
            title = getString(R.string.end)
            selected = endHour


            // Only ends that the start plus whole intervals can reach are offered, e.g. start 8
            // with interval 3 gives 11, 14, 17, 20, 23.
            for (i in startHour + interval..23 step interval) {
                list.add("$i:00")
                hourList.add(i)
            }

            // The list is empty when start plus interval passes 23 (e.g. start 22, interval 2); no
            // dialog is shown then.
            if (hourList.isEmpty()) {
                return
            }

            // Keep the saved end hour, or the nearest hour the new range offers
            if (hourList.contains(endHour)) {
                // With the list 11, 14, 17, 20, 23 and endHour 19, 19 is absent but 20 is present,
                // so 20 is preselected.
                selected = endHour
            } else if (hourList.contains(endHour + 1)) {
                selected = endHour + 1
            } else if (hourList.contains(endHour - 1)) {
                selected = endHour - 1
            } else if (hourList.contains(endHour + 2)) {
                selected = endHour + 2
            } else if (hourList.contains(endHour - 2)) {
                selected = endHour - 2
            } else {
                selected = hourList[0]
            }

        }

        // Gives -1 if the current value is not among the offered hours.
        val selectedItem = hourList.indexOf(selected)

        val layout = layoutInflater.inflate(R.layout.spinner_dialog, null)
        val spinner: WheelView = layout.findViewById(R.id.wheel_view)
        val next: LinearLayout = layout.findViewById(R.id.saveButton)
        val titleView: TextView = layout.findViewById(R.id.titleText)
        spinner.setItems(list)
        spinner.setSelection(selectedItem)

        val builder = AlertDialog.Builder(requireContext())
        // The holder is created before the dialog exists. The click listener gets the holder now,
        // and the dialog is put into it at the create call below.
        val alertDialog = DialogRef()

        titleView.text = title

        // The listener gets the picker id and hourList, so it can map the wheel position back to
        // an hour for the right setting.
        next.setOnClickListener(MeasureSettingsClickListener(id, this, hourList, spinner, alertDialog))

        builder.setView(layout)

        alertDialog.value = builder.create()
        val window = (alertDialog.value as AlertDialog).window
        window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        (alertDialog.value as AlertDialog).show()
    }

    /**
     * Rebuilds the list with one row per planned hour, using the same start..end step interval
     * range that scheduleMeasures uses, e.g. 8..20 step 4 gives rows for 8, 12, 16 and 20.
     */
    fun loadErrors() {

        rows.clear()
        val calendar = Calendar.getInstance(Locale.getDefault())
        // The current hour of the day, used below to mark hours that have not come yet.
        val currentState = calendar.get(Calendar.HOUR_OF_DAY)

        val dbHandler = DbHandler(requireContext())

        for (i in startHour..endHour step interval) {
            var time = "$i:00"
            var status = -1

            // Today's date is read again for each hour, and the query matches stored rows by day,
            // month, year minus 2000 and state equal to the hour.
            calendar.time = java.util.Date()
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR) - 2000

            val query = "SELECT * FROM errorData WHERE day = $day AND month = $month AND year = $year AND state = $i"

            // A database handle is opened and closed for each hour in the loop.
            val db = dbHandler.writableDatabase
            val cursor = db.rawQuery(query, null)

            // The last matching row decides the status of this hour
            while (cursor.moveToNext()) {

                // Column index 7 holds the status code; -1 stays if no row matches.
                status = cursor.getInt(7)

            }
            cursor.close()
            db.close()

            // Codes 9 through 16 map to their message strings; any other code, including -1 for no
            // row, becomes the no-data message.
            when(status) {
                9 -> {
                    status = R.string.m_triggered
                }

                10 -> {
                    status = R.string.m_stopped
                }

                11 -> {
                    status = R.string.m_start
                }

                12 -> {
                    status = R.string.m_end
                }

                13 -> {
                    status = R.string.m_disconnect
                }

                14 -> {
                    status = R.string.m_received
                }

                15 -> {
                    status = R.string.m_null
                }

                16 -> {
                    status = R.string.m_failed
                }

                else -> {
                    status = R.string.m_no_data
                }
            }

            var statusBox = getString(status)
            // Hours later than the current hour show the waiting text whatever is stored; the
            // current hour shows its result.
            if (i > currentState) {
                statusBox = getString(R.string.waiting)
            }
            rows.add(TimeEntry(time, statusBox))
        }

        // The adapter gets the refilled rows list.
        adapter.updateData(rows)

    }


    companion object {

        const val ZERO_VALUE = 0

        /**
         * Sets or cancels the daily alarm for one hour. Each hour gets its own request code,
         * offset by the hour, so the 24 alarms are separate.
         */
        fun scheduleAlarm(context: Context, hour: Int, time: Long?) {
            val alarmIntent = Intent(context, MeasureReceiver::class.java)
            val pendingIntent: PendingIntent?
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // A null time cancels the alarm for this hour
            if (time != null) {

                alarmIntent.putExtra("id", hour)
                // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for this hour; the
                // receiver gets the hour in the id extra.
                pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54300 + hour, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                if (pendingIntent != null) {
                    // RTC alarms do not wake the device; the alarm first fires at time and then
                    // repeats every day.
                    alarmManager.setRepeating(AlarmManager.RTC, time, AlarmManager.INTERVAL_DAY, pendingIntent)
                } else {
                    LoggerHolder.logger.log()
                }

            } else {
                // FLAG_NO_CREATE returns null when no PendingIntent exists for this hour, and then
                // there is nothing to cancel.
                pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54300 + hour, alarmIntent, PendingIntent.FLAG_NO_CREATE)
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent)
                }
            }

        }


        /**
         * Turns the start, end and interval into one alarm per planned hour and cancels the alarms
         * for all other hours.
         */
        fun scheduleMeasures(context: Context, scheduled: Boolean, start: Int, end: Int, interval: Int) {
            val calendar = Calendar.getInstance(Locale.getDefault())

            val onTime: MutableList<Int> = mutableListOf()

            var step = interval

            // The interval must be positive, or the step throws IllegalArgumentException. If start
            // is after end the list is empty and every hour is cancelled. Example: 8..20 step 4
            // gives 8, 12, 16 and 20.
            for (i in start..end step step) {
                onTime.add(i)
            }

            val currentState = calendar.get(Calendar.HOUR_OF_DAY)

            // Minutes, seconds and milliseconds are zeroed so each alarm falls exactly on the
            // hour.
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)


            // All 24 hours are visited, so hours dropped from the plan or turned off by
            // scheduled=false have their alarms cancelled.
            for (i in 0..23) {
                val enabled = onTime.contains(i) && scheduled

                val time: Long? = if (enabled) {
                    calendar.set(Calendar.HOUR_OF_DAY, i)
                    var timeToStart = calendar.timeInMillis

                    // Hours at or before the current hour start tomorrow. At 12:30 with hours 8,
                    // 12, 16 and 20, hours 8 and 12 first fire tomorrow, while 16 and 20 fire
                    // today.
                    if (i <= currentState) {
                        timeToStart += AlarmManager.INTERVAL_DAY
                    }

                    timeToStart

                } else {
                    null
                }

                scheduleAlarm(context, i, time)

            }
        }
    }

}
