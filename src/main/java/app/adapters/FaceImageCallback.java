/*
 * Delivers a face preview into a FaceHolder. It records the bitmap on the face and shows a rounded
 * drawable in the row, or shows the failure text when no bitmap came. Both entry points end in
 * onLoaded, which first takes the name out of WatchfaceAdapter.loadingNames.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.cyrevia.chronos.R;

import images.BitmapCallback;
import app.watchface.BinaryFace;
import kotlin.jvm.internal.Intrinsics;

public final class FaceImageCallback implements BitmapCallback {

    public final BinaryFace face;
    public final FaceHolder holder;

    public FaceImageCallback(BinaryFace face, FaceHolder holder) {
        this.face = face;
        this.holder = holder;
    }

    /** A render delivered by the face-render task: the same as a load of this face. */
    @Override
    public final void onResult(Bitmap bitmap, Object info) {
        onLoaded(bitmap, face.getName());
    }

    @Override
    public final void onLoaded(Bitmap bitmap, String name) {
        // Removed before the null check, so a failed load also clears the name.
        WatchfaceAdapter.loadingNames.remove(name);

        if (bitmap != null) {
            this.face.preview = bitmap;
            // The drawable wraps a full-size copy made by createBitmap, while face.preview keeps
            // the bitmap as received.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());

            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Resources resources = this.holder.context.getResources();
            i1.h_2 roundedBitmapDrawable = new i1.g_2(resources, createBitmap);

            // Only a zip face with a square bitmap, for example 400x400, goes to b(). A 400x300
            // bitmap, or any non-zip face, gets c(20.0f).
            if (this.holder.isZip && bitmap.getWidth() == bitmap.getHeight()) {
                roundedBitmapDrawable.b();
            } else {
                roundedBitmapDrawable.c(20.0f);
            }
            this.holder.imageView.setImageDrawable(roundedBitmapDrawable);
            this.holder.loaderLayout.setVisibility(View.GONE);
        } else {
            this.holder.loaderText.setText(this.holder.context.getString(R.string.binary_image_load_fail));
            this.holder.loaderLayout.setVisibility(View.VISIBLE);
        }
        // The progress bar is hidden on both paths.
        this.holder.loaderProgress.setVisibility(View.GONE);
    }
}
