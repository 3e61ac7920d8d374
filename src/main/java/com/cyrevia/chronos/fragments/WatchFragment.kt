/*
 * Runs the watch settings screen: it scans for a BLE watch, saves the chosen address, restarts
 * ForegroundService and reflects watch state in its views. The pair and find buttons go through
 * requestMissingPermissions, onRequestPermissionsResult and onActivityResult, which may ask to
 * turn Bluetooth on (request 37) or open location settings (39) before setScanning(true) starts a
 * scan that stops itself after 20 seconds. Results collect in devices through scanCallback and are
 * shown by updateDeviceList. handleEvent gets watch events only between onResume, which adds the
 * listener, and onPause, which removes it. The companion schedules the two daily measurement
 * alarms.
 */
package com.cyrevia.chronos.fragments

import app.watchface.BleDevice
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import i2.z_2 as Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cyrevia.chronos.R
import com.cyrevia.chronos.databinding.FragmentWatchBinding
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.services.ForegroundService
import com.cyrevia.chronos.utils.MainApplication

import app.adapters.BtDeviceAdapter
import app.ble.WearfitBleManager
import events.BluetoothEventListener
import app.chronos.support.DbHandler
import app.devices.ModelCatalog
import app.devices.TextLayoutHelper
import app.ui.ValueChangeListener
import dialogs.ActionDialog
import dialogs.AlertBuilder
import app.converters.AppHelpers
import logging.LoggerHolder
import prefs.PrefsUtil
import remote.RemoteDatabase
import time.TimeOfDay
import app.watchface.EventType
import app.watchface.WatchConfig
import app.watchface.WatchEvent

import java.util.Calendar
import java.util.Locale

/**
 * Fragment for watch settings
 */
class WatchFragment : Fragment(), BluetoothEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; handleEvent checks it before posting view
     * work, because events can arrive after the view is gone.
     */
    @JvmField var binding: FragmentWatchBinding? = null

    /**
     * True only while the permission launcher's callback has sent the user to location settings.
     * While it is true, a failed connect during a scan leaves the scan text alone.
     */
    var gpsRequested: Boolean = false

    /**
     * Set only by setScanning(true) and cleared by onPause or by a resume after a stop. It gates
     * what handleEvent does on CONNECT and DISCONNECT, not the radio scan itself.
     */
    private var scanning: Boolean = false

    private val scanHandler = Handler(Looper.getMainLooper())

    /**
     * One shared instance, so setScanning(true) can remove a stop posted by an earlier start
     * before posting a new one.
     */
    private val stopScanRunnable = Runnable { setScanning(false) }

    /**
     * Written only by setScanning: false when a scan starts, true when one stops.
     */
    @JvmField var scanStopped: Boolean = false

    @JvmField val watchPreferenceKeys = arrayOf("emoji_convert", "notification_title", "notification_time", "capitalize",  "trigger_screen", "trigger_screen_start", "convert_greek", "notification_length", "mtu_request")

    lateinit var alertDialog: ActionDialog

    lateinit var textView: TextView

    lateinit var progressBar: ProgressBar

    lateinit var search: LinearLayout

    lateinit var pair: LinearLayout

    lateinit var extra: LinearLayout

    lateinit var devicesView: RecyclerView

    @JvmField var is24HourFormat: Boolean = false

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Holds one entry per device address, in first-seen order, each holding the latest ScanResult
     * for that address.
     */
    private val devices = ArrayList<ScanResult?>()
    /**
     * Clicks with an empty address are ignored. The address is saved under pref_remote_mac_address
     * before restartService runs, so the service restarts unless service_disabled is set.
     * selectedAddress lives in the companion, so it outlives this view.
     */
    val deviceAdapter = BtDeviceAdapter(ArrayList<BleDevice>(), selectedAddress) { device -> val address = (device as BleDevice).address
        if (address.isNotEmpty()) {
            // device selected, save address and connect
            selectedAddress = address
            setScanning(false)
            PrefsUtil.getPreferences(requireContext()).edit().putString("pref_remote_mac_address", address).apply()
            restartService(requireContext())
        }
    }

    /**
     * Read in onCreateView, so updateDeviceList must not run before the view is created.
     */
    private var foundDevicesText: String = ""

    val bluetoothAdapter: BluetoothAdapter by lazy {
        (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    val locationManager: LocationManager by lazy { requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    /**
     * Matches results by device address. If watch A is reported twice and watch B once, devices
     * ends with two entries, with A's second result in its first slot.
     */
    @JvmField val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (result != null) {
                val index = devices.indexOfFirst { it?.device?.address == result.device.address }
                if (index >= 0) {
                    devices[index] = result
                } else {
                    devices.add(result)
                }
                updateDeviceList()
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoggerHolder.debug()
        // Request 37 is the Bluetooth-enable prompt started from the 1003 permission path.
        if (requestCode == 37) {
            if (resultCode == Activity.RESULT_OK) {
                // enabled bluetooth
                // ask to enable location
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // This path sends the user to location settings without setting gpsRequested.
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 39)
                } else {
                    // ok, start scanning
                    gpsRequested = false
                    setScanning(true)
                }
            } else {
                textView.text = getString(R.string.bluetooth_warn)
            }
        }

        // The result code is not used; the GPS provider is checked again after the user returns
        // from settings.
        if (requestCode == 39) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //enabled location
                // ok, start scanning
                gpsRequested = false
                setScanning(true)
            } else {
                // A stop with no scan running still resets the progress bar and shows the search
                // layout again.
                setScanning(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val watchBinding = FragmentWatchBinding.inflate(inflater, container, false)
        binding = watchBinding
        // The scan views used by setScanning, handleEvent and updateDeviceList.
        textView = watchBinding.scanText
        progressBar = watchBinding.scanProgress
        search = watchBinding.searchLayout
        devicesView = watchBinding.devicesList
        // The layout manager must be set before the adapter's rows can be laid out.
        devicesView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        devicesView.adapter = deviceAdapter

        val prefs = PrefsUtil.getPreferences(requireContext())

        RemoteDatabase.getInstance().getReference().child("watches")

        foundDevicesText = getString(R.string.found_devices)

        defaultAdapter = BluetoothAdapter.getDefaultAdapter()

        // The callback goes on only if every requested permission was granted. An empty result map
        // also passes, because all() is true when there are no entries.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.all { it.value }) {
                when {
                    !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                        // ask to enable location
                        gpsRequested = true
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 39)
                    }
                    else -> {
                        // ok, start scanning
                        gpsRequested = false
                        setScanning(true)
                    }
                }
            } else {
                // permissions denied
                textView.text = getString(R.string.connect_warn)
            }
        }

        val dbHandler = DbHandler(requireContext())

        val editor = prefs.edit()

        binding?.findWatch?.setOnClickListener {
            requestMissingPermissions(1002)
        }

        // Saves raise_to_wake and shows its settings row only while the switch is on; onResume
        // restores both from the saved value.
        binding?.rtwState?.setOnToggledListener { _, isOn ->
            editor.putBoolean("raise_to_wake", isOn).apply()
            if (isOn) {
                binding?.rtwSettings?.visibility = View.VISIBLE
            } else {
                binding?.rtwSettings?.visibility = View.GONE
            }
        }

        binding?.watchLanguage?.setOnClickListener {
            // names and codes are parallel lists, so the clicked index picks the code that is
            // saved as watch_language.
            val languages = TextLayoutHelper(ForegroundService.watchId).languages
            AlertDialog.Builder(requireContext())
                .setItems(languages.names.map { it.toString() }.toTypedArray()) { _, which ->
                    prefs.edit().putInt("watch_language", languages.codes[which]).apply()
                    binding?.watchLanguageText?.text = languages.names[which]
                }
                .show()
        }

        binding?.watchInfo?.setOnClickListener {
            restartService(requireContext())
        }

        binding?.unitsType?.setOnChangeListener(ValueChangeListener(editor, dbHandler, 0))

        binding?.tempType?.setOnChangeListener(ValueChangeListener(editor, dbHandler, 1))

        // The switch is set from the saved value before the listener that writes it is attached.
        binding?.mtuState?.setOn(prefs.getBoolean("mtu_request", false))

        binding?.mtuState?.setOnToggledListener { _, isOn ->
            prefs.edit().putBoolean("mtu_request", isOn).apply()
        }

        binding?.rtwSettings?.setOnClickListener {
            restartService(requireContext())
        }

        prefs.getString("pref_remote_mac_address", "00:00:00:00:00:01")!!

        return watchBinding.root
    }

    override fun onPause() {
        super.onPause()
        scanning = false
        AppHelpers.removeListener(this)
        LoggerHolder.debug()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LoggerHolder.debug()
        when (requestCode) {
            1002 -> {
                // Every result must be granted, which on API 33 and up includes
                // POST_NOTIFICATIONS. Denying only that one still shows connect_warn. An empty
                // array passes, which is how requestMissingPermissions skips the prompt.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // ask to enable location
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 39)
                    } else {
                        // ok, start scanning
                        gpsRequested = false
                        setScanning(true)
                    }
                } else {
                    // permissions denied
                    textView.text = getString(R.string.connect_warn)
                }
            }
            1003 -> {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    // The user's answer comes back through onActivityResult with request code 37.
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, 37)
                } else {
                    // permissions denied
                    textView.text = getString(R.string.connect_warn)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppHelpers.addListener(this)
        val prefs = PrefsUtil.getPreferences(requireContext())
        // The saved flag is stored inverted: 12_hour true gives is24HourFormat false.
        is24HourFormat = !prefs.getBoolean("12_hour", false)

        // Must be set before the TextLayoutHelper calls below, which read watchId. If nothing is
        // saved, it becomes -1.
        ForegroundService.watchId = prefs.getInt("watch_id", -1)
        ForegroundService.watchVersion = prefs.getString("watch_version", "").toString()
        val identifier = prefs.getString("identifier", "").toString()

        val dbHandler = DbHandler(requireContext())

        //Language

        val languages = TextLayoutHelper(ForegroundService.watchId).languages.names
        val langVals = TextLayoutHelper(ForegroundService.watchId).languages.codes
        val selLang = prefs.getInt("watch_language", 1)

        // Turns the saved boolean into a checked position: true gives 1, false gives 0.
        val units = if (prefs.getBoolean("units", false)) 1 else 0
        val temp = prefs.getInt("temperature", 0)
        val hourly = prefs.getBoolean("hourly_measure", false)
        val schedule = prefs.getBoolean("scheduled_measure", false)
        val rtw = prefs.getBoolean("raise_to_wake", false)


        binding?.rtwState?.isOn = rtw

        // The match is case-sensitive, because ignoreCase is false. An identifier without this
        // text hides iotLayout.
        if (identifier.contains("00-FB-1E-40-C0-0E-32-28-00-E2", false)) {
            binding?.iotLayout?.visibility = View.VISIBLE
        } else {
            binding?.iotLayout?.visibility = View.GONE
        }

        if (rtw) {
            binding?.rtwSettings?.visibility = View.VISIBLE
        } else {
            binding?.rtwSettings?.visibility = View.GONE
        }

        binding?.measureText?.text = getString(if (hourly) R.string.hourly_info else if (schedule) R.string.schedule else R.string.disabled)
        // watchState.value must be a WatchConfig, or the cast throws. Its text was set to the
        // stored address in onStart, which runs before onResume.
        binding?.watchVersion?.text = "${ForegroundService.watchVersion} (${(ForegroundService.watchState.value as WatchConfig).text})"
        binding?.watchName?.text = (ForegroundService.watchState.value as WatchConfig).type
        binding?.contactsText?.text = "${dbHandler.loadContacts().size} ${getString(R.string.selected)}"
        // Falls back to the first language when the saved code is unknown. With codes [1, 3, 5], a
        // saved 3 gives index 1 and a saved 7 gives index 0.
        val selIndex = if (langVals.contains(selLang)) langVals.indexOf(selLang) else 0
        binding?.watchLanguageText?.text = languages[selIndex]

        val editor = prefs.edit()
        binding?.unitsType?.setCheckedPosition(units)
        binding?.tempType?.setCheckedPosition(temp)

        // compareTo(false) is 1 for true and 0 for false, so 24-hour time checks position 1.
        binding?.clockType?.setCheckedPosition(is24HourFormat.compareTo(false))

        binding?.clockType?.setOnChangeListener {
            // Position 0 saves 12_hour as true, which the next resume reads back as is24HourFormat
            // false and position 0.
            editor.putBoolean("12_hour", it == 0).apply()
        }

        // handleEvent's CONNECT branch closes this dialog while scanning, so it must exist before
        // a connect is reported.
        alertDialog = AlertBuilder(requireContext()).create()

        binding?.resetWatch?.setOnClickListener {
            stopForegroundService(requireContext())
        }

        // A resumed fragment is not scanning once a scan has stopped; setScanning(true) is the
        // only place that sets it.
        if (scanStopped) scanning = false

    }

    override fun onStart() {
        super.onStart()

        // The companion's defaultAdapter is refreshed on every start as well as in onCreateView.
        defaultAdapter = BluetoothAdapter.getDefaultAdapter()

        val prefs = PrefsUtil.getPreferences(requireContext())
        (ForegroundService.watchState.value as WatchConfig).text = prefs.getString("pref_remote_mac_address", "00:00:00:00:00:01").toString()

        // The listener is set again on every start, replacing the earlier one.
        binding?.pairDevice?.setOnClickListener {
            requestMissingPermissions(1003)
        }

    }

    /**
     * When nothing is missing it goes on as if the request had been granted.
     */
    fun requestMissingPermissions(reqCode: Int) {
        // check fine & coarse location
        val missingPermissions = mutableListOf<String>()

        // Location counts as missing only when both coarse and fine are denied. In that case both
        // are requested.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions += arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // hasBluetoothPermissions also checks both location permissions, so a denied location
        // permission adds the Bluetooth pair here too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBluetoothPermissions()) {
            missingPermissions += arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // An empty grantResults passes the all() check in onRequestPermissionsResult, so this goes
        // straight to the 1002 or 1003 branch.
        if (missingPermissions.isEmpty()) {
            onRequestPermissionsResult(reqCode, arrayOf(), intArrayOf())
            return
        }

        requestPermissions(missingPermissions.toTypedArray(), reqCode)
    }

    fun hasBluetoothPermissions(): Boolean {
        // On API 31 and up, all four permissions must be granted. Below that, both location
        // permissions must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            (ActivityCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * This changes views, so it must run on the main thread.
     * handleEvent calls it through runOnUiThread for that reason.
     */
    @SuppressLint("MissingPermission")
    fun setScanning(enable: Boolean) {
        if (enable) {
            // stop scanning after 20sec
            scanHandler.removeCallbacks(stopScanRunnable)
            // 20000 ms is 20 seconds. Starting again within that time restarts the countdown.
            scanHandler.postDelayed(stopScanRunnable, 20000)

            // start scanning
            scanStopped = false
            scanning = true
            progressBar.isIndeterminate = true
            progressBar.visibility = View.VISIBLE
            search.visibility = View.INVISIBLE
            textView.text = getString(R.string.searching_devices)

            // build scan filters
            val filters = mutableListOf(
                ScanFilter.Builder().setServiceUuid(ParcelUuid(WearfitBleManager.nusServiceUuid)).build(),
                ScanFilter.Builder().setServiceUuid(ParcelUuid(WearfitBleManager.fee7ServiceUuid)).build(),
                ScanFilter.Builder().setServiceUuid(ParcelUuid(WearfitBleManager.sensorServiceUuid)).build(),
                ScanFilter.Builder().setServiceUuid(ParcelUuid(WearfitBleManager.controlCharUuid)).build(),
                ScanFilter.Builder().setServiceUuid(ParcelUuid(WearfitBleManager.wearfitServiceUuid)).build()
            )
            // One name filter is added per catalog entry. Each entry is cast to String, so a
            // non-String entry throws here.
            for (name in ModelCatalog.watchModels) {
                filters.add(ScanFilter.Builder().setDeviceName(name as String).build())
            }

            // scan settings
            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0)
                .build()

            // bluetoothLeScanner is null while Bluetooth is off. In that case no scan starts,
            // though the views still show the searching state.
            bluetoothAdapter.bluetoothLeScanner?.startScan(filters, settings, scanCallback)
            LoggerHolder.debug()
        } else {
            LoggerHolder.debug()
            scanStopped = true
            progressBar.isIndeterminate = false
            progressBar.visibility = View.GONE
            search.visibility = View.VISIBLE
            // The same callback object that started the scan must be passed, or the scan is not
            // stopped.
            bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        }

    }

    /**
     * Runs on whatever thread delivers the event, so view changes are posted through
     * runOnUiThread.
     */
    override fun handleEvent(event: WatchEvent) {
        LoggerHolder.debug()
        val action = event.type
        LoggerHolder.trace()
        val success = event.state
        when (action) {
            EventType.CONNECT -> {
                if (success) {
                    // connected to device

                    if (scanning) alertDialog.close()

                    // requireActivity would throw once the fragment is detached, and the views are
                    // gone once binding is null.
                    if (binding != null) {
                        requireActivity().runOnUiThread {
                            setScanning(false)
                        }
                    }
                }
            }
            EventType.DISCONNECT -> {
                if (!success) {
                    // A failed connect replaces the scan UI with fail_connect only during a scan
                    // and only when the user was not sent to location settings.
                    if (scanning && !gpsRequested && binding != null) {
                        requireActivity().runOnUiThread {
                            devicesView.visibility = View.GONE
                            progressBar.isIndeterminate = true
                            progressBar.visibility = View.GONE
                            search.visibility = View.VISIBLE
                            textView.text = getString(R.string.fail_connect)
                        }
                    }
                }
            }
            EventType.WATCH_INFO -> {
                if (binding != null) {
                    requireActivity().runOnUiThread {
                        // Reads the shared WatchConfig again, so the name shown follows the newest
                        // watch info.
                        binding?.watchName?.text = (ForegroundService.watchState.value as WatchConfig).type
                    }
                }
            }
            else -> {
            }
        }
    }

    fun updateDeviceList() {
        // Every occurrence of 581360 in the found-devices text is replaced by the count and a
        // space. With three devices, the text shows 3 followed by a space in its place.
        textView.text = foundDevicesText.replace("581360", "${devices.size} ")
        // A null result, or a device with no name, is shown with empty text for that field.
        deviceAdapter.updateDevices(selectedAddress, ArrayList(devices.map { BleDevice(it?.device?.name ?: "", it?.device?.address ?: "") }))
    }

    fun restartService(context: Context): Boolean {
        val prefs = PrefsUtil.getPreferences(context)
        // Returns false without touching the service when the saved address is still the default
        // or the service is disabled.
        if (prefs.getString("pref_remote_mac_address", "00:00:00:00:00:01") == "00:00:00:00:00:01" || prefs.getBoolean("service_disabled", false)) return false
        try {
            context.stopService(Intent(context, ForegroundService::class.java))
            // running is cleared between the stop and the start.
            ForegroundService.watchState.running = false
            context.startService(Intent(context, ForegroundService::class.java))
            return true
        }catch (e: Exception) {
            return false
        }

    }

    companion object {

        /**
         * Shared across instances: the adapter is built with its value, and a device click updates
         * it.
         */
        var selectedAddress: String = ""
        lateinit var defaultAdapter: BluetoothAdapter

        fun stopForegroundService(context: Context) {
            // running is cleared before the stop request, as in restartService.
            ForegroundService.watchState.running = false
            context.stopService(Intent(context, ForegroundService::class.java))
        }

        /**
         * The enabled flag turns both alarms on or both off together. Each alarm repeats daily at
         * its own time of day.
         */
        fun scheduleMeasurements(context: Context, enabled: Boolean, hourly: TimeOfDay, schedule: TimeOfDay) {
            val intent = Intent(context, MeasureReceiver::class.java)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val currentTime = Calendar.getInstance(Locale.getDefault())

            // hourly measure
            val hourlyStartCal = Calendar.getInstance(Locale.getDefault())
            hourlyStartCal.set(Calendar.HOUR_OF_DAY, hourly.hour)
            hourlyStartCal.set(Calendar.MINUTE, hourly.minute)
            hourlyStartCal.set(Calendar.MILLISECOND, 0)
            hourlyStartCal.set(Calendar.SECOND, 0)
            var startTime = hourlyStartCal.timeInMillis
            // A time that has already passed today is moved to tomorrow. At 14:30, an 09:00 start
            // becomes 09:00 tomorrow, 86400000 ms later than today's. A time exactly equal to now
            // is not moved.
            if (startTime < currentTime.timeInMillis) startTime += 24 * 3600000

            if (enabled) {
                intent.putExtra("id", 56)
                // Request codes 54356 and 54357 keep the two alarms' PendingIntents apart.
                // FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
                val pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54356, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                if (pendingIntent != null) {
                    // An RTC alarm fires at wall-clock time but does not wake a sleeping device.
                    alarmManager.setRepeating(AlarmManager.RTC, startTime, AlarmManager.INTERVAL_DAY, pendingIntent)
                } else LoggerHolder.debug()
            } else {
                // FLAG_NO_CREATE only looks for an existing PendingIntent. If none is returned,
                // there is nothing to cancel.
                val pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54356, intent, PendingIntent.FLAG_NO_CREATE)
                if (pendingIntent != null) alarmManager.cancel(pendingIntent)
            }

            val scheduleStartCal = Calendar.getInstance(Locale.getDefault())
            scheduleStartCal.set(Calendar.HOUR_OF_DAY, schedule.hour)
            scheduleStartCal.set(Calendar.MINUTE, schedule.minute)
            scheduleStartCal.set(Calendar.MILLISECOND, 0)
            scheduleStartCal.set(Calendar.SECOND, 0)
            var scheduleTime = scheduleStartCal.timeInMillis
            if (scheduleTime < currentTime.timeInMillis) scheduleTime += 24 * 3600000

            if (enabled) {
                // The same Intent object is reused here, so its id extra is overwritten from 56 to
                // 57.
                intent.putExtra("id", 57)
                val pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54357, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                if (pendingIntent != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, scheduleTime, AlarmManager.INTERVAL_DAY, pendingIntent)
                } else LoggerHolder.debug()
            } else {
                val pendingIntent = MainApplication.getBroadcastPendingIntent(context.applicationContext, 54357, intent, PendingIntent.FLAG_NO_CREATE)
                if (pendingIntent != null) alarmManager.cancel(pendingIntent)
            }
        }
    }

}
