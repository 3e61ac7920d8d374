// Stand-in for nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup
// (themed-toggle-button-group library, not served): a row of ThemedButtons. A tap selects a
// button (or deselects it when more than one may be selected) and calls the select listener.
// How many buttons may be selected at once comes from the layout attribute
// toggle_selectableAmount (1 by default: selecting one deselects the others).
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class ThemedToggleButtonGroup extends LinearLayout {
    private int selectableAmount = 1;
    private Function1 selectListener;

    public ThemedToggleButtonGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("toggle_selectableAmount".equals(attrs.getAttributeName(i))) {
                    selectableAmount = attrs.getAttributeIntValue(i, 1);
                }
            }
        }
    }

    public int getSelectableAmount() {
        return selectableAmount;
    }

    public void setSelectableAmount(int selectableAmount) {
        this.selectableAmount = selectableAmount;
    }

    public void setOnSelectListener(Function1 listener) {
        this.selectListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ThemedButton) {
            final ThemedButton button = (ThemedButton) child;
            button.setOnClickListener(v -> {
                if (selectableAmount > 1 && button.isSelected()) {
                    button.setSelected(false);
                    if (selectListener != null) {
                        selectListener.invoke(button);
                    }
                } else {
                    selectButton(button);
                }
            });
        }
    }

    public List<ThemedButton> getButtons() {
        ArrayList<ThemedButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ThemedButton) {
                buttons.add((ThemedButton) getChildAt(i));
            }
        }
        return buttons;
    }

    public List<ThemedButton> getSelectedButtons() {
        ArrayList<ThemedButton> selected = new ArrayList<>();
        for (ThemedButton button : getButtons()) {
            if (button.isSelected()) {
                selected.add(button);
            }
        }
        return selected;
    }

    /** Selects the button with this id, as the library's selectButton(id). */
    public void selectButton(int id) {
        View view = findViewById(id);
        if (view instanceof ThemedButton) {
            selectButton((ThemedButton) view);
        }
    }

    public void selectButton(ThemedButton button) {
        if (selectableAmount <= 1) {
            for (ThemedButton other : getButtons()) {
                if (other != button && other.isSelected()) {
                    other.setSelected(false);
                }
            }
        }
        button.setSelected(true);
        if (selectListener != null) {
            selectListener.invoke(button);
        }
    }

    /** The short name the callers use for selectButton(id). */
    public void w(int id) {
        selectButton(id);
    }
}
