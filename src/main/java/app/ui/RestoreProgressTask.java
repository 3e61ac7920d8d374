/*
 * Runnable that does one of two UI jobs for the backup screen, chosen by mode. Mode 0 asks the
 * fragment to show its file dialog with option 1 for the given file. Any other value resets the
 * progress bar and shows the restore text with the file's name. The fragment's binding is read
 * again before each view access, and each step is skipped when the binding or its view is null, so
 * nothing visible happens if the views are gone.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreProgressTask implements Runnable {

    /**
     * 0 opens the file dialog; any other value prepares the progress views for a restore.
     */
    public final int mode;

    public final BackupFragment fragment;

    public final documents.StorageFile file;

    public RestoreProgressTask(int mode, documents.StorageFile file, BackupFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int noAction = BackupFragment.NO_ACTION;

                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Passes option 1 and the file straight to showFileDialog, which decides what the
                // dialog offers.
                this.fragment.showFileDialog(1, this.file);
                return;
            }
            // Reset the progress views before a restore starts
            default: {
                int noAction = BackupFragment.NO_ACTION;

                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.file, "$file");
                app.binding.ProgressListBinding progressBinding = this.fragment.binding;
                View progressInfo = progressBinding != null ? progressBinding.syncIndicator : null;
                if (progressInfo != null) {
                    progressInfo.setVisibility(View.VISIBLE);
                }
                app.binding.ProgressListBinding progressBinding2 = this.fragment.binding;
                ProgressBar progressBar = progressBinding2 != null ? progressBinding2.syncIndicator : null;
                if (progressBar != null) {
                    // The bar becomes a fixed 0 to 100 scale starting at 0, so later updates are
                    // percentages; for example, 50 fills half the bar.
                    progressBar.setIndeterminate(false);
                }
                app.binding.ProgressListBinding progressBinding3 = this.fragment.binding;
                ProgressBar progressBar2 = progressBinding3 != null ? progressBinding3.syncIndicator : null;
                if (progressBar2 != null) {
                    progressBar2.setMax(100);
                }
                app.binding.ProgressListBinding progressBinding4 = this.fragment.binding;
                ProgressBar progressBar3 = progressBinding4 != null ? progressBinding4.syncIndicator : null;
                if (progressBar3 != null) {
                    progressBar3.setProgress(0);
                }
                app.binding.ProgressListBinding progressBinding5 = this.fragment.binding;
                TextView tvStatus = progressBinding5 != null ? progressBinding5.countText : null;
                if (tvStatus != null) {
                    // The status reads the restore_progress text, a space and the file name, for
                    // example "<restore text> backup.txt".
                    tvStatus.setText(this.fragment.w(R.string.restore_progress) + ' ' + this.file.getName());
                    return;
                }
                return;
            }
        }
    }
}
