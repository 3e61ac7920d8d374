/*
 * Runs a five-page first-run wizard that pairs a watch over Bluetooth LE, checks
 * notification-listener access, picks a backup folder and fetches weather for a location. Button
 * taps reach this class through listener objects built in onCreate. System answers come back
 * through onActivityResult and onRequestPermissionsResult, keyed by request codes that chain a
 * permission grant into a Bluetooth-enable prompt, then a location-settings check, and finally
 * scanForDevices. The devices list is handed to deviceAdapter, and updateDeviceList redraws
 * whatever it holds. The activity registers itself as an event listener in onResume and drops out
 * in onPause, and it keeps the chosen backup folder as the "folder_uri" setting, read again on
 * every resume.
 */
package com.cyrevia.chronos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.BtDeviceAdapter;
import app.ble.WearfitBleManager;
import app.binding.SetupBinding;
import events.EventBus;
import app.chronos.callbacks.BleScanCallback;
import app.chronos.callbacks.FragmentCallback;
import app.chronos.callbacks.LocationUpdateCallback;
import app.chronos.callbacks.SetupActionClickListener;
import app.chronos.callbacks.SetupClickListener;
import app.chronos.callbacks.SetupEventRunnable;
import app.chronos.callbacks.SetupStatusRunnable;
import app.chronos.callbacks.SystemServiceGetter;
import app.chronos.callbacks.WeatherFetchCallback;
import collections.ListUtil;
import app.contracts.QrScanContract;
import app.converters.AppHelpers;
import app.devices.CrashLogHandler;
import app.devices.ModelCatalog;
import events.BluetoothEventListener;
import c0.FileUtils;
import app.layout.ItemDecoration;
import app.logging.Logger2;
import app.tasks.ActionHandler;
import text.StringUtils;
import app.ui.DialRecord;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.security.APIKeys;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SetupActivity extends AppCompatActivity implements BluetoothEventListener {
    /**
     * Index of the wizard page shown, 0 to 4. showSetupStep draws it, and onEvent reads it to
     * decide whether step 1 gets its Next button back.
     */
    public int setupStep;
    public SetupBinding binding;
    /**
     * Set true when a scan starts. onEvent resets the search UI after a failed connection only
     * while this is true, and scanForDevices(false) leaves it unchanged.
     */
    public boolean scanning;
    /**
     * scanForDevices(true) clears it and scanForDevices(false) sets it.
     */
    public boolean scanStopped;
    /**
     * Refreshed from BluetoothAdapter.getDefaultAdapter() in onCreate and onStart. That call
     * returns null on hardware without Bluetooth, so readers must allow for null.
     */
    public static BluetoothAdapter defaultAdapter;
    /**
     * Static, so every instance shares the value. deviceAdapter takes the value it has when this
     * activity is constructed, and updateDeviceList passes the current value again on each redraw.
     */
    public static String deviceNameFilter = "";
    /**
     * Passed to deviceAdapter at construction and again in updateDeviceList together with the name
     * filter.
     */
    public final ArrayList devices = new ArrayList();
    public final BtDeviceAdapter deviceAdapter = new BtDeviceAdapter(devices, SetupActivity.deviceNameFilter,
            new FragmentCallback(this, 0));

    /**
     * Both lazies resolve their system service on the first getValue(), through getLocationManager
     * and scanForDevices, so nothing is looked up while the constructor runs.
     */
    public final Lazy bluetoothAdapterLazy;
    public final Lazy locationManagerLazy;
    public String weatherApiKey;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;
    /**
     * Request code that startLocationUpdates passes when it asks for location permissions.
     */
    public final int locationPermissionRequestCode = 187324;
    public final ArrayList pendingItems = new ArrayList();
    public final DialRecord eventBus;
    public final BleScanCallback scanCallback;

    public SetupActivity() {
        this.bluetoothAdapterLazy = LazyKt.lazy(new SystemServiceGetter(this, 0));
        this.locationManagerLazy = LazyKt.lazy(new SystemServiceGetter(this, 1));
        this.weatherApiKey = "";
        this.weatherApiKey = APIKeys.instance.fetchKey(1);
        this.eventBus = new DialRecord();
        // One callback instance is kept so that stopScan receives the same object that startScan
        // registered, since the platform identifies a running scan by its callback.
        this.scanCallback = new BleScanCallback(this, 0);
    }

    // Shows the wizard page that belongs to the given step
    public final void showSetupStep(int step) {
        // Both views start hidden on every page change. Only pages 0 and 3 show Next again here,
        // so on pages 1, 2 and 4 something else must reveal it, such as onEvent on step 1.
        this.binding.nextButton.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.GONE);
        // Back is hidden only on the welcome page.
        if (step == 0) {
            this.binding.prevButton.setVisibility(View.GONE);
        } else {
            this.binding.prevButton.setVisibility(View.VISIBLE);
        }

        // Each case makes one of layout2 to layout5 visible and hides the other three, then sets
        // the icon, title and text for that page. Case 0 also shows layout1.
        switch (step) {
            case 0:
                this.binding.layout1.setVisibility(View.VISIBLE);
                this.binding.layout2.setVisibility(View.GONE);
                this.binding.layout3.setVisibility(View.GONE);
                this.binding.layout4.setVisibility(View.GONE);
                this.binding.layout5.setVisibility(View.GONE);
                this.binding.nextButtonText.setText(this.getString(R.string.next));
                this.binding.nextButton.setVisibility(View.VISIBLE);
                this.binding.setupIcon.setImageResource(R.mipmap.ic_launcher_foreground);
                this.binding.setupTitle.setText(this.getString(R.string.setup_wizard));
                this.binding.setupText.setText(this.getString(R.string.welcome_text));
                return;
            case 1:
                this.binding.layout2.setVisibility(View.VISIBLE);
                this.binding.layout3.setVisibility(View.GONE);
                this.binding.layout4.setVisibility(View.GONE);
                this.binding.layout5.setVisibility(View.GONE);
                this.binding.nextButtonText.setText(this.getString(R.string.next));
                this.binding.setupIcon.setImageResource(2131231177);
                this.binding.setupTitle.setText(this.getString(R.string.watch));
                this.binding.setupText.setText(this.getString(R.string.connect_text));
                return;
            case 2:
                this.binding.layout2.setVisibility(View.GONE);
                this.binding.layout3.setVisibility(View.VISIBLE);
                this.binding.layout4.setVisibility(View.GONE);
                this.binding.layout5.setVisibility(View.GONE);
                this.binding.nextButtonText.setText(this.getString(R.string.next));
                this.binding.setupIcon.setImageResource(2131231021);
                this.binding.setupTitle.setText(this.getString(R.string.notifications));
                this.binding.setupText.setText(this.getString(R.string.notification_text));
                return;
            case 3:
                this.binding.layout2.setVisibility(View.GONE);
                this.binding.layout3.setVisibility(View.GONE);
                this.binding.layout4.setVisibility(View.VISIBLE);
                this.binding.layout5.setVisibility(View.GONE);
                this.binding.nextButtonText.setText(this.getString(R.string.next));
                this.binding.nextButton.setVisibility(View.VISIBLE);
                this.binding.setupIcon.setImageResource(2131230979);
                this.binding.setupTitle.setText(this.getString(R.string.backup));
                this.binding.setupText.setText(this.getString(R.string.backups_text));
                return;
            case 4:
                this.binding.layout2.setVisibility(View.GONE);
                this.binding.layout3.setVisibility(View.GONE);
                this.binding.layout4.setVisibility(View.GONE);
                this.binding.layout5.setVisibility(View.VISIBLE);
                // The last page labels the forward button with the completion text instead of
                // Next.
                this.binding.nextButtonText.setText(this.getString(R.string.complete));
                this.binding.setupIcon.setImageResource(2131230952);
                this.binding.setupTitle.setText(this.getString(R.string.weather));
                this.binding.setupText.setText(this.getString(R.string.weather_text));
                return;
            // A step outside 0 to 4 changes only the button and progress-bar visibility set above.
            default:
        }
    }

    @Override
    public final void onEvent(WatchEvent event) {
        event.toString();
        Logger2.log();
        // Dispatch goes by the position of the event's type in its enum, so reordering the
        // EventType constants changes which branch runs.
        switch (event.type.ordinal()) {
            case 0:
                // The first two branches build SetupEventRunnable with the event and activity
                // arguments in opposite order, which selects a different constructor. Both run on
                // the UI thread.
                this.runOnUiThread(new SetupEventRunnable(event, this));
                break;
            case 1:
                // In this branch only events whose state is true are acted on.
                if (!event.state) {
                    return;
                }

                this.runOnUiThread(new SetupEventRunnable(this, event));
                break;
            case 2:
                // A false state while scanning restores the search page: the device list is
                // hidden, the search button comes back and the failure text shows. These view
                // calls run on the calling thread, unlike the two branches above.
                if (!event.state && this.scanning) {
                    this.binding.devicesView.setVisibility(View.GONE);
                    this.binding.progressBar.setIndeterminate(true);
                    this.binding.progressBar.setVisibility(View.GONE);
                    this.binding.search.setVisibility(View.VISIBLE);
                    this.binding.textView.setText(this.getString(R.string.fail_connect));
                }

                // Whatever the state, on the pairing page (step 1) this event also reveals the
                // Next button.
                if (this.setupStep == 1) {
                    this.binding.nextButton.setVisibility(View.VISIBLE);
                    return;
                }

                return;
            default:
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only a confirmed folder pick is stored. The request-code
        // checks below run for every result code.
        if (resultCode == -1) {
            if (data != null) {
                if (requestCode == 12123) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The URI is decoded before the check, so an encoded colon at the end
                        // counts too. For example, a tree ending in "%3A" decodes to one ending in
                        // ":".
                        String decoded = Uri.decode(uri.toString());
                        // A tree URI ending in ':' is the root of a storage volume
                        if (StringUtils.endsWith(decoded, ":", false)) {
                            Toast.makeText(this, "Cannot use root folder!", 0).show();
                            return;
                        }

                        // Flag 3 asks for both read and write, which hasPersistedFolderPermission
                        // later requires, and the grant is kept across restarts.
                        this.getContentResolver().takePersistableUriPermission(uri, 3);
                        // The stored string is the undecoded URI. hasPersistedFolderPermission
                        // compares it exactly with the platform's persisted grants, and onResume
                        // cuts the folder name after the last "%3A".
                        AppHelpers.getSetPreferences().edit().putString("folder_uri", uri.toString()).apply();
                    }
                }
            }
        }

        // Answer to the Bluetooth-enable prompt sent from onRequestPermissionsResult. Even on
        // success, scanning still needs GPS, so a disabled provider opens the location settings
        // screen with code 39.
        if (requestCode == 37) {
            if (resultCode == -1) {
                LocationManager locationManager = this.getLocationManager();
                if (!locationManager.isProviderEnabled("gps")) {
                    this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 39);
                } else {
                    Logger2.log();
                    this.scanForDevices(true);
                }
            } else {
                // The user declined to turn Bluetooth on.
                this.binding.textView.setText(this.getString(R.string.bluetooth_warn));
            }
        }

        // Back from location settings. The result code is ignored here, and GPS is checked again
        // instead.
        if (requestCode == 39) {
            if (this.getLocationManager().isProviderEnabled("gps")) {
                this.scanForDevices(true);
            } else {
                this.binding.textView.setText(this.getString(R.string.location_warn));
            }
        }

        // Any return with code 40 starts the foreground service, whatever the result code.
        if (requestCode == 40) {
            (new ForegroundService()).start(this, 3);
        }

        // Code 38 belongs to the weather page. With GPS on, it shows an indeterminate bar and asks
        // for location updates; otherwise it shows the warning and hides the bar.
        if (requestCode == 38) {
            if (this.getLocationManager().isProviderEnabled("gps")) {
                this.binding.resultText.setText(this.getString(R.string.get_gps));
                this.binding.progressBar.setVisibility(View.VISIBLE);
                this.binding.progressBar.setIndeterminate(true);
                this.startLocationUpdates();
            } else {
                this.binding.resultText.setText(this.getString(R.string.location_warn));
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.progressBar.setIndeterminate(true);
            }
        }

        Logger2.log();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed for the whole process, not just this screen, so it replaces any handler set
        // earlier.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(this));
        // Inflated with no parent; the root becomes the content view below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_setup, null, false);
        int id;
        // Bind the layout's views; stops at the first one that is missing
        missingId: {
            id = R.id.backupActionText;
            TextView backupActionText = ViewBindings.findChildViewById(view, id);
            if (backupActionText == null) {
                break missingId;
            }
            id = R.id.checkButton;
            LinearLayout checkButton = ViewBindings.findChildViewById(view, id);
            if (checkButton == null) {
                break missingId;
            }
            id = R.id.devicesView;
            RecyclerView devicesView = ViewBindings.findChildViewById(view, id);
            if (devicesView == null) {
                break missingId;
            }
            id = R.id.directory;
            LinearLayout directory = ViewBindings.findChildViewById(view, id);
            if (directory == null) {
                break missingId;
            }
            id = R.id.enableNotification;
            LinearLayout enableNotification = ViewBindings.findChildViewById(view, id);
            if (enableNotification == null) {
                break missingId;
            }
            id = R.id.gpsButton;
            LinearLayout gpsButton = ViewBindings.findChildViewById(view, id);
            if (gpsButton == null) {
                break missingId;
            }
            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missingId;
            }
            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(view, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.layout3;
            LinearLayout layout3 = ViewBindings.findChildViewById(view, id);
            if (layout3 == null) {
                break missingId;
            }
            id = R.id.layout4;
            LinearLayout layout4 = ViewBindings.findChildViewById(view, id);
            if (layout4 == null) {
                break missingId;
            }
            id = R.id.layout5;
            LinearLayout layout5 = ViewBindings.findChildViewById(view, id);
            if (layout5 == null) {
                break missingId;
            }
            id = R.id.locationDir;
            TextView locationDir = ViewBindings.findChildViewById(view, id);
            if (locationDir == null) {
                break missingId;
            }
            id = R.id.nextButton;
            LinearLayout nextButton = ViewBindings.findChildViewById(view, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.nextButtonText;
            TextView nextButtonText = ViewBindings.findChildViewById(view, id);
            if (nextButtonText == null) {
                break missingId;
            }
            id = R.id.prevButton;
            LinearLayout prevButton = ViewBindings.findChildViewById(view, id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.qrScan;
            LinearLayout qrScan = ViewBindings.findChildViewById(view, id);
            if (qrScan == null) {
                break missingId;
            }
            id = R.id.queryText;
            EditText queryText = ViewBindings.findChildViewById(view, id);
            if (queryText == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(view, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.search;
            LinearLayout search = ViewBindings.findChildViewById(view, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.selfTest;
            LinearLayout selfTest = ViewBindings.findChildViewById(view, id);
            if (selfTest == null) {
                break missingId;
            }
            id = R.id.selfTestIcon;
            ImageView selfTestIcon = ViewBindings.findChildViewById(view, id);
            if (selfTestIcon == null) {
                break missingId;
            }
            id = R.id.selfTestText;
            TextView selfTestText = ViewBindings.findChildViewById(view, id);
            if (selfTestText == null) {
                break missingId;
            }
            id = R.id.setupIcon;
            ImageView setupIcon = ViewBindings.findChildViewById(view, id);
            if (setupIcon == null) {
                break missingId;
            }
            id = R.id.setupText;
            TextView setupText = ViewBindings.findChildViewById(view, id);
            if (setupText == null) {
                break missingId;
            }
            id = R.id.setupTitle;
            TextView setupTitle = ViewBindings.findChildViewById(view, id);
            if (setupTitle == null) {
                break missingId;
            }
            id = R.id.skipButton;
            LinearLayout skipButton = ViewBindings.findChildViewById(view, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            // The root of activity_setup must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new SetupBinding(root, checkButton, devicesView, directory, enableNotification, gpsButton,
                    layout1, layout2, layout3, layout4, layout5, locationDir, nextButton, nextButtonText, prevButton,
                    progressBar, qrScan, queryText, resultText, search, selfTest, selfTestText, setupIcon, setupText,
                    setupTitle, skipButton, textView);
            this.setContentView(root);
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPref.edit();
            // The wizard always starts at the welcome page, and no step is restored from
            // savedInstanceState.
            this.setupStep = 0;
            this.showSetupStep(this.setupStep);
            // One editor from the default preferences is passed to the Next listener. Its changes
            // take effect only when apply or commit is called on it.
            this.binding.nextButton.setOnClickListener(new SetupActionClickListener(1, this, editor));
            this.binding.prevButton.setOnClickListener(new SetupClickListener(this, 1));
            this.binding.skipButton.setOnClickListener(new SetupClickListener(this, 2));
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            defaultAdapter = adapter;
            this.binding.search.setOnClickListener(new SetupClickListener(this, 3));
            // The Activity Result API needs registration to happen during onCreate, before the
            // activity starts. The scanned QR result is handled by ActionHandler.
            ActivityResultLauncher launcher = this.registerForActivityResult(new QrScanContract(1),
                    new ActionHandler(this, 14));
            this.binding.qrScan.setOnClickListener(new SetupActionClickListener(2, this, launcher));
            Object companion = ItemDecoration.Companion;
            Context context = this.binding.devicesView.getContext();
            ItemDecoration decoration = new ItemDecoration(context);
            this.binding.devicesView.addItemDecoration(decoration);
            this.binding.devicesView.setNestedScrollingEnabled(false);
            // Vertical orientation, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            this.binding.devicesView.setLayoutManager(layoutManager);
            this.binding.devicesView.setAdapter(this.deviceAdapter);
            // A zero change duration makes item updates redraw at once, without the default
            // cross-fade.
            RecyclerView.ItemAnimator itemAnimator = this.binding.devicesView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setChangeDuration(0L);
            }

            this.binding.selfTest.setOnClickListener(new SetupClickListener(this, 4));
            this.binding.enableNotification.setOnClickListener(new SetupClickListener(this, 5));
            this.binding.directory.setOnClickListener(new SetupClickListener(this, 6));
            // The fused client and callback are created here and used by startLocationUpdates and
            // onPause, so both rely on onCreate having completed.
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            this.locationCallback = new LocationUpdateCallback(this);
            this.binding.gpsButton.setOnClickListener(new SetupClickListener(this, 7));
            this.binding.checkButton.setOnClickListener(new SetupClickListener(this, 0));
            return;
        }
        // Reached only through a break, with id holding the first view that was not found, e.g.
        // "Missing required view with ID: <package>:id/checkButton".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with addListener in onResume, so watch events stop reaching this activity while it
        // is paused.
        AppHelpers.removeListener(this);
        // Stops any updates that startLocationUpdates requested with this same callback.
        this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelpers.addListener(this);
        // The Enable-notifications button stays visible until this package appears among the
        // enabled notification listeners. The check runs again on each resume, so coming back from
        // system settings updates it.
        Set<String> listenerPackages = NotificationManagerCompat.getEnabledListenerPackages(this);
        boolean notificationsEnabled = listenerPackages.contains(this.getPackageName());
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.enableNotification.setVisibility(!notificationsEnabled ? 0 : 8);
        String folder = AppHelpers.getSetPreferences().getString("folder_uri", "");
        // Only a stored folder whose read-and-write grant still exists hides the folder button;
        // otherwise the page keeps offering the picker.
        if (!"".equals(folder) && this.hasPersistedFolderPermission(this, folder)) {
            String folderUri = AppHelpers.getSetPreferences().getString("folder_uri", "");
            this.binding.directory.setVisibility(View.GONE);
            // The label shows the part after the last encoded colon, or the whole URI when there
            // is none. For example, ".../tree/primary%3ABackups" shows "Backups", while
            // ".../primary%3ADocs%2FWatch" shows "Docs%2FWatch" with the slash still encoded.
            this.binding.locationDir.setText(this.getString(R.string.backup_location) + ": "
                    + StringUtils.substringAfterLast(folderUri, "%3A", folderUri));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Looked up again on each start.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        defaultAdapter = adapter;
    }

    /**
     * Scans the app's persisted URI grants for an exact string match that has both read and write.
     * A match holding only one of them gives false, and so does an empty grant list.
     */
    public final boolean hasPersistedFolderPermission(Context context, String folderUriString) {
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        int index = 0;
        int size = permissions.size();

        while (index < size) {
            String uri = permissions.get(index).getUri().toString();
            if (uri.equals(folderUriString) && permissions.get(index).isWritePermission()
                    && permissions.get(index).isReadPermission()) {
                return true;
            }

            ++index;
        }

        return false;
    }

    public final void openFolderPicker() {
        try {
            // ACTION_OPEN_DOCUMENT_TREE; the result comes back to onActivityResult under code
            // 12123.
            this.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 12123);
        } catch (Exception e) {
            // If no app can handle the intent, startActivityForResult throws, and an alert event
            // with the no-app message is posted instead.
            Object listeners = EventBus.listeners;
            EventType type = EventType.EVENT_ALERT;
            String message = this.getString(R.string.no_apps_action);
            EventBus.post(new WatchEvent(type, true, 1, message, null));
        }

    }

    /**
     * On API 31 and above, all four runtime permissions must be granted. Below that only the two
     * location ones are checked, because BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API
     * 31.
     */
    public final boolean hasBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        } else {
            return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        }
    }

    public final void startLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        // 100 is PRIORITY_HIGH_ACCURACY.
        locationRequest.setPriority(100);
        // The rest of the request keeps the library's defaults.
        int fineLocation = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int granted;
        ArrayList missingPermissions;
        // Updates start when fine or coarse location is granted. Only when both are missing does
        // it request them and return without starting, and nothing here restarts the request after
        // the grant.
        if (fineLocation != 0
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            missingPermissions = new ArrayList();
            String[] perms = new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                granted = 0;
            } else {
                granted = 1;
            }

            // Ask for both location permissions when neither is granted
            if (granted == 0) {
                ListUtil.addAll(missingPermissions, perms);
            }

            // requestPermissions exists on Activity only from API 23; below that, runtime
            // permissions are granted at install.
            if (!missingPermissions.isEmpty() && Build.VERSION.SDK_INT >= 23) {
                this.requestPermissions((String[]) missingPermissions.toArray(new String[0]),
                        this.locationPermissionRequestCode);
            }

        } else {
            // Updates are delivered on the main looper, so locationCallback runs on the UI thread.
            this.fusedLocationClient.requestLocationUpdates(locationRequest, this.locationCallback,
                    Looper.getMainLooper());
        }
    }

    /**
     * The first call resolves the lazy, and later calls return the same LocationManager.
     */
    public final LocationManager getLocationManager() {
        return (LocationManager) this.locationManagerLazy.getValue();
    }

    /**
     * Makes sure a usable backup folder is set. With no folder stored, or with its grant lost, it
     * opens the picker. If the folder itself is gone, it drops the grant, clears the setting and
     * calls itself again.
     */
    public final void checkBackupFolder() {
        String folder = AppHelpers.getSetPreferences().getString("folder_uri", "");
        if ("".equals(folder) || !this.hasPersistedFolderPermission(this, folder)) {
            this.openFolderPicker();
        } else {
            Uri uri = Uri.parse(folder);
            // A folder that still exists with a valid grant leaves everything unchanged.
            if (!DocumentFile.fromTreeUri(this, uri).exists()) {
                this.getContentResolver().releasePersistableUriPermission(uri, 3);
                AppHelpers.getSetPreferences().edit().putString("folder_uri", "").apply();
                Toast.makeText(this, "Folder deleted, please choose another!", 0).show();
                // After the setting is cleared to "", this second call takes the picker branch, so
                // the recursion goes only one level deep.
                this.checkBackupFolder();
            }
        }

    }

    /**
     * Builds the forecast URL and sends it on OkHttp's background dispatcher, with
     * WeatherFetchCallback handling the response. context is cast to SetupActivity there, so it
     * must be this activity or a ClassCastException follows. Each call creates a new OkHttpClient.
     */
    public final void fetchWeather(Context context, String q, boolean format) {
        OkHttpClient client = new OkHttpClient();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.getString("weather_query", "London");
        String lang = String.valueOf(prefs.getString("app_language", "en"));
        // An app language of "dev" is sent as "en"; any other value, such as "de", passes through
        // unchanged.
        String language = "dev".equals(lang) ? "en" : lang;
        "Requesting weather from ".concat("UI");
        Logger2.log();
        // q comes URL-encoded by the caller ("New York" as "New+York"). The request asks for a
        // three-day forecast without air quality or alerts.
        // The server base comes from the "weather_api_base" setting (default: the local stand-in
        // server on this machine, see R.string.weather_api_base).
        String base = prefs.getString("weather_api_base", context.getString(R.string.weather_api_base));
        // For q "New+York" and language "de", the URL ends
        // "/v1/forecast.json?key=<key>&q=New+York&days=3&aqi=no&lang=de&alerts=no".
        String url = base + "/v1/forecast.json?key=" + this.weatherApiKey + "&q=" + q
                + "&days=3&aqi=no&lang=" + language + "&alerts=no";
        Logger2.log();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new WeatherFetchCallback((SetupActivity) context, this, prefs));
    }

    /**
     * Restarts the foreground service only when a remote MAC address has been saved. The default
     * returned for a missing setting counts as none and gives false. True means the stop and start
     * calls both returned without an exception.
     */
    public final boolean restartForegroundService(Context context) {
        String pref = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_remote_mac_address", "00:00:00:00:00:01");
        if ("00:00:00:00:00:01".equals(pref)) {
            return false;
        } else {
            try {
                context.stopService(new Intent(context, ForegroundService.class));
                // The static retry counter is reset between the stop and the start, so the new
                // service begins counting from zero.
                ForegroundService.retryCount = 0;
                context.startService(new Intent(context, ForegroundService.class));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Passing true starts a low-latency BLE scan and switches the UI to its searching state;
     * passing false stops the scan registered with scanCallback. getBluetoothLeScanner returns
     * null while Bluetooth is off, and the scanner call is then skipped.
     */
    public final void scanForDevices(boolean start) {
        Lazy adapterLazy = this.bluetoothAdapterLazy;
        BleScanCallback callback = this.scanCallback;
        if (start) {
            // A new runnable is posted 20,000 ms (20 s) after every start, so starting twice
            // queues two. new Handler() binds to the calling thread's looper, so the caller needs
            // a looper thread such as the UI thread.
            new Handler().postDelayed(new SetupStatusRunnable(this, 0), 20000L);
            this.scanStopped = false;
            this.scanning = true;
            this.binding.progressBar.setIndeterminate(true);
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.binding.search.setVisibility(View.INVISIBLE);
            this.binding.textView.setText(this.getString(R.string.searching_devices));
            // Match watches by advertised service or by a known model name
            ScanFilter[] serviceFilters = new ScanFilter[4];
            serviceFilters[0] = (new ScanFilter.Builder())
                    .setServiceUuid(new ParcelUuid(WearfitBleManager.nusServiceUuid)).build();
            serviceFilters[1] = (new ScanFilter.Builder())
                    .setServiceUuid(new ParcelUuid(WearfitBleManager.fee7ServiceUuid)).build();
            serviceFilters[2] = (new ScanFilter.Builder())
                    .setServiceUuid(new ParcelUuid(WearfitBleManager.sensorServiceUuid)).build();
            serviceFilters[3] = (new ScanFilter.Builder())
                    .setServiceUuid(new ParcelUuid(WearfitBleManager.controlCharUuid)).build();
            // The platform reports a device that matches any single filter. The list holds four
            // service UUIDs plus one exact-name filter per entry in ModelCatalog.watchModels, so
            // three models give seven filters.
            List filters = FileUtils.mutableListOf(serviceFilters);

            for (String name : (ArrayList<String>) ModelCatalog.watchModels) {
                ScanFilter nameFilter = (new ScanFilter.Builder()).setDeviceName(name).build();
                filters.add(nameFilter);
            }

            // Scan mode 2 is SCAN_MODE_LOW_LATENCY, and a report delay of 0 delivers each result
            // at once instead of batching.
            ScanSettings settings = (new ScanSettings.Builder()).setScanMode(2).setReportDelay(0L).build();
            BluetoothLeScanner scanner = ((BluetoothAdapter) adapterLazy.getValue()).getBluetoothLeScanner();
            // With no scanner, the UI still shows the searching state, and only the delayed
            // runnable follows.
            if (scanner != null) {
                scanner.startScan(filters, settings, callback);
            }

            Logger2.log();
        } else {
            Logger2.log();
            // Only scanStopped changes here; scanning stays true until other code resets it.
            this.scanStopped = true;
            BluetoothLeScanner scanner = ((BluetoothAdapter) adapterLazy.getValue()).getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(callback);
            }
        }

    }

    /**
     * Writes a count line and redraws the list. For example, 0 devices gives "No device found", 1
     * gives "Found 1 device" and 3 gives "Found 3 devices".
     */
    public final void updateDeviceList() {
        String msg = !this.devices.isEmpty()
                ? "Found " + this.devices.size() + " device" + (this.devices.size() > 1 ? "s" : "")
                : "No device found";
        this.binding.textView.setText(msg);
        // The current static filter is passed each time, so a changed deviceNameFilter takes
        // effect on the next update.
        this.deviceAdapter.updateDevices(deviceNameFilter, this.devices);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.log();

        int index;
        boolean allGranted;
        int count;
        // Codes 1002 and 1003 share the same check: allGranted is true only if every entry is 0,
        // PERMISSION_GRANTED. An empty grantResults array leaves the loop at once with allGranted
        // true.
        checkResults: {
            switch (requestCode) {
                case 1002:
                    count = grantResults.length;
                    index = 0;

                    while (true) {
                        if (index >= count) {
                            allGranted = true;
                            break checkResults;
                        }

                        if (grantResults[index] != 0) {
                            allGranted = false;
                            break checkResults;
                        }

                        ++index;
                    }
                case 1003:
                    count = grantResults.length;
                    index = 0;

                    while (true) {
                        if (index >= count) {
                            allGranted = true;
                            break checkResults;
                        }

                        if (grantResults[index] != 0) {
                            allGranted = false;
                            break checkResults;
                        }

                        ++index;
                    }
                default:
                    // Any other request code, locationPermissionRequestCode included, ends here
                    // with no action.
                    return;
            }
        }

        if (allGranted) {
            // 1002 goes straight to scanning when GPS is on, or else to location settings with
            // code 39, whose result checks GPS again.
            if (requestCode != 1003) {
                if (this.getLocationManager().isProviderEnabled("gps")) {
                    this.scanForDevices(true);
                    return;
                }

                this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 39);
                return;
            }

            // 1003 first asks the user to turn Bluetooth on, and the answer returns as code 37 in
            // onActivityResult.
            this.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 37);
        } else {
            // Any denied permission leaves the wizard on the warning text with no further request.
            this.binding.textView.setText(this.getString(R.string.connect_warn));
        }

    }
}
