package app.chronos.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrevia.chronos.fragments.DeveloperFragment;

import app.watchface.UploadItem;

/**
 * The image button of the developer dial dialog (kind 10): opens the image of the dial held in
 * the holder, as the dials server serves it. Before the dial's details have arrived the holder is
 * empty and the click does nothing.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final be.o_2 holder;
    public final DeveloperFragment fragment;

    public FragmentClickListener(int kind, be.o_2 holder, DeveloperFragment fragment) {
        this.kind = kind;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UploadItem item = (UploadItem) holder.a;
        if (item == null) {
            return;
        }
        fragment.b0(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getImageUrl())));
    }
}
