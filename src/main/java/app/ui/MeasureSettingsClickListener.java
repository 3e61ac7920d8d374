/*
 * Acts as the confirm button of a wheel-picker dialog for the measurement schedule. selectedId
 * names the setting being edited: startTime, interval or endTime. The selected wheel index picks a
 * number from values. That number is stored in the matching fragment field, shown in the matching
 * text view, and saved to SharedPreferences. After the branch, the fragment's errors are reloaded
 * and the dialog held in the DialogRef is dismissed. An id matching none of the three skips the
 * storing but still reloads errors and dismisses.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.binding.ChartBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.MeasureFragment;
import com.cyrevia.chronos.utils.WheelView;
import dialogs.ActionDialog;
import refs.DialogRef;

import java.util.ArrayList;

public final class MeasureSettingsClickListener implements View.OnClickListener {
    public final int selectedId;
    public final MeasureFragment fragment;
    /**
     * This list runs parallel to the wheel's entries. The selected index reads from it, so it
     * needs at least as many items as the wheel, and every item must be a Number.
     */
    public final ArrayList values;
    public final WheelView wheel;
    /**
     * The holder is read only at click time, so it can be filled after the listener is built.
     */
    public final DialogRef dialog;

    public MeasureSettingsClickListener(int selectedId, MeasureFragment measureFragment, ArrayList values, WheelView wheelView, DialogRef dialog) {
        this.selectedId = selectedId;
        this.fragment = measureFragment;
        this.values = values;
        this.wheel = wheelView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor;
        android.app.Dialog actionDialog;
        MeasureFragment measureFragment = this.fragment;
        int zeroValue = MeasureFragment.ZERO_VALUE;
        ArrayList values = this.values;
        DialogRef ref = this.dialog;
        int startTimeId = R.id.startTime;
        int selectedId = this.selectedId;
        WheelView wheelView = this.wheel;
        // For example, with values 0 to 23 and wheel index 7, startHour becomes 7, the label reads
        // "7:00" and measure_start is saved as 7.
        if (selectedId == startTimeId) {
            Object startValue = values.get(wheelView.getSelectedIndex());
            measureFragment.startHour = ((Number) startValue).intValue();
            ChartBinding chartBinding = measureFragment.binding;
            TextView textView = chartBinding != null ? chartBinding.valueText : null;
            if (textView != null) {
                textView.setText(measureFragment.startHour + ":00");
            }
            SharedPreferences sharedPreferences = measureFragment.preferences;
            editor = sharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the click does not wait on storage.
            editor.putInt("measure_start", measureFragment.startHour).apply();
        } else if (selectedId == R.id.interval) {
            Object intervalValue = values.get(wheelView.getSelectedIndex());
            measureFragment.interval = ((Number) intervalValue).intValue();
            ChartBinding chartBinding2 = measureFragment.binding;
            TextView textView2 = chartBinding2 != null ? chartBinding2.subtitleText : null;
            if (textView2 != null) {
                // The interval label is the number plus the localized hours string. For example, 2
                // becomes "2 hours" in English.
                textView2.setText(measureFragment.interval + " " + measureFragment.getString(R.string.hours));
            }
            SharedPreferences sharedPreferences2 = measureFragment.preferences;
            editor = sharedPreferences2.edit();
            editor.putInt("measure_interval", measureFragment.interval).apply();
        } else if (selectedId == R.id.endTime) {
            Object endValue = values.get(wheelView.getSelectedIndex());
            measureFragment.endHour = ((Number) endValue).intValue();
            ChartBinding chartBinding3 = measureFragment.binding;
            TextView textView3 = chartBinding3 != null ? chartBinding3.captionText : null;
            if (textView3 != null) {
                textView3.setText(measureFragment.endHour + ":00");
            }
            SharedPreferences sharedPreferences3 = measureFragment.preferences;
            editor = sharedPreferences3.edit();
            editor.putInt("measure_end", measureFragment.endHour).apply();
        }
        // Runs after the new value is already in the fragment field and in preferences. It runs
        // whichever branch was taken, including none.
        measureFragment.loadErrors();
        // ref.value must hold the picker dialog by the time of the click. If it is null, dismiss()
        // throws NullPointerException.
        actionDialog = (android.app.Dialog) ref.value;
        actionDialog.dismiss();
    }
}
