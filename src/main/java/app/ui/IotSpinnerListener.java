package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrevia.chronos.fragments.IotFragment;

// Shared by both IoT spinners: kind 0 updates the touch width, any other kind the touch height.
// The layout is only shown while both are equal.
public final class IotSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * kind selects the branch in both callbacks: 0 means the touch width, every other value
     * means the touch height.
     */
    public final int kind;
    public final IotFragment fragment;
    public final ConstraintLayout layout;

    public IotSpinnerListener(IotFragment fragment, ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes touchSizes, so the array must hold one entry per spinner item.
        switch (this.kind) {
            case 0:
                {
                    n6.o_2.r(new Object[0]);
                    this.fragment.touchWidth = this.fragment.touchSizes[pos].intValue();
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden layout still keeps
                    // its space and the screen does not shift.
                    this.layout.setVisibility(this.fragment.touchWidth == this.fragment.touchHeight ? 0 : 4);
                    return;
                }
            default:
                {
                    n6.o_2.r(new Object[0]);
                    this.fragment.touchHeight = this.fragment.touchSizes[pos];
                    // The same equality test runs after either spinner changes, so the layout
                    // tracks the current pair whichever side moved last.
                    this.layout.setVisibility(this.fragment.touchWidth == this.fragment.touchHeight ? 0 : 4);
                    return;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.kind) {
            case 0:
                {
                    n6.o_2.r(new Object[0]);
                    return;
                }
            default:
                {
                    n6.o_2.r(new Object[0]);
                    return;
                }
        }
    }
}
