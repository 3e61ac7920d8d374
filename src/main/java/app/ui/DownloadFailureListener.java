/*
 * Handles a failed download task by marking the row failed. It writes the failed string into the
 * size label, sets the shared clickable holder back to true and restores the download button's
 * background. Every kind runs the same steps, so kind only tells the instances apart.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

// Marks a failed download and makes the download button clickable again
public final class DownloadFailureListener implements OnFailureListener {
    public final int kind;
    /**
     * Status label; on failure its text is replaced with the failed string.
     */
    public final TextView size;
    public final Context context;
    /**
     * Held by reference, so setting value here is seen by any code holding the same holder.
     */
    public final refs.BooleanHolder clickable;
    public final LinearLayout download;

    /**
     * The four views and holders are checked against null when onFailure runs, not here, so a null
     * argument only fails at the first failure.
     */
    public DownloadFailureListener(TextView size, Context context, refs.BooleanHolder clickable, LinearLayout download, int kind) {
        this.kind = kind;
        this.size = size;
        this.context = context;
        this.clickable = clickable;
        this.download = download;
    }

    @Override
    public final void onFailure(Exception it) {
        // The exception only has to be non-null; the label shows the fixed failed string, not the
        // exception's text.
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this.size, "$size");
                    Intrinsics.checkNotNullParameter(this.context, "$context");
                    Intrinsics.checkNotNullParameter(this.clickable, "$clickable");
                    Intrinsics.checkNotNullParameter(this.download, "$download");
                    Intrinsics.checkNotNullParameter(it, "exception");
                    it.toString();
                    n6.o_2.r(new Object[0]);
                    this.size.setText(this.context.getString(R.string.failed));
                    // clickable.value is set back to true and the button background restored. This is
                    // the same reset FaceInstallRunnable does when the send fails, so both paths
                    // leave the button in one state.
                    this.clickable.value = true;
                    this.download.setBackgroundResource(R.drawable.buttons);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(this.size, "$size");
                    Intrinsics.checkNotNullParameter(this.context, "$context");
                    Intrinsics.checkNotNullParameter(this.clickable, "$clickable");
                    Intrinsics.checkNotNullParameter(this.download, "$download");
                    Intrinsics.checkNotNullParameter(it, "exception");
                    it.toString();
                    n6.o_2.r(new Object[0]);
                    this.size.setText(this.context.getString(R.string.failed));
                    this.clickable.value = true;
                    this.download.setBackgroundResource(R.drawable.buttons);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.size, "$size");
                    Intrinsics.checkNotNullParameter(this.context, "$context");
                    Intrinsics.checkNotNullParameter(this.clickable, "$clickable");
                    Intrinsics.checkNotNullParameter(this.download, "$download");
                    Intrinsics.checkNotNullParameter(it, "exception");
                    it.toString();
                    n6.o_2.r(new Object[0]);
                    this.size.setText(this.context.getString(R.string.failed));
                    this.clickable.value = true;
                    this.download.setBackgroundResource(R.drawable.buttons);
                    return;
                }
        }
    }
}
