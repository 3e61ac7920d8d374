package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WatchFragment;

import app.contracts.QrScanContract;
import app.devices.WatchUtilsKt;
import prefs.PrefsUtil;

/**
 * The three buttons of the watch screen's device search dialog, chosen by kind: 5 opens a QR
 * scanner (request code 40) for the code the watch shows, 6 asks for the watch address by hand
 * and connects to it, any other kind starts the search again once Bluetooth, location and the
 * permissions allow it.
 */
public final class WatchFragmentClickListener implements View.OnClickListener {
    public final WatchFragment fragment;
    public final int kind;

    public WatchFragmentClickListener(WatchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 5: {
                try {
                    fragment.startActivityForResult(new QrScanContract(1).createIntent(context, null), 40);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.no_apps_action, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                EditText input = new EditText(context);
                input.setHint(R.string.watch_address_hint);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                new AlertDialog.Builder(context)
                        .setTitle(R.string.watch_address)
                        .setView(input)
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            String address = input.getText().toString().trim().replace('-', ':').toUpperCase();
                            if (!WatchUtilsKt.macPattern.matches(address)) {
                                Toast.makeText(context, R.string.watch_address_invalid, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // As when a found device is chosen: stop the search, keep the address
                            // and restart the service so it connects to this watch.
                            fragment.setScanning(false);
                            WatchFragment.Companion.setSelectedAddress(address);
                            PrefsUtil.getPreferences(context).edit().putString("pref_remote_mac_address", address).apply();
                            fragment.restartService(context);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            default: {
                if (!fragment.hasBluetoothPermissions()) {
                    fragment.requestMissingPermissions(1002);
                } else if (!fragment.getBluetoothAdapter().isEnabled()) {
                    fragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 37);
                } else if (!fragment.getLocationManager().isProviderEnabled("gps")) {
                    fragment.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 39);
                } else {
                    fragment.setScanning(true);
                }
            }
        }
    }
}
