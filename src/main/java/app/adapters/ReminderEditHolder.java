/*
 * Checks, when a holder is built, that its view contains the reminder editing controls: a name
 * text, start and end rows with their time texts, an interval spinner and a state switch. Each
 * lookup goes into a local variable; a missing id fails its null check and a view of another class
 * fails its cast, so a wrong layout throws during construction.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderEditHolder extends j1_2 {
    public ReminderEditHolder(Context context, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.reminderName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.reminderStart);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        LinearLayout linearLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.reminderEnd);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        LinearLayout linearLayout2 = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.reminderStartTime);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        TextView textView2 = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.reminderEndTime);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        TextView textView3 = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.reminderInterval);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        Spinner spinner = (Spinner) findViewById6;
        // The state control is the angads25 LabeledSwitch widget, the same class
        // ReminderViewHolder uses for its on/off switch.
        View findViewById7 = view.findViewById(R.id.reminderState);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        LabeledSwitch labeledSwitch = (LabeledSwitch) findViewById7;
    }
}
