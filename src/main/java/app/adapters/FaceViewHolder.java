/*
 * Holds the views of one online face row, looked up once when the holder is built so that each
 * bind can reuse them. Each of the five lookups is checked non-null, so a layout missing any of
 * these ids fails at construction rather than at bind time.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class FaceViewHolder extends j1_2 {
    /**
     * Equals the type value that FaceListAdapter2 treats as a face row.
     */
    public static final int TYPE_FACE = 0;
    /**
     * Used for loading a face's bitmap and for the resources that wrap bitmaps, both in
     * FaceListAdapter2 and in ImageLoadCallback.
     */
    public final Context context;
    public final ImageView image;
    public final LinearLayout loaderLayout;
    public final TextView nameText;

    public FaceViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        View imageView = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;
        View loaderView = view.findViewById(R.id.loaderLayout);
        Intrinsics.checkNotNullExpressionValue(loaderView, "findViewById(...)");
        this.loaderLayout = (LinearLayout) loaderView;
        View nameView = view.findViewById(R.id.textName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        TextView nameTextView = (TextView) nameView;
        this.nameText = nameTextView;
        View authorView = view.findViewById(R.id.textAuthor);
        Intrinsics.checkNotNullExpressionValue(authorView, "findViewById(...)");
        TextView authorText = (TextView) authorView;
        View watchView = view.findViewById(R.id.textWatch);
        Intrinsics.checkNotNullExpressionValue(watchView, "findViewById(...)");
        TextView watchText = (TextView) watchView;
    }
}
