// Stand-in for com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch (llollox
// androidtoggleswitch library, not served): a row of labelled buttons of which any number can be
// checked; a tap toggles a button. Entries come from android:entries in the layout or from
// setEntries; getCheckedPositions lists the checked positions in ascending order.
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
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class MultipleToggleSwitch extends LinearLayout {

    private static final int CHECKED_COLOR = Color.parseColor("#1565C0");
    private static final int UNCHECKED_COLOR = Color.parseColor("#E0E0E0");

    private final ArrayList<TextView> buttons = new ArrayList<>();
    private final TreeSet<Integer> checked = new TreeSet<>();

    public MultipleToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MultipleToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
        checked.removeIf(p -> p >= buttons.size());
        refresh();
    }

    public void setEntries(String[] entries) {
        setEntries(Arrays.asList(entries));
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

    private void onButtonClicked(int position) {
        if (!isEnabled()) {
            return;
        }
        if (!checked.remove(position)) {
            checked.add(position);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            boolean on = checked.contains(i);
            GradientDrawable background = new GradientDrawable();
            background.setColor(on ? CHECKED_COLOR : UNCHECKED_COLOR);
            background.setStroke(1, CHECKED_COLOR);
            TextView button = buttons.get(i);
            button.setBackground(background);
            button.setTextColor(on ? Color.WHITE : Color.BLACK);
        }
    }
}
