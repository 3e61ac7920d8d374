/*
 * Stores both figures on the fragment's step session state first, then writes them as formatted
 * text into the step and calorie views and updates progress against the class-wide step goal.
 */
package ui;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DashboardFragment;

import app.devices.WatchUtilsKt;

/**
 * Shows live step figures sent by the watch on the dashboard: leading is today's steps and
 * trailing today's calories. Runs on the UI thread.
 */
public final class UiUpdate implements Runnable {
    public final DashboardFragment fragment;
    public final int leading;
    public final int trailing;
    public final int kind;

    public UiUpdate(DashboardFragment fragment, int leading, int trailing, int kind) {
        this.fragment = fragment;
        this.leading = leading;
        this.trailing = trailing;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DashboardFragment f = this.fragment;
        // The session state is set before the binding check, so the figures are kept even when the
        // view is gone or the fragment is not added.
        f.stepsState.session.steps = leading;
        f.stepsState.session.calories = trailing;
        if (f.binding == null || !f.isAdded()) {
            return;
        }
        // Each view is checked on its own; formatThousands gives the number text, followed by a
        // space and the localized unit string.
        if (f.binding.step != null) {
            f.binding.step.setText(WatchUtilsKt.formatThousands(leading) + " " + f.getString(R.string.steps));
        }
        if (f.binding.cal != null) {
            f.binding.cal.setText(WatchUtilsKt.formatThousands(trailing) + " " + f.getString(R.string.kcal));
        }
        // Progress is driven by steps only, measured against the static stepGoal.
        f.updateProgress(leading, DashboardFragment.stepGoal);
    }
}
