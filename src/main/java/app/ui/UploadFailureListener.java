package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.google.android.gms.tasks.OnFailureListener;

import refs.BooleanHolder;

/**
 * Marks a failed download of a rewarded face, as DownloadFailureListener does for the other
 * download paths: the size label shows the failure and the download button is clickable again.
 */
public final class UploadFailureListener implements OnFailureListener {
    public final TextView size;
    public final Context context;
    public final BooleanHolder clickable;
    public final LinearLayout download;
    public final int kind;

    public UploadFailureListener(TextView size, Context context, BooleanHolder clickable, LinearLayout download, int kind) {
        this.size = size;
        this.context = context;
        this.clickable = clickable;
        this.download = download;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception it) {
        n6.o_2.r(it.toString());
        this.size.setText(this.context.getString(R.string.failed));
        this.clickable.value = true;
        this.download.setBackgroundResource(R.drawable.buttons);
    }
}
