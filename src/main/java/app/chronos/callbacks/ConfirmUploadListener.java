package app.chronos.callbacks;

import android.view.View;

import com.cyrevia.chronos.fragments.EditorFragment;

import app.ui.SendFileCoroutine;
import dialogs.ActionDialog;
import z.FloatRoundKt;

/**
 * The yes button of the editor's upload question (kind 12): closes the dialog held in dialogRef
 * and sends the edited face (EditorFragment.savedData) to the watch after the start command, as the
 * other installs do (SendFileCoroutine).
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
        be.o_2 resultHolder = new be.o_2();
        resultHolder.a = EditorFragment.savedData;
        FloatRoundKt.u(FloatRoundKt.n(fragment), pe.o_2.a, new SendFileCoroutine(null, fragment.requireContext(), resultHolder, null), 2);
    }
}
