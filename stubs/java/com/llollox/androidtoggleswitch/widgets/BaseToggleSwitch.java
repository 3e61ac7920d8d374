// Stand-in for com.llollox.androidtoggleswitch.widgets.BaseToggleSwitch (llollox
// androidtoggleswitch library, not served): the row of labelled buttons that ToggleSwitch and
// MultipleToggleSwitch share. A tap on an enabled view goes to onButtonClicked; checked buttons
// are drawn blue with white text, the others grey with black text.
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

public abstract class BaseToggleSwitch extends LinearLayout {

    /**
     * These colours are fixed. Layout colour attributes such as activeBgColor are not read, unlike
     * in the library, which takes its checked and unchecked colours from them.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#1565C0");
    private static final int UNCHECKED_COLOR = Color.parseColor("#E0E0E0");

    final ArrayList<TextView> buttons = new ArrayList<>();

    BaseToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
            button.setOnClickListener(v -> {
                if (isEnabled()) {
                    onButtonClicked(position);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.add(button);
        }
        onEntriesChanged();
        refresh();
    }

    public void setEntries(String[] entries) {
        setEntries(Arrays.asList(entries));
    }

    /** Drops checked positions past the new last button. */
    abstract void onEntriesChanged();

    abstract void onButtonClicked(int position);

    abstract boolean isChecked(int position);

    void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            boolean checked = isChecked(i);
            GradientDrawable background = new GradientDrawable();
            background.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
            background.setStroke(1, CHECKED_COLOR);
            TextView button = buttons.get(i);
            button.setBackground(background);
            button.setTextColor(checked ? Color.WHITE : Color.BLACK);
        }
    }
}
