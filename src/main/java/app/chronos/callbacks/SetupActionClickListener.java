package app.chronos.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.SetupActivity;

/**
 * Buttons of the setup wizard that carry an extra object: kind 1 is Next (with the preferences
 * editor), kind 2 the QR scan button (with the scan launcher).
 */
public final class SetupActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SetupActivity activity;
    public final Object extra;

    public SetupActionClickListener(int kind, SetupActivity activity, Object extra) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        SetupActivity activity = this.activity;
        switch (kind) {
            case 1: {
                // Steps 0 to 3 move on one page. Next on the last page (4) marks setup complete
                // and opens the main screen; finishing keeps Back from returning to the wizard.
                if (activity.setupStep < 4) {
                    activity.setupStep++;
                    activity.showSetupStep(activity.setupStep);
                    return;
                }
                SharedPreferences.Editor editor = (SharedPreferences.Editor) extra;
                editor.putBoolean("setup_complete", true).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            default: {
                // The scan result comes back to the callback registered with the launcher.
                ((ActivityResultLauncher) extra).launch(null);
                return;
            }
        }
    }
}
