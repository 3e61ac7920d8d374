/*
 * One click-listener class serves several SetupActivity buttons, and the mode given at
 * construction picks the action. The branches read and change the activity's view binding,
 * setupStep, device list and preferences, and open system screens or permission prompts with
 * request codes. Mode 0 encodes the weather query and fetches weather, and mode 1 steps back. Mode
 * 2 moves to MainActivity, and mode 3 checks Bluetooth, permissions and location before a device
 * scan. Modes 4 to 6 start the foreground service, open notification listener settings or check
 * the backup folder, and any other mode starts a GPS fix.
 */
package app.chronos.callbacks;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.SetupActivity;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.binding.SetupBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SetupClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values above 6 or below 0 take the default branch, which
     * starts a GPS fix.
     */
    public final int mode;
    public final SetupActivity activity;

    public SetupClickListener(SetupActivity setupActivity, int i) {
        this.mode = i;
        this.activity = setupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        SetupActivity setupActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // "this$0" is only the message used if the activity reference is null.
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                SetupBinding setupBinding = setupActivity.binding;
                if (setupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // If the query field is empty, the click does nothing: there is no fetch, no
                // progress bar and no saved query.
                if (setupBinding.weatherQuery.getText().length() > 0) {
                    SharedPreferences.Editor edit = e7.a_2.J(setupActivity).edit();
                    SetupBinding setupBinding2 = setupActivity.binding;
                    if (setupBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String encode;
                    try {
                        // URL-encoding makes the text fit a request query. For example, "New York"
                        // becomes "New+York". The preference saved below keeps the raw text, not
                        // the encoded form.
                        encode = URLEncoder.encode(setupBinding2.weatherQuery.getText().toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this path should not be
                        // reached; rethrow keeps onClick free of a throws clause.
                        throw rethrow(e);
                    }
                    Intrinsics.checkNotNull(encode);
                    setupActivity.fetchWeather(setupActivity, encode, true);
                    SetupBinding setupBinding3 = setupActivity.binding;
                    if (setupBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding3.progressBar.setVisibility(View.VISIBLE);
                    SetupBinding setupBinding4 = setupActivity.binding;
                    if (setupBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding4.progressBar.setIndeterminate(true);
                    SetupBinding setupBinding5 = setupActivity.binding;
                    if (setupBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is read again from the field, so the saved query is the unencoded
                    // form of what was just fetched.
                    edit.putString("weather_query", setupBinding5.weatherQuery.getText().toString());
                    edit.apply();
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // Going back is clamped at 0. Example: setupStep 0 becomes -1 and is reset to 0,
                // so a back click on the first step shows step 0 again.
                int step = setupActivity.setupStep - 1;
                setupActivity.setupStep = step;
                if (step < 0) {
                    setupActivity.setupStep = 0;
                }
                setupActivity.showSetupStep(setupActivity.setupStep);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                setupActivity.startActivity(new Intent(setupActivity, MainActivity.class));
                // finish() removes the setup screen, so Back from MainActivity does not return
                // here.
                setupActivity.finish();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // defaultAdapter is a static late-init property of SetupActivity; a click before
                // it is set throws.
                BluetoothAdapter bluetoothAdapter = SetupActivity.defaultAdapter;
                if (bluetoothAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btAdapter");
                    throw null;
                }
                // There are four outcomes. Adapter off with permissions asks the user to turn
                // Bluetooth on (request 37). Adapter on with permissions either scans or, when GPS
                // is off, opens location settings (request 39). Without permissions, i holds the
                // request code for the prompt below: 1003 when the adapter is off and 1002 when it
                // is on.
                if (!bluetoothAdapter.isEnabled()) {
                    if (setupActivity.hasBluetoothPermissions()) {
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        f1.j_2.checkSelfPermission(setupActivity, "android.permission.BLUETOOTH_CONNECT");
                        setupActivity.startActivityForResult(intent, 37);
                        return;
                    }
                    i = 1003;
                } else {
                    if (setupActivity.hasBluetoothPermissions()) {
                        if (setupActivity.getLocationManager().isProviderEnabled("gps")) {
                            // The list is emptied and redrawn before scanning, so devices from an
                            // earlier scan are not shown with the new results.
                            setupActivity.devices.clear();
                            setupActivity.updateDeviceList();
                            setupActivity.scanForDevices(true);
                            return;
                        }
                        setupActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 39);
                        return;
                    }
                    i = 1002;
                }
                // Missing permissions are collected so that one prompt asks for all of them.
                ArrayList arrayList = new ArrayList();
                // Location is asked for only when neither coarse nor fine is granted; holding
                // either one skips both.
                if (f1.j_2.checkSelfPermission(setupActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0 && f1.j_2.checkSelfPermission(setupActivity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    CollectionsKt.addAll(arrayList, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                }
                // The connect and scan permissions exist only from API 31, so they are never added
                // on older versions.
                if (Build.VERSION.SDK_INT >= 31 && !setupActivity.hasBluetoothPermissions()) {
                    CollectionsKt.addAll(arrayList, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"});
                }
                // The notification-posting permission exists only from API 33.
                if ((Build.VERSION.SDK_INT >= 33 && f1.j_2.checkSelfPermission(setupActivity, "android.permission.POST_NOTIFICATIONS") != 0) && Build.VERSION.SDK_INT >= 33) {
                    arrayList.add("android.permission.POST_NOTIFICATIONS");
                }
                // Runtime permission requests exist from API 23. An empty list means nothing is
                // missing, so the click ends without a prompt.
                if (!arrayList.isEmpty() && Build.VERSION.SDK_INT >= 23) {
                    setupActivity.requestPermissions((String[]) arrayList.toArray(new String[0]), i);
                    return;
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // Each click creates a new ForegroundService object only to call start with this
                // activity.
                new ForegroundService().start(setupActivity, 3);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                Intent intent2 = Build.VERSION.SDK_INT >= 22 ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // The settings screen is opened for a result with request code 40.
                setupActivity.startActivityForResult(intent2, 40);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // If the backup folder already exists, the click does nothing; only a missing
                // folder leads to checkBackupFolder.
                if (new BackupFragment().hasBackupFolder(setupActivity)) {
                    return;
                }
                setupActivity.checkBackupFolder();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // With GPS off, the user is sent to location settings (request 38) and the method
                // returns; location updates start only when the provider is on.
                if (!setupActivity.getLocationManager().isProviderEnabled("gps")) {
                    setupActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 38);
                    return;
                }
                SetupBinding setupBinding2 = setupActivity.binding;
                if (setupBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The status text and an indeterminate bar are shown before startLocationUpdates,
                // so the screen shows progress while it waits for a fix.
                setupBinding2.statusText.setText(setupActivity.getString(R.string.get_gps));
                SetupBinding setupBinding3 = setupActivity.binding;
                if (setupBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding3.progressBar.setVisibility(View.VISIBLE);
                SetupBinding setupBinding4 = setupActivity.binding;
                if (setupBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding4.progressBar.setIndeterminate(true);
                setupActivity.startLocationUpdates();
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
