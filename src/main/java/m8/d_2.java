package m8;

import android.view.View;
import android.widget.EditText;

/**
 * Material's clear-text end icon of a text field, under its short name: i is the field it clears
 * and q() shows the icon only while the field holds text.
 */
public class d_2 {
    public EditText i;
    public final View icon;

    public d_2(EditText field, View icon) {
        this.i = field;
        this.icon = icon;
    }

    public void q() {
        boolean hasText = i != null && i.getText() != null && i.getText().length() > 0;
        icon.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
    }
}
