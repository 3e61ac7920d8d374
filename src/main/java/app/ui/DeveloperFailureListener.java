/*
 * Reacts to failed tasks started from the developer screen; the kind set at construction decides
 * how the two stored objects are cast and used. Kinds 0, 1 and 2 write the bin, image or config
 * upload failure message into the stored TextView, using the stored DeveloperFragment for the
 * string. Any other kind logs the failure and loads the stored dial image again from its download
 * URL into the stored bitmap target.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.watchface.DeveloperDialImage;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.android.gms.tasks.OnFailureListener;
import images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import logging.LoggerHolder;
import logging.Logger;

public final class DeveloperFailureListener implements OnFailureListener {
    /**
     * 0, 1 and 2 select an upload failure message; every other value selects the image reload.
     */
    public final int kind;
    /**
     * A TextView for kinds 0 to 2, otherwise a DeveloperDialImage; a mismatched type fails with
     * ClassCastException inside onFailure.
     */
    public final Object first;
    /**
     * The DeveloperFragment that supplies the message for kinds 0 to 2, otherwise the
     * BitmapLoadListener that receives the reloaded image.
     */
    public final Object second;

    public DeveloperFailureListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFailure(Exception e) {
        // In kinds 0 to 2 the exception is only null-checked and its message is never shown, so
        // the user sees the same text for every cause.
        switch (this.kind) {
            case 0: {
                TextView textView = (TextView) this.first;
                Fragment developerFragment = (DeveloperFragment) this.second;
                int i = DeveloperFragment.defaultMode;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(developerFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                textView.setText(developerFragment.getString(R.string.bin_upload_fail));
                return;
            }
            case 1: {
                TextView textView2 = (TextView) this.first;
                Fragment developerFragment2 = (DeveloperFragment) this.second;
                Intrinsics.checkNotNullParameter(textView2, "$textView");
                Intrinsics.checkNotNullParameter(developerFragment2, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                textView2.setText(developerFragment2.getString(R.string.image_upload_fail));
                return;
            }
            case 2: {
                TextView textView3 = (TextView) this.first;
                Fragment developerFragment3 = (DeveloperFragment) this.second;
                Intrinsics.checkNotNullParameter(textView3, "$textView");
                Intrinsics.checkNotNullParameter(developerFragment3, "this$0");
                Intrinsics.checkNotNullParameter(e, "error");
                textView3.setText(developerFragment3.getString(R.string.config_upload_fail));
                return;
            }
            default: {
                DeveloperDialImage developerDialImage = (DeveloperDialImage) this.first;
                BitmapLoadListener bitmapLoadListener = (BitmapLoadListener) this.second;
                int i2 = DeveloperFragment.defaultMode;
                Intrinsics.checkNotNullParameter(developerDialImage, "$face");
                Intrinsics.checkNotNullParameter(bitmapLoadListener, "$target");
                Intrinsics.checkNotNullParameter(e, "exception");
                Logger logger = LoggerHolder.logger;
                e.toString();
                logger.getClass();
                Logger.log(new Object[0]);
                // Retry loading the image into the target after the failure
                ImageLoader.get().load(developerDialImage.getDownloadUrl()).into(bitmapLoadListener);
                return;
            }
        }
    }
}
