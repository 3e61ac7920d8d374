package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.devices.WatchUtilsKt;
import app.watchface.UploadItem;
import com.cyrevia.chronos.fragments.DeveloperFragment;

/**
 * Shows one face of the developer's list in the dial dialog, on the UI thread: the share, image
 * and remove actions become visible, the info text gets the face's name, description, dimension
 * and watches (one per line) and the downloads text the server's download count.
 */
public final class DeveloperItemUpdater implements Runnable {
    public final DeveloperFragment fragment;
    public final LinearLayout shareButton;
    public final LinearLayout imageButton;
    public final LinearLayout removeButton;
    public final TextView infoText;
    public final be.o_2 holder;
    public final TextView downloadsText;
    public final int downloads;

    public DeveloperItemUpdater(DeveloperFragment fragment, LinearLayout shareButton, LinearLayout imageButton, LinearLayout removeButton, TextView infoText, be.o_2 holder, TextView downloadsText, int downloads) {
        this.fragment = fragment;
        this.shareButton = shareButton;
        this.imageButton = imageButton;
        this.removeButton = removeButton;
        this.infoText = infoText;
        this.holder = holder;
        this.downloadsText = downloadsText;
        this.downloads = downloads;
    }

    @Override
    public final void run() {
        shareButton.setVisibility(View.VISIBLE);
        imageButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.VISIBLE);
        UploadItem item = (UploadItem) holder.a;
        if (item != null) {
            infoText.setText(item.name + '\n' + item.description + '\n' + item.dimension + '\n' + item.watches);
        }
        downloadsText.setText(WatchUtilsKt.formatThousands(downloads));
    }
}
