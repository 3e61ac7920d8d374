/*
 * Holds the time, duration and type texts of one row together with the context passed at
 * construction; the views come from the ids time, duration and type.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeViewHolder extends DndSwitchClickListener {
    public final Context context;
    public final TextView durationText;
    public final TextView timeText;
    public final TextView typeText;

    public TimeViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        // Each lookup is null-checked before its cast, so a layout lacking any of the three ids
        // throws while the holder is built, not when a row is filled.
        View findViewById = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.timeText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.durationText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.type);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.typeText = (TextView) findViewById3;
    }
}
