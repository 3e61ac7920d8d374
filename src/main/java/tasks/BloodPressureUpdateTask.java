package tasks;

import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.HealthFragment;

import databinding.HealthBinding;

/**
 * Shows a blood pressure reading on the health screen while a measurement runs, for example
 * "120/80 mmHg". Takes diastolic before systolic; kind is kept for the caller's form and does not
 * change what is shown.
 */
public final class BloodPressureUpdateTask implements Runnable {
    public final HealthFragment fragment;
    public final int diastolic;
    public final int systolic;
    public final int kind;

    public BloodPressureUpdateTask(HealthFragment fragment, int diastolic, int systolic, int kind) {
        this.fragment = fragment;
        this.diastolic = diastolic;
        this.systolic = systolic;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HealthFragment fragment = this.fragment;
        // A reading that arrives after the measurement stopped, or after the view is gone, leaves
        // the display alone.
        if (!fragment.measuring) {
            return;
        }
        HealthBinding binding = fragment.binding;
        TextView valueText = binding != null ? binding.jsonProvider : null;
        if (valueText != null) {
            valueText.setText(this.systolic + "/" + this.diastolic + " " + fragment.getString(R.string.mmHg));
        }
    }
}
