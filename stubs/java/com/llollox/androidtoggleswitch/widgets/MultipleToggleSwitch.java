// Stand-in for com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch (llollox
// androidtoggleswitch library, not served): a row of labelled buttons of which any number can be
// checked; a tap toggles a button. Entries come from android:entries in the layout or from
// setEntries; getCheckedPositions lists the checked positions in ascending order.
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class MultipleToggleSwitch extends BaseToggleSwitch {

    private final TreeSet<Integer> checked = new TreeSet<>();

    public MultipleToggleSwitch(Context context) {
        super(context);
    }

    public MultipleToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("entries".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    setEntries(context.getResources().getStringArray(res));
                }
            }
        }
    }

    @Override
    void onEntriesChanged() {
        checked.removeIf(p -> p >= buttons.size());
    }

    /** The checked positions, ascending. */
    public List<Integer> getCheckedPositions() {
        return Collections.unmodifiableList(new ArrayList<>(checked));
    }

    /** Checks exactly the given positions. */
    public void setCheckedPositions(List<Integer> positions) {
        checked.clear();
        checked.addAll(positions);
        refresh();
    }

    @Override
    void onButtonClicked(int position) {
        if (!checked.remove(position)) {
            checked.add(position);
        }
        refresh();
    }

    @Override
    boolean isChecked(int position) {
        return checked.contains(position);
    }
}
