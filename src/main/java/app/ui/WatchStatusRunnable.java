/*
 * Runnable that updates the watch screen, with the branch chosen by mode. Mode 0 copies the
 * connected watch's type into the name label, and deviceName plus the watch text into the version
 * label. Both come from the static state in ForegroundService. Any other mode ends a Bluetooth LE
 * scan that scanStopped does not mark as stopped. It stops the indeterminate progress, hides the
 * bar, shows the search control, stops the scan and logs. This method never sets scanStopped, so
 * running it twice repeats the stop.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.view.View;
import android.widget.TextView;

import com.cyrevia.chronos.databinding.FragmentWatchBinding;
import app.watchface.WatchConfig;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import logging.LoggerHolder;
import app.logging.Logger2;

public final class WatchStatusRunnable implements Runnable {
    public final int mode;
    public final WatchFragment fragment;

    public WatchStatusRunnable(WatchFragment watchFragment, int mode) {
        this.mode = mode;
        this.fragment = watchFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        WatchFragment watchFragment = this.fragment;
        switch (mode) {
            case 0:
                BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
                FragmentWatchBinding watchBinding = watchFragment.binding;
                // If the binding is null, both labels are skipped.
                TextView textView = watchBinding != null ? watchBinding.watchName : null;
                if (textView != null) {
                    // watchState.value must be a WatchConfig. A null watchState throws
                    // NullPointerException.
                    textView.setText(((WatchConfig) ForegroundService.watchState.value).type);
                }
                FragmentWatchBinding watchBinding2 = watchFragment.binding;
                TextView textView2 = watchBinding2 != null ? watchBinding2.watchVersion : null;
                if (textView2 != null) {
                    // For example, a deviceName of "W1" with watch text "v2" shows "W1 (v2)".
                    textView2.setText(ForegroundService.deviceName + " (" + ((WatchConfig) ForegroundService.watchState.value).text + ")");
                }
                break;
            default:
                BluetoothAdapter bluetoothAdapter2 = WatchFragment.defaultAdapter;
                if (!watchFragment.scanStopped) {
                    watchFragment.getProgressBar().setIndeterminate(false);
                    watchFragment.getProgressBar().setVisibility(View.GONE);
                    watchFragment.getSearch().setVisibility(View.VISIBLE);
                    // getBluetoothLeScanner returns null while Bluetooth is off. The null check
                    // then skips stopScan, but the UI changes above have already been made.
                    BluetoothLeScanner bluetoothLeScanner = watchFragment.getBluetoothAdapter().getBluetoothLeScanner();
                    if (bluetoothLeScanner != null) {
                        // Android matches the scan to stop by its callback, so this must be the
                        // same scanCallback instance that started the scan.
                        bluetoothLeScanner.stopScan(watchFragment.scanCallback);
                    }
                    Logger2 logger2 = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    Logger2.log(args);
                }
                break;
        }
    }
}
