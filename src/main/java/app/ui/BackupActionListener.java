/*
 * Handles the confirm click of the backup dialog, choosing its work by kind: kind 0 restores from
 * a chosen StorageFile, and any other kind starts a new backup. Both paths first dismiss the
 * dialog held in the Ref, then hand the long work to a new Thread so the click returns at once.
 * For a restore the checkboxes themselves go to BackupStartTask, which reads them later. For a
 * backup their states are read here, and the fragment's progress views are prepared before
 * BackupWriter starts.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.ProgressListBinding;
import dialogs.ActionDialog;
import kotlin.jvm.internal.Ref;
import documents.StorageFile;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;

import java.util.Calendar;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class BackupActionListener implements View.OnClickListener {
    /**
     * The dialog comes through a Kotlin Ref so it can be assigned after this listener is built,
     * but it must be set before any click or checkNotNull throws. What payload must be depends on
     * kind: a StorageFile for 0 and a Context for every other value. A mismatch fails at the cast
     * in onClick.
     */
    public BackupActionListener(Ref.ObjectRef dialogRef, BackupFragment backupFragment, Object payload, CheckBox appsBox, CheckBox settingsBox, CheckBox dataBox, CheckBox mediaBox, CheckBox musicBox, CheckBox healthBox, CheckBox alarmBox, int kind) {
        this.dialog = dialogRef;
        this.fragment = backupFragment;
        this.payload = payload;
        this.appsBox = appsBox;
        this.settingsBox = settingsBox;
        this.dataBox = dataBox;
        this.mediaBox = mediaBox;
        this.musicBox = musicBox;
        this.healthBox = healthBox;
        this.alarmBox = alarmBox;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Restore: the payload is the chosen backup file
                StorageFile file = (StorageFile) this.payload;
                Object dialogValue = this.dialog.element;
                Intrinsics.checkNotNull(dialogValue);
                ((ActionDialog) dialogValue).dismiss();
                // The boxes are passed rather than their values, so the restore uses whatever
                // states they hold when the thread runs.
                new Thread(new BackupStartTask(this.fragment, file, this.appsBox, this.settingsBox, this.dataBox, this.mediaBox, this.musicBox, this.healthBox, this.alarmBox)).start();
                return;
            }

            // Any kind other than 0 lands here.
            default: {
                // Backup: the payload is the context
                Context context = (Context) this.payload;
                Object dialogValue = this.dialog.element;
                Intrinsics.checkNotNull(dialogValue);
                ((ActionDialog) dialogValue).dismiss();
                // The seven states are read now, on the click, so the writer thread gets fixed
                // booleans even if a box changes later.
                boolean appsChecked = this.appsBox.isChecked();
                boolean settingsChecked = this.settingsBox.isChecked();
                boolean dataChecked = this.dataBox.isChecked();
                boolean mediaChecked = this.mediaBox.isChecked();
                boolean musicChecked = this.musicBox.isChecked();
                boolean healthChecked = this.healthBox.isChecked();
                boolean alarmChecked = this.alarmBox.isChecked();
                // The time of the click is captured here and handed to the writer together with
                // the flags.
                Calendar timestamp = Calendar.getInstance(Locale.getDefault());
                BackupFragment backupFragment = this.fragment;
                ProgressListBinding progressListBinding = backupFragment.binding;
                // If the binding is null, all progress setup is skipped, but the backup thread
                // still starts below.
                if (progressListBinding != null) {
                    View indicatorView = progressListBinding.syncIndicator;
                    if (indicatorView != null) {
                        indicatorView.setVisibility(View.VISIBLE);
                    }
                    ProgressBar progressBar;
                    // The binding is read again for each view, and each lookup has its own null
                    // check, so one missing view does not stop the others from being set.
                    ProgressListBinding barBinding = backupFragment.binding;
                    if (barBinding != null) {
                        progressBar = barBinding.syncIndicator;
                    } else {
                        progressBar = null;
                    }
                    if (progressBar != null) {
                        // The bar is set indeterminate because no percentage exists yet at the
                        // start.
                        progressBar.setIndeterminate(true);
                    }
                    TextView textView = null;
                    ProgressListBinding textBinding = backupFragment.binding;
                    if (textBinding != null) {
                        textView = textBinding.countText;
                    }
                    if (textView != null) {
                        textView.setText(backupFragment.w(R.string.start_backup));
                    }
                }
                // The constructor order matters: the timestamp and apps flag come before the
                // fragment and context, then the remaining six flags.
                new Thread(new BackupWriter(timestamp, appsChecked, backupFragment, context, settingsChecked, dataChecked, mediaChecked, musicChecked, healthChecked, alarmChecked)).start();
                return;
            }
        }
    }

    public final CheckBox alarmBox;
    public final CheckBox appsBox;
    public final CheckBox dataBox;
    public final CheckBox healthBox;
    public final int kind;
    public final CheckBox mediaBox;
    public final CheckBox musicBox;
    public final Object payload;
    public final Ref.ObjectRef dialog;
    public final BackupFragment fragment;
    public final CheckBox settingsBox;
}
