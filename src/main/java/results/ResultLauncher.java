package results;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A registered activity-result launcher under the name the screens keep it as; a(input) launches
 * it (for the QR scan, input is the scan options).
 */
public final class ResultLauncher {
    private final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }
}
