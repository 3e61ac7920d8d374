/*
 * Saves a checkbox or chip toggle through one of three branches picked by the kind given at
 * construction, with obj holding the object that branch casts it to. Kind 0 stores the state under
 * resume_service in the MainActivity's preferences. Kind 1 stores it under send_watch in the
 * MeasureFragment's preferences and copies it into ForegroundService.sendToWatch. Any other kind
 * takes the Chip branch. If kind and obj do not match, the cast fails with ClassCastException at
 * the first toggle, not at construction.
 */
package app.chronos.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.fragments.MeasureFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged; every value other than 0 and 1 falls to the default
     * branch.
     */
    public final int kind;
    public final Object obj;

    public CheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                // remembers whether the service should be resumed
                MainActivity activity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences pref = activity.pref;
                // pref is a lateinit property, so a toggle that arrives before the activity has
                // set it throws instead of saving.
                if (pref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                pref.edit().putBoolean("resume_service", isChecked).apply();
                return;
            }

            case 1: {
                MeasureFragment fragment = (MeasureFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                SharedPreferences preferences = fragment.preferences;
                Intrinsics.checkNotNull(preferences);
                preferences.edit().putBoolean("send_watch", isChecked).apply();

                // The preference and the static flag are both set on each toggle, so they stay
                // equal, and the stored copy survives a restart.
                ForegroundService.sendToWatch = isChecked;
                return;
            }

            default: {
                Chip chip = (Chip) obj;
                // The served Chip keeps its internal listener private, so no listener is reached
                // from here and the change is ignored. The project never builds this kind.
                CompoundButton.OnCheckedChangeListener listener = null;
                if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
                return;
            }
        }
    }
}
