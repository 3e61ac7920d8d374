/*
 * Binds step statistics to step_item rows: each DailyStats entry gives a distance, a time or date
 * label, a step count and a calorie count. The label depends on displayMode, and the distance is
 * the step count times the length stored in the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;
import app.layout.BaseRecyclerAdapter;
import app.layout.DndSwitchClickListener;
import app.watchface.DailyStats;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StepsAdapter extends BaseRecyclerAdapter {
    public final ArrayList data;
    /**
     * Passed to every StepViewHolder as its step length, which scales step counts into a distance.
     */
    public final int startHour;
    /**
     * 1 labels rows with a weekday name, 2 with a full date, and 0 or any other value with an hour
     * range.
     */
    public final int displayMode;

    public StepsAdapter(ArrayList arrayList, int i, int i2) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.data = arrayList;
        this.startHour = i;
        this.displayMode = i2;
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(DndSwitchClickListener dndSwitchClickListener, int i) {
        StepViewHolder stepViewHolder = (StepViewHolder) dndSwitchClickListener;
        Object obj = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        DailyStats dailyStats = (DailyStats) obj;
        // Example: 1000 steps with a length of 75 gives 75000, passed to formatDistance with the
        // unit flag true when ForegroundService.distanceUnit is nonzero.
        int i2 = dailyStats.steps * stepViewHolder.stepLength;
        Context context = stepViewHolder.context;
        String formatDistance = WatchUtilsKt.formatDistance(i2, context, ForegroundService.distanceUnit != 0);
        int i3 = dailyStats.hour;
        String format;
        if (this.displayMode != 0) {
            if (this.displayMode == 1) {
                format = WatchUtilsKt.weekdayLongName(context, dailyStats.day);
            } else {
                // Mode 2 example: day 5, month 3, year 24 gives "05-03-2024", since the year
                // follows a literal "20"; values 3 and up fall back to the hour range.
                format = this.displayMode != 2 ? String.format("%02d:00 - %02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i3 + 1)}, 2)) : String.format("%02d-%02d-20%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dailyStats.day), Integer.valueOf(dailyStats.month), Integer.valueOf(dailyStats.year)}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            }
        } else {
            // Example: hour 7 gives "07:00 - 08:00", and hour 23 gives "23:00 - 24:00" since the
            // end is simply hour plus one.
            format = String.format("%02d:00 - %02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i3 + 1)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        }
        stepViewHolder.distance.setText(formatDistance);
        stepViewHolder.time.setText(format);
        // Counts go through WatchUtilsKt.formatThousands and are followed by the localized steps
        // or kcal label.
        stepViewHolder.steps.setText(WatchUtilsKt.formatThousands(dailyStats.steps) + " " + context.getResources().getString(R.string.steps));
        stepViewHolder.calories.setText(WatchUtilsKt.formatThousands(dailyStats.calories) + " " + context.getResources().getString(R.string.kcal));
    }

    @Override // app.layout.BaseRecyclerAdapter
    public final DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        View inflate = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "p0", R.layout.step_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new StepViewHolder(inflate, context, this.startHour);
    }
}
