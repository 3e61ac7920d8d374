/*
 * Receives the result of a preview image load for one UploadItem and updates that item's row. a()
 * and c() show the local or error icon. b() with a non-null bitmap stores the bitmap on the item,
 * saves it, and draws it through an i1.g_2 drawable. For a non-local item, b() also sets the
 * shared be.l_2 flags and switches the row from loading to ready. The three be.l_2 holders come
 * from the caller, which can observe their a fields after the callback.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

import app.watchface.UploadItem;

public final class ImageLoadCallback implements ld.f0_2 {
    public final Context context;
    public final ImageView imageView;
    public final be.l_2 onlineState;
    public final LinearLayout backgroundLayout;
    public final ImageView overlayView;
    public final ProgressBar progressBar;
    public final be.l_2 uploadingState;
    public final TextView infoView;
    public final UploadItem item;
    /**
     * uploadState.a is set for every non-null bitmap, local or not. onlineState.a and
     * uploadingState.a are set only for non-local items.
     */
    public final be.l_2 uploadState;

    public ImageLoadCallback(be.l_2 uploadState, TextView tv, UploadItem item, Context ctx, ImageView iv, be.l_2 onlineState, be.l_2 uploadingState, LinearLayout layoutBg, ImageView iv2, ProgressBar pb) {
        this.uploadState = uploadState;
        this.infoView = tv;
        this.item = item;
        this.context = ctx;
        this.imageView = iv;
        this.onlineState = onlineState;
        this.uploadingState = uploadingState;
        this.backgroundLayout = layoutBg;
        this.overlayView = iv2;
        this.progressBar = pb;
    }

    @Override
    public final void a() {
        infoView.setText("");
        // On this path the info text is cleared and the local icon is shown instead of a preview.
        imageView.setImageResource(R.drawable.ic_local);
    }

    @Override
    public final void b(Bitmap bitmap) {
        if (bitmap != null) {
            uploadState.a = true;
            infoView.setText("");
            item.preview = bitmap;
            item.savePreview(context, bitmap);
            // For local items the shape choice follows UploadFragment.watchInfo.a(). Other items
            // follow their own round flag.
            if (item.local) {
                i1.h_2 roundedDrawable;
                if (UploadFragment.watchInfo.a()) {
                    Resources resources = context.getResources();
                    Bitmap resized = r9.e_2.s(bitmap, item.size.c());
                    roundedDrawable = new i1.g_2(resources, resized);
                    roundedDrawable.b();
                } else {
                    Resources resources = context.getResources();
                    roundedDrawable = new i1.g_2(resources, bitmap);
                    // The same 20f argument to c() is used for non-round drawing in both branches.
                    roundedDrawable.c(20f);
                }
                imageView.setImageDrawable(roundedDrawable);
                // Local items return here, so the online and uploading flags, background, overlay
                // and progress bar stay unchanged.
                return;
            }
            Resources resources = context.getResources();
            i1.h_2 roundedDrawable2 = new i1.g_2(resources, bitmap);
            if (item.round) {
                roundedDrawable2.b();
            } else {
                roundedDrawable2.c(20f);
            }
            imageView.setImageDrawable(roundedDrawable2);
            onlineState.a = true;
            n6.o_2.r(new Object[0]);
            uploadingState.a = true;
            // The row switches to its ready look: a buttons background, the overlay shown, and the
            // progress bar set to GONE so it takes no space.
            backgroundLayout.setBackgroundResource(R.drawable.buttons);
            overlayView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        // A null bitmap is treated like a failure and shows the same error icon as c().
        infoView.setText("");
        imageView.setImageResource(R.drawable.ic_error);
    }

    @Override
    public final void c(Exception exception) {
        infoView.setText("");
        imageView.setImageResource(R.drawable.ic_error);
    }
}
