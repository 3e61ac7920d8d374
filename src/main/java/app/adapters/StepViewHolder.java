/*
 * Holds the distance, time, step and calorie texts of one step_item row, plus the context and a
 * per-step length that StepsAdapter reads when it binds the row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class StepViewHolder extends DndSwitchClickListener {
    public final TextView calories;
    public final Context context;
    public final TextView distance;
    public final TextView steps;
    public final TextView time;
    /**
     * Set from the constructor's int; StepsAdapter passes its startHour and multiplies a day's
     * step count by this value to get the distance, so 1200 steps with 70 gives 84000.
     */
    public final int stepLength;

    public StepViewHolder(View view, Context context, int i) {
        super(view);
        View findViewById = view.findViewById(R.id.distance);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.distance = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.time = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.steps);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.steps = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.calories);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.calories = (TextView) findViewById4;
        this.context = context;
        this.stepLength = i;
    }
}
