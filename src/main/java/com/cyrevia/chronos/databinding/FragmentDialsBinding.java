/*
 * Holds the views of the fragment_dials layout, whose root must be a FrameLayout: inflate creates
 * the layout unattached, adds it to parent only when asked, and bind then finds the LabeledSwitch,
 * the RecyclerView and the ProgressBar by id.
 */
package com.cyrevia.chronos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * View binding for fragment_dials: the daily-dial toggle, the list of weekday dials and the
 * progress indicator shown while they load.
 */
public final class FragmentDialsBinding {

    public final FrameLayout rootView;

    public final LabeledSwitch dialsState;

    public final RecyclerView recyclerDials;

    public final ProgressBar dialsProgress;

    public FragmentDialsBinding(
        FrameLayout rootView,
        LabeledSwitch dialsState,
        RecyclerView recyclerDials,
        ProgressBar dialsProgress
    ) {
        this.rootView = rootView;
        this.dialsState = dialsState;
        this.recyclerDials = recyclerDials;
        this.dialsProgress = dialsProgress;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off; addView below attaches it instead, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id lookup is cast to the field's type, so a layout change of view type breaks here with
     * ClassCastException, and a missing id leaves that field null.
     */
    public static FragmentDialsBinding bind(View root) {
        return new FragmentDialsBinding(
            (FrameLayout) root,
            (LabeledSwitch) root.findViewById(R.id.dialsState),
            (RecyclerView) root.findViewById(R.id.recyclerDials),
            (ProgressBar) root.findViewById(R.id.dialsProgress)
        );
    }
}
