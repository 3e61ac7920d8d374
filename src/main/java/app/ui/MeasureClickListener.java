/*
 * Serves as a click listener that opens one of three pickers on a measurement fragment. The index
 * stored at construction decides which picker.
 */
package app.ui;

import android.view.View;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.MeasureFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MeasureClickListener implements View.OnClickListener {
    /**
     * 0 opens the start-time picker, 1 the interval picker, and any other value the end-time
     * picker.
     */
    public final int position;
    public final MeasureFragment fragment;

    public MeasureClickListener(MeasureFragment fragment, int index) {
        this.position = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.position;
        MeasureFragment fragment = this.fragment;
        // Each case passes only a view id to showPicker, so the fragment uses that id to know
        // which field to fill.
        switch (index) {
            case 0: {
                int i = MeasureFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPicker(R.id.startTime);
                return;
            }
            case 1: {
                int i = MeasureFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPicker(R.id.interval);
                return;
            }
            default: {
                int i = MeasureFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPicker(R.id.endTime);
                return;
            }
        }
    }
}
