/*
 * Runs cleanup when a dialog closes, with kind choosing the action and obj the object it works on.
 * Kind 0 installs a downloaded app update. Kinds 1, 3 and 4 unregister, through AppHelpers, the
 * listener passed in obj. Kind 2 refreshes the reminder list, kind 5 ends a watch scan, and any
 * other kind refreshes the weather and stops location updates. The branch runs on every dismissal,
 * whether a button, the back key or code closed the dialog.
 */
package app.chronos.callbacks;

import com.google.android.play.core.appupdate.AppUpdateManager;
import android.content.DialogInterface;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import app.converters.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.ui.QrScanListener;
import app.ui.UploadProgressCallback;
import app.ui.UploadStatusListener;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object obj;

    public DismissListener(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUpdateManager manager = activity.appUpdateManager;
                // appUpdateManager is lateinit, so dismissing before it is set throws instead of
                // skipping the install.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }

                // Installs the downloaded update. The returned task is not observed, so the
                // outcome goes unnoticed here.
                manager.completeUpdate();

                return;
            }

            case 1: {
                QrScanListener listener = (QrScanListener) obj;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Unregistering here ties the listener's lifetime to the dialog that used it.
                AppHelpers.removeListener(listener);
                return;
            }

            case 2: {
                ReminderFragment fragment = (ReminderFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ArrayList schedItems = fragment.scheduledList;
                // The adapter is reloaded from scheduledList, so the list shows the reminders as
                // they stand when the dialog closes.
                fragment.scheduledAdapter.setItems(schedItems);

                return;
            }

            case 3: {
                UploadProgressCallback listener = (UploadProgressCallback) obj;
                Intrinsics.checkNotNullParameter(listener, "$eventListener");
                n6.o_2.r(new Object[0]);
                AppHelpers.removeListener(listener);
                return;
            }

            case 4: {
                UploadStatusListener eventListener = (UploadStatusListener) obj;
                Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
                AppHelpers.removeListener(eventListener);
                return;
            }

            case 5: {
                WatchFragment fragment = (WatchFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                n6.o_2.r(new Object[0]);
                // The fragment is put back in its not-scanning state each time this dialog closes.
                fragment.setScanning(false);
                return;
            }

            default: {
                WeatherFragment fragment = (WeatherFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The weather refresh runs first, so it still happens if either lateinit check
                // below throws.
                fragment.updateExistingWeather();
                FusedLocationProviderClient locationClient = fragment.fusedLocationClient;
                if (locationClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }

                WeatherLocationCallback callback = fragment.locationCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }

                // removeLocationUpdates needs the same callback object that was registered, which
                // is why it is read from the fragment.
                locationClient.removeLocationUpdates(callback);
                // Clearing gpsStatusView drops the fragment's reference to that view.
                fragment.gpsStatusView = null;
                return;
            }
        }
    }
}
