/*
 * Holds the views of one reminder row, together with a context and a removable flag supplied by
 * whoever creates it. Every view is found by id once, when the holder is built. Each of the seven
 * lookups is checked non-null, so a layout lacking any of these ids throws during construction.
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

public final class ReminderViewHolder2 extends j1_2 {
    /**
     * Shares the value 0 with FaceViewHolder.TYPE_FACE, so the constant alone cannot tell the two
     * holder kinds apart.
     */
    public static final int TYPE_REMINDER = 0;
    public final ImageView imageView;
    public final LinearLayout imageLayout;
    public final TextView textDay;
    public final TextView textBinary;
    public final LinearLayout buttonRemove;
    public final Context context;
    public final ConstraintLayout itemLayout;
    public final boolean removable;

    /**
     * Arguments come in the order view, context, flag, unlike FaceViewHolder and
     * WeatherViewHolder, which take the context first.
     */
    public ReminderViewHolder2(View view, Context context, boolean removable) {
        super(view);
        this.context = context;
        this.removable = removable;
        View itemView = view.findViewById(R.id.itemLayout);
        Intrinsics.checkNotNullExpressionValue(itemView, "findViewById(...)");
        this.itemLayout = (ConstraintLayout) itemView;
        View image = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(image, "findViewById(...)");
        this.imageView = (ImageView) image;
        View imageContainer = view.findViewById(R.id.imageLayout);
        Intrinsics.checkNotNullExpressionValue(imageContainer, "findViewById(...)");
        this.imageLayout = (LinearLayout) imageContainer;
        View imageTextView = view.findViewById(R.id.textImage);
        Intrinsics.checkNotNullExpressionValue(imageTextView, "findViewById(...)");
        TextView imageText = (TextView) imageTextView;
        View dayView = view.findViewById(R.id.textDay);
        Intrinsics.checkNotNullExpressionValue(dayView, "findViewById(...)");
        this.textDay = (TextView) dayView;
        View binaryView = view.findViewById(R.id.textBinary);
        Intrinsics.checkNotNullExpressionValue(binaryView, "findViewById(...)");
        this.textBinary = (TextView) binaryView;
        View removeView = view.findViewById(R.id.buttonRemove);
        Intrinsics.checkNotNullExpressionValue(removeView, "findViewById(...)");
        this.buttonRemove = (LinearLayout) removeView;
    }
}
