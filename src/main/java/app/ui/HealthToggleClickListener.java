/*
 * Handles taps that start or stop a measurement on a HealthFragment. It writes the measure type
 * into a static field shared by every HealthFragment and only then calls toggleMeasurement, so
 * that call sees the value set by this tap.
 */
package app.ui;

import android.view.View;

import databinding.HealthBinding;
import com.cyrevia.chronos.fragments.HealthFragment;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Sets the static HealthFragment.measureType and then calls toggleMeasurement.
 */
public final class HealthToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final HealthFragment fragment;

    public HealthToggleClickListener(final HealthFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final HealthFragment fragment = this.fragment;
                // Reset first, so a missing binding or toggle leaves -1 rather than a value left
                // over from an earlier tap.
                HealthFragment.measureType = -1;
                final HealthBinding binding = fragment.binding;
                if (binding != null) {
                    final ToggleSwitch onOffToggle = (ToggleSwitch) binding.lazyJsonProvider;
                    if (onOffToggle != null) {
                        // The toggle's checked position becomes the type, so a toggle at its
                        // second position gives 1.
                        HealthFragment.measureType = onOffToggle.getCheckedPosition();
                    }
                }
                fragment.toggleMeasurement();
                break;
            }
            default: {
                final HealthFragment fragment = this.fragment;
                // Any mode other than 0 always sends -1, whatever the toggle shows.
                HealthFragment.measureType = -1;
                fragment.toggleMeasurement();
                break;
            }
        }
    }
}
