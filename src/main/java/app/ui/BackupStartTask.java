/*
 * Runs a restore from one backup file away from the click thread by calling restoreFromFile on the
 * fragment with seven category flags. The checkboxes are read inside run, so the states used are
 * the ones the boxes hold when the thread executes, not a snapshot from the click.
 */
package app.ui;

import android.widget.CheckBox;

import documents.StorageFile;
import com.cyrevia.chronos.fragments.BackupFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackupStartTask implements Runnable {
    /**
     * References are stored as given, and nothing is copied. The fragment and the file must be
     * non-null by the time run is called.
     */
    public BackupStartTask(BackupFragment backupFragment, StorageFile file, CheckBox appsBox, CheckBox settingsBox, CheckBox dataBox, CheckBox mediaBox, CheckBox musicBox, CheckBox healthBox, CheckBox alarmBox) {
        this.fragment = backupFragment;
        this.file = file;
        this.appsBox = appsBox;
        this.settingsBox = settingsBox;
        this.dataBox = dataBox;
        this.mediaBox = mediaBox;
        this.musicBox = musicBox;
        this.healthBox = healthBox;
        this.alarmBox = alarmBox;
    }

    @Override
    public final void run() {
        BackupFragment backupFragment = this.fragment;
        StorageFile file = this.file;
        CheckBox appsBox = this.appsBox;
        CheckBox settingsBox = this.settingsBox;
        CheckBox dataBox = this.dataBox;
        CheckBox mediaBox = this.mediaBox;
        CheckBox musicBox = this.musicBox;
        CheckBox healthBox = this.healthBox;
        CheckBox alarmBox = this.alarmBox;
        int noAction = BackupFragment.NO_ACTION;
        // Both checks throw before any restore work begins if the fragment or the file is null.
        Intrinsics.checkNotNullParameter(backupFragment, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        // The flags are passed in a fixed order: apps, settings, data, media, music, health,
        // alarm. This must match the parameter order of restoreFromFile, or categories get
        // swapped.
        backupFragment.restoreFromFile(file, appsBox.isChecked(), settingsBox.isChecked(), dataBox.isChecked(), mediaBox.isChecked(), musicBox.isChecked(), healthBox.isChecked(), alarmBox.isChecked());
    }

    public final CheckBox alarmBox;
    public final CheckBox appsBox;
    public final CheckBox dataBox;
    public final StorageFile file;
    public final BackupFragment fragment;
    public final CheckBox healthBox;
    public final CheckBox mediaBox;
    public final CheckBox musicBox;
    public final CheckBox settingsBox;
}
