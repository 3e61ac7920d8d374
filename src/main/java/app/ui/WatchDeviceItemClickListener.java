/*
 * Handles the choice of a watch from a device list shown in a dialog, which is dismissed first on
 * every path. Picking the watch whose MAC already sits in the shared watch config clears the
 * disabled flag and either restarts the service or posts an already-connected alert. Picking
 * another watch stops the service and copies the device's identity into the shared config and
 * ForegroundService static fields. It then restores that watch's saved preferences from a
 * per-address text file, updates the on-screen labels, persists the identity to preferences and
 * starts the service again.
 */
package app.ui;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyrevia.chronos.databinding.FragmentWatchBinding;
import app.converters.AppHelpers;
import events.EventBus;
import c0.FileUtils;
import app.logging.Logger2;
import state.ServiceState;
import prefs.PrefsUtil;
import refs.DialogRef;
import ie.ByteArrayOps;
import app.text.NumericCheck;
import text.StringParseKt;
import text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.watchface.EventType;
import app.watchface.WatchConfig;
import app.watchface.WatchData;
import app.watchface.WatchEvent;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class WatchDeviceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Reference to the dialog that lists the devices, which onItemClick dismisses through this
     * holder.
     */
    public final DialogRef dialog;
    public final ArrayList deviceList;
    public final WatchFragment fragment;
    public final Context context;

    public WatchDeviceItemClickListener(DialogRef dialogRef, ArrayList arrayList, WatchFragment watchFragment, Context context) {
        this.dialog = dialogRef;
        this.deviceList = arrayList;
        this.fragment = watchFragment;
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        boolean z;
        BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
        DialogRef dialogRef = this.dialog;
        Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
        ArrayList arrayList = this.deviceList;
        Intrinsics.checkNotNullParameter(arrayList, "$deviceList");
        WatchFragment watchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(watchFragment, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // checkNotNull throws if the holder is still empty, so the dialog must be stored in it
        // before any item can be clicked.
        AlertDialog alertDialog = (AlertDialog) dialogRef.value;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.dismiss();
        // Position i indexes deviceList directly, so the list must match the adapter's order and
        // size.
        String selectedName = ((WatchData) arrayList.get(i)).name;
        Logger2.log(new Object[0]);
        ServiceState serviceState = ForegroundService.watchState;
        // WatchConfig.text holds the current device address, since it is overwritten with the MAC
        // further down, so equal values mean the same watch was picked again.
        if (Intrinsics.areEqual(((WatchConfig) serviceState.value).text, ((WatchData) arrayList.get(i)).mac)) {
            byte[] encodedName = MainApplication.encodedName;
            AppHelpers.getSetPreferences().edit().putBoolean("service_disabled", false).apply();
            WatchConfig watchConfig = (WatchConfig) serviceState.value;
            // When the config is not enabled the service is restarted and no alert is posted.
            if (!watchConfig.enabled) {
                watchFragment.restartService(context);
                return;
            }
            Object obj = EventBus.instance;
            EventType eventType = EventType.EVENT_ALERT;
            String string = watchFragment.getString(R.string.already_connected);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The placeholder text "HW21" in the string resource is replaced with the current
            // watch type before the alert is posted.
            String replaceText = StringUtils.replaceText(string, "HW21", watchConfig.type);
            EventBus.post(new WatchEvent(eventType, true, 2, replaceText, null));
            return;
        }
        // The service is stopped before the static device fields change and is started again at
        // the end of this method.
        WatchFragment.Companion.stopForegroundService(context);
        String str1 = ((WatchData) arrayList.get(i)).mac;
        WatchFragment.Companion.setSelectedAddress(str1);
        WatchConfig watchConfig2 = (WatchConfig) serviceState.value;
        Intrinsics.checkNotNullParameter(str1, "<set-?>");
        watchConfig2.text = str1;
        // Level is reset to 0 for the newly selected watch.
        watchConfig2.level = 0;
        String str3 = ((WatchData) arrayList.get(i)).name;
        Intrinsics.checkNotNullParameter(str3, "<set-?>");
        watchConfig2.type = str3;
        String str4 = ((WatchData) arrayList.get(i)).hexSts;
        Intrinsics.checkNotNullParameter(str4, "<set-?>");
        ForegroundService.watchSettingsString = str4;
        ForegroundService.watchId = ((WatchData) arrayList.get(i)).code;
        String str5 = ((WatchData) arrayList.get(i)).version;
        Intrinsics.checkNotNullParameter(str5, "<set-?>");
        ForegroundService.watchVersion = str5;
        String str6 = ((WatchData) arrayList.get(i)).hexStr;
        Intrinsics.checkNotNullParameter(str6, "<set-?>");
        ForegroundService.watchHexStr = str6;
        // Reads back the address just stored, which also names the settings file, e.g.
        // watch-<address>.txt in the app's private files directory.
        String address = WatchFragment.Companion.getSelectedAddress();
        try {
            File file = new File(context.getFilesDir(), "watch-" + address + ".txt");
            // A missing or unreadable file skips the restore and leaves the current preferences
            // unchanged.
            if (file.exists() && file.canRead()) {
                SharedPreferences prefs = PrefsUtil.getPrefs(context);
                ArrayList readLines = FileUtils.readLines(file);
                int size = readLines.size();
                for (int i2 = 0; i2 < size; i2++) {
                    String str7 = (String) readLines.get(i2);
                    // Saved settings lines look like "CB:<type>-<key>-<value>"
                    if (StringUtils.startsWith(str7, "CB:", false)) {
                        // Only the first two hyphens become bars: "CB:Int-volume-3" turns into
                        // "CB:Int|volume|3", substring(3) drops the prefix, and the split yields
                        // type, key and value, so hyphens inside the value survive.
                        Pattern compile = Pattern.compile("-");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        String replaceFirst = compile.matcher(str7).replaceFirst("|");
                        Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
                        String replaceFirst2 = compile.matcher(replaceFirst).replaceFirst("|");
                        Intrinsics.checkNotNullExpressionValue(replaceFirst2, "replaceFirst(...)");
                        String substring = replaceFirst2.substring(3, replaceFirst2.length());
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        List splitBy = StringUtils.splitBy(substring, new String[]{"|"});
                        // Only keys that containsItem finds in the fragment's watchPreferenceKeys
                        // are written, and other keys in the file are ignored.
                        if (ByteArrayOps.containsItem(watchFragment.watchPreferenceKeys, splitBy.get(1))) {
                            // The branch is picked by the type name's hash code and then confirmed
                            // with equals, and unknown type names write nothing.
                            switch (((String) splitBy.get(0)).hashCode()) {
                                case -1808118735:
                                    if (((String) splitBy.get(0)).equals("String")) {
                                        prefs.edit().putString((String) splitBy.get(1), (String) splitBy.get(2)).apply();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 73679:
                                    if (((String) splitBy.get(0)).equals("Int")) {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        String str8 = (String) splitBy.get(1);
                                        Integer parseIntValue = StringParseKt.parseIntValue((String) splitBy.get(2));
                                        // Unparseable integers are stored as 0 rather than
                                        // skipped.
                                        edit.putInt(str8, parseIntValue != null ? parseIntValue.intValue() : 0).apply();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 2374300:
                                    if (((String) splitBy.get(0)).equals("Long")) {
                                        SharedPreferences.Editor edit2 = prefs.edit();
                                        String str9 = (String) splitBy.get(1);
                                        Long parseLongValue = StringParseKt.parseLongValue((String) splitBy.get(2));
                                        // Unparseable longs likewise fall back to 0L.
                                        edit2.putLong(str9, parseLongValue != null ? parseLongValue.longValue() : 0L).apply();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 67973692:
                                    if (((String) splitBy.get(0)).equals("Float")) {
                                        SharedPreferences.Editor edit3 = prefs.edit();
                                        String str10 = (String) splitBy.get(1);
                                        String str11 = (String) splitBy.get(2);
                                        Intrinsics.checkNotNullParameter(str11, "<this>");
                                        Float valueOf;
                                        try {
                                            // A value must match floatRegex before parsing. A
                                            // mismatch or a NumberFormatException both store 0.0f.
                                            if (NumericCheck.floatRegex.matches(str11)) {
                                                valueOf = Float.parseFloat(str11);
                                            } else {
                                                valueOf = null;
                                            }
                                        } catch (NumberFormatException e1) {
                                            valueOf = null;
                                        }
                                        edit3.putFloat(str10, valueOf != null ? valueOf.floatValue() : 0.0f).apply();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 1729365000:
                                    if (((String) splitBy.get(0)).equals("Boolean")) {
                                        String str12 = (String) splitBy.get(2);
                                        // Only the exact text "true" yields true, and "false" or
                                        // anything else stores false.
                                        if (Intrinsics.areEqual(str12, "true")) {
                                            z = true;
                                        } else {
                                            Intrinsics.areEqual(str12, "false");
                                            z = false;
                                        }
                                        prefs.edit().putBoolean((String) splitBy.get(1), z).apply();
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A line with fewer than three parts makes get throw. The error is logged and the
            // remaining lines are skipped, but the method still carries on with the labels and the
            // service start.
            Logger2.logError();
        }
        TextView textView = null;
        // The binding may be null, and the labels are updated only when it and the views exist.
        FragmentWatchBinding watchBinding = watchFragment.binding;
        TextView textView2 = watchBinding != null ? watchBinding.watchVersion : null;
        if (textView2 != null) {
            // The version label reads like "<version> (<address>)", using the address now held in
            // the watch config.
            textView2.setText(ForegroundService.watchVersion + " (" + ((WatchConfig) ForegroundService.watchState.value).text + ")");
        }
        FragmentWatchBinding watchBinding2 = watchFragment.binding;
        if (watchBinding2 != null) {
            textView = watchBinding2.watchName;
        }
        if (textView != null) {
            textView.setText(((WatchData) arrayList.get(i)).name);
        }
        byte[] encodedName2 = MainApplication.encodedName;
        // Persists the new name, address, id, identifier and settings string and clears
        // service_disabled in one apply, so the values survive a restart of the app or service.
        AppHelpers.getSetPreferences().edit().putString("watch_name", ((WatchData) arrayList.get(i)).name).putString("pref_remote_mac_address", WatchFragment.Companion.getSelectedAddress()).putInt("watch_id", ForegroundService.watchId).putString("identifier", ForegroundService.watchHexStr).putString("watch_settings_string", ForegroundService.watchSettingsString).putBoolean("service_disabled", false).apply();
        // Resets the reconnect counter so the new watch starts with a fresh count.
        ForegroundService.reconnectAttempts = 0;
        context.startService(new Intent(context, ForegroundService.class));
    }
}
