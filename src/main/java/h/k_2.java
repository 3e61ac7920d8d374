package h;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The alert dialog builder under the short name the code uses: j title, h message, k view,
 * i dismiss listener, e create (an ActionDialog, which is an l_2).
 */
public class k_2 extends dialogs.AlertBuilder {

    public k_2(Context context) {
        super(context);
    }

    /** Sets the dismiss listener. */
    public k_2 i(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
