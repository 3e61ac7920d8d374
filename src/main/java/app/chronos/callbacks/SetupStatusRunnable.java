/*
 * Runnable for setup status updates in SetupActivity, with the mode given at construction picking
 * the update. Mode 0 ends a Bluetooth LE scan unless scanStopped is set. Mode 1 posts mode 2 to
 * the UI thread, and mode 2 restores the self-test label. Modes 3, 4 and the default show a
 * network warning, a city/region/country summary or "Failed" in the status text. The next button
 * appears only when setupStep matches (1 for the scan, 4 for the status results), so a late update
 * after the user has moved on changes text but not navigation.
 */
package app.chronos.callbacks;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.view.View;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.SetupActivity;

import app.binding.SetupBinding;
import app.ui.DialRecord;
import kotlin.jvm.internal.Intrinsics;

public final class SetupStatusRunnable implements Runnable {
    /**
     * Modes 0 to 4 each have their own branch; any other value gives the "Failed" result.
     */
    public final int mode;
    public final SetupActivity activity;

    public SetupStatusRunnable(SetupActivity setupActivity, int i) {
        this.mode = i;
        this.activity = setupActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SetupActivity setupActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // If the scan is already stopped, this run leaves the list, bar and buttons as
                // they are.
                if (setupActivity.scanStopped) {
                    return;
                }
                SetupBinding setupBinding = setupActivity.binding;
                if (setupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding.progressBar.setIndeterminate(false);
                SetupBinding setupBinding2 = setupActivity.binding;
                if (setupBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding2.progressBar.setVisibility(View.GONE);
                SetupBinding setupBinding3 = setupActivity.binding;
                if (setupBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding3.deviceList.setVisibility(View.VISIBLE);
                // The adapter comes from a lazy holder: the first getValue creates it, and later
                // calls return the same object.
                Object value = setupActivity.bluetoothAdapterLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                BluetoothLeScanner bluetoothLeScanner = ((BluetoothAdapter) value).getBluetoothLeScanner();
                // getBluetoothLeScanner returns null while Bluetooth is off, and then stopScan is
                // skipped.
                if (bluetoothLeScanner != null) {
                    // Stopping needs the same scanCallback object that the scan was started with.
                    bluetoothLeScanner.stopScan(setupActivity.scanCallback);
                }
                n6.o_2.r(new Object[0]);
                // Only while still on step 1 does the button appear, labelled to skip connecting.
                if (setupActivity.setupStep == 1) {
                    SetupBinding setupBinding4 = setupActivity.binding;
                    if (setupBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding4.nextButtonText.setText(setupActivity.getString(R.string.skip_connect));
                    SetupBinding setupBinding5 = setupActivity.binding;
                    if (setupBinding5 != null) {
                        setupBinding5.nextLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // runOnUiThread runs mode 2 at once if this is already the UI thread, or otherwise
                // posts it there, so mode 1 can run from any thread.
                setupActivity.runOnUiThread(new SetupStatusRunnable(setupActivity, 2));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                SetupBinding setupBinding6 = setupActivity.binding;
                if (setupBinding6 != null) {
                    // Replaces the result text that SetupEventRunnable set with the plain
                    // self-test label.
                    setupBinding6.testText.setText(setupActivity.getString(R.string.self_test));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                SetupBinding setupBinding7 = setupActivity.binding;
                if (setupBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    setupBinding7.statusText.setText(setupActivity.getString(R.string.network_warn));
                    SetupBinding setupBinding8 = setupActivity.binding;
                    if (setupBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding8.progressBar.setVisibility(View.GONE);
                    // The warning still lets the user go on; the next button appears only on step
                    // 4.
                    if (setupActivity.setupStep == 4) {
                        SetupBinding setupBinding9 = setupActivity.binding;
                        if (setupBinding9 != null) {
                            setupBinding9.nextLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // The DialRecord fields label, description and author are shown as city, region
                // and country. For example, "Paris", "Ile-de-France" and "France" give three
                // lines: "City: Paris", "Region: Ile-de-France" and "Country: France".
                DialRecord dialRecord = setupActivity.eventBus;
                String str = "City: " + dialRecord.label + "\nRegion: " + dialRecord.description + "\nCountry: " + dialRecord.author;
                SetupBinding setupBinding10 = setupActivity.binding;
                if (setupBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    setupBinding10.statusText.setText(str);
                    SetupBinding setupBinding11 = setupActivity.binding;
                    if (setupBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding11.progressBar.setVisibility(View.GONE);
                    if (setupActivity.setupStep == 4) {
                        SetupBinding setupBinding12 = setupActivity.binding;
                        if (setupBinding12 != null) {
                            setupBinding12.nextLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                SetupBinding setupBinding13 = setupActivity.binding;
                if (setupBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // This is a literal rather than a string resource, so it is not translated.
                    setupBinding13.statusText.setText("Failed");
                    SetupBinding setupBinding14 = setupActivity.binding;
                    if (setupBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding14.progressBar.setVisibility(View.GONE);
                    // The same step-4 rule as the other results applies, so a failure still lets
                    // the user continue.
                    if (setupActivity.setupStep == 4) {
                        SetupBinding setupBinding15 = setupActivity.binding;
                        if (setupBinding15 != null) {
                            setupBinding15.nextLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
        }
    }
}
