/*
 * Handles a click that switches the upload screen into its extract view and decides whether an
 * earlier extraction of the selected face already exists. It hides the action controls, shows the
 * info area and derives a folder name from the face's file name. When the backup helper reports
 * access to the stored folder tree, it walks extract/<name>/ under that tree, creating missing
 * folders on the way, and checks for the face binary and items.txt. The outcome picks the info
 * message and whether the extract button is shown.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.converters.AppHelpers;
import c2.DocumentFile;
import app.files.SingleDocumentFile;
import app.state.ActionState;
import text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.watchface.BinaryFace;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.utils.MainApplication;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import java.util.ArrayList;

public final class UploadItemsClickListener implements View.OnClickListener {
    public final ActionState action;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout extractButton;
    public final TextView actionText;
    public final UploadFragment fragment;
    public final MultipleToggleSwitch toggleSwitch;
    public final Context context;
    public final BinaryFace face;
    public final TextView infoText;
    public final TextView extractButtonText;

    public UploadItemsClickListener(ActionState actionState, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, UploadFragment uploadFragment, MultipleToggleSwitch multipleToggleSwitch, Context context, BinaryFace binaryFace, TextView textView2, TextView textView3) {
        this.action = actionState;
        this.infoLayout = linearLayout;
        this.actionLayout = linearLayout2;
        this.extractButton = linearLayout3;
        this.actionText = textView;
        this.fragment = uploadFragment;
        this.toggleSwitch = multipleToggleSwitch;
        this.context = context;
        this.face = binaryFace;
        this.infoText = textView2;
        this.extractButtonText = textView3;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        ArrayList arrayList = UploadFragment.localFaces;
        ActionState actionState = this.action;
        Intrinsics.checkNotNullParameter(actionState, "$action");
        View view2 = this.infoLayout;
        Intrinsics.checkNotNullParameter(view2, "$infoLayout");
        View view3 = this.actionLayout;
        Intrinsics.checkNotNullParameter(view3, "$actionLayout");
        TextView textView = this.actionText;
        Intrinsics.checkNotNullParameter(textView, "$actionText");
        UploadFragment uploadFragment = this.fragment;
        Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        BinaryFace binaryFace = this.face;
        Intrinsics.checkNotNullParameter(binaryFace, "$face");
        TextView textView2 = this.infoText;
        Intrinsics.checkNotNullParameter(textView2, "$infoText");
        // Marks the shared action state with 5, and any other code holding the same ActionState
        // sees this value.
        actionState.value = 5;
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.GONE);
        LinearLayout linearLayout = this.extractButton;
        linearLayout.setVisibility(View.GONE);
        textView.setText(uploadFragment.getString(R.string.view_items_text));
        this.toggleSwitch.setVisibility(View.GONE);
        // Removes ".bin" to get the folder and base name, e.g. "sunrise.bin" gives "sunrise". The
        // binary looked up later is that name with ".bin" appended again.
        String replaceText = StringUtils.replaceText(binaryFace.getFileName(), ".bin", "");
        byte[] encodedName = MainApplication.encodedName;
        // Reads the saved tree URI, and checkNotNull throws if the preference lookup returns null.
        String string = AppHelpers.getSetPreferences().getString("folder_uri", "");
        Intrinsics.checkNotNull(string);
        boolean hasFolderAccess = uploadFragment.backupFragment.hasFolderAccess(context);
        TextView textView3 = this.extractButtonText;
        if (hasFolderAccess) {
            SingleDocumentFile tree = DocumentFile.fromUri(context, Uri.parse(string));
            // Because missing folders are created here, a click alone can create extract/ and the
            // face subfolder on storage even when nothing has been extracted yet.
            DocumentFile findFile = tree.findFile("extract");
            if (findFile == null) {
                findFile = tree.createDirectory("extract");
            }
            // If creating the extract folder fails, findFile stays null and every later lookup
            // becomes null too, which ends in the not-existing branch.
            DocumentFile faceFolder = findFile != null ? findFile.findFile(replaceText) : null;
            if (faceFolder == null && findFile != null) {
                faceFolder = findFile.createDirectory(replaceText);
            }
            DocumentFile itemsFile = faceFolder != null ? faceFolder.findFile("items.txt") : null;
            DocumentFile binFile = faceFolder != null ? faceFolder.findFile(replaceText.concat(".bin")) : null;
            // An earlier extraction exists only when both the binary and its item list are present
            z = binFile != null && binFile.exists() && itemsFile != null && itemsFile.exists();
        } else {
            // Without folder access nothing can be checked, so the face is treated as not yet
            // extracted.
            z = false;
        }
        // When an extraction exists, the button is shown with the extract label. Otherwise the
        // button stays hidden and its label is set to the yes string.
        if (z) {
            textView2.setText(uploadFragment.getString(R.string.extract_exist));
            textView3.setText(uploadFragment.getString(R.string.extract_text));
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            textView2.setText(uploadFragment.getString(R.string.extract_new));
            linearLayout.setVisibility(View.GONE);
            textView3.setText(uploadFragment.getString(R.string.yes));
        }
        // Background and clickability are set in both branches, so they are in place whenever the
        // button is shown.
        linearLayout.setBackgroundResource(R.drawable.buttons);
        linearLayout.setClickable(true);
    }
}
