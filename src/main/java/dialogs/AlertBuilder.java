package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds the app's ActionDialog: title, message, custom view and dismiss listener, then create().
 * The short names are the code's: j sets the title, h the message, k the view, e creates the
 * dialog; b holds the collected parameters (context and title).
 */
public class AlertBuilder {
    public final h.g_2 b;
    private CharSequence message;
    private View view;
    private DialogInterface.OnDismissListener dismissListener;

    public AlertBuilder(Context context) {
        this.b = new h.g_2(context);
    }

    public AlertBuilder setTitle(CharSequence title) {
        b.d = title;
        return this;
    }

    public AlertBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public AlertBuilder j(CharSequence title) {
        return setTitle(title);
    }

    public AlertBuilder h(CharSequence message) {
        return setMessage(message);
    }

    public AlertBuilder k(View view) {
        return setView(view);
    }

    public ActionDialog e() {
        return create();
    }

    public ActionDialog create() {
        ActionDialog dialog = new ActionDialog(b.a);
        if (b.d != null) {
            dialog.setTitle(b.d);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
