/*
 * Handles the result of an image load for a developer dial image. A non-null bitmap is wrapped in
 * a drawable, styled by the dial's enabled flag and stored on the settings object. It is then
 * shown in the image view and saved through the settings. A null bitmap, the start callback and
 * the failure callback do nothing.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.watchface.DeveloperDialImage;

import com.cyrevia.chronos.fragments.DeveloperFragment;

import i1.g_2;
import i1.h_2;
import ld.ImageLoadListener;

public final class BitmapLoadListener implements ImageLoadListener {
    public final DeveloperFragment fragment;
    public final DeveloperDialImage settings;
    public final ImageView imageView;

    public BitmapLoadListener(DeveloperFragment developerFragment, DeveloperDialImage dialImage, ImageView imageView) {
        this.fragment = developerFragment;
        this.settings = dialImage;
        this.imageView = imageView;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            DeveloperFragment developerFragment = this.fragment;
            Context context = developerFragment.X();
            Resources resources = context.getResources();
            h_2 drawable = new g_2(resources, bitmap);
            // The drawable is styled before it reaches the view, so the view never shows an
            // unstyled image. Enabled dials get one call, and the others get a call with 20.0F.
            if (this.settings.enabled) {
                drawable.b();
            } else {
                drawable.c(20.0F);
            }
            DeveloperDialImage image = this.settings;
            // The bitmap is kept on the settings object before saving, so later code that reads
            // the settings sees this image.
            image.bitmap = bitmap;
            this.imageView.setImageDrawable(drawable);
            image.saveBitmap(developerFragment.X(), bitmap);
        }
    }

    @Override
    public final void onFailed(Exception exc) {
    }
}
