/*
 * Hosts the app's main screen. It applies the saved language and night mode before the base
 * context is attached, then builds the bound layout and bottom navigation in onCreate. onClick
 * routes taps from many views to navigation destinations or dialogs. Through the lifecycle it
 * keeps the watch service, the Firebase connection, the scheduled alarms and the location request
 * in step with stored preferences: onStart starts the service and reapplies the schedules,
 * onResume republishes watch state as bus events and reopens a share flow, and onPause takes the
 * database offline. Events from the app bus reach onEvent, and Play update progress arrives
 * through onStateUpdate.
 */
package com.cyrevia.chronos

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import ble.ConnectionCleaner
import bus.AppEvents
import bus.CommandSender
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.db.williamchart.view.DonutChartView
import com.cyrevia.chronos.fragments.AdvancedFragment
import com.cyrevia.chronos.fragments.BackupFragment
import com.cyrevia.chronos.fragments.DialsFragment
import com.cyrevia.chronos.fragments.HealthFragment
import com.cyrevia.chronos.fragments.MeasureFragment
import com.cyrevia.chronos.fragments.ReminderFragment
import com.cyrevia.chronos.fragments.UploadFragment
import com.cyrevia.chronos.fragments.WatchFragment
import com.cyrevia.chronos.fragments.WeatherFragment
import com.cyrevia.chronos.interfaces.NotificationListener
import com.cyrevia.chronos.receivers.MeasureReceiver
import com.cyrevia.chronos.services.ForegroundService
import com.cyrevia.chronos.services.MyFirebaseMessagingService
import com.cyrevia.chronos.utils.MainApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import command.WatchCommand
import databinding.ActivityMainBinding
import app.chronos.support.DbHandler as DatabaseHandler
import events.AlertCallback
import events.AppEvent
import app.watchface.EventType
import events.Message
import app.watchface.WatchConfig
import handlers.FaqsHandler
import handlers.NavigationSettingsListener
import initializers.MainInitializer
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import listener.AppEventListener
import main.ActivityCallback
import main.ActivityClickListener
import main.ActivityUiRunnable
import main.DestinationChangedListener
import main.DismissClickListener
import app.chronos.callbacks.EventUiRunnable
import main.LocationUpdateCallback
import main.LoggingFailureListener
import main.MessageDismissListener
import main.NotificationDialogClickListener
import main.PageType
import main.ResumeServiceCheckedListener
import main.ServiceDialogClickListener
import main.SignInCompleteListener
import main.StatusClickListener
import main.SuccessListenerAdapter
import app.chronos.callbacks.TaskCompleteListener
import main.UpdateDismissListener
import nav.NavHelper
import prefs.PrefsReader
import registry.EventRegistry
import app.tasks.TaskRunnable
import time.TimeValue
import tools.CrashHandler
import tools.DataUtils

/**
 * Hears the app event bus through onEvent once onCreate has added it to EventRegistry. It hears
 * in-app update progress once onCreate has registered it with the AppUpdateManager. onDestroy
 * undoes both registrations.
 */
class MainActivity : AppCompatActivity(), AppEventListener, InstallStateUpdatedListener {

    /**
     * Inflated in onCreate, and handleInstallState and the donut charts read its views, so it must
     * not be touched before onCreate has set it.
     */
    lateinit var binding: ActivityMainBinding
    @JvmField var isStarted = false
    /**
     * Assigned first in attachBaseContext from the incoming context, so language and theme can be
     * read before any activity setup. onCreate then reassigns it from the activity itself.
     */
    lateinit var pref: SharedPreferences
    /**
     * Taken in onCreate and read again in onStart, so onStart relies on onCreate having run first.
     */
    lateinit var btAdapter: BluetoothAdapter
    /**
     * Created and registered in onCreate and unregistered in onDestroy; onResume queries it again
     * for update info on every resume.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Used by onStart, which signs in anonymously whenever no user is signed in.
     */
    lateinit var auth: FirebaseAuth

    /**
     * Passed to startActivityForResult when onCreate asks the user to turn Bluetooth on.
     */
    @JvmField val enableBluetoothRequestCode = 37
    /**
     * Stored as the "id" extra of the hourly alarm intent that onStart schedules.
     */
    val secondaryRequestCode = 52
    /**
     * Request code of the in-app update flow that MainActivityCallback starts.
     */
    @JvmField val updateRequestCode = 53

    /**
     * Replaced on every onResume, together with locationCallback, before the once-a-day location
     * request may be made.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built on each resume with that resume's database handler, so updates delivered to it go
     * through that handler.
     */
    lateinit var locationCallback: LocationUpdateCallback

    /**
     * Looked up in onCreate with a non-null assertion, so the layout must contain both the charge
     * and donutCharge views.
     */
    lateinit var chargeIcon: ImageView
    lateinit var chargeDonut: DonutChartView
    @JvmField var cachedInteger:Int?=null

    private var faqsVersion = 0
    /**
     * Set by onNewIntent, then read and cleared by onResume. This stops an intent already handled
     * in onNewIntent from being handled a second time through getIntent(), which still returns the
     * intent that launched the activity.
     */
    private var handledIntent = false

    companion object {
        /**
         * True from the end of onResume until the next onPause. It is static, so it describes
         * whichever MainActivity instance last resumed.
         */
        @JvmField var resumed = false
        /**
         * Set by onClick just before it navigates to the about, text and contacts destinations. It
         * is static, so it outlives this instance.
         */
        @JvmField var pageType = PageType.ABOUT_VIEW
        @JvmField var defaultMacAddress = "00:00:00:00:00:01"
        @JvmField var notificationTitle = "" // set in onCreate
    }

    init {
        lazy(MainInitializer(this, 8))
    }
    /**
     * Runs before onCreate, so it reads preferences through the incoming context rather than
     * through the activity.
     */
    override fun attachBaseContext(context:  Context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context)
        // Set language and theme
        val language = pref.getString("app_language", "en").toString()
        // theme_type 1 follows the system and 2 forces dark, while 0 and any unknown value give
        // light mode; for example, a stored 5 gives light.
        when(pref.getInt("theme_type", 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        n6.o_2.r()

        val locale = Locale(language)
        val config = context.resources.configuration
        // From API 24 the configuration holds a locale list whose first entry is the active one.
        // Older versions expose a single locale field, hence the two branches here and again when
        // the new locale is written below.
        val curLocale: Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
        // Only language codes are compared, so a stored "en" against a current en-GB keeps the
        // region and skips the rewrite entirely.
        if (curLocale.language != locale.language) {
            Locale.setDefault(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.setLocale(
                locale
            ) else config.locale = locale

            // Changes the resources of the passed context in place before it becomes this
            // activity's base, so strings loaded later come out in the stored language.
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }


        super.attachBaseContext(context) // must run after the locale is applied
        n6.o_2.r("attach base context, language: $language")
    }


    /**
     * Dispatches on the position of the event type within its enum, so reordering EventType
     * changes which branch each event takes. Branches that touch the UI go through runOnUiThread,
     * either directly or via showAlertDialog. Types with no branch fall into the empty else and
     * are ignored.
     */
    override fun onEvent(event: AppEvent) {
        /** Handle events posted to the event bus **/
        n6.o_2.r()
        when (event.type.ordinal) {
            // Ordinals 1 to 3 use the same runnable class and differ only in the mode passed as
            // its last argument; ordinal 4 uses the constructor without one.
            1 -> runOnUiThread(EventUiRunnable(this, event, 0))
            2 -> runOnUiThread(EventUiRunnable(this, event, 1))
            3 -> runOnUiThread(EventUiRunnable(this, event, 2))
            4 -> runOnUiThread(EventUiRunnable(this, event))
            6 -> {
                // Only values 0 and 4 open a dialog, and only value 0 passes an AlertCallback; any
                // other value of this type does nothing.
                if (event.value == 0) {
                    showAlertDialog(getString(R.string.alert_title), getString(R.string.watch_not_compatible), AlertCallback())
                } else if (event.value == 4) {
                    showAlertDialog(getString(R.string.alert_title), getString(R.string.unpair_option), null)
                }
            }
            12 -> {
                // The value picks the title shown with the event's text: 1 alert, 2 info, 3
                // warning, 4 disclaimer. Value 5 runs a UI runnable with mode 1 instead, and any
                // other value falls back to the alert title.
                if (event.value == 1) {
                    showAlertDialog(getString(R.string.alert_title), event.text, null)
                } else if (event.value == 2) {
                    showAlertDialog(getString(R.string.info_text), event.text, null)
                } else if (event.value == 3) {
                    showAlertDialog(getString(R.string.warning_text), event.text, null)
                } else if (event.value == 4) {
                    showAlertDialog(getString(R.string.disclaimer_text), event.text, null)
                } else if (event.value == 5) {
                    runOnUiThread (ActivityUiRunnable(this,1))
                } else {
                    showAlertDialog(getString(R.string.alert_title), event.text, null)
                }
            }
            // A fresh fragment instance is created only to call updateWeatherNotification with this activity as
            // context. It is never added to the UI.
            18 -> WeatherFragment().apply {
                n6.o_2.r("EVENT_SEND_WEATHER MainActivity state > " + DataUtils.describe(WeatherFragment.updateWeatherNotification(this@MainActivity, event.state)))
            }
            // Ordinals 8 and 9 both run the same runnable with mode 0.
            8, 9 -> runOnUiThread (ActivityUiRunnable(this,0))
            14 -> {
                if (event.state){
                    n6.o_2.r()
                }
                else{
                    n6.o_2.r()
                }
            }
            15 -> {
                // Value 1 restarts the foreground service: it is always stopped, then started
                // again only while service_disabled is false, which is the flag disableService
                // sets. Value 2 tears down the connection without stopping the service. Other
                // values do nothing.
                when (event.value) {
                    1 -> {
                        stopService(Intent(this,  ForegroundService::class.java))
                        if(!pref.getBoolean("service_disabled", false)){
                            startService(Intent(this, ForegroundService::class.java))
                        }
                    }
                    2 -> {
                        // A new ForegroundService object is built only to call showNotification
                        // with this activity attached. Its first argument is true for any static
                        // connectionState other than 0.
                        ForegroundService().apply {
                            activity = this@MainActivity
                            showNotification(ForegroundService.connectionState != 0, "App Sleeping", -10, 263241729)
                            // The static bleManager is cleaned and closed only when it is
                            // non-null. A connection event with state false and value 2 is posted
                            // to the bus either way.
                            ForegroundService.bleManager?.let { ConnectionCleaner().clean(it) }
                            ForegroundService.bleManager?.close()
                            AppEvents.post(AppEvent(EventType.EVENT_CONNECTION,false,2, "Disconnect", null))
                        }
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Maps view ids to navigation destinations through NavHelper.controller. For some destinations
     * it first sets static fields such as pageType or HealthFragment.measureType, and it gates
     * some targets on preferences or on the result of a send. Ids not listed here do nothing.
     */
    fun onClick(view: android.view.View){
        /** Handle events from onClick events in the MainActivity**/
        when (view.id) {
            R.id.back -> {
                NavHelper.controller(this).popBackStack()
            }
            R.id.openApps -> {
                // Opens the apps screen only when this package is among the apps granted
                // notification listener access. Otherwise it shows a dialog with enable and cancel
                // buttons.
                if(NotificationManagerCompat.getEnabledListenerPackages(this).contains("com.cyrevia.chronos")){
                    NavHelper.controller(this).navigate(R.id.navigation_apps, null)
                }else{
                    val builder = AlertDialog.Builder(this)
                    // The dialog does not exist yet when the button listeners are built, so they
                    // receive this holder, and the dialog is stored in it after create(). The
                    // other dialog builders below use the same pattern.
                    val alert = Ref.ObjectRef<AlertDialog>()
                    builder.setTitle(getString(R.string.notifications))
                    builder.setMessage(getString(R.string.notifications_info))
                    val inflater =  layoutInflater
                    val view = inflater.inflate(R.layout.dialog_actions, null)
                    val positiveButton = view.findViewById<View>(R.id.saveButton) as LinearLayout
                    val negativeButton = view.findViewById<View>(R.id.cancelButton) as LinearLayout
                    val popupTextView = positiveButton.findViewById<View>(R.id.acceptText) as TextView
                    popupTextView.text = getString(R.string.enable)
                    builder.setView(view)
                    positiveButton.setOnClickListener(NotificationDialogClickListener(alert, this, 0))
                    negativeButton.setOnClickListener(NotificationDialogClickListener(alert, this, 1))
                    alert.element = builder.create()
                    alert.element?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
                    alert.element?.show()
                }
            }
            R.id.openBackup -> {
                NavHelper.controller(this).navigate(R.id.navigation_backup, null)
            }
            R.id.customize -> {
                NavHelper.controller(this).navigate(R.id.navigation_upload, null)
            }
            R.id.stepsView, R.id.cardSteps -> {
                NavHelper.controller(this).navigate(R.id.navigation_steps, null)
            }
            R.id.sleepView, R.id.cardSleep -> {
                NavHelper.controller(this).navigate(R.id.navigation_sleep, null)
            }
            R.id.healthView, R.id.cardHeart, R.id.cardPressure, R.id.cardOxygen -> {
                // cardHeart, cardPressure and cardOxygen select 0, 1 and 2. healthView falls to
                // the else branch and selects 0, the same as heart.
                HealthFragment.measureType = when (view.id) {
                    R.id.cardHeart -> 0
                    R.id.cardPressure -> 1
                    R.id.cardOxygen -> 2
                    else -> 0
                }
                NavHelper.controller(this).navigate(R.id.navigation_health, null)
            }
            R.id.reminderView -> {
                NavHelper.controller(this).navigate(R.id.navigation_reminders, null)
            }
            R.id.weatherView -> {
                NavHelper.controller(this).navigate(R.id.navigation_weather, null)
            }
            R.id.aboutView -> {
                pageType = PageType.ABOUT_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_about, null)
            }
            R.id.termsView -> {
                pageType = PageType.TERMS_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_text, null)
            }
            R.id.policyView -> {
                pageType = PageType.POLICY_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_text, null)
            }
            R.id.eulaView -> {
                pageType = PageType.EULA_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_text, null)
            }
            R.id.faqsView -> {
                pageType = PageType.FAQS_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_text, null)
            }
            R.id.measureView -> {
                NavHelper.controller(this).navigate(R.id.navigation_measure, null)
            }
            R.id.contactsView -> {
                pageType = PageType.POLICY_VIEW
                NavHelper.controller(this).navigate(R.id.navigation_contacts, null)
            }
            R.id.logsView -> {
                NavHelper.controller(this).navigate(R.id.navigation_logging, null)
            }
            R.id.advancedView -> {
                NavHelper.controller(this).navigate(R.id.navigation_advanced, null)
            }
            R.id.dialsView -> {
                // Dials open only once dial_bin_installed has been set to true; until then a
                // message dialog is shown instead.
                if (pref.getBoolean("dial_bin_installed", false)) {
                    NavHelper.controller(this).navigate(R.id.navigation_dials, null)
                } else {
                    showMessageDialog(Message(getString(R.string.scheduled_dials),
                        getString(R.string.complete_watchface)
                    ))
                }
            }
            R.id.cardsView -> {
                NavHelper.controller(this).navigate(R.id.navigation_cards, null)
            }
            R.id.iconsView -> {
                NavHelper.controller(this).navigate(R.id.navigation_icons, null)
            }
            R.id.cameraView -> {
                ForegroundService().apply {
                    // Navigates to the camera screen only when the static sendData returns true. A
                    // false result shows the not-connected toast instead.
                    if (ForegroundService.sendData(DataUtils.bytes(0xab, 0, 4, 0xff, 0x79, 0x80, 1), false)) {
                        NavHelper.controller(this@MainActivity).navigate(R.id.navigation_camera, null)
                    } else {
                        Toast.makeText(this@MainActivity, R.string.not_connect, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            R.id.setBackupView -> {
                NavHelper.controller(this).navigate(R.id.navigation_backup, null)
            }
            R.id.commandView -> {
                NavHelper.controller(this).navigate(R.id.navigation_commands, null)
            }
            R.id.setupView -> {
                startActivity(Intent(this, SetupActivity::class.java))
            }
            R.id.developerView -> {
                // new_version defaults to 30 when unset. Any stored value above 51, for example
                // 52, posts an alert event carrying the developer warning text instead of
                // navigating; 51 or below opens the developer screen.
                if (pref.getInt("new_version", 30) > 51){
                    val message = getString(R.string.update_warn_developer)
                    AppEvents.post(AppEvent(EventType.EVENT_ALERT, true, 1, message, null))
                }else{
                    NavHelper.controller(this).navigate(R.id.navigation_developer, null)
                }
            }
            R.id.iotView -> {
                NavHelper.controller(this).navigate(R.id.navigation_iot, null)
            }
        }
    }

    /**
     * Order matters here. The theme is set before super.onCreate, the crash handler is installed
     * before the rest of setup, and the content view exists before views are looked up. The
     * activity joins EventRegistry last, after the layout and listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Chronos)
        super.onCreate(savedInstanceState)
        n6.o_2.r()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        // inflate binding

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initiate python

        if (! Python.isStarted()) {
            // Guarded so the interpreter is started once per process, even when the activity is
            // recreated.
            Python.start(AndroidPlatform(this));
        }

        // Initiate preferences and preferences variables

        MainApplication.sharedPreferences = getSharedPreferences("com.example.watchapp", Context.MODE_PRIVATE)
        // Reassigns the same default preferences that attachBaseContext loaded, now through the
        // activity context.
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        val currentToken = pref.getString(
            "pref_fcm_token", ""
        )!!
        n6.o_2.r()
        faqsVersion = pref.getInt("faqs_version", 0)

        // Initiate Cloud services from Firebase
        FirebaseApp.initializeApp(this)
        val crashLytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        // Crash reports are collected when the app's data collection default allows it
        val enabled = FirebaseApp.getInstance().isDataCollectionDefaultEnabled
        crashLytics.setCrashlyticsCollectionEnabled(enabled)

        auth = FirebaseAuth.getInstance()

        pref.getBoolean("dock_watchface", false)
        // Mark the app as secured
        if (!pref.getBoolean("app_secure", false)) {
            // Written only once; later launches find the flag already true and skip the write.
            pref.edit().putBoolean("app_secure", true).apply()
        }

        // Create the app update manager
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered here and unregistered in onDestroy, so onStateUpdate and handleInstallState
        // receive progress only during this instance's lifetime.
        appUpdateManager.registerListener(this)

        // The update-info task reports through ActivityCallback mode 0, wrapped by
        // SuccessListenerAdapter mode 2. onResume repeats the query with different modes.
        val updateV = ActivityCallback(this, 0)
        val updateF = SuccessListenerAdapter(2, updateV)
        val info = appUpdateManager.appUpdateInfo
        info.addOnSuccessListener(updateF)

        val navigationView: BottomNavigationView = binding.navView

        chargeIcon = findViewById<ImageView>(R.id.charge)!!
        chargeDonut = findViewById<DonutChartView>(R.id.donutCharge)!!

        (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).id.addOnCompleteListener(TaskCompleteListener(this, 0))

        notificationTitle = getString(R.string.notification)

        val addButton= binding.serviceLayout

        addButton.setOnClickListener(ActivityClickListener(this, 0))

        val meButton = binding.watchConnected
        meButton.setOnClickListener(ActivityClickListener(this, 1))

        // The destination listener is attached before setupWithNavController wires the bottom bar
        // to this same controller.
        val navController = NavHelper.controller(this).apply {
            addOnDestinationChangedListener(DestinationChangedListener(this@MainActivity))
        }

        // Setup the bottom navigation view with navController
        NavigationUI.setupWithNavController(navigationView, navController)
        btAdapter = BluetoothAdapter.getDefaultAdapter()
        // Only runs when Bluetooth is off. On API 31 and up without connect and scan permission,
        // those permissions are requested. Otherwise the user is asked to enable Bluetooth, and
        // the answer arrives in onActivityResult under enableBluetoothRequestCode. Below API 31
        // hasBluetoothPermission is always true, so the enable request is what runs there.
        if (!btAdapter.isEnabled) {
            if (!hasBluetoothPermission()) {
                requestBluetoothPermissions()
            } else {
                val enableBtIntent =
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.BLUETOOTH_CONNECT"
                )
                startActivityForResult(enableBtIntent, enableBluetoothRequestCode)
            }
        }

        val notificationV = StatusClickListener()
        binding.survey.setOnClickListener(notificationV)
        // Starting values: the charge donut is drawn at 20 and the download donut at 0.
        // handleInstallState later redraws the download donut with real progress.
        binding.donutCharge.donutColors = intArrayOf(Color.WHITE)
        binding.donutCharge.show(listOf(20F))
        binding.donutDownload.donutColors = intArrayOf(Color.WHITE)
        binding.donutDownload.show(listOf(0F))

        // Paired with EventRegistry.remove in onDestroy.
        EventRegistry.add(this)
    }

    /**
     * Undoes both registrations made in onCreate, so update progress and bus events stop reaching
     * this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(this)
        EventRegistry.remove(this)
        n6.o_2.r()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        n6.o_2.r()
    }

    /**
     * Runs before onResume when a new intent arrives for this existing instance. With open=true it
     * prepares UploadFragment's static fields and navigates to the upload screen: share mode is
     * set only when a share extra is present, and source type 2 is set either way. handledIntent
     * is set for any non-null intent, so onResume skips its own check of getIntent().
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val shareUri = it.getStringExtra("share")
            val openCustomize = it.getBooleanExtra("open", false)
            n6.o_2.r()
            if (openCustomize) {
                if (shareUri != null) {
                    n6.o_2.r()
                    UploadFragment.openWithShare = true
                    UploadFragment.shareUri = shareUri
                } else {
                    n6.o_2.r()
                    UploadFragment.openWithShare = false
                }
                UploadFragment.sourceType = 2
                NavHelper.controller(this).navigate(R.id.navigation_upload, null)
            }
            handledIntent = true
        }
    }

    /**
     * Paired with goOnline in onResume, so the database connection is held only between onResume
     * and onPause.
     */
    public override fun onPause() {
        super.onPause()
        resumed = false
        FirebaseDatabase.getInstance().goOffline()
    }

    /**
     * Refreshes everything that can change while the activity is away. It fetches the settings
     * node, republishes the watch's service, battery and connection state on the bus, and shows
     * pending messages. It also rechecks for app updates, reopens an upload intent, may start
     * location updates at most once a day, and recomputes NotificationListener.enabled.
     */
    public override fun onResume() {
        super.onResume()

        ForegroundService.alertText = getString(R.string.alert_only)

        FirebaseDatabase.getInstance().goOnline()

        val fcm = DatabaseHandler(this)
        // Read settings from the database
        val remoteConfig = FirebaseDatabase.getInstance()
        // A one-off read of the settings node. Success goes to ActivityCallback mode 1 through
        // adapter mode 0, and failure goes to LoggingFailureListener mode 0.
        val settings = remoteConfig.reference.child("settings")
        n6.o_2.r()
        val updateV = ActivityCallback(this, 1)
        val configUpdate = SuccessListenerAdapter(0, updateV)
        val failureF = LoggingFailureListener(0)
        settings.get().addOnSuccessListener(configUpdate).addOnFailureListener(failureF)
        // state stays -1 unless the watch config is enabled and the service is running, in which
        // case it becomes 0. The same value goes into both the service-state event and the
        // connection event.
        var state = -1
        val watchInfo = ForegroundService.watchState
        // watchState's value is cast to WatchConfig here and below, so any other type stored there
        // throws ClassCastException.
        val watchConnected = watchInfo.value as WatchConfig
        if (watchConnected.enabled && watchInfo.running) {
            state = 0
        }
        val serviceMessage = AppEvent(EventType.EVENT_SERVICE_STATE, watchInfo.running, state, "",
            null
        )
        AppEvents.post(serviceMessage)

        // Level and count are packed into one int as level + count * 1000; for example, level 80
        // with count 3 gives 3080. The two parts stay separable with / 1000 and % 1000 only while
        // level is below 1000.
        val batMsg = AppEvent(EventType.EVENT_WATCH_BATTERY, true, (watchInfo.value as WatchConfig).level + (watchInfo.value as WatchConfig).count * 1000, "Watch Battery", null)
        AppEvents.post(batMsg)

        AppEvents.post(AppEvent(EventType.EVENT_CONNECTION, (watchInfo.value as WatchConfig).enabled && watchInfo.running, state, "", null))

        if (watchInfo.running && (watchInfo.value as WatchConfig).enabled) {
            // Sent only while connected; the last two values of the frame are the count and the
            // level from the current WatchConfig.
            CommandSender.send(WatchCommand(DataUtils.bytes(171, 0, 5, 255, 145, 128, (watchInfo.value as WatchConfig).count, (watchInfo.value as WatchConfig).level)))
        }

        n6.o_2.r()
        for (msg in MyFirebaseMessagingService.receivedMessages) {
            n6.o_2.r()
        }
        // Each message in pendingMessages gets its own dialog, and that dialog's dismiss listener
        // receives the message.
        for (msg in pendingMessages) {
            showMessageDialog(msg)
        }

        // Set only after the pending message dialogs have been created, and before the update
        // check.
        resumed = true
        // A second update-info query, using ActivityCallback mode 2 and adapter mode 1 rather than
        // the modes used in onCreate.
        val updateId = ActivityCallback(this, 2)
        val updateF = SuccessListenerAdapter(1, updateId)
        val info = appUpdateManager.appUpdateInfo
        info.addOnSuccessListener(updateF)

        // Skipped when onNewIntent already handled the latest intent; otherwise the launch intent
        // is checked. After navigating, the open extra is removed so a later resume does not open
        // the upload screen again. The flag is cleared afterwards either way.
        if (!handledIntent) {
            intent?.let {
                val shareUri = it.getStringExtra("share")
                val openCustomize = it.getBooleanExtra("open", false)
                n6.o_2.r()
                if (openCustomize) {
                    if (shareUri != null) {
                        n6.o_2.r()
                        UploadFragment.openWithShare = true
                        UploadFragment.shareUri = shareUri
                    } else {
                        n6.o_2.r()
                        UploadFragment.openWithShare = false
                    }
                    UploadFragment.sourceType = 2
                    NavHelper.controller(this).navigate(R.id.navigation_upload, null)
                    it.removeExtra("open")
                }
            }
        }
        handledIntent = false

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        locationCallback = LocationUpdateCallback(0, this,  fcm)

        if (pref.getBoolean("location_update", false)) {
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

            // Runs at most once per calendar day, and only from 08:00 because hour must exceed 7:
            // at 07:59 nothing happens. At 08:05 on day 120, with 119 stored, 120 is saved first
            // and then the request is made. The day is saved before the permission check, so a
            // missing permission still uses up that day.
            if (pref.getInt("last_location_update", 0) != day && hour > 7) {
                pref.edit().putInt("last_location_update", day).apply()

                // Without fine location permission the feature switches itself off by clearing
                // location_update, and it records an event stamped with the current time in the
                // local database.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    val requestBuilder = LocationRequest.create().apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        // The rest of the request keeps the library's defaults
                    }
                    val looper = Looper.getMainLooper()
                    // Updates are delivered on the main looper, so LocationUpdateCallback runs on
                    // the UI thread.
                    fusedLocationClient.requestLocationUpdates(requestBuilder, locationCallback, looper)
                } else {
                    n6.o_2.r()
                    pref.edit().putBoolean("location_update", false).apply()
                    val p = Calendar.getInstance(Locale.getDefault())
                    fcm.insertEvent(p, 39, "")
                }
            }
        }

        settings.child("faqs").get().addOnFailureListener(LoggingFailureListener(1))
            .addOnSuccessListener(SuccessListenerAdapter(3, FaqsHandler(2, this, this)))

        val updateNotificationPermission = PrefsReader.readState(this, 0)
        val smsPermission = PrefsReader.readState(this, 1)
        val notificationUpdate = Ref.BooleanRef()
        // The state read with mode 1 wins whenever it is available. Only when it is not does the
        // mode 0 state decide, and only in that case is a listener on the navigation settings node
        // attached, holding the same BooleanRef. If neither state is available the flag stays
        // false.
        if (smsPermission.isAvailable()) {
            notificationUpdate.element = smsPermission.enabled && smsPermission.isAvailable()
        } else {
            if (updateNotificationPermission.isAvailable()) {
                notificationUpdate.element = updateNotificationPermission.enabled && updateNotificationPermission.isAvailable()

                settings.child("navigation").addValueEventListener(NavigationSettingsListener(notificationUpdate, this, 0))
            }
        }
        // Published from the holder's value at this moment.
        NotificationListener.enabled = notificationUpdate.element
    }

    /**
     * Each start signs in anonymously when needed and starts the foreground service when the
     * conditions allow. It copies the stored watch name and address into the shared WatchConfig.
     * It then reapplies the measure, backup, weather, dial and reminder schedules from
     * preferences, so a changed preference takes effect by the next start at the latest.
     */
    public override fun onStart() {
        super.onStart()
        n6.o_2.n()
        val deviceAddress = pref.getString("pref_remote_mac_address", "00:00:00:00:00:01")
        if (auth.currentUser == null) {
            auth.signInAnonymously().addOnCompleteListener(this, SignInCompleteListener(this, 0))
        } else {
            n6.o_2.r()
        }

        pref.getInt("watch_id", -1)

        // The service starts only when Bluetooth is on, a stored address other than the default
        // "00:00:00:00:00:01" exists, and permissions are granted. It then starts unless
        // service_disabled is set, or even then when resume_service is set.
        if (btAdapter.isEnabled && deviceAddress != "00:00:00:00:00:01") {
            if (hasBluetoothPermission()) {
                if (!pref.getBoolean("service_disabled", false)) {
                    startService(Intent(this, ForegroundService::class.java))
                }else{
                    if(pref.getBoolean("resume_service", false)){
                        startService(Intent(this, ForegroundService::class.java))
                    }
                }
            }
        }

        // Update the stored watch info
        val watchInfo = ForegroundService.watchState
        (watchInfo.value as WatchConfig).type = pref.getString("watch_name", "Smart Watch").toString()
        (watchInfo.value as WatchConfig).text = pref.getString("pref_remote_mac_address", "00:00:00:00:00:01").toString()
        // A throwaway fragment object is created only to reach the static scheduler; each
        // scheduler below follows the same pattern.
        MeasureFragment().apply {
            // Defaults when unset: scheduling off, hours 0 to 23, interval 2.
            MeasureFragment.scheduleMeasures(this@MainActivity, pref.getBoolean("scheduled_measure", false), pref.getInt("measure_start", 0), pref.getInt("measure_end", 23), pref.getInt("measure_interval", 2))
        }
        BackupFragment().apply {
            BackupFragment.setAutoBackup(this@MainActivity, pref.getBoolean("auto_backup", false))
        }
        WeatherFragment().apply {
            WeatherFragment.scheduleDailyMeasure(
                this@MainActivity,
                pref.getBoolean("weather_enable", false)
            )
        }

        // Hourly weather alarm
        WeatherFragment().apply {
            val bool = pref.getBoolean("weather_enable", false)
            // Next top of the hour: at 14:37:22.500, adding an hour gives 15:37, and zeroing
            // minutes, seconds and milliseconds gives 15:00:00.000, the first trigger. It then
            // repeats every 3,600,000 ms. AlarmManager.RTC does not wake the device, so a trigger
            // that falls while it sleeps is delivered when it next wakes.
            val currentTime: Calendar = Calendar.getInstance(Locale.getDefault())
            currentTime.add(Calendar.HOUR_OF_DAY, 1)
            currentTime.set(Calendar.MILLISECOND, 0)
            currentTime.set(Calendar.MINUTE, 0)
            currentTime.set(Calendar.SECOND, 0)

            val alarmIntent = Intent(this@MainActivity, MeasureReceiver::class.java)
            var pendingIntent: PendingIntent? = null
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Both branches ask for a broadcast with the same request code and the same receiver
            // intent, so the off branch looks up what the on branch made. FLAG_CANCEL_CURRENT
            // replaces any earlier one. FLAG_NO_CREATE asks only for an existing one, so cancel
            // runs only when one was found.
            if (bool) {
                alarmIntent.apply {
                    putExtra("id", secondaryRequestCode)
                }
                MainApplication().apply {
                    pendingIntent = pendingBroadcast(this@MainActivity.applicationContext,
                        54352,
                        alarmIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT)
                }
                if (pendingIntent != null) {
                    alarmManager.setRepeating(
                        AlarmManager.RTC,
                        currentTime.timeInMillis,
                        1000 * 60L * 60,
                        pendingIntent!!
                    )
                } else {
                    n6.o_2.r()
                }
            } else {
                MainApplication().apply {
                    pendingIntent = pendingBroadcast(this@MainActivity.applicationContext,
                        54352,
                        alarmIntent,
                        PendingIntent.FLAG_NO_CREATE)
                }
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent!!)
                }
            }
            n6.o_2.r()
        }
        // The dial alarm follows auto_dial_install, which defaults to off.
        DialsFragment().apply { DialsFragment.setMeasureAlarm(this@MainActivity, pref.getBoolean("auto_dial_install", false)) }
        // Prepare reminder fragment and reminders fragment

        val fcm = DatabaseHandler(this)
        ReminderFragment().apply {
            // Every stored reminder is rescheduled on each start.
            ReminderFragment.scheduleAll(this@MainActivity, fcm.getReminders())
        }

        // Reminder rows with ids 5 and 4 drive AdvancedFragment.scheduleMeasure and
        // WatchFragment.scheduleMeasurements respectively; both rows use the same index layout.
        val watchReminder = fcm.getReminder(5)
        val appReminder = fcm.getReminder(4)
        AdvancedFragment().apply {
            // Only an explicit 0 disables, so a null entry at index 5 counts as enabled, because
            // null != 0.
            val eStandUp: Boolean = watchReminder[5] as Int? != 0       // index 5: enabled
            val sStandUp =  p1.Dimension(watchReminder[1] as Int, watchReminder[2] as Int, 2) // indexes 1, 2: start
            val eeStandUp =  p1.Dimension(watchReminder[3] as Int, watchReminder[4] as Int, 2) // indexes 3, 4: end
            AdvancedFragment.scheduleMeasure( this@MainActivity, eStandUp, sStandUp, eeStandUp)
        }
        WatchFragment().apply {
            val eStandUp: Boolean = appReminder[5] as Int? != 0       // index 5: enabled
            val sStandUp =  TimeValue(appReminder[1] as Int, appReminder[2] as Int, 2) // indexes 1, 2: start
            val eeStandUp =  TimeValue(appReminder[3] as Int, appReminder[4] as Int, 2) // indexes 3, 4: end

            WatchFragment.scheduleMeasurements( this@MainActivity, eStandUp, sStandUp, eeStandUp)
        }

    }

    // Check bluetooth permissions
    fun hasBluetoothPermission(): Boolean {
        // Below API 31 this always returns true. From 31 on, both connect and scan must be
        // granted, and either one alone gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (ContextCompat.checkSelfPermission(this,"android.permission.BLUETOOTH_CONNECT"
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,"android.permission.BLUETOOTH_SCAN"
                ) == PackageManager.PERMISSION_GRANTED)
    }

     /**
      * Wraps the dialog in TaskRunnable mode 7 and hands it to runOnUiThread. That runs it at once
      * on the main thread or posts it from any other thread, so onEvent can call this from either.
      */
     fun showAlertDialog(title: String, message: String, callback: AlertCallback?){
        /** To show a simple alert dialog **/
        runOnUiThread(TaskRunnable(title, message, callback, this, 7))
    }

    /**
     * Built with the AppCompat dialog class. The okay button only dismisses through the holder,
     * and UpdateDismissListener runs whenever the dialog closes, however it is closed.
     */
    fun showUpdateDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val alert = Ref.ObjectRef<androidx.appcompat.app.AlertDialog>()
        builder.setTitle(getString(R.string.update_title))
        builder.setMessage(getString(R.string.update_message))
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.alert_dialog, null)
        val positiveButton = dialogLayout.findViewById<View>(R.id.okayButton) as LinearLayout
        builder.setView(dialogLayout)
        positiveButton.setOnClickListener(DismissClickListener(2, alert))
        alert.element = builder.create()
        alert.element?.setOnDismissListener(UpdateDismissListener(this, 0))
        alert.element?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        alert.element?.show()
    }

    override fun onStateUpdate(state: InstallState) {
        handleInstallState(state)
    }

     /**
      * Status 2 is handled as download progress, and status 11 hides the progress layout and opens
      * the update dialog. Every other status only hides the progress layout.
      */
     fun handleInstallState(state: InstallState) {
         /**Handles app update download progress**/
         when (state.installStatus()) {
            2 -> {
                // Share of bytes received, in percent; for example, 3,000,000 of 12,000,000 gives
                // 25.0, which is drawn on the download donut.
                val percentage = state.bytesDownloaded().toFloat() / state.totalBytesToDownload().toFloat() * 100
                binding.downloadIcon.setImageResource(2131230968)
                binding.downloadLayout.visibility = View.VISIBLE
                binding.donutDownload.donutColors = intArrayOf(Color.WHITE)
                binding.donutDownload.show(listOf(percentage))
                val pulse: Animation = AnimationUtils.loadAnimation(this, R.anim.pulse)
                if (pulse.hasStarted() && !pulse.hasEnded()) {
                } else {
                    binding.downloadIcon.startAnimation(pulse)
                }
            }
            11 -> {
                binding.downloadLayout.visibility = View.GONE  // hide the progress indicator
                showUpdateDialog() // show update popup
            }
            else ->  binding.downloadLayout.visibility = View.GONE
        }
    }
     /**
      * Below API 31 nothing is requested. For this request, onRequestPermissionsResult receives
      * request code 1002.
      */
     fun requestBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN"),
                1002)
        }
    }

     /**
      * The checkbox starts from resume_service, the same flag onStart reads to start the service
      * even when service_disabled is set. The positive button receives the checkbox and the dialog
      * holder, while the negative button only dismisses.
      */
     fun showServiceDialog(title: String, message: String, state: String){
        /**To Show Service Dialog: Alert when disabling the service, or ensure user sets preferences for auto resume after disabling it**/

         val builder = AlertDialog.Builder(this)
         val alert = Ref.ObjectRef<AlertDialog>()

        builder.setTitle(title)

        val inflater =  layoutInflater
        val view = inflater.inflate(R.layout.service_dialog, null)
        val positiveButton = view.findViewById<View>(R.id.saveButton) as LinearLayout
        val negativeButton = view.findViewById<View>(R.id.cancelButton) as LinearLayout
        val popupTextView = positiveButton.findViewById<View>(R.id.acceptText) as TextView
        val serviceMessage = view.findViewById<View>(R.id.service_message) as TextView
        val restartChecked = view.findViewById<View>(R.id.restartChecked) as CheckBox

        builder.setView(view)

        serviceMessage.text = message
        popupTextView.text = state
        restartChecked.isChecked = pref.getBoolean("resume_service", false)
        restartChecked.setOnCheckedChangeListener(ResumeServiceCheckedListener(this, 0))
        positiveButton.setOnClickListener(ServiceDialogClickListener(this, restartChecked, alert,1))
        negativeButton.setOnClickListener(DismissClickListener(3, alert))
        alert.element = builder.create()
        alert.element?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        alert.element?.show()

    }
     /**
      * Title and body come from the message. The okay button only dismisses, and
      * MessageDismissListener receives the message when the dialog closes.
      */
     fun showMessageDialog(item: Message){
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val alert = Ref.ObjectRef<androidx.appcompat.app.AlertDialog>()
        builder.setTitle(item.title)
        builder.setMessage(item.body)
        val inflater =  layoutInflater
        val dialogLayout = inflater.inflate(R.layout.alert_dialog, null)
        val positiveButton = dialogLayout.findViewById<View>(R.id.okayButton) as LinearLayout
        val messageButton = dialogLayout.findViewById<View>(R.id.secondaryButton) as LinearLayout
        val messagePopupTextView = dialogLayout.findViewById<View>(R.id.secondaryText) as TextView
        builder.setView(dialogLayout)
        positiveButton.setOnClickListener(DismissClickListener(1, alert))
        alert.element = builder.create()
        alert.element?.setOnDismissListener(MessageDismissListener(0, this, item))
        alert.element?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        alert.element?.show()
    }
    /**
     * Stops the service, posts a disconnected connection event, and persists service_disabled, so
     * later onStart calls and the restart branch of onEvent leave the service stopped. onStart
     * still starts it when resume_service is set. Finally it posts an alert event with the service
     * warning text.
     */
    fun disableService(){
         getString(R.string.stop_service)
         stopService(Intent(this,  ForegroundService::class.java))
         AppEvents.post(AppEvent(EventType.EVENT_CONNECTION,false,0, "", null))
        pref.edit().putBoolean("service_disabled", true).apply()
        AppEvents.post(AppEvent(EventType.EVENT_ALERT, false,0, getString(R.string.service_warn), null))
    }

    /**
     * Messages queued here are shown by onResume, one dialog each.
     */
    @JvmField val pendingMessages = ArrayList<Message>()
}
