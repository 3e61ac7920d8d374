/*
 * Shows today's stored weather readings in a fragment and fetches new forecasts from an HTTP
 * weather service. It also turns the stored readings into byte packets for a watch, sent through
 * ForegroundService. onResume reads the unit preference and calls loadWeatherData, which reloads
 * rows from DbHandler, keeps today's on-the-hour readings in weatherData and fills the header
 * views and the adapter. If the last update is older than six hours, onResume enqueues
 * fetchWeather, then calls updateWeatherNotification. onPause writes weatherData back to the
 * database. binding is null between onDestroyView and the next onCreateView, so view updates go
 * through null-safe calls. The companion functions need only a Context, so they also run without a
 * fragment instance.
 */
package com.cyrevia.chronos.fragments

import app.adapters.WeatherAdapter
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import i2.z_2 as Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.WeatherBinding
import app.ble.WearfitBleManager
import app.chronos.callbacks.WeatherLocationCallback
import com.db.williamchart.view.LineChartView
import com.cyrevia.chronos.R
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.security.APIKeys
import com.cyrevia.chronos.services.ForegroundService
import com.cyrevia.chronos.utils.MainApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import app.chronos.support.DbHandler
import app.layout.ItemDecoration
import lambdas.LambdaScope
import app.watchface.WeatherConstants
import app.watchface.WeatherReading
import okhttp3.OkHttpClient
import okhttp3.Request
import packets.PacketFactory
import tasks.ReminderTask
import timber.log.Timber
import app.devices.CrashLogHandler
import app.devices.WatchUtilsKt.celsiusToFahrenheit
import app.devices.WatchUtilsKt.formatBytes
import app.devices.WatchUtilsKt.isWithinQuietHours
import app.devices.WatchUtilsKt.toByteArray
import app.devices.WatchUtilsKt.toSignMagnitudeByte
import weather.DayRange
import app.ui.DialRecord
import app.ui.WeatherCallback
import app.ui.WeatherClickListener
import app.ui.WeatherRunnable
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class WeatherFragment : Fragment() {

    @JvmField var binding: WeatherBinding? = null

    /**
     * Starts true, but onResume recomputes it from the "temperature" preference (0 means Celsius)
     * before any data is shown.
     */
    @JvmField var useCelsius: Boolean = true
    /**
     * One-letter unit suffix appended after the rounded degree value, kept in step with useCelsius
     * in onResume.
     */
    var tempUnit: String = "C"

    /**
     * loadWeatherData replaces this with a new list instead of only mutating it, so anything that
     * captured the old list does not see later loads.
     */
    @JvmField var weatherData: ArrayList<WeatherReading> = ArrayList()
    /**
     * Built with the initial list and unit flag; loadWeatherData later sets celsius and refills
     * items explicitly, because weatherData is reassigned.
     */
    @JvmField val weatherAdapter: WeatherAdapter = WeatherAdapter(weatherData, useCelsius)
    @JvmField val chartHelper: DialRecord = DialRecord()

    /**
     * Status label that the location handlers write to. onActivityResult dereferences it with !!,
     * so it must be set before the GPS settings screen returns. The permission handler skips the
     * GPS step while it is null.
     */
    @JvmField var gpsStatusView: TextView? = null
    /**
     * Sent with requestPermissions and matched in onRequestPermissionsResult; any other request
     * code is ignored there.
     */
    val locationRequestCode = 187324
    /**
     * Sent with the location-settings intent and matched in onActivityResult.
     */
    @JvmField val gpsSettingsRequestCode = 38

    // The key library may hold no key (it returns null); the local weather server needs none.
    @JvmField var defaultApiKey: String = APIKeys.instance.fetchKey(1) ?: ""

    /**
     * Resolved on first use, so it needs an attached fragment; requireContext throws otherwise.
     */
    @JvmField val locationManager: Lazy<LocationManager> = lazy { requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * Both lateinit properties must be assigned before requestLocation reaches its update branch,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationCallback: WeatherLocationCallback

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to parent; the fragment framework adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_weather, parent, false)
        // Bind the layout's views, reporting the first one that is missing
        var missingId = R.id.cardOverview
        val cardOverview = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardOverview)
        if (cardOverview != null) {
            missingId = R.id.cardWeather
            val cardWeather = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardWeather)
            if (cardWeather != null) {
                missingId = R.id.recyclerWeather
                val recyclerWeather = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerWeather)
                if (recyclerWeather != null) {
                    missingId = R.id.temperatureChart
                    val temperatureChart = ViewBindings.findChildViewById<LineChartView>(view, R.id.temperatureChart)
                    if (temperatureChart != null) {
                        missingId = R.id.weatherCity
                        val weatherCity = ViewBindings.findChildViewById<TextView>(view, R.id.weatherCity)
                        if (weatherCity != null) {
                            missingId = R.id.weatherCondition
                            val weatherCondition = ViewBindings.findChildViewById<TextView>(view, R.id.weatherCondition)
                            if (weatherCondition != null) {
                                missingId = R.id.weatherConfig
                                val weatherConfig = ViewBindings.findChildViewById<LinearLayout>(view, R.id.weatherConfig)
                                if (weatherConfig != null) {
                                    missingId = R.id.weatherCountry
                                    val weatherCountry = ViewBindings.findChildViewById<TextView>(view, R.id.weatherCountry)
                                    if (weatherCountry != null) {
                                        missingId = R.id.weatherIcon
                                        val weatherIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.weatherIcon)
                                        if (weatherIcon != null) {
                                            missingId = R.id.weatherTemp
                                            val weatherTemp = ViewBindings.findChildViewById<TextView>(view, R.id.weatherTemp)
                                            if (weatherTemp != null) {
                                                // The root is cast to FrameLayout, so the layout's
                                                // top element must be a FrameLayout or this throws
                                                // ClassCastException.
                                                val localBinding = WeatherBinding(
                                                    view as FrameLayout, cardOverview, cardWeather,
                                                    recyclerWeather, temperatureChart, weatherCity,
                                                    weatherCondition, weatherConfig, weatherCountry,
                                                    weatherIcon, weatherTemp
                                                )
                                                binding = localBinding
                                                val rootView = localBinding.root

                                                // RecyclerView setup for weather forecast
                                                binding?.recyclerWeather?.let { recyclerView ->
                                                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                                                }
                                                // Nested scrolling is turned off so the list does
                                                // not scroll on its own inside the surrounding
                                                // scrolling layout.
                                                binding?.recyclerWeather?.isNestedScrollingEnabled = false

                                                binding?.recyclerWeather?.addItemDecoration(ItemDecoration(requireContext()))

                                                // Called with the context each time the view is
                                                // created.
                                                IconsFragment.updateEnabledIcons(requireContext())

                                                binding?.recyclerWeather?.let { recyclerView ->
                                                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                                                    // The adapter is attached here, after the layout
                                                    // manager, so the list can lay out rows as soon as
                                                    // it has items.
                                                    recyclerView.adapter = weatherAdapter
                                                }

                                                try {
                                                    // Shows a fixed day icon from the app assets until
                                                    // loadWeatherData picks one for the current reading.
                                                    // A missing asset is only logged, and the view stays
                                                    // empty.
                                                    val ims = requireContext().assets.open("weather/day/182.png")
                                                    val d = ims.use { Drawable.createFromStream(it, null) }
                                                    binding?.weatherIcon?.setImageDrawable(d)
                                                } catch (ex: IOException) {
                                                    Timber.d(ex.toString())
                                                }

                                                // The config area opens its handler through
                                                // WeatherClickListener, with this fragment and code
                                                // 0.
                                                binding?.weatherConfig?.setOnClickListener(WeatherClickListener(this, 0))

                                                return rootView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views. Every later binding?. call then does
        // nothing until onCreateView runs again.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // A new DbHandler is created per pause; each reading in the current weatherData is passed
        // to insertWeather one by one.
        val dbHandler = DbHandler(requireContext())

        // weatherData is written back over the rows of the same times; stored readings at other
        // times (such as later forecast days) stay. After loadWeatherData, that list holds only
        // today's on-the-hour readings.
        weatherData.forEach {
            dbHandler.insertWeather(it)
        }
    }

    @Deprecated("Use Activity Result API (Activity.RegisterForActivityResult) to receive results.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the location-settings screen started in onRequestPermissionsResult is
        // handled. The provider is checked again because the user may have left GPS off.
        if (requestCode == gpsSettingsRequestCode) {
            if (locationManager.value.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                gpsStatusView!!.text = getString(R.string.get_gps)
                requestLocation()
            } else {
                gpsStatusView!!.text = getString(R.string.location_warn)
            }
        }
    }

    @Deprecated("Use Activity Result API (Activity.RegisterForActivityResult) to receive results.")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        Timber.d("Permission result received")
        if (requestCode == locationRequestCode) {
            // all() is true for an empty array, so a result with no entries is checked
            // separately and takes the denied branch.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
            if (granted) {
                // With no status view, nothing further happens even when permission was granted.
                gpsStatusView?.let {
                    if (!locationManager.value.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        val intent = android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The result comes back to onActivityResult under gpsSettingsRequestCode,
                        // which then starts requestLocation if GPS was switched on.
                        startActivityForResult(intent, gpsSettingsRequestCode)
                    } else {
                        gpsStatusView!!.text = getString(R.string.get_gps)
                        requestLocation()
                    }
                }
            } else {
                gpsStatusView?.text = getString(R.string.location_warn)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // With no stored time, the default is 6 hours plus 100000 ms in the past. The check below
        // (3600000 * 6 = 21600000 ms) is then already passed, so a first run always fetches.
        val lastUpdate = sp.getLong("weather_last_update", System.currentTimeMillis() - (3600000 * 6 + 100000))

        useCelsius = sp.getInt("temperature", 0) == 0
        tempUnit = if (useCelsius) "C" else "F"

        // Stored data is shown first. The fetch below is only enqueued and finishes later on
        // OkHttp's threads.
        loadWeatherData()

        if (lastUpdate + (3600000 * 6) < System.currentTimeMillis()) {
            // fetchWeather is called with fromUI true, so this preference value is used as the
            // query.
            val q = sp.getString("weather_query", "London").toString()
            fetchWeather(requireContext(), q, true)
        }
        // Passing false means no watch notification is posted from here, though the data packets
        // are still built and sent.
        updateWeatherNotification(requireContext(), false)
    }

    fun requestLocation() {
        val locationRequest = LocationRequest.create().apply {
            priority = 100
            // Fixes come every second until one is accurate enough (the callback then stops them).
            interval = 1000
        }

        // The outer branch is taken only when neither fine nor coarse location is granted; holding
        // either one goes straight to requesting updates.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Ask for the location permissions that are still missing
            val permissionsToRequest = mutableListOf<String>()

            // Inside the outer branch this check is always true, so both permissions are requested
            // together. The answer arrives in onRequestPermissionsResult under
            // locationRequestCode.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.addAll(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

            if (permissionsToRequest.isNotEmpty()) {
                // Request permissions
                requestPermissions(permissionsToRequest.toTypedArray(), locationRequestCode)
            }
        } else {
            // Updates are delivered to locationCallback on the main looper, so the callback may
            // touch views directly.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    fun loadWeatherData() {
        val dbHandler = DbHandler(requireContext())
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        val language = preferences.getString("app_language", "en").toString()
        Timber.d("Weather Language: $language")

        // Header text comes from preferences, with placeholders when no city was configured yet.
        binding?.weatherCity?.text = preferences.getString("weather_city", "Not configured")
        binding?.weatherCountry?.text = preferences.getString("weather_country", "--")

        weatherData.clear()
        // Replaces the list with a fresh read from the database; the clear above only empties the
        // previous list object.
        weatherData = dbHandler.getWeatherData()

        val todayMillis = System.currentTimeMillis()

        val filteredData =
            weatherData.filter {
                // A calendar for the current time in the default locale, whose fields give today's
                // date for the comparison.
                val dataDate =
                    Calendar.getInstance(Locale.getDefault()).apply { timeInMillis = todayMillis }
                // Calendar.MONTH is zero-based, so one is added to compare with the stored 1–12
                // month. For example, a 14:00 reading from today is kept, while 14:30 or
                // yesterday's 14:00 are dropped.
                it.year == dataDate[Calendar.YEAR] &&
                        it.month == dataDate[Calendar.MONTH] + 1 &&
                        it.dayOfMonth == dataDate[Calendar.DAY_OF_MONTH] &&
                        it.minute == 0
            }

        weatherData = filteredData.toCollection(ArrayList())

        Timber.d("Number of Entries: ${weatherData.size}")

        if (weatherData.isNotEmpty()) {
            // WeatherRunnable runs on its own thread, started only when today has at least one
            // on-the-hour reading.
            val weatherConfig = Thread(WeatherRunnable(this, 0))
            weatherConfig.start()

            // A reading built from the current time with zeroed measurements; only its year,
            // month, day and hour are used for matching.
            val today = WeatherReading(todayMillis, 0f, 0, false, 0f, 0f, 0, 0f, 0f)
            // singleOrNull gives null both when no reading matches the current hour and when more
            // than one does. In either case the temperature, condition and icon keep their
            // previous contents.
            val current = weatherData.singleOrNull {
                it.year == today.year &&
                        it.month == today.month &&
                        it.dayOfMonth == today.dayOfMonth &&
                        it.hourOfDay == today.hourOfDay
            }
            if (current != null) {
                binding?.weatherTemp?.let {
                    val temperature =
                        if (useCelsius) current.temperature else celsiusToFahrenheit(current.temperature)
                    // Rounded to whole degrees with the unit letter, e.g. 21.6 in Celsius shows as
                    // "22°C".
                    it.text = "${String.format("%.0f°", temperature)}$tempUnit"
                }
                // The condition is looked up from the reading's feelsLike value and the app
                // language; day or night text and icon folder follow isDay.
                val state = WeatherConstants.find(current.feelsLike, language)
                binding?.weatherCondition?.text = if (current.isDay) state.dayText else state.nightText
                try {
                    // Loads assets such as "weather/night/<icon>.png". A missing file is ignored
                    // silently, leaving the icon set earlier.
                    val ims = requireContext().assets.open(
                        "weather/${if (current.isDay) "day" else "night"}/${state.icon}.png"
                    )
                    val d = ims.use { Drawable.createFromStream(it, null) }
                    binding?.weatherIcon?.setImageDrawable(d)
                } catch (_: IOException) {
                }
            }

            // The unit flag is passed on before the rows are replaced, so they render in the unit
            // just read from preferences.
            weatherAdapter.celsius = useCelsius
            val items = weatherAdapter.items
            items.clear()
            items.addAll(weatherData)
            // Called right after the items list is refilled.
            weatherAdapter.c()
        }
    }

    /** Shows the stored forecast again, e.g. after the settings dialog closed (city or units may have changed). */
    fun updateExistingWeather() {
        loadWeatherData()
    }

    fun fetchWeather(context: Context, loc: String, fromUI: Boolean) {
        val client = OkHttpClient()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Used only when fromUI is false; UI-started requests query loc instead.
        val city = preferences.getString("weather_query", "London").toString()
        val fallbackKey = defaultApiKey
        // Uses the stored key when present and non-empty, otherwise defaultApiKey. An empty stored
        // value falls back the same way as a missing one.
        var apiKey = preferences.getString("weather_api_key", fallbackKey) ?: fallbackKey
        if (apiKey.isEmpty()) {
            apiKey = fallbackKey
        }
        // A user key allows a longer forecast than the built-in one
        val days = if (apiKey != fallbackKey) 14 else 3

        Timber.d("Weather key selected")

        val query = if (fromUI) loc else city

        val language = preferences.getString("app_language", "en").toString()
        Timber.d("Requesting weather from ${if (fromUI) "UI" else "Receiver"}")

        // appendQueryParameter percent-encodes each value, so spaces or commas in the location
        // survive the request.
        // The server base comes from the "weather_api_base" setting (default: the local
        // stand-in server on this machine, see R.string.weather_api_base).
        val base = preferences.getString("weather_api_base", context.getString(R.string.weather_api_base)).toString()
        // The resulting URL has the form
        // base/v1/forecast.json?key=…&q=…&days=3&aqi=no&lang=en&alerts=no when the default key and
        // English are in use.
        val url = Uri.parse("$base/v1/forecast.json")
            .buildUpon()
            .appendQueryParameter("key", apiKey)
            .appendQueryParameter("q", query)
            .appendQueryParameter("days", days.toString())
            .appendQueryParameter("aqi", "no")
            .appendQueryParameter("lang", language)
            .appendQueryParameter("alerts", "no")
            .build()
            .toString()
        Timber.d("Weather request built")

        val request = Request.Builder()
            .url(url)
            .build()
        // enqueue returns at once; WeatherCallback receives the response on an OkHttp thread,
        // along with fromUI, the fragment, the preferences and the language.
        client.newCall(request).enqueue(WeatherCallback(fromUI, context, this, preferences, language))
    }

    /**
     * Builds one (hour label, temperature) pair per reading in list order, e.g. a 14:00 reading of
     * 18.5 becomes ("14", 18.5f).
     */
    fun updateTemperatureChart() {
        val temperatureData = ArrayList<Pair<String, Float>>()
        weatherData.forEach {
            temperatureData.add(
                Pair(
                    it.hourOfDay.toString(),
                    it.temperature
                )
            )
        }
        if (binding != null) {
            // Hands the pairs to ReminderTask with code 22 on the UI thread. requireActivity
            // throws if the fragment is no longer attached.
            requireActivity().runOnUiThread(
                ReminderTask(
                    22,
                    this,
                    temperatureData
                )
            )
        }
    }

    companion object {
        const val defaultFlags = 0

        /**
         * Schedules, or cancels when shouldSchedule is false, a daily RTC broadcast to
         * MeasureReceiver at 03:00:00.000 local time on the current day.
         */
        fun scheduleDailyMeasure(context: Context, shouldSchedule: Boolean) {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.set(Calendar.HOUR_OF_DAY, 3)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            val intent = Intent(context, MeasureReceiver::class.java)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (shouldSchedule) {
                intent.putExtra("id", 51)
                // The same request code and target intent are used in both branches, so the cancel
                // branch can find the PendingIntent that scheduling created. Extras such as "id"
                // play no part in that match.
                val pendingIntent = MainApplication.getBroadcastPendingIntent(
                    context.applicationContext,
                    54351,
                    intent,
                    268435456
                )
                // A null PendingIntent leaves nothing scheduled and is only logged.
                if (pendingIntent != null) {
                    alarmManager.setRepeating(
                        AlarmManager.RTC,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                    )
                } else {
                    Timber.d("FAILED to set daily task")
                }
            } else {
                val pendingIntent = MainApplication.getBroadcastPendingIntent(
                    context.applicationContext,
                    54351,
                    intent,
                    536870912
                )
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent)
                }
            }
            Timber.d("Daily Task Set")
        }

        @JvmStatic
        fun updateWeatherNotification(context: Context, shouldSend: Boolean): Int {
            try {
                // The first packet, built from WearfitBleManager.mode, also serves as the
                // connection test. Its false result stops everything else.
                val serviceConnected = ForegroundService.sendData(
                    PacketFactory.build(
                        WearfitBleManager.mode,
                        true
                    ), false
                )
                if (serviceConnected) {
                    val dbHandler = DbHandler(context)

                    val todayMillis = System.currentTimeMillis()

                    val today = WeatherReading(todayMillis, 0f, 0, false, 0f, 0f, 0, 0f, 0f)
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

                    val language = preferences.getString("app_language", "en").toString()
                    val city = preferences.getString("weather_city", "London").toString()
                    val customText = preferences.getString(
                        "weather_text_template",
                        "#t, \n#h%, \nUV:#u, \n#d"
                    ) ?: "#t, \n#h%, \nUV:#u, \n#d"
                    val raiseToWake = preferences.getBoolean("raise_to_wake", false)

                    // The raise-to-wake schedule is applied before the weather_enable check, so it
                    // runs even when weather is disabled.
                    val schedule = dbHandler.getSchedule(4)
                    if (schedule.isNotEmpty()) {
                        // A null or non-zero entry counts as enabled. Entries 1 to 4 hold start,
                        // end, days and repetition and must be Numbers, or the cast throws and the
                        // call returns 35.
                        val enabled = schedule[5] as Int?
                        if ((enabled == null || enabled != 0) && raiseToWake) {
                            val startTime = (schedule[1] as Number).toInt()
                            val endTime = (schedule[2] as Number).toInt()
                            val daysOfWeek = (schedule[3] as Number).toInt()
                            val repetition = (schedule[4] as Number).toInt()
                            val shouldWake = !isWithinQuietHours(startTime, endTime, daysOfWeek, repetition)
                            ForegroundService().setRaiseToWake(shouldWake)
                        }
                    }

                    if (!preferences.getBoolean("weather_enable", false)) {
                        return 25
                    }

                    val showNotification =
                        preferences.getBoolean("weather_notification", false)

                    val image = preferences.getInt("weather_icon", 3)

                    // True when the temperature preference is 0, which selects Celsius for the
                    // notification text.
                    val fortyEightHours =
                        0 == preferences.getInt("temperature", 0)
                    val tempUnit = if (fortyEightHours) "C" else "F"

                    Calendar.getInstance(Locale.getDefault())

                    val weatherData = dbHandler.getWeatherData()

                    if (weatherData.size == 0) {
                        return 24
                    }

                    ForegroundService.setWeatherCity(city)
                    Timber.d("Preparing weather data")

                    val tomorrowTimestamp = todayMillis
                    // Keeps readings later than now on a different day of the month, and only
                    // those not on the hour.
                    val tomorrowData = weatherData.filter {
                        it.timestamp > tomorrowTimestamp &&
                                it.dayOfMonth != today.dayOfMonth &&
                                it.minute != 0
                    }

                    Timber.d("Total = ${weatherData.size}, Tomorrow Data = ${tomorrowData.size}")

                    val weekArray = mutableListOf<DayRange>()

                    // All of today's readings, any minute. Their min and max, truncated to Int,
                    // give the first day range, or 0 and 0 when there are none.
                    val currentDay = weatherData.filter {
                        it.year == today.year &&
                        it.month == today.month &&
                        it.dayOfMonth == today.dayOfMonth
                    }
                    val maxTodayTemp = currentDay.map { it.temperature }.maxOrNull()?.toInt() ?: 0
                    val minTodayTemp = currentDay.map { it.temperature }.minOrNull()?.toInt() ?: 0
                    weekArray.add(DayRange(today.dayOfMonth, minTodayTemp, maxTodayTemp))

                    if (tomorrowData.isNotEmpty()) {
                        // Adds one range per matching reading, using every stored reading with the
                        // same day of the month. Two such readings on the same day give two
                        // identical ranges.
                        tomorrowData.forEach { reading ->
                            val day = reading.dayOfMonth
                            val filteredDays = weatherData.filter { it.dayOfMonth == day }
                            val minTemp = filteredDays.map { it.temperature }.minOrNull()?.toInt() ?: 0
                            val maxTemp = filteredDays.map { it.temperature }.maxOrNull()?.toInt() ?: 0

                            weekArray.add(DayRange(reading.dayOfMonth, minTemp, maxTemp))

                            Timber.d("2 | Day = ${reading.dayOfMonth}, Min = $minTemp (${reading.minute}), Max = $maxTemp, Hour = ${reading.hourOfDay}")
                        }
                    }

                    // Today's on-the-hour readings from the current hour onward, which make up the
                    // hourly forecast packet.
                    val todayData = weatherData.filter {
                        it.year == today.year &&
                                it.month == today.month &&
                                it.dayOfMonth == today.dayOfMonth &&
                                it.hourOfDay >= today.hourOfDay &&
                                it.minute == 0
                    }

                    // The 8-byte header carries a length byte of total size minus 3. For example,
                    // three readings add 18 bytes for 26 in all, and the length byte is 3 * 6 + 5
                    // = 23.
                    var forecastPayload = toByteArray(
                        234, 0, todayData.size * 6 + 5,
                        255, 126, 2, todayData.size, today.hourOfDay
                    )

                    if (todayData.isNotEmpty()) {
                        todayData.forEach {
                            val state = WeatherConstants.find(it.feelsLike, language)
                            // Negative temperatures set the low bit of the condition code
                            if (it.temperature < 0) {
                                // Negative values are sent as their magnitude with the low bit of
                                // the code set, e.g. -4.6 becomes magnitude 4 with watchCode or 1.
                                forecastPayload += (state.watchCode or 1).toByte()
                                forecastPayload += (it.temperature.toInt() * -1).toByte()
                            } else {
                                forecastPayload += state.watchCode.toByte()
                                forecastPayload += it.temperature.toInt().toByte()
                            }
                            // Wind speed is split into high and low bytes, e.g. 300 becomes 1 and
                            // 44.
                            forecastPayload += (it.windSpeed.toInt() / 256).toByte()
                            forecastPayload += (it.windSpeed.toInt() % 256).toByte()
                            forecastPayload += it.humidity.toByte()
                            forecastPayload += it.uvIndex.toInt().toByte()
                        }
                        // Sent only when today still has hourly readings; the result of this send
                        // is not checked.
                        ForegroundService.sendData(forecastPayload, true)
                    }

                    // A fixed 20-byte packet, length byte 17. Bytes 6 to 19 hold seven min/max
                    // pairs, filled in below.
                    val alarmArray = toByteArray(
                        171, 0, 17,
                        255, 0x88, 0x80, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0
                    )

                    var lastMin = 0
                    var lastMax = 0
                    weekArray.forEachIndexed { index, it ->
                        Timber.d("Day = ${it.day}")
                        // Only the first seven ranges fit; later ones are logged but not written.
                        if (index < 7) {
                            alarmArray[6 + (index * 2)] = toSignMagnitudeByte(it.min)
                            alarmArray[7 + (index * 2)] = toSignMagnitudeByte(it.max)
                            lastMin = it.min
                            lastMax = it.max
                        }
                    }

                    // Fill the remaining days of the week with the last known range
                    (weekArray.size until 7).forEach {
                        alarmArray[6 + (it * 2)] = toSignMagnitudeByte(lastMin)
                        alarmArray[7 + (it * 2)] = toSignMagnitudeByte(lastMax)
                    }

                    Timber.d("ALARM: ${formatBytes(alarmArray)}")

                    // Unlike the copy in loadWeatherData, weatherData here is unfiltered. Any
                    // extra reading in the current hour, such as one at a non-zero minute, makes
                    // this null and the call returns 24.
                    val condition = weatherData.singleOrNull {
                        it.year == today.year &&
                        it.month == today.month &&
                        it.dayOfMonth == today.dayOfMonth &&
                            it.hourOfDay == today.hourOfDay
                    }

                    if (condition != null) {
                        // A watch notification (with the chosen icon) needs both the preference and shouldSend. onResume
                        // passes false, so opening the screen never posts one, while the packets
                        // below are sent either way.
                        if (showNotification && shouldSend) {
                            val state = WeatherConstants.find(condition.feelsLike, language)
                            // Each placeholder is replaced in turn. With the default template,
                            // 21.6 °C, 40% humidity and UV 3 gives "22°C, \n40%, \nUV:3, \n"
                            // followed by the condition text.
                            val text = customText.replace(
                                "#t", String.format(
                                    "%.0f°",
                                    if (fortyEightHours) condition.temperature else celsiusToFahrenheit(
                                        condition.temperature
                                    )
                                ) + tempUnit
                            ).replace(
                                "#h", condition.humidity.toString()
                            ).replace(
                                "#u", condition.uvIndex.toString()
                            ).replace(
                                "#d", if (condition.isDay) state.dayText else state.nightText
                            )
                            Timber.d("Text: $text")
                            ForegroundService().sendNotification(
                                text, image, true, false
                            )
                        }

                        // Current-condition packet: 8 bytes, with bytes 6 and 7 holding the
                        // condition code and temperature magnitude, encoded like the hourly
                        // entries.
                        var arr = toByteArray(
                            171,
                            0,
                            5,
                            255,
                            126,
                            0x80,
                            0,
                            0
                        )
                        val state = WeatherConstants.find(condition.feelsLike, language)

                        if (condition.temperature < 0) {
                            arr[6] = (state.watchCode or 1).toByte()
                            arr[7] = (condition.temperature.toInt() * -1).toByte()
                        } else {
                            arr[6] = state.watchCode.toByte()
                            arr[7] = (condition.temperature.toInt()).toByte()
                        }

                        // Each reading in tomorrowData appends two more bytes in the same
                        // encoding.
                        if (tomorrowData.isNotEmpty()) {
                            tomorrowData.forEach {
                                val nextState = WeatherConstants.find(it.feelsLike, language)
                                if (it.temperature < 0) {
                                    arr += (nextState.watchCode or 1).toByte()
                                    arr += (it.temperature.toInt() * -1).toByte()
                                } else {
                                    arr += (nextState.watchCode.toByte())
                                    arr += (it.temperature.toInt()).toByte()
                                }
                            }
                        }

                        // Pad the packet to 20 bytes by repeating the last entry
                        if (arr.size < 20) {
                            val toEnd = 20 - arr.size
                            val last = arr[arr.size - 1]
                            val last2 = arr[arr.size - 2]
                            val half = toEnd / 2
                            for (i in 0 until half) {
                                arr = arr.plus(last2)
                                arr = arr.plus(last)
                            }
                        }
                        // Recomputed after padding, so 20 bytes give a length byte of 17; longer
                        // packets get size minus 3.
                        arr[2] = (arr.size - 3).toByte()

                        Timber.d("WEATHER: ${formatBytes(arr)}")

                        // The week ranges and UV/pressure values follow only when the
                        // current-condition packet was sent.
                        if (ForegroundService.sendData(arr)) {
                            ForegroundService.sendData(alarmArray)
                            ForegroundService.updateUvPressure(
                                condition.uvIndex.toInt(),
                                condition.pressure.toInt()
                            )
                            return 20
                        } else {
                            return 21
                        }
                    } else {
                        return 24
                    }
                } else {
                    return 21
                }
            } catch (ex: Exception) {
                Timber.d(ex.toString())
                CrashLogHandler(context).uncaughtException(Thread.currentThread(), ex)
            }
            return 35
        }
    }
}
