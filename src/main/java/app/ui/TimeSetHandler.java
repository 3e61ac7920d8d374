/*
 * Handles the time picker callback by writing the chosen hour and minute into the a field of two
 * be.m_2 objects given by the caller. It then shows the pair zero-padded as HH:mm in a TextView.
 * Both kinds store the same values and produce the same text. Kind 0 formats from the objects
 * after writing to them, and any other kind formats from the callback arguments.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyrevia.chronos.fragments.ReminderFragment;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** Time picker callback storing the picked hour and minute and showing them as HH:mm. */
public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final be.m_2 hour;
    public final be.m_2 minute;
    public final TextView textView;

    public TimeSetHandler(be.m_2 hourRef, be.m_2 minuteRef, TextView textView, int i) {
        this.kind = i;
        this.hour = hourRef;
        this.minute = minuteRef;
        this.textView = textView;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (this.kind) {
            case 0:
                int i = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.hour, "$hr");
                Intrinsics.checkNotNullParameter(this.minute, "$min");
                this.hour.a = hour;
                this.minute.a = minute;
                // %02d pads each part to two digits, so hour 7 and minute 5 give "07:05", and hour
                // 23 and minute 0 give "23:00". Arrays.copyOf with length 2 passes the same two
                // values as the varargs.
                String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hour.a), Integer.valueOf(this.minute.a)}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                this.textView.setText(format);
                return;
            default:
                int i2 = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.hour, "$hr");
                Intrinsics.checkNotNullParameter(this.minute, "$min");
                this.hour.a = hour;
                this.minute.a = minute;
                // The raw arguments equal the values just stored, so the text matches what kind 0
                // shows.
                String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                this.textView.setText(format2);
                return;
        }
    }
}
