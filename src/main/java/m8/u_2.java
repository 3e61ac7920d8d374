package m8;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Material's password-toggle end icon of a text field, under its short name: f is the password
 * field and q() marks the icon activated while the password is shown in plain text.
 */
public class u_2 {
    public EditText f;
    public final View icon;

    public u_2(EditText field, View icon) {
        this.f = field;
        this.icon = icon;
    }

    public void q() {
        boolean masked = f != null && f.getTransformationMethod() instanceof PasswordTransformationMethod;
        icon.setActivated(!masked);
    }
}
