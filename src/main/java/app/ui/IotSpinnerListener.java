package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrevia.chronos.fragments.IotFragment;

// Shared by both IoT spinners: kind 0 updates the first selection, any other kind the second.
// The layout is only shown while both selections are equal.
public final class IotSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * kind selects the branch in both callbacks: 0 means the first selection, every other value
     * means the second.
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
        // pos indexes selectionValues, so the array must hold one entry per spinner item.
        switch (this.kind) {
            case 0:
                {
                    n6.o_2.r(new Object[0]);
                    this.fragment.firstSelection = this.fragment.selectionValues[pos].intValue();
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden layout still keeps
                    // its space and the screen does not shift.
                    this.layout.setVisibility(this.fragment.firstSelection == this.fragment.secondSelection ? 0 : 4);
                    return;
                }
            default:
                {
                    n6.o_2.r(new Object[0]);
                    this.fragment.secondSelection = this.fragment.selectionValues[pos];
                    // The same equality test runs after either spinner changes, so the layout
                    // tracks the current pair whichever side moved last.
                    this.layout.setVisibility(this.fragment.firstSelection == this.fragment.secondSelection ? 0 : 4);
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
