/*
 * Sets the editor fragment's progress view to a determinate value out of 100 when run, and skips
 * the update when the binding is gone or the view is not a ProgressBar.
 */
package app.tasks;

import android.view.View;
import android.widget.ProgressBar;

import app.binding.HomeBinding2;

import com.cyrevia.chronos.fragments.EditorFragment;

/** Shows the editor's loading progress (percent) on its loading bar (progressLoader); runs on the UI thread. */
public final class IndexRunnable implements Runnable {
    private final int index;
    private final int kind;
    private final EditorFragment fragment;

    public IndexRunnable(int index, int kind, EditorFragment fragment) {
        this.index = index;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeBinding2 binding = fragment.binding;
        if (binding == null || !(binding.progressView instanceof ProgressBar)) {
            return;
        }
        ProgressBar bar = (ProgressBar) binding.progressView;
        // Turned off so the bar draws index rather than spinning; index 40 fills 40 of 100.
        bar.setIndeterminate(false);
        bar.setMax(100);
        bar.setProgress(index);
        bar.setVisibility(View.VISIBLE);
    }
}
