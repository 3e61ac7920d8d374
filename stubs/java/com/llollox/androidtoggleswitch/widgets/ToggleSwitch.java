// Stand-in for com.llollox.androidtoggleswitch.widgets.ToggleSwitch (llollox androidtoggleswitch
// library, not served): a row of labelled buttons of which one at a time is checked. A tap checks
// the button and tells the OnChangeListener its position. Entries come from android:entries or
// textToggleLeft / textToggleCenter / textToggleRight in the layout, or from setEntries.
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToggleSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#1565C0");
    private static final int UNCHECKED_COLOR = Color.parseColor("#E0E0E0");

    private final ArrayList<TextView> buttons = new ArrayList<>();
    private Integer checkedPosition;
    private OnChangeListener onChangeListener;

    public ToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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

    public void setEntries(List<String> entries) {
        removeAllViews();
        buttons.clear();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        for (int i = 0; i < entries.size(); i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(entries.get(i));
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(v -> onButtonClicked(position));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.add(button);
        }
        if (checkedPosition != null && checkedPosition >= buttons.size()) {
            checkedPosition = null;
        }
        refresh();
    }

    public void setEntries(String[] entries) {
        setEntries(Arrays.asList(entries));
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

    private void onButtonClicked(int position) {
        if (!isEnabled()) {
            return;
        }
        checkedPosition = position;
        refresh();
        if (onChangeListener != null) {
            onChangeListener.onToggleSwitchChanged(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            boolean checked = checkedPosition != null && checkedPosition == i;
            GradientDrawable background = new GradientDrawable();
            background.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
            background.setStroke(1, CHECKED_COLOR);
            TextView button = buttons.get(i);
            button.setBackground(background);
            button.setTextColor(checked ? Color.WHITE : Color.BLACK);
        }
    }
}
