package ui;

import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * The developer screen's published / online toggle: keeps the position on the fragment, filters
 * the dials for it (position 0 the published ones) and shows the filtered list.
 */
public final class ToggleListener implements ToggleSwitch.OnChangeListener {
    private final DeveloperFragment fragment;
    private final int kind;

    public ToggleListener(DeveloperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onToggleSwitchChanged(int position) {
        fragment.checkedPosition = position;
        fragment.updateEmptyMessage(position == 0);
        fragment.dialAdapter.setItems(fragment.visibleDials);
    }
}
