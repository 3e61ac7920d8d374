/*
 * Runs one step of the backup screen on a BackupFragment, with the step chosen by the action
 * number fixed at construction. Action 0 does the folder work: it lists and sorts the backup
 * folder, refills the fragment's restoreItems, and opens auto-backup.txt for ReminderTask. It
 * queues every view update, both other BackupRunnable actions and ReminderTask steps, onto the
 * activity's UI thread, and action 1 is always queued last. The other actions only change the
 * fragment's binding views, show a toast or start an activity. After a successful restore, action
 * 4 schedules the restart action on the main looper two seconds later.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ProgressListBinding;
import app.converters.AppHelpers;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.utils.MainApplication;
import documents.StorageFile;
import documents.UriStorageFile;
import kotlin.jvm.internal.Intrinsics;
import logging.LoggerHolder;
import logging.Logger;
import tasks.ReminderTask;
import app.sorting.ComparatorFactory;
import arrays.ArrayUtils;
import text.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Actions: 0 scans the backup folder, 1 shows the scanned list and hides the loading indicator,
 * 2 shows "N/A" as the last backup, 3 reports that no folder is set, 4 and 5 report restore
 * success or failure, and any other value restarts the app.
 */
public final class BackupRunnable implements Runnable {
    /**
     * Selects the branch of run(); 0 to 5 each have their own branch, and any other value, such as
     * the 6 that action 4 posts, falls to the restart branch.
     */
    public final int action;
    /**
     * Every branch reads or changes this fragment's binding, restoreItems or restoreAdapter, and
     * each first passes it to checkNotNullParameter, which throws if it is null.
     */
    public final BackupFragment fragment;

    public BackupRunnable(BackupFragment backupFragment, int i) {
        this.action = i;
        this.fragment = backupFragment;
    }

    @Override
    public final void run() {
        // Every branch runs inside this try because run() comes from Runnable and cannot declare
        // the checked exception that openInputStream may throw.
        try {
            TextView textView;
            switch (this.action) {
                // Action 0 changes no views itself: each view update is wrapped in a runnable for
                // runOnUiThread, and each post is skipped when the fragment has no binding or no
                // activity.
                case 0:
                    BackupFragment backupFragment = this.fragment;
                    int i2 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment, "this$0");
                    byte[] bArr = MainApplication.encodedName;
                    // An unset folder gives the empty string, which is parsed as a tree URI only
                    // after hasBackupFolder has returned true.
                    String string = AppHelpers.getSetPreferences().getString("folder_uri", "");
                    Intrinsics.checkNotNull(string);
                    if (backupFragment.hasBackupFolder(backupFragment.requireContext())) {
                        StorageFile[] listFiles = StorageFile.fromTreeUri(backupFragment.requireContext(), Uri.parse(string)).listFiles();
                        // Sorting is skipped for zero or one file, where the order cannot change.
                        if (listFiles.length > 1) {
                            ArrayUtils.sort(listFiles, new ComparatorFactory(4));
                        }
                        // Action 2 is queued before the list is filled and before any ReminderTask
                        // step, so on the UI thread it runs ahead of them.
                        if (backupFragment.binding != null) {
                            Activity activity = backupFragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new BackupRunnable(backupFragment, 2));
                            }
                        }
                        // The shared list is cleared and refilled in place on each scan; action 1
                        // later copies it into the adapter.
                        ArrayList arrayList = backupFragment.restoreItems;
                        arrayList.clear();
                        for (StorageFile storageFile : listFiles) {
                            String name = storageFile.getName();
                            Intrinsics.checkNotNull(name);
                            // Only names ending in txt are looked at. logs.txt and data.txt are
                            // kept out of the restore list, so with a.txt, logs.txt and
                            // auto-backup.txt in the folder the list gets a.txt and
                            // auto-backup.txt.
                            if (StringUtils.endsWith(name, "txt", false)) {
                                if (!Intrinsics.areEqual(storageFile.getName(), "logs.txt") && !Intrinsics.areEqual(storageFile.getName(), "data.txt")) {
                                    arrayList.add(storageFile);
                                }
                                // auto-backup.txt is both listed above and opened here;
                                // ReminderTask with code 7 receives the open reader together with
                                // the fragment.
                                if (Intrinsics.areEqual(storageFile.getName(), "auto-backup.txt")) {
                                    // The cast requires this file to be a UriStorageFile. The
                                    // reader is handed to ReminderTask open, or closed here when
                                    // it cannot be handed off.
                                    InputStream openInputStream = backupFragment.requireContext().getContentResolver().openInputStream(((UriStorageFile) storageFile).uri);
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream));
                                    LoggerHolder.logger.getClass();
                                    Logger.log(new Object[0]);
                                    if (backupFragment.binding != null) {
                                        Activity activity2 = backupFragment.getActivity();
                                        if (activity2 != null) {
                                            activity2.runOnUiThread(new ReminderTask(7, backupFragment, bufferedReader));
                                        } else {
                                            bufferedReader.close();
                                        }
                                    } else {
                                        bufferedReader.close();
                                    }
                                }
                            }
                        }
                        // After the loop, ReminderTask with code 8 receives the folder URI string;
                        // it is queued only on the path where a folder exists.
                        if (backupFragment.binding != null) {
                            Activity activity3 = backupFragment.getActivity();
                            if (activity3 != null) {
                                activity3.runOnUiThread(new ReminderTask(8, backupFragment, string));
                            }
                        }
                    } else if (backupFragment.binding != null) {
                        // Without a folder no file is read, and action 3 reports the missing
                        // folder in countText.
                        Activity activity4 = backupFragment.getActivity();
                        if (activity4 != null) {
                            activity4.runOnUiThread(new BackupRunnable(backupFragment, 3));
                        }
                    }
                    // Action 1 is queued on both paths and after all other posts from this run, so
                    // the loading indicator is hidden last, even when no folder is set.
                    if (backupFragment.binding != null) {
                        Activity activity5 = backupFragment.getActivity();
                        if (activity5 != null) {
                            activity5.runOnUiThread(new BackupRunnable(backupFragment, 1));
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    BackupFragment backupFragment2 = this.fragment;
                    int i3 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment2, "this$0");
                    // The scan has finished: the list shows what it found.
                    if (backupFragment2.restoreAdapter != null) {
                        // A new ArrayList is passed so the adapter does not hold restoreItems
                        // itself, which the next action 0 clears and refills.
                        backupFragment2.restoreAdapter.setItems(new ArrayList(backupFragment2.restoreItems));
                    }
                    // Each view is reached through the binding with a null check, so these UI
                    // actions leave views alone once binding is null.
                    ProgressListBinding progressListBinding = backupFragment2.binding;
                    ProgressBar progressBar = progressListBinding != null ? progressListBinding.loadingIndicator : null;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    return;
                // Writes into emptyText, not countText; the text is the last_backup label followed
                // by ": N/A".
                case 2:
                    BackupFragment backupFragment3 = this.fragment;
                    int i4 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment3, "this$0");
                    ProgressListBinding progressListBinding2 = backupFragment3.binding;
                    TextView textView2 = progressListBinding2 != null ? progressListBinding2.emptyText : null;
                    if (textView2 != null) {
                        textView2.setText(backupFragment3.getString(R.string.last_backup) + ": N/A");
                        return;
                    }
                    return;
                // Writes folder_not_set into countText, the same view that actions 4 and 5 use for
                // the restore outcome.
                case 3:
                    BackupFragment backupFragment4 = this.fragment;
                    int i5 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment4, "this$0");
                    ProgressListBinding progressListBinding3 = backupFragment4.binding;
                    TextView textView3 = progressListBinding3 != null ? progressListBinding3.countText : null;
                    if (textView3 != null) {
                        textView3.setText(backupFragment4.getString(R.string.folder_not_set));
                        return;
                    }
                    return;
                // Success path: hides syncIndicator, sets it back to indeterminate, shows
                // restore_complete and a toast, then schedules the restart.
                case 4:
                    BackupFragment backupFragment5 = this.fragment;
                    int i6 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment5, "this$0");
                    ProgressListBinding progressListBinding4 = backupFragment5.binding;
                    View view = progressListBinding4 != null ? progressListBinding4.syncIndicator : null;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ProgressListBinding progressListBinding5 = backupFragment5.binding;
                    ProgressBar progressBar2 = progressListBinding5 != null ? progressListBinding5.syncIndicator : null;
                    if (progressBar2 != null) {
                        progressBar2.setIndeterminate(true);
                    }
                    ProgressListBinding progressListBinding6 = backupFragment5.binding;
                    textView = progressListBinding6 != null ? progressListBinding6.countText : null;
                    if (textView != null) {
                        textView.setText(backupFragment5.getString(R.string.restore_complete));
                    }
                    Toast.makeText(backupFragment5.requireContext(), backupFragment5.getString(R.string.restore_success), 0).show();
                    // A Handler on the main looper runs action 6 2000 ms later on the main thread;
                    // 6 has no branch of its own and lands in the restart branch.
                    new Handler(Looper.getMainLooper()).postDelayed(new BackupRunnable(backupFragment5, 6), 2000L);
                    return;
                // Failure path matches action 4 for the indicator and countText but shows
                // restore_fail and neither shows a toast nor restarts.
                case 5:
                    BackupFragment backupFragment6 = this.fragment;
                    int i7 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment6, "this$0");
                    ProgressListBinding progressListBinding7 = backupFragment6.binding;
                    View view2 = progressListBinding7 != null ? progressListBinding7.syncIndicator : null;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    ProgressListBinding progressListBinding8 = backupFragment6.binding;
                    ProgressBar progressBar3 = progressListBinding8 != null ? progressListBinding8.syncIndicator : null;
                    if (progressBar3 != null) {
                        progressBar3.setIndeterminate(true);
                    }
                    ProgressListBinding progressListBinding9 = backupFragment6.binding;
                    textView = progressListBinding9 != null ? progressListBinding9.countText : null;
                    if (textView != null) {
                        textView.setText(backupFragment6.getString(R.string.restore_fail));
                        return;
                    }
                    return;
                // Restart branch: asks the package manager for this package's launch intent and
                // starts it with two extra flags.
                default:
                    BackupFragment backupFragment7 = this.fragment;
                    int i8 = BackupFragment.NO_ACTION;
                    Intrinsics.checkNotNullParameter(backupFragment7, "this$0");
                    // Stays null when the fragment has no activity, no base context or no package
                    // manager; checkNotNull then throws and nothing is started.
                    Intent launchIntentForPackage = null;
                    ContextWrapper activity6 = backupFragment7.getActivity();
                    if (activity6 != null) {
                        Context baseContext = activity6.getBaseContext();
                        if (baseContext != null) {
                            PackageManager packageManager = baseContext.getPackageManager();
                            if (packageManager != null) {
                                launchIntentForPackage = packageManager.getLaunchIntentForPackage(backupFragment7.requireContext().getPackageName());
                            }
                        }
                    }
                    Intrinsics.checkNotNull(launchIntentForPackage);
                    launchIntentForPackage.addFlags(67108864);
                    launchIntentForPackage.addFlags(32768);
                    backupFragment7.startActivity(launchIntentForPackage);
                    return;
            }
        } catch (Throwable throwable) {
            // The caught throwable leaves run() with its original type; nothing here reports it or
            // recovers.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from openInputStream) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing a checked exception; at run time
        // the same object is thrown, so the declared RuntimeException is never returned and only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
