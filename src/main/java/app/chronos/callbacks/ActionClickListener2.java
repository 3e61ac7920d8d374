/*
 * Handles two kinds of taps in the main activity, chosen by the action code given at construction:
 * action 0 toggles the watch foreground service, and any other value opens a watch-information
 * dialog. For action 0, a running service goes through the activity's stop dialog, or stops
 * directly when the watch is not enabled and no upload runs. A stopped service starts only once
 * Bluetooth permission, an enabled adapter and a saved address are all in place. Every action-0
 * tap sets isStarted and posts a DelayedActionRunnable in mode 2 that clears it three seconds
 * later. The info dialog reads static service, dashboard and BLE state plus preferences, and
 * passes the dialog to its button listeners through Ref.ObjectRef holders.
 */
package app.chronos.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavDestination;

import ble.BleManager;
import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DashboardFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import app.devices.WatchUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import nav.NavHelper;
import prefs.PrefsUtil;
import state.ServiceState;
import text.StringUtils;
import app.watchface.WatchConfig;
import app.ble.WearfitBleManager;

/**
 * Stateless apart from the two constructor values, so one instance can be attached to a view and
 * reused for every tap.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the service toggle; every other value falls to the default branch and opens the
     * info dialog.
     */
    private final int action;
    private final MainActivity activity;

    public ActionClickListener2(MainActivity c, int i) {
        this.action = i;
        this.activity = c;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                LambdaBlock lambdaBlock = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While isStarted is true the whole toggle is skipped, but the flag is still set
                // and another reset is posted below, which extends the ignore window.
                if (!activity.isStarted) {
                    if (ForegroundService.running) {
                        // A running upload takes priority over the watch check, so the user is
                        // warned about the upload rather than the watch.
                        if (UploadFragment.uploadOngoing) {
                            String stopWarn = activity.getString(R.string.stop_service_warn);
                            Intrinsics.checkNotNullExpressionValue(stopWarn, "getString(...)");
                            String uploadOngoing = activity.getString(R.string.upload_ongoing);
                            Intrinsics.checkNotNullExpressionValue(uploadOngoing, "getString(...)");
                            String yes = activity.getString(R.string.yes);
                            Intrinsics.checkNotNullExpressionValue(yes, "getString(...)");
                            activity.showServiceDialog(stopWarn, uploadOngoing, yes);
                        } else {
                            ServiceState serviceState = ForegroundService.watchState;
                            // The enabled flag of the shared watch config decides between asking
                            // for confirmation and stopping the service at once.
                            if (((WatchConfig) serviceState.value).enabled) {
                                String stopWarn = activity.getString(R.string.stop_service_warn);
                                Intrinsics.checkNotNullExpressionValue(stopWarn, "getString(...)");
                                String stopInfo = activity.getString(R.string.stop_service_warn_info);
                                Intrinsics.checkNotNullExpressionValue(stopInfo, "getString(...)");
                                // The token "HW21" in the resource text is replaced with the
                                // configured watch type, so the warning names the watch actually
                                // in use.
                                String s = StringUtils.replace(stopInfo, "HW21", ((WatchConfig) serviceState.value).type);
                                String yes = activity.getString(R.string.yes);
                                Intrinsics.checkNotNullExpressionValue(yes, "getString(...)");
                                activity.showServiceDialog(stopWarn, s, yes);
                            } else {
                                activity.disableService();
                            }
                        }
                    } else {
                        SharedPreferences prefs = activity.pref;
                        // A null pref means the lateinit-style property was never set; the helper
                        // throws UninitializedPropertyAccessException, and the following throw is
                        // never reached.
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                            throw null;
                        }
                        // The disabled flag is cleared before the start checks, so the later read
                        // of the same key finds false unless another writer changes it in between.
                        prefs.edit().putBoolean("service_disabled", false).apply();
                        if (activity.hasBluetoothPermission()) {
                            SharedPreferences prefs1 = activity.pref;
                            if (prefs1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pref");
                                throw null;
                            }
                            // The fallback address doubles as a marker: reading it back means no
                            // paired watch address has been stored.
                            String address = prefs1.getString("pref_remote_mac_address", "00:00:00:00:00:01");
                            if (activity.hasBluetoothPermission()) {
                                BluetoothAdapter btAdapter = activity.btAdapter;
                                if (btAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btAdapter");
                                    throw null;
                                }
                                if (btAdapter.isEnabled()) {
                                    // With a real stored address the service is started; with the
                                    // marker address the "not paired" dialog below is shown
                                    // instead.
                                    if (!Intrinsics.areEqual(address, "00:00:00:00:00:01")) {
                                        Intrinsics.checkNotNullExpressionValue(activity.getString(R.string.start_service), "getString(...)");
                                        SharedPreferences prefs2 = activity.pref;
                                        if (prefs2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                                            throw null;
                                        }
                                        if (!prefs2.getBoolean("service_disabled", false)) {
                                            activity.startService(new Intent(activity, ForegroundService.class));
                                        }
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        // The holder is created empty so the button listeners can
                                        // be built before the dialog exists; it is filled at the
                                        // assignment after create() and must hold the dialog
                                        // before any button is pressed.
                                        Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                                        builder.setTitle(activity.getString(R.string.not_paired));
                                        builder.setMessage(activity.getString(R.string.not_paired_info));
                                        View view1 = activity.getLayoutInflater().inflate(R.layout.dialog_actions, null);
                                        View view2 = (LinearLayout) view1.findViewById(R.id.saveButton);
                                        View view3 = (LinearLayout) view1.findViewById(R.id.cancelButton);
                                        ((TextView) view2.findViewById(R.id.acceptText)).setText(activity.getString(R.string.okay));
                                        builder.setView(view1);
                                        // Mode 2 of DialogActionListener dismisses this dialog,
                                        // hides the setup layout, shows the bottom navigation and
                                        // moves to the watch screen.
                                        view2.setOnClickListener(new DialogActionListener(dialogRef, activity, 2));
                                        // The cancel button gets a separate dismiss listener that
                                        // shares the same dialog holder.
                                        view3.setOnClickListener(new DialogDismissListener(4, dialogRef));
                                        Dialog dialog = builder.create();
                                        dialogRef.element = dialog;
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                                        }
                                        ((AlertDialog) dialogRef.element).show();
                                    }
                                } else {
                                    // Asks the system to turn Bluetooth on; the result comes back
                                    // to the activity under enableBluetoothRequestCode, and no
                                    // service is started from this tap.
                                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                    ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
                                    activity.startActivityForResult(intent, activity.enableBluetoothRequestCode);
                                }
                            } else {
                                // Permission requests are asked for here and in the outer else, so
                                // a missing permission never reaches the adapter or the service
                                // start.
                                activity.requestBluetoothPermissions();
                            }
                        } else {
                            activity.requestBluetoothPermissions();
                        }
                    }
                }
                // Ignore further taps until the delayed reset runs
                activity.isStarted = true;
                // The delayed DelayedActionRunnable in mode 2 sets isStarted back to false after
                // 3000 ms, which re-enables this toggle.
                new Handler().postDelayed(new DelayedActionRunnable(activity, 2), 3000L);
                break;
            default:
                LambdaBlock lambdaBlock2 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NavDestination destination = NavHelper.getNavController(activity).getCurrentDestination();
                // The dialog is skipped only when the current screen is navigation_text and
                // pageType is already WATCH_INFO_VIEW; any other combination opens it.
                boolean isCurrent = destination != null && destination.getId() == R.id.navigation_text;
                if (!isCurrent || MainActivity.pageType != LambdaBlock.WATCH_INFO_VIEW) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                    Ref.ObjectRef dialogRef2 = new Ref.ObjectRef();
                    new ForegroundService();
                    BleManager bleDevice = ForegroundService.bleManager;
                    // Without a BLE manager the MTU line shows -1; otherwise the manager is cast
                    // to WearfitBleManager to read its negotiated size.
                    int mtu = bleDevice != null ? ((WearfitBleManager) bleDevice).mtu : -1;
                    builder2.setTitle(activity.getString(R.string.watch_info));
                    SharedPreferences phonePrefs = PrefsUtil.getPreferences(activity);
                    // Both values fall back to "Not detected" when the preference is absent, so
                    // the not-null checks below pass in that case.
                    String str = phonePrefs.getString("identifier", "Not detected");
                    Intrinsics.checkNotNull(str);
                    String str2 = phonePrefs.getString("watch_settings_string", "Not detected");
                    Intrinsics.checkNotNull(str2);
                    float averagePercent = DashboardFragment.averagePercent;
                    ServiceState viewModel = ForegroundService.watchState;
                    // The result is treated as a number of days: it is multiplied by 24 and
                    // truncated to whole hours, e.g. 2.5 gives 60 hours for formatDaysHours.
                    float w2 = WatchUtilsKt.divideOrMinusOne(averagePercent, ((WatchConfig) viewModel.value).level);
                    Ref.ObjectRef dialogRef3 = new Ref.ObjectRef();
                    // This holder carries the "ID: " text shared by the message tail and the copy
                    // button listener, so both use the same string.
                    dialogRef3.element = "ID: ".concat(str);
                    StringBuilder message = new StringBuilder("");
                    WatchConfig watchConfig = (WatchConfig) viewModel.value;
                    message.append(watchConfig.type).append('\n');
                    message.append("Address: ").append(watchConfig.text).append('\n');
                    message.append("Battery: ").append(watchConfig.level).append("%\n");
                    message.append("Remaining Time: ").append(WatchUtilsKt.formatDaysHours((int) (w2 * 24))).append('\n');
                    message.append("MTU size: ").append(mtu).append("\n");
                    message.append("Version: ").append(phonePrefs.getString("watch_version", "")).append('\n');
                    // The identifier string is parsed twice, once for the screen type name and
                    // once for the resolution.
                    message.append("Screen: ").append(WatchConfig.parseStatusCode(str).getTypeName()).append('\n');
                    message.append("Resolution: ").append(WatchConfig.parseStatusCode(str).resolution).append('\n');
                    message.append("Zip support: ").append(WearfitBleManager.zipSupported ? "Yes" : "No").append('\n');
                    message.append((String) dialogRef3.element);
                    builder2.setMessage(message.toString());
                    View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_actions, null);
                    View findViewById = (LinearLayout) inflate.findViewById(R.id.saveButton);
                    View findViewById2 = (LinearLayout) inflate.findViewById(R.id.cancelButton);
                    TextView acceptText = (TextView) findViewById.findViewById(R.id.acceptText);
                    ImageView acceptIcon = (ImageView) findViewById.findViewById(R.id.acceptIcon);
                    TextView cancelText = (TextView) findViewById2.findViewById(R.id.cancelText);
                    ImageView cancelIcon = (ImageView) findViewById2.findViewById(R.id.cancelIcon);
                    acceptText.setText(activity.getString(R.string.copy_id));
                    cancelText.setText(activity.getString(R.string.more_info));
                    acceptIcon.setImageResource(2131230954);
                    cancelIcon.setImageResource(2131231000);
                    builder2.setView(inflate);
                    // The copy button receives the ID holder and the dialog holder, so it can read
                    // the text and reach the dialog once it has been created.
                    findViewById.setOnClickListener(new ActionClickListener((Object) activity, (Object) dialogRef3, (Object) dialogRef2, 0));
                    // The second button receives the raw identifier and the watch settings string
                    // together with the dialog holder.
                    findViewById2.setOnClickListener(new DialogClickListener(str, str2, activity, dialogRef2, 0));
                    Dialog dialog2 = builder2.create();
                    // Filling the holder before show() means both button listeners see the dialog
                    // on any click.
                    dialogRef2.element = dialog2;
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                    }
                    ((AlertDialog) dialogRef2.element).show();
                }
                break;
        }
    }
}
