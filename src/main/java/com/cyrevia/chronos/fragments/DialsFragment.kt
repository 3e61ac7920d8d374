/*
 * Shows the seven per-weekday watch face files kept under filesDir/daily_dials, with a toggle for
 * automatic daily install, and keeps a daily 02:00 alarm to MeasureReceiver in step with that
 * toggle. Each resume rebuilds the list from disk and schedules or cancels the alarm.
 * applyDailyDial picks today's payload, sends an install start frame, and then either uploads the
 * face or marks it pending and may schedule an app restart. It shares state through the static
 * fields dialData, dialPending and restartState of ForegroundService and isUploading of
 * UploadFragment.
 */
package com.cyrevia.chronos.fragments

import adapters.DialsAdapter
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import i2.z_2 as Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import events.EventBus
import callbacks.DialToggleListener
import callbacks.RestartRunnable
import com.cyrevia.chronos.databinding.FragmentDialsBinding
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.services.ForegroundService
import com.cyrevia.chronos.utils.MainApplication
import app.chronos.support.DbHandler
import app.devices.WatchUtilsKt.toByteArray as byteArrayOfInts
import app.devices.WatchUtilsKt.decodePayload
import app.devices.WatchUtilsKt.isWithinQuietHours
import app.devices.WatchUtilsKt.weekdayLongName
import app.ui.FragmentCallbackAdapter
import logging.LoggerHolder
import app.watchface.DialsInfo
import app.watchface.EventType
import app.watchface.WatchEvent
import prefs.PrefsUtil
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Locale

class DialsFragment : Fragment() {

    var _binding: FragmentDialsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears it.
     */
    private val binding get() = _binding!!

    val dials = ArrayList<DialsInfo>()
    val dialsAdapter = DialsAdapter(dials, FragmentCallbackAdapter(this, 4))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialsBinding.inflate(inflater, container, false)

        val prefs = PrefsUtil.getPreferences(requireContext())

        binding.recyclerDials.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDials.isNestedScrollingEnabled = false
        binding.recyclerDials.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDials.adapter = dialsAdapter

        binding.dialsState.setOnToggledListener(DialToggleListener(12, prefs, this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        val prefs = PrefsUtil.getPreferences(requireContext())

        // The toggle shows the "auto_dial_install" preference, which defaults to false; its state
        // then drives setMeasureAlarm at the end of onResume.
        binding.dialsState.setOn(prefs.getBoolean("auto_dial_install", false))

        val dir = File(requireContext().filesDir, "daily_dials")
        // When the folder is missing, the progress view is hidden and the list is left as it was.
        if (!dir.exists()) {
            LoggerHolder.debug()
            binding.dialsProgress.visibility = View.GONE
        } else {

            dials.clear()
            // Indices 1 to 7 follow Calendar.DAY_OF_WEEK numbering (1 is Sunday), the same
            // numbering applyDailyDial uses to pick "$dow.bin".
            for (i in 1..7) {

                val fileBin = File(dir, "$i.bin")
                val fileImg = File(dir, "$i.png")
                val weekday = weekdayLongName(requireContext(), i)
                var size : Long? = null
                var image : Bitmap? = null

                // The size stays null when the payload file is missing.
                if (fileBin.exists()) {
                    size = fileBin.length()
                }
                if (fileImg.exists()) {
                    // A failed decode is only logged and leaves image null; decodeStream also
                    // returns null for data it cannot decode.
                    try {
                        val inputStream = FileInputStream(fileImg)
                        image = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                    } catch (e: Exception) {
                        LoggerHolder.debug()
                    }
                }
                // An entry is added for every weekday, even one with neither file, so the list
                // always has seven items.
                dials.add(DialsInfo(i, fileImg.exists(), fileBin.exists(), image, weekday, size))
            }

            dialsAdapter.uploadInProgress = UploadFragment.isUploading
            dialsAdapter.dialsList.clear()
            dialsAdapter.dialsList.addAll(dials)
            dialsAdapter.notifyDataSetChanged()

            binding.dialsProgress.visibility = View.GONE
        }
        // This runs on every resume, even without the folder, so the alarm always follows the
        // toggle.
        setMeasureAlarm(requireContext(), binding.dialsState.isOn)
    }

    companion object {
        val INITIAL_STATE = 0

        /**
         * The next 02:00:00.000 is chosen: at 14:30 it is tomorrow 02:00, at 01:15 it is today
         * 02:00, and any time from 02:00 to 02:59 also moves to tomorrow.
         */
        fun setMeasureAlarm(context: Context, state: Boolean) {
            val calendar = Calendar.getInstance(Locale.getDefault())
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 2) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            calendar.set(Calendar.HOUR_OF_DAY, 2)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            val intent = Intent(context, MeasureReceiver::class.java)
            // This code goes only into the "id" extra; both branches pass 54353 as the pending
            // intent code.
            val requestCode = 53
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (state) {
                intent.putExtra("id", requestCode)
                // FLAG_CANCEL_CURRENT is passed, and a null result is only logged, with no alarm
                // set.
                val alarmStart = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54353, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                if (alarmStart != null) {
                    // The alarm repeats once a day and wakes the device; since API 19 repeating
                    // alarms are inexact.
                    alarmMgr.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        alarmStart
                    )
                } else {
                    LoggerHolder.debug()
                }
            } else {

                // FLAG_NO_CREATE only looks up an existing pending intent, so cancel runs only
                // when one is found. Extras are not part of intent matching, so the missing "id"
                // extra does not matter here.
                val alarmCancel = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54353, intent, PendingIntent.FLAG_NO_CREATE)
                if (alarmCancel != null) {
                    alarmMgr.cancel(alarmCancel)
                }

            }

        }

        fun applyDailyDial(context: Context) {

            val db = DbHandler(context)

            val cal = Calendar.getInstance(Locale.getDefault())
            val dow = cal.get(Calendar.DAY_OF_WEEK)
            // Indices 1 to 5 of the result are read below: index 5 equal to 1 turns on the restart
            // check, and indices 1 to 4 are the window bounds.
            val dialState = db.getSchedule(5)

            val dir = File(context.filesDir, "daily_dials")
            val file = File(dir, "$dow.bin")
            if (file.exists()) {
                // The payload is stored, the install start frame (0x87) is sent, and on success the
                // payload is uploaded as an install from the Upload screen is.
                ForegroundService.dialData = decodePayload(file.readBytes())
                val dial = byteArrayOfInts(171, 0, 4, 255, 135, 128, 1)
                val result = ForegroundService.sendData(dial, false)
                // Success uploads the payload, clears dialPending and moves restartState from 1 to
                // 2. Event code 27 is recorded on success, 29 on failure and 28 when there is no
                // file.
                if (result) {
                    UploadFragment.installFace(null, context, ForegroundService.dialData)
                    ForegroundService.dialPending = false
                    if (ForegroundService.restartState == 1) {
                        ForegroundService.restartState = 2
                    }
                    db.insertEvent(cal, 27, "")
                    ForegroundService().updateNotification(context, 0)
                } else {
                    // The dial stays marked pending so a later attempt can retry it.
                    ForegroundService.dialPending = true
                    if (dialState[5] == 1) {
                        val bedStart = dialState[1]
                        val bedEnd = dialState[2]
                        val restartStart = dialState[3]
                        val restartEnd = dialState[4]
                        // Inside the quiet hours, restartState is set to 1, a schedule event is
                        // posted, and RestartRunnable(3) runs after 600000 ms, which is 10
                        // minutes.
                        if (isWithinQuietHours(bedStart, bedEnd, restartStart, restartEnd)) {
                            ForegroundService.restartState = 1
                            EventBus.post(WatchEvent(EventType.EVENT_APP_SCHEDULE, false, 1, "Restart app", null))
                            val timeout: Long = 600000
                            // The no-argument Handler binds to the calling thread's Looper and
                            // throws if that thread has none.
                            val handler = Handler()
                            handler.postDelayed(RestartRunnable(3), timeout)
                        }
                    }
                    db.insertEvent(cal, 29, "")
                }
            } else {
                db.insertEvent(cal, 28, "")
            }

        }
    }

}
