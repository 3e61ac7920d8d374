/*
 * Holds the views of one online face row, each looked up once from the inflated item: the preview
 * image, a loader panel, the name, author and watch texts, and a type layout, plus the Context.
 * FaceListAdapter fills them in mode 0. It uses the Context to read local face data and resources,
 * and it uses the type layout's background to mark exclusive faces.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineFaceHolder extends j1_2 {
    public static final int viewType = 0;
    public final Context context;
    public final ImageView imageView;
    /**
     * Hidden when a local preview bitmap is available at bind time.
     */
    public final LinearLayout loaderLayout;
    public final TextView nameView;
    public final TextView authorView;
    public final TextView watchView;
    /**
     * Takes the exclusive or the round_rect background.
     */
    public final ConstraintLayout typeLayout;

    public OnlineFaceHolder(Context context, View item) {
        super(item);
        this.context = context;

        View findViewById = item.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;

        View findViewById2 = item.findViewById(R.id.loaderLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loaderLayout = (LinearLayout) findViewById2;

        View findViewById3 = item.findViewById(R.id.textName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nameView = (TextView) findViewById3;

        View findViewById4 = item.findViewById(R.id.textAuthor);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.authorView = (TextView) findViewById4;

        View findViewById5 = item.findViewById(R.id.textWatch);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.watchView = (TextView) findViewById5;

        View findViewById6 = item.findViewById(R.id.layoutType);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.typeLayout = (ConstraintLayout) findViewById6;
    }
}
