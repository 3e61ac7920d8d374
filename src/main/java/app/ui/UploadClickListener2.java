/*
 * Handles taps on six controls of the upload screen, chosen by the type value. Types 0 to 2 call h
 * on the fragment's dialog, type 3 opens an image chooser, type 4 shows the font settings dialog
 * and any other type opens a general file picker. The two pickers report back to the fragment
 * through request codes 31 and 41.
 */
package app.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UploadClickListener2 implements View.OnClickListener {
    public final int type;
    public final UploadFragment fragment;

    public UploadClickListener2(UploadFragment uploadFragment, int type) {
        this.type = type;
        this.fragment = uploadFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        UploadFragment uploadFragment = this.fragment;
        switch (type) {
            case 0:
                ArrayList arrayList = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                h.l_2 dialog = uploadFragment.dialog;
                // Types 0 and 2 throw a NullPointerException when dialog is null, while type 1
                // below skips the call instead.
                Intrinsics.checkNotNull(dialog);
                dialog.h();
                return;
            case 1:
                ArrayList arrayList2 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                h.l_2 dialog2 = uploadFragment.dialog;
                if (dialog2 != null) {
                    dialog2.h();
                    return;
                }
                return;
            case 2:
                ArrayList arrayList3 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                h.l_2 dialog3 = uploadFragment.dialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.h();
                return;
            case 3:
                ArrayList arrayList4 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                // Request code 31 lets the fragment's result handler tell an image picked from the
                // media store apart from a file picked under code 41; the chooser title comes from
                // editor_select_image.
                uploadFragment.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), uploadFragment.w(R.string.editor_select_image)), 31);
                return;
            case 4:
                ArrayList arrayList5 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                uploadFragment.showFontSettingsDialog(uploadFragment.X());
                return;
            default:
                ArrayList arrayList6 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                uploadFragment.startActivityForResult(intent, 41);
                return;
        }
    }
}
