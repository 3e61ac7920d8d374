/*
 * Steps a SleepFragment's position back (mode 0) or forward (any other mode), updates the
 * visibility of its two navigation layouts and shows the matching entry. Position runs opposite to
 * the entry index, because showEntry gets count - (position + 1): with count 5, position 0 shows
 * entry 4 and position 4 shows entry 0. Position and count live on the fragment, and both branches
 * read them again after each change.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.ScreenFactory;
import com.cyrevia.chronos.fragments.SleepFragment;

public final class SleepNavClickListener implements View.OnClickListener {
    public final int mode;
    public final SleepFragment fragment;

    public SleepNavClickListener(final SleepFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final SleepFragment fragment = this.fragment;
                // Nothing clamps position here, so the tests below see the updated value.
                ++fragment.position;
                // Reaching the last position (count - 1) hides storeProvider's layout; with count
                // 5, this happens once position reaches 4.
                if (fragment.position >= fragment.count - 1) {
                    final ScreenFactory binding = fragment.binding;
                    LinearLayout linear_layout;
                    if (binding != null) linear_layout = (LinearLayout) binding.storeProvider;
                    else linear_layout = null;
                    if (linear_layout != null) linear_layout.setVisibility(View.INVISIBLE);
                }
                // Any position past 0 shows contextFactory's layout again.
                if (fragment.position > 0) {
                    final ScreenFactory binding2 = fragment.binding;
                    LinearLayout prev_layout;
                    if (binding2 != null) prev_layout = (LinearLayout) binding2.contextFactory;
                    else prev_layout = null;
                    if (prev_layout != null) prev_layout.setVisibility(View.VISIBLE);
                }
                fragment.showEntry(fragment.count - (fragment.position + 1));
                break;
            }
            case 0: {
                final SleepFragment fragment = this.fragment;
                --fragment.position;
                // Mirrors the forward branch: a position of 0 or below hides contextFactory's
                // layout, and anything below count - 1 shows storeProvider's layout.
                if (fragment.position <= 0) {
                    final ScreenFactory binding3 = fragment.binding;
                    LinearLayout linear_layout2;
                    if (binding3 != null) linear_layout2 = (LinearLayout) binding3.contextFactory;
                    else linear_layout2 = null;
                    if (linear_layout2 != null) linear_layout2.setVisibility(View.INVISIBLE);
                }
                if (fragment.position < fragment.count - 1) {
                    final ScreenFactory binding4 = fragment.binding;
                    LinearLayout next_layout;
                    if (binding4 != null) next_layout = (LinearLayout) binding4.storeProvider;
                    else next_layout = null;
                    if (next_layout != null) next_layout.setVisibility(View.VISIBLE);
                }
                fragment.showEntry(fragment.count - (fragment.position + 1));
                break;
            }
        }
    }
}
