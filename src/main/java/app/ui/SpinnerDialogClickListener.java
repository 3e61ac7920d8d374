/*
 * Builds a wheel-picker dialog for one of two battery thresholds, chosen by kind: 0 offers 60–100%
 * for the high level, and any other kind offers 0–40% for the low level. Both branches inflate
 * spinner_dialog and store its title, wheel and save button on the ReminderFragment. They then
 * fill the wheel and attach a BatteryValueClickListener that carries the value list and the
 * preferences. Finally they build the dialog through h.k_2, keep it in alertDialog, give it the
 * popup background and show it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.utils.WheelView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** Opens the wheel picker dialog for the high or low level percentage. */
public final class SpinnerDialogClickListener implements View.OnClickListener {
    public final Context $ctx;
    public final ReminderFragment $this_run;
    public final SharedPreferences $watchInfo;
    public final int kind;

    public SpinnerDialogClickListener(ReminderFragment reminder, Context ctx, SharedPreferences watchInfo, int i) {
        this.kind = i;
        this.$this_run = reminder;
        this.$ctx = ctx;
        this.$watchInfo = watchInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i4 = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.$this_run, "this$0");
                Intrinsics.checkNotNullParameter(this.$ctx, "$ctx");
                // The layout is inflated without a parent and is later given to the h.k_2 through
                // k.
                View dialogView2 = this.$this_run.s().inflate(R.layout.spinner_dialog, null);
                View findViewById4 = dialogView2.findViewById(R.id.titleText);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                // The title, wheel and save button are stored on the fragment rather than in
                // locals, so code that reads them from the fragment sees this dialog's views. Each
                // click replaces the views from the previous dialog.
                this.$this_run.setReminderTitle((TextView) findViewById4);
                View findViewById5 = dialogView2.findViewById(R.id.wheel_view);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                this.$this_run.wheelView = (WheelView) findViewById5;
                View findViewById6 = dialogView2.findViewById(R.id.saveButton);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                this.$this_run.setLayoutContainer((LinearLayout) findViewById6);
                TextView textView2 = this.$this_run.getReminderTitle();
                // A null title raises Kotlin's uninitialized-property exception naming
                // titleDialog; the throw null that follows is never reached.
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleDialog");
                    throw null;
                }
                textView2.setText(this.$ctx.getString(R.string.high_level));
                ArrayList tempList2 = new ArrayList();
                ArrayList pairList2 = new ArrayList();
                // Builds two parallel lists: the labels "60%" to "100%" for display and the
                // matching Integer values. The do-while covers 60 through 100 inclusive, which is
                // 41 entries, and index i holds the value 60+i.
                int i5 = 60;
                do {
                    int i6 = i5;
                    i5++;
                    tempList2.add(i6 + "%");
                    pairList2.add(Integer.valueOf(i6));
                } while (i5 < 101);
                // indexOf compares the stored high value with the Integer elements. A value equal
                // to none of them gives -1, which falls back to index 0, i.e. 60%. For example, a
                // stored 85 gives index 25.
                int selIndex2 = pairList2.indexOf(this.$this_run.getHighBatteryValue());
                if (selIndex2 == -1) selIndex2 = 0;
                this.$this_run.getWheelView().setSelection(selIndex2);
                this.$this_run.getWheelView().setItems(tempList2);
                View okButton2 = this.$this_run.getLayoutContainer();
                if (okButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("okButton");
                    throw null;
                }
                // The save listener receives the same value list that backs the wheel labels, so a
                // wheel index maps straight to its percentage. This branch passes kind 1, and the
                // low branch passes 0.
                okButton2.setOnClickListener(new BatteryValueClickListener(this.$this_run, pairList2, this.$watchInfo, 1));
                h.k_2 created2 = new h.k_2(this.$this_run.X());
                created2.k(dialogView2);
                // The high branch uses DialogDismissListener kind 7, and the low branch uses 6.
                created2.i(new DialogDismissListener(7));
                // The result of e() is kept in the fragment's alertDialog and read back through
                // getAlertDialog for styling and for show.
                this.$this_run.alertDialog = created2.e();
                Window it2 = this.$this_run.getAlertDialog().getWindow();
                // getWindow can return null; in that case the popup_dialog background is skipped,
                // but the dialog is still shown.
                if (it2 != null) {
                    it2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                this.$this_run.getAlertDialog().show();
                return;
            // Any kind other than 0 runs the same steps with the low_level title, a 0–40 range,
            // save kind 0 and dismiss kind 6.
            default:
                int i = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.$this_run, "this$0");
                Intrinsics.checkNotNullParameter(this.$ctx, "$ctx");
                View dialogView = this.$this_run.s().inflate(R.layout.spinner_dialog, null);
                View findViewById = dialogView.findViewById(R.id.titleText);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                this.$this_run.setReminderTitle((TextView) findViewById);
                View findViewById2 = dialogView.findViewById(R.id.wheel_view);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                this.$this_run.wheelView = (WheelView) findViewById2;
                View findViewById3 = dialogView.findViewById(R.id.saveButton);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                this.$this_run.setLayoutContainer((LinearLayout) findViewById3);
                TextView textView = this.$this_run.getReminderTitle();
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleDialog");
                    throw null;
                }
                textView.setText(this.$ctx.getString(R.string.low_level));
                ArrayList tempList = new ArrayList();
                ArrayList pairList = new ArrayList();
                // The labels run from "0%" to "40%" and the values from 0 to 40, 41 entries in
                // all, so here each label's index equals its value.
                int i2 = 0;
                do {
                    int i3 = i2;
                    i2++;
                    tempList.add(i3 + "%");
                    pairList.add(Integer.valueOf(i3));
                } while (i2 < 41);
                // A stored low value outside 0–40 falls back to index 0, which is 0%. A stored 15
                // selects index 15.
                int selIndex = pairList.indexOf(this.$this_run.getLowBatteryValue());
                if (selIndex == -1) selIndex = 0;
                this.$this_run.getWheelView().setSelection(selIndex);
                this.$this_run.getWheelView().setItems(tempList);
                View okButton = this.$this_run.getLayoutContainer();
                if (okButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("okButton");
                    throw null;
                }
                okButton.setOnClickListener(new BatteryValueClickListener(this.$this_run, pairList, this.$watchInfo, 0));
                h.k_2 created = new h.k_2(this.$this_run.X());
                created.k(dialogView);
                created.i(new DialogDismissListener(6));
                this.$this_run.alertDialog = created.e();
                Window it = this.$this_run.getAlertDialog().getWindow();
                if (it != null) {
                    it.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                this.$this_run.getAlertDialog().show();
                return;
        }
    }
}
