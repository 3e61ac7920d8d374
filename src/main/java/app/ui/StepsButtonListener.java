package app.ui;

import android.view.View;

import app.binding.ChartBinding;
import com.cyrevia.chronos.fragments.StepsFragment;

/**
 * Handles the steps chart's paging buttons; index 0 is the newest period. Action 0 (next) moves
 * to the newer period, action 1 (previous) to the older one, and any other value does nothing.
 */
public final class StepsButtonListener implements View.OnClickListener {

    public final int action;

    public final StepsFragment stepsFragment;

    public StepsButtonListener(StepsFragment stepsFragment, int action) {
        this.action = action;
        this.stepsFragment = stepsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        View button = null;
        StepsFragment stepsFragment = this.stepsFragment;
        switch (action) {
            case 0: {
                int dayView = StepsFragment.DAY_VIEW;
                // The index is stored before the visibility checks, so both checks see the new
                // value.
                int previous = stepsFragment.selectedIndex - 1;
                stepsFragment.selectedIndex = previous;
                // At index 0 or below there is no newer period, so the next button is
                // hidden. Visibility 4 is INVISIBLE, which keeps its space in the layout.
                if (previous <= 0) {
                    ChartBinding binding = stepsFragment.binding;
                    if (binding != null) {
                        button = binding.headerRow;
                    }
                    if (button != null) {
                        button.setVisibility(View.INVISIBLE);
                    }
                }
                int current = stepsFragment.selectedIndex;
                // An older period is left whenever the index is below periodCount - 1, so the
                // previous button is shown again (0 = VISIBLE).
                if (current < stepsFragment.periodCount - 1) {
                    ChartBinding binding = stepsFragment.binding;
                    if (binding != null) {
                        button = binding.bodyRow;
                    }
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }
                }
                // Redraws with the current view mode after the index has moved.
                stepsFragment.updateChart(stepsFragment.viewMode);
                return;
            }
            case 1: {
                int dayView = StepsFragment.DAY_VIEW;
                int next = stepsFragment.selectedIndex + 1;
                stepsFragment.selectedIndex = next;
                // The oldest period is periodCount - 1. With 7 periods, reaching index 6 hides the
                // previous button.
                if (next >= stepsFragment.periodCount - 1) {
                    ChartBinding binding = stepsFragment.binding;
                    if (binding != null) {
                        button = binding.bodyRow;
                    }
                    if (button != null) {
                        button.setVisibility(View.INVISIBLE);
                    }
                }
                int current = stepsFragment.selectedIndex;
                if (current > 0) {
                    ChartBinding binding = stepsFragment.binding;
                    if (binding != null) {
                        button = binding.headerRow;
                    }
                    if (button != null) {
                        button.setVisibility(View.VISIBLE);
                    }
                }
                stepsFragment.updateChart(stepsFragment.viewMode);
                return;
            }
            default: {
                int dayView = StepsFragment.DAY_VIEW;
                return;
            }
        }
    }
}
