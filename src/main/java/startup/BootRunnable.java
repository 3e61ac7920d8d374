package startup;

import android.content.Context;
import android.content.Intent;

import com.cyrevia.chronos.services.ForegroundService;

import prefs.PrefsUtil;

/**
 * Runs after boot (variant 2): starts the foreground service when a watch is paired and the
 * service was not switched off.
 */
public final class BootRunnable implements Runnable {
    private final Context context;
    private final int variant;

    public BootRunnable(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final void run() {
        String address = PrefsUtil.getPreferences(this.context).getString("pref_remote_mac_address", "00:00:00:00:00:01");
        boolean disabled = PrefsUtil.getPreferences(this.context).getBoolean("service_disabled", false);
        if ("00:00:00:00:00:01".equals(address) || disabled) {
            return;
        }
        this.context.startForegroundService(new Intent(this.context, ForegroundService.class));
    }
}
