package m8;

import android.widget.AutoCompleteTextView;

/**
 * Material's dropdown-menu end icon of an exposed dropdown field, under its short name: u() opens
 * the dropdown when it is closed and closes it when it is open.
 */
public class j_2 {
    public final AutoCompleteTextView field;

    public j_2(AutoCompleteTextView field) {
        this.field = field;
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
    }
}
