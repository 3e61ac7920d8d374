/*
 * Serves several unrelated settings screens from one click listener: the integer which picks the
 * behaviour, and the five constructor arguments are cast to different types in each branch. Branch
 * 0 opens a time picker for a reminder. Branch 1 deletes a watch face's stored binaries and
 * refreshes the online list. Branch 2 saves and applies watch-face font settings, and any other
 * value saves raise-to-wake day flags and applies the resulting state. The creator must pass the
 * arguments in the order and types the chosen branch casts them to, or onClick throws
 * ClassCastException.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import app.watchface.AlarmData;
import app.watchface.UploadItem;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all run the default branch.
     */
    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SettingsClickListener(Object first, Object second, Object third, Object fourth, Object fifth, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        int flags = 0;
        boolean enabled = true;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0: {
                ReminderFragment reminderFragment = (ReminderFragment) first;
                AlarmData alarmData = (AlarmData) second;
                be.m_2 hourRef = (be.m_2) third;
                be.m_2 minuteRef = (be.m_2) fourth;
                TextView textView = (TextView) fifth;
                int defaultValue = ReminderFragment.DEFAULT_VALUE;
                // Opens the picker at the alarm's stored hour and minute, in the fragment's 12- or
                // 24-hour format. The chosen time goes to TimeSetHandler along with the two
                // holders and the label; this method does not write it back.
                new TimePickerDialog(reminderFragment.requireContext(), new TimeSetHandler(hourRef, minuteRef, textView, 0), alarmData.hour, alarmData.minute, reminderFragment.is24HourFormat()).show();
                return;
            }
            case 1: {
                LinearLayout onlineLayout = (LinearLayout) first;
                LinearLayout infoLayout = (LinearLayout) second;
                UploadItem uploadItem = (UploadItem) third;
                Context context = (Context) fourth;
                UploadFragment uploadFragment = (UploadFragment) fifth;
                ArrayList localFaces = UploadFragment.localFaces;
                // The online layout is shown and the info layout hidden before any file work, so
                // the view switches even if the deletions fail.
                onlineLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                try {
                    // Both binary folders are created if they are missing before the candidate
                    // files are built. If a folder cannot be created, the exists() checks below
                    // return false and nothing is deleted.
                    File cacheDir = new File(context.getCacheDir(), "binary");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdir();
                    }
                    File filesDir = new File(context.getFilesDir(), "binary");
                    if (!filesDir.exists()) {
                        filesDir.mkdir();
                    }
                    // For identifier abc the candidates are cache/binary/abc.bin,
                    // files/binary/abc.bin and files/binary/abc.cbe; each one is deleted only if
                    // it exists.
                    File cachedBinary = new File(cacheDir, uploadItem.identifier + ".bin");
                    File savedBinary = new File(filesDir, uploadItem.identifier + ".bin");
                    File savedCbe = new File(filesDir, uploadItem.identifier + ".cbe");
                    if (cachedBinary.exists()) {
                        cachedBinary.delete();
                        gf.a_2.a.getClass();
                        n6.o_2.r(new Object[0]);
                    }
                    if (savedBinary.exists()) {
                        savedBinary.delete();
                        gf.a_2.a.getClass();
                        n6.o_2.r(new Object[0]);
                    }
                    if (savedCbe.exists()) {
                        savedCbe.delete();
                        gf.a_2.a.getClass();
                        n6.o_2.r(new Object[0]);
                    }
                } catch (Exception e) {
                    gf.a_2.a.getClass();
                    n6.o_2.q();
                }
                // refresh is called after the deletions and before the list is updated.
                uploadItem.refresh(context);
                boolean filterInvalid = uploadFragment.filterInvalid;
                ArrayList shownFaces = uploadFragment.shownFaces;
                // With a valid filter the item stays listed, and only the first online face with
                // the same identifier is marked as not installed. With an invalid filter the item
                // is removed from the shown list instead.
                if (!filterInvalid) {
                    Iterator it = UploadFragment.onlineFaces.iterator();
                    Object match;
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((UploadItem) next).identifier, uploadItem.identifier)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    UploadItem onlineItem = (UploadItem) match;
                    if (onlineItem != null) {
                        onlineItem.installed = false;
                    }
                } else {
                    shownFaces.remove(uploadItem);
                }
                // The adapter receives the shown list in both cases. After that, h is called on
                // the fragment's dialog if one is set.
                uploadFragment.onlineAdapter.updateFaces(shownFaces);
                h.l_2 actionDialog = uploadFragment.dialog;
                if (actionDialog != null) {
                    actionDialog.h();
                    return;
                }
                return;
            }
            case 2: {
                ColorPicker colorPicker = (ColorPicker) first;
                Spinner positionSpinner = (Spinner) second;
                Spinner styleSpinner = (Spinner) third;
                SharedPreferences preferences = (SharedPreferences) fourth;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) fifth;
                ArrayList localFaces = UploadFragment.localFaces;
                colorPicker.getColor();
                // Splits the packed ARGB color into 0–255 channels by shifting and masking. For
                // 0xFF3366CC this gives red 51, green 102 and blue 204; the alpha byte is dropped.
                int red = (colorPicker.getColor() >> 16) & 255;
                int green = (colorPicker.getColor() >> 8) & 255;
                int blue = colorPicker.getColor() & 255;
                ForegroundService.fontRed = red;
                ForegroundService.fontGreen = green;
                ForegroundService.fontBlue = blue;
                // Spinner positions are zero-based, and the service fields get them plus one, so
                // the first entry becomes 1.
                ForegroundService.fontPosition = positionSpinner.getSelectedItemPosition() + 1;
                ForegroundService.fontStyle = styleSpinner.getSelectedItemPosition() + 1;
                // Preferences keep the full color int and the zero-based positions, unlike the
                // service fields set above.
                preferences.edit().putInt("face_font_color", colorPicker.getColor()).putInt("face_font_position", positionSpinner.getSelectedItemPosition()).putInt("face_font_style", styleSpinner.getSelectedItemPosition()).apply();
                new ForegroundService();
                // applyFontSettings is called only after all five static fields have been
                // assigned.
                ForegroundService.applyFontSettings();
                Object dialog = dialogRef.element;
                // checkNotNull throws a NullPointerException if the dialog holder was never
                // filled.
                Intrinsics.checkNotNull(dialog);
                ((h.l_2) dialog).h();
                return;
            }
            default: {
                MultipleToggleSwitch multipleToggleSwitch = (MultipleToggleSwitch) first;
                ArrayList rtwSettings = (ArrayList) second;
                DbHandler dbHandler = (DbHandler) third;
                LabeledSwitch labeledSwitch = (LabeledSwitch) fourth;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) fifth;
                BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
                // Each checked position adds its own bit: position 0 adds 64, 6 adds 32, 5 adds
                // 16, 4 adds 8, 3 adds 4, 2 adds 2 and 1 adds 1. For checked positions 0, 1 and 5
                // the mask is 64 + 16 + 1 = 81.
                List<Integer> checkedPositions = multipleToggleSwitch.getCheckedPositions();
                // Pack the checked positions into a bitmask, position 0 being the highest bit
                if (checkedPositions.contains(0)) {
                    // flags starts at 0, so assigning 64 is the same as adding it.
                    flags = 64;
                }
                if (checkedPositions.contains(6)) {
                    flags += 32;
                }
                if (checkedPositions.contains(5)) {
                    flags += 16;
                }
                if (checkedPositions.contains(4)) {
                    flags += 8;
                }
                if (checkedPositions.contains(3)) {
                    flags += 4;
                }
                if (checkedPositions.contains(2)) {
                    flags += 2;
                }
                // The mask is stored at index 6, and the whole list is saved before the state is
                // worked out; rtwSettings must hold at least seven elements.
                rtwSettings.set(6, checkedPositions.contains(1) ? flags + 1 : flags);
                dbHandler.saveSettings(rtwSettings);
                // Index 5 works as a mode switch. If it is exactly 0, the feature stays enabled.
                // If it is null or any other value, enabled is true only when isWithinQuietHours
                // returns false for the hours and minutes at indices 1 to 4.
                Integer num = (Integer) rtwSettings.get(5);
                if (num == null || num.intValue() != 0) {
                    int startHour = ((Number) rtwSettings.get(1)).intValue();
                    int startMinute = ((Number) rtwSettings.get(2)).intValue();
                    int endHour = ((Number) rtwSettings.get(3)).intValue();
                    enabled = !WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, ((Number) rtwSettings.get(4)).intValue());
                }
                // The switch and the service receive the same computed value. After that, h is
                // called on the dialog from the holder, which throws if the holder is empty.
                labeledSwitch.setOn(enabled);
                new ForegroundService().setRaiseToWake(enabled);
                Object dialog = dialogRef.element;
                Intrinsics.checkNotNull(dialog);
                ((h.l_2) dialog).h();
                return;
            }
        }
    }
}
