/*
 * Holds the views of one face row: the preview image, the name, and a loader panel with a text and
 * a progress bar. It also keeps the Context used for resources and strings, and a flag for zip
 * faces. FaceImageCallback writes either the loaded preview or the load failure text into these
 * views.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class FaceHolder extends j1_2 {
    public static final int viewType = 0;
    public final Context context;
    /**
     * When true, FaceImageCallback sends square previews to b() instead of c(20.0f).
     */
    public final boolean isZip;
    public final ImageView imageView;
    public final TextView nameView;
    /**
     * Shown with the failure text when a preview cannot be loaded and hidden once one arrives.
     */
    public final LinearLayout loaderLayout;
    public final TextView loaderText;
    public final ProgressBar loaderProgress;

    public FaceHolder(View item, Context context, boolean isZip) {
        super(item);
        this.context = context;
        this.isZip = isZip;

        View findViewById = item.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;

        View findViewById2 = item.findViewById(R.id.textName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;

        View findViewById3 = item.findViewById(R.id.loaderLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.loaderLayout = (LinearLayout) findViewById3;

        View findViewById4 = item.findViewById(R.id.loaderText);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.loaderText = (TextView) findViewById4;

        View findViewById5 = item.findViewById(R.id.loaderProgress);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.loaderProgress = (ProgressBar) findViewById5;
    }
}
