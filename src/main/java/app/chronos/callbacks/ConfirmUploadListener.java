package app.chronos.callbacks;

import android.view.View;

import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.UploadFragment;

import dialogs.ActionDialog;

/**
 * The yes button of the editor's upload question (kind 12): closes the dialog held in dialogRef
 * and sends the edited face (EditorFragment.savedData) to the watch.
 */
public final class ConfirmUploadListener implements View.OnClickListener {
    public final int kind;
    public final be.o_2 dialogRef;
    public final EditorFragment fragment;

    public ConfirmUploadListener(int kind, be.o_2 dialogRef, EditorFragment fragment) {
        this.kind = kind;
        this.dialogRef = dialogRef;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (dialogRef.a != null) {
            ((ActionDialog) dialogRef.a).close();
        }
        UploadFragment.sendProtoConfig(null, fragment.requireContext(), EditorFragment.savedData);
    }
}
