/*
 * Updates the progress bar in the editor fragment's binding to show index out of max, and hides
 * the bar once index reaches max.
 */
package app.runnables;

import android.view.View;
import android.widget.ProgressBar;

import app.binding.HomeBinding2;

import com.cyrevia.chronos.fragments.EditorFragment;

/** Shows index of max steps on the editor's small progress bar (progressLoad); runs on the UI thread. */
public final class ProgressRunnable implements Runnable {
    private final EditorFragment fragment;
    private final int index;
    private final int max;
    private final int kind;

    public ProgressRunnable(EditorFragment fragment, int index, int max, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.max = max;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeBinding2 binding = fragment.binding;
        // Returns quietly when the fragment has no binding or toggleView is not a ProgressBar, so
        // a posted run then does nothing.
        if (binding == null || !(binding.toggleView instanceof ProgressBar)) {
            return;
        }
        ProgressBar bar = (ProgressBar) binding.toggleView;
        // Turns indeterminate mode off so the max and progress set next are actually drawn.
        bar.setIndeterminate(false);
        bar.setMax(max);
        bar.setProgress(index);
        // Index 3 of max 5 keeps the bar visible; index 5 of 5 sets GONE, so the bar also gives up
        // its layout space.
        bar.setVisibility(index < max ? View.VISIBLE : View.GONE);
    }
}
