package h;

import android.content.Context;

/** An alert dialog (androidx.appcompat AlertDialog) under the short name the code uses; h() dismisses it. */
public class l_2 extends androidx.appcompat.app.AlertDialog {
    public l_2(Context context) {
        super(context);
    }

    public l_2(Context context, int theme) {
        super(context, theme);
    }

    /** Dismisses the dialog. */
    public void h() {
        dismiss();
    }
}
