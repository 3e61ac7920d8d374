package app.chronos.callbacks;

import android.app.Dialog;
import android.view.View;

import com.cyrevia.chronos.fragments.WeatherFragment;

import refs.DialogRef;

/**
 * The cancel button of the weather settings dialog: closes the dialog without saving anything.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final WeatherFragment fragment;
    public final DialogRef dialogRef;

    public DialogCancelListener(WeatherFragment fragment, DialogRef dialogRef) {
        this.fragment = fragment;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = (Dialog) this.dialogRef.value;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
