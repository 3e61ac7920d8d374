package com.google.android.material.datepicker;

/**
 * Material's date picker dialog (MaterialDatePicker) under its short name, as the confirm click
 * reaches it: g0() gives the picker's current selection.
 */
public class n_2 {
    public final MaterialDatePicker<?> picker;

    public n_2(MaterialDatePicker<?> picker) {
        this.picker = picker;
    }

    public Object g0() {
        return picker.getSelection();
    }
}
