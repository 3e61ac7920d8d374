/*
 * Handles three different clicks on the backup screen, chosen by the mode given at construction.
 * Mode 0 opens a dialog where the user picks data categories to back up. Mode 1 gives up access to
 * the saved backup folder and asks for a folder again. Any other value opens a picker for a text
 * file to restore from. Every branch works through the shared BackupFragment, which owns the
 * folder check, the folder prompt and the activity result that receives the picked file.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.utils.MainApplication;

import app.converters.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class BackupClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value falls
     * through to the restore-file picker.
     */
    public final int mode;

    public final BackupFragment fragment;

    public BackupClickListener(BackupFragment backupFragment, int mode) {
        this.mode = mode;
        this.fragment = backupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Show the backup dialog with the data categories to choose from
            case 0: {
                final BackupFragment backupFragment = this.fragment;
                int noAction = BackupFragment.NO_ACTION;

                Intrinsics.checkNotNullParameter(backupFragment, "this$0");
                // Without a stored folder the dialog is never built; checkBackupFolder is asked to
                // deal with the folder instead, and this click ends here.
                if (!backupFragment.hasBackupFolder(backupFragment.X())) {
                    backupFragment.checkBackupFolder();
                    return;
                }
                final Context context = backupFragment.X();
                h.k_2 builder = new h.k_2(backupFragment.X());
                builder.j(backupFragment.w(R.string.backup));
                // The holder exists before the dialog does, so the save and cancel listeners can
                // be wired now and reach the dialog later, once builder.e() has filled it.
                kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();
                View backupView = backupFragment.s().inflate(R.layout.restore_dialog, null);
                CheckBox checkSteps = (CheckBox) backupView.findViewById(R.id.restoreSteps);
                CheckBox checkSleep = (CheckBox) backupView.findViewById(R.id.restoreSleep);
                CheckBox checkHeart = (CheckBox) backupView.findViewById(R.id.restoreHeart);
                CheckBox checkPressure = (CheckBox) backupView.findViewById(R.id.restorePressure);
                CheckBox checkOxygen = (CheckBox) backupView.findViewById(R.id.restoreOxygen);
                CheckBox checkSettings = (CheckBox) backupView.findViewById(R.id.restoreSettings);
                CheckBox checkBattery = (CheckBox) backupView.findViewById(R.id.restoreBattery);
                LinearLayout saveButton = (LinearLayout) backupView.findViewById(R.id.saveButton);
                LinearLayout cancelButton = (LinearLayout) backupView.findViewById(R.id.cancelButton);
                ((TextView) saveButton.findViewById(R.id.acceptText)).setText(backupFragment.w(R.string.yes));
                // Save starts hidden and all seven boxes start unchecked, so nothing can be saved
                // until a category is ticked; only the check listeners can bring the button back.
                saveButton.setVisibility(View.INVISIBLE);
                checkSleep.setChecked(false);
                checkSteps.setChecked(false);
                checkHeart.setChecked(false);
                checkPressure.setChecked(false);
                checkOxygen.setChecked(false);
                checkSettings.setChecked(false);
                checkBattery.setChecked(false);
                final CheckBox checkBox = checkSteps;
                final LinearLayout linearLayout = saveButton;
                final CheckBox checkBox2 = checkSleep;
                final CheckBox checkBox3 = checkHeart;
                final CheckBox checkBox4 = checkPressure;
                final CheckBox checkBox5 = checkOxygen;
                final CheckBox checkBox6 = checkSettings;
                final CheckBox checkBox7 = checkBattery;
                // Each box's listener gets the save button, the six other boxes and its own mode
                // from 7 to 13, so a change to any box can be judged against all seven.
                checkSteps.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, 7));
                checkSleep.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, 8));
                checkHeart.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox2, checkBox4, checkBox5, checkBox6, checkBox7, 9));
                checkPressure.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox2, checkBox3, checkBox5, checkBox6, checkBox7, 10));
                checkOxygen.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox2, checkBox3, checkBox4, checkBox6, checkBox7, 11));
                checkSettings.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox7, 12));
                checkBattery.setOnCheckedChangeListener(new BackupCheckListener(linearLayout, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, 13));
                // The save listener holds all seven boxes and reads their state when pressed; mode
                // 1 selects its behaviour, and dialogRef lets it reach the dialog.
                saveButton.setOnClickListener(new BackupActionListener(dialogRef, backupFragment, context, checkSteps, checkSleep, checkHeart, checkPressure, checkOxygen, checkSettings, checkBattery, 1));
                cancelButton.setOnClickListener(new app.chronos.callbacks.DialogDismissListener(8, dialogRef));
                builder.k(backupView);
                Dialog dialog = builder.e();
                // Stored before show so both button listeners find the real dialog and not an
                // empty holder.
                dialogRef.element = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    // The custom background is only applied when the dialog has a window; a null
                    // window keeps the default look.
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((h.l_2) dialogRef.element).show();
                return;
            }
            // Release the stored backup folder, then check the folder again
            case 1: {
                final BackupFragment backupFragment2 = this.fragment;
                int noAction = BackupFragment.NO_ACTION;

                Intrinsics.checkNotNullParameter(backupFragment2, "this$0");
                n6.o_2 logger;
                // Only a folder that is already set has access to release, but both branches end
                // in the folder check, so the user is asked for a folder either way.
                if (backupFragment2.hasBackupFolder(backupFragment2.X())) {
                    logger = gf.a_2.a;

                    Object[] objArr = new Object[0];

                    logger.getClass();

                    n6.o_2.r(objArr);

                    byte[] byteData = MainApplication.encodedName;
                    // The saved folder is read as a URI string from the "folder_uri" preference,
                    // with an empty default, then parsed and handed to the fragment to release.
                    String folderUri = AppHelpers.getSetPreferences().getString("folder_uri", "");
                    Intrinsics.checkNotNull(folderUri);
                    Uri uri = Uri.parse(folderUri);
                    backupFragment2.releaseFolderPermission(uri);
                } else {
                    logger = gf.a_2.a;

                    Object[] objArr2 = new Object[0];

                    logger.getClass();

                    n6.o_2.r(objArr2);
                }
                backupFragment2.checkBackupFolder();
                return;
            }
            // Pick a text file to restore from
            default: {
                final BackupFragment backupFragment3 = this.fragment;
                int noAction = BackupFragment.NO_ACTION;

                Intrinsics.checkNotNullParameter(backupFragment3, "this$0");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                // Limits the picker to plain-text files; the chosen file comes back to the
                // fragment under the openFileRequest code.
                intent.setType("text/plain");
                backupFragment3.startActivityForResult(intent, backupFragment3.openFileRequest);
                return;
            }
        }
    }
}
