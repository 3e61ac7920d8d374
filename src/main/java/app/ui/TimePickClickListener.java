/*
 * Opens a TimePickerDialog for a UserFragment, seeded from the shared current list and answered by
 * a TimeSetListener that receives the same list, fragment and DbHandler. Mode 0 uses the pair at
 * indices 1 and 2, and any other mode uses the pair at indices 3 and 4. The branch is passed on to
 * the listener as code 0 or 1.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import app.chronos.support.DbHandler;
import com.cyrevia.chronos.fragments.UserFragment;

import java.util.ArrayList;

public final class TimePickClickListener implements View.OnClickListener {
    public final int mode;
    public final UserFragment fragment;
    /**
     * A raw list holding Number values at indices 1 to 4. Reading them through Number accepts
     * Integer or Long alike, and a list shorter than five elements makes ArrayList.get throw in
     * the second branch.
     */
    public final ArrayList current;
    public final boolean is24Hour;
    public final DbHandler dbHandler;

    public TimePickClickListener(final UserFragment fragment, final ArrayList current, final boolean is24Hour, final DbHandler dbHandler, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.current = current;
        this.is24Hour = is24Hour;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final TimePickClickListener timePickClickListener = this;
                final UserFragment fragment = timePickClickListener.fragment;
                final ArrayList current = timePickClickListener.current;
                final boolean is24Hour = timePickClickListener.is24Hour;
                final DbHandler dbHandler = timePickClickListener.dbHandler;
                final Context context = fragment.X();
                final TimeSetListener listener = new TimeSetListener(current, fragment, dbHandler, 0);
                final Object value = current.get(1);
                final int intValue = ((Number)value).intValue();
                final Object value2 = current.get(2);
                // TimePickerDialog takes the hour and then the minute, so index 1 is read as the
                // hour and index 2 as the minute; is24Hour picks 24-hour display over AM/PM.
                new TimePickerDialog(context, listener, intValue, ((Number)value2).intValue(), is24Hour).show();
                break;
            }
            default: {
                final TimePickClickListener timePickClickListener2 = this;
                final UserFragment fragment = timePickClickListener2.fragment;
                final ArrayList current = timePickClickListener2.current;
                final boolean is24Hour = timePickClickListener2.is24Hour;
                final DbHandler dbHandler = timePickClickListener2.dbHandler;
                final Context context2 = fragment.X();
                final TimeSetListener listener2 = new TimeSetListener(current, fragment, dbHandler, 1);
                final Object value3 = current.get(3);
                final int intValue2 = ((Number)value3).intValue();
                final Object value4 = current.get(4);
                // Same as above with indices 3 and 4, so stored values 22 and 30 open the picker
                // at 22:30.
                new TimePickerDialog(context2, listener2, intValue2, ((Number)value4).intValue(), is24Hour).show();
                break;
            }
        }
    }
}
