// Stand-in for com.llollox.androidtoggleswitch.widgets.ToggleSwitch (llollox androidtoggleswitch
// library, not served): a row of labelled buttons of which one at a time is checked. A tap checks
// the button and tells the OnChangeListener its position. Entries come from android:entries or
// textToggleLeft / textToggleCenter / textToggleRight in the layout, or from setEntries.
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;

public class ToggleSwitch extends BaseToggleSwitch {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private Integer checkedPosition;
    private OnChangeListener onChangeListener;

    public ToggleSwitch(Context context) {
        super(context);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        String left = null;
        String center = null;
        String right = null;
        ArrayList<String> entries = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("entries".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    entries.addAll(Arrays.asList(context.getResources().getStringArray(res)));
                }
            } else if ("textToggleLeft".equals(name)) {
                left = readText(attrs, i);
            } else if ("textToggleCenter".equals(name)) {
                center = readText(attrs, i);
            } else if ("textToggleRight".equals(name)) {
                right = readText(attrs, i);
            }
        }
        if (entries.isEmpty()) {
            if (left != null) {
                entries.add(left);
            }
            if (center != null) {
                entries.add(center);
            }
            if (right != null) {
                entries.add(right);
            }
        }
        if (!entries.isEmpty()) {
            setEntries(entries);
        }
    }

    private String readText(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return getContext().getString(res);
        }
        return attrs.getAttributeValue(i);
    }

    @Override
    void onEntriesChanged() {
        if (checkedPosition != null && checkedPosition >= buttons.size()) {
            checkedPosition = null;
        }
    }

    public void setEntries(int stringArrayId) {
        setEntries(getResources().getStringArray(stringArrayId));
    }

    public Integer getCheckedPosition() {
        return checkedPosition;
    }

    /** Checks a position (null for none) without telling the listener, as the library does. */
    public void setCheckedPosition(Integer checkedPosition) {
        this.checkedPosition = checkedPosition;
        refresh();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    void onButtonClicked(int position) {
        checkedPosition = position;
        refresh();
        if (onChangeListener != null) {
            onChangeListener.onToggleSwitchChanged(position);
        }
    }

    @Override
    boolean isChecked(int position) {
        return checkedPosition != null && checkedPosition == position;
    }
}
