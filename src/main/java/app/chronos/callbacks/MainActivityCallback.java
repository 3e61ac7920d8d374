/*
 * Kotlin-style one-argument callback that MainActivity gives to asynchronous results, with the int
 * mode picking what happens. Mode 0 receives an AppUpdateInfo and, when the availability check
 * passes and a flexible update is allowed, starts the update flow through the activity's
 * appUpdateManager. Mode 1 receives a DataSnapshot and stores its "version" child as an int in the
 * activity's preferences. Any other mode receives an AppUpdateInfo and asks the activity to show
 * its update dialog once the install status matches. Every path through invoke returns Unit.
 */
package app.chronos.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import android.app.Activity;
import android.content.IntentSender;
import android.content.SharedPreferences;

import com.cyrevia.chronos.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MainActivityCallback extends Lambda implements Function1 {
    /**
     * Picks the branch in both invoke and handleUpdateState; any value other than 0 or 1 takes the
     * default branch.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = mainActivity;
    }

    /**
     * Mode 0 may launch the flexible update flow, while every other mode only checks the install
     * status; invoke never sends mode 1 here.
     */
    public final void handleUpdateState(AppUpdateInfo appUpdateInfo) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Only this one availability value leads on; any other value leaves the method
                // with nothing done.
                if (appUpdateInfo.updateAvailability() == 2) {
                    boolean hasUpdateIntent = appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                    if (hasUpdateIntent) {
                        // appUpdateManager is a late-initialized property, so it must be set
                        // before an update result arrives, or this throws a property-access
                        // exception rather than a NullPointerException.
                        if (mainActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        int requestCode = mainActivity.updateRequestCode;
                        AppUpdateOptions defaultOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                        // The update manager starts the flow from this activity, and at most once
                        // for one info object even if this callback runs again.
                        try {
                            mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, mainActivity, defaultOptions, requestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // SendIntentException is checked; rethrow passes the same exception on
                            // unchecked, so this method needs no throws clause.
                            throw rethrow(e);
                        }
                    }
                }
                break;
            default:
                if (appUpdateInfo.installStatus() == 11) {
                    mainActivity.showUpdateDialog();
                    break;
                }
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleUpdateState((AppUpdateInfo) obj);
                return unit;
            case 1:
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                Object version = dataSnapshot.child("version").getValue();
                Objects.toString(version);
                n6.o_2.r(new Object[0]);
                // The value is turned into text and then parsed, so both a numeric and a string
                // "version" give an int. A missing child gives the text "null", which does not
                // parse, so nothing is written. Example: "42" stores 42 under "new_version".
                Integer parseIntOrNull = StringsKt.toIntOrNull(String.valueOf(dataSnapshot.child("version").getValue()));
                if (parseIntOrNull != null) {
                    SharedPreferences sharedPreferences = this.activity.pref;
                    // pref must be initialized before the snapshot arrives; otherwise the
                    // late-init check throws.
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putInt("new_version", parseIntOrNull.intValue()).apply();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                return unit;
            default:
                handleUpdateState((AppUpdateInfo) obj);
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown as it is. The
        // declared RuntimeException return type only lets callers write "throw rethrow(e)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
