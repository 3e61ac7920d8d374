/*
 * Holds the time and value text views of one row, each looked up once from the inflated item.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class TimeValueHolder extends j1_2 {
    public final TextView timeView;
    public final TextView valueView;

    /**
     * Each lookup throws if the layout lacks its id.
     */
    public TimeValueHolder(Context context, View item) {
        super(item);

        View findViewById = item.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.timeView = (TextView) findViewById;

        View findViewById2 = item.findViewById(R.id.value);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.valueView = (TextView) findViewById2;
    }
}
