/*
 * Handles toggles on the IoT screen, with behavior chosen by the index given at construction.
 * Index 0 stores the new state in NotificationListener.enabled. It then saves an Options record
 * built from that state and the current watch config text, into slot 0 or 1 depending on the
 * fragment's keyMode. Any other index shows or hides the device layout and persists the state in
 * the fragment's preferences under remote_touch_state.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CrashSessionBuilder;
import app.watchface.WatchConfig;

import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.interfaces.NotificationListener;
import com.cyrevia.chronos.services.ForegroundService;

import app.ui.ToggleCallback;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsUtil;
import z4.Options;

public final class RemoteTouchListener implements ToggleCallback {
    public final int index;
    public final IotFragment fragment;

    public RemoteTouchListener(IotFragment iotFragment, int i) {
        this.index = i;
        this.fragment = iotFragment;
    }

    @Override
    public final void onToggle(boolean enabled) {
        IotFragment iotFragment = this.fragment;
        int idx = this.index;
        switch (idx) {
            case 0: {
                int mode = IotFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(iotFragment, "this$0");
                NotificationListener.enabled = enabled;
                // keyMode 0 saves options stamped with the current time and a span of 2592000000
                // ms, which is 30 × 86,400,000. keyMode 1 uses the key's issuedAt for both time
                // values and passes false. Any other keyMode saves nothing, although the static
                // flag above is still updated.
                if (iotFragment.keyMode == 0) {
                    // valid for 30 days from now
                    Options options = new Options(enabled, ((WatchConfig)ForegroundService.watchState.value).text, System.currentTimeMillis(), 2592000000L);
                    PrefsUtil.saveOptions(iotFragment.X(), 0, options, true);
                }
                if (iotFragment.keyMode == 1) {
                    long timestamp = iotFragment.keyInfo.issuedAt;
                    Options options2 = new Options(enabled, ((WatchConfig)ForegroundService.watchState.value).text, timestamp, timestamp);
                    PrefsUtil.saveOptions(iotFragment.X(), 1, options2, false);
                    return;
                }
                return;
            }
            default: {
                int mode2 = IotFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(iotFragment, "this$0");
                CrashSessionBuilder deviceBinding = iotFragment.binding;
                // checkNotNull throws when the binding is gone, so this toggle must fire only
                // while the view exists. The next line uses 0 and 8, which are View.VISIBLE and
                // View.GONE.
                Intrinsics.checkNotNull(deviceBinding);
                ((ConstraintLayout)deviceBinding.device).setVisibility(enabled ? 0 : 8);
                SharedPreferences sharedPreferences = iotFragment.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("remote_touch_state", enabled).apply();
                    return;
                }
                // An unset prefs field raises the uninitialized-property error for pref. The
                // layout change above has already happened by then, so the view and the stored
                // state can differ.
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
        }
    }
}
