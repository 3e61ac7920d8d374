/*
 * Holds the views of one reminder_item row, the text, time, icon, on/off switch and a progress
 * bar, for CardListAdapter's reminder list to fill.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderViewHolder extends DndSwitchClickListener {
    /**
     * Looked up by the id loading; CardListAdapter hides it on every bind.
     */
    public final ProgressBar loadingBar;
    public final ImageView reminderIcon;
    public final TextView reminderText;
    /**
     * Comes from the reminderEnable view, not one named after the field; CardListAdapter sets it
     * to the reminder's enabled flag and makes it visible on bind.
     */
    public final LabeledSwitch reminderSwitch;
    public final TextView reminderTime;

    /**
     * Each of the five lookups is null-checked and cast in turn, so construction throws if the
     * layout lacks any of them.
     */
    public ReminderViewHolder(Context context, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.reminderText);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.reminderText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.reminderTime);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.reminderTime = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.reminderIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.reminderIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.reminderEnable);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.reminderSwitch = (LabeledSwitch) findViewById4;
        View findViewById5 = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.loadingBar = (ProgressBar) findViewById5;
    }
}
