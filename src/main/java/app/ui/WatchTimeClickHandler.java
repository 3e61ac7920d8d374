/*
 * Opens a time picker for one of two time values held in a shared settings list, chosen by $id.
 * $id 0 seeds the picker from elements 1 and 2 and gives TimeSetListener2 mode 1. Any other $id
 * uses elements 3 and 4 with mode 0. The listener gets the same list, text view, DbHandler and
 * switch, so it handles the picked time; this class only reads the list.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrevia.chronos.fragments.WatchFragment;
import com.github.angads25.toggle.widget.LabeledSwitch;

import app.chronos.support.DbHandler;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WatchTimeClickHandler implements View.OnClickListener {
    public final int $id;

    public WatchTimeClickHandler(WatchFragment watchFragment, ArrayList arrayList, TextView textView, DbHandler dbHandler, LabeledSwitch labeledSwitch, int i) {
        this.$id = i;
        this.f$0 = watchFragment;
        this.f$1 = arrayList;
        this.f$2 = textView;
        this.f$3 = dbHandler;
        this.f$4 = labeledSwitch;
    }
    /**
     * These captured values are passed on to the listener. The list must hold at least five
     * numeric entries for either branch to work.
     */
    public final WatchFragment f$0;
    public final ArrayList f$1;
    public final TextView f$2;
    public final LabeledSwitch f$4;
    public final DbHandler f$3;

    @Override 
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                WatchFragment watchFragment = this.f$0;
                ArrayList arrayList = this.f$1;
                TextView textView = this.f$2;
                LabeledSwitch labeledSwitch = this.f$4;
                DbHandler dbHandler = this.f$3;
                BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(watchFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$rtwSettings");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Context X = watchFragment.X();
                // Mode 1 here goes with elements 1 and 2; the default branch pairs mode 0 with
                // elements 3 and 4.
                TimeSetListener2 timeSetListener = new TimeSetListener2(arrayList, textView, dbHandler, labeledSwitch, 1);
                // Element 1 is the picker's starting hour and element 2 its minute. Both are read
                // through Number, so any numeric boxed type works.
                Object obj = arrayList.get(1);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                int intValue = ((Number) obj).intValue();
                Object obj2 = arrayList.get(2);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                // The 12- or 24-hour picker format follows is24HourFormat on the fragment.
                new TimePickerDialog(X, timeSetListener, intValue, ((Number) obj2).intValue(), watchFragment.is24HourFormat).show();
                return;
            default:
                WatchFragment watchFragment2 = this.f$0;
                ArrayList arrayList2 = this.f$1;
                TextView textView2 = this.f$2;
                LabeledSwitch labeledSwitch2 = this.f$4;
                DbHandler dbHandler2 = this.f$3;
                BluetoothAdapter bluetoothAdapter2 = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(watchFragment2, "this$0");
                Intrinsics.checkNotNullParameter(arrayList2, "$rtwSettings");
                Intrinsics.checkNotNullParameter(dbHandler2, "$dbHandler");
                Context X2 = watchFragment2.X();
                TimeSetListener2 timeSetListener2 = new TimeSetListener2(arrayList2, textView2, dbHandler2, labeledSwitch2, 0);
                // Elements 3 and 4 seed the hour and minute of the second time value in the same
                // way.
                Object obj3 = arrayList2.get(3);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                int intValue2 = ((Number) obj3).intValue();
                Object obj4 = arrayList2.get(4);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                new TimePickerDialog(X2, timeSetListener2, intValue2, ((Number) obj4).intValue(), watchFragment2.is24HourFormat).show();
                return;
        }
    }
}
