/*
 * Runnable that writes one health reading into the fragment's result text while a measurement is
 * running. Kind 0 formats the value as a heart rate followed by the text from w for bpm, and any
 * other kind formats it as a percentage. If measuring is false, the binding is null or the view is
 * missing, nothing changes.
 */
package app.ui;

import android.widget.TextView;

import databinding.HealthBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.HealthFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateUpdateTask implements Runnable {
    /**
     * The value is shown exactly as given, with no range check or scaling.
     */
    public HeartRateUpdateTask(HealthFragment healthFragment, int value, int kind) {
        this.fragment = healthFragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextView textView;
        HealthFragment healthFragment = this.fragment;
        int value = this.value;
        switch (this.kind) {
            case 0: {
                int type = HealthFragment.measureType;
                Intrinsics.checkNotNullParameter(healthFragment, "this$0");
                // measuring is checked when the task runs, not when it was created, so a reading
                // queued just before measuring ends is dropped.
                if (healthFragment.measuring) {
                    HealthBinding screenFactory = healthFragment.binding;
                    if (screenFactory != null) {
                        // The binding's jsonProvider field is cast to TextView; a view of another
                        // type fails here.
                        textView = (TextView) screenFactory.jsonProvider;
                    } else {
                        textView = null;
                    }
                    if (textView != null) {
                        // For example, a value of 72 shows as "72 " followed by the bpm text.
                        textView.setText(value + " " + healthFragment.w(R.string.bpm));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int type = HealthFragment.measureType;
                Intrinsics.checkNotNullParameter(healthFragment, "this$0");
                if (healthFragment.measuring) {
                    HealthBinding screenFactory = healthFragment.binding;
                    if (screenFactory != null) {
                        textView = (TextView) screenFactory.jsonProvider;
                    } else {
                        textView = null;
                    }
                    if (textView != null) {
                        // For example, a value of 98 shows as "98 %", with a space before the
                        // sign.
                        textView.setText(value + " %");
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public final HealthFragment fragment;
    public final int kind;
    public final int value;
}
