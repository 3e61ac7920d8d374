/*
 * Opens a wheel-picker dialog for one of three integer settings kept in an ActionState:
 * notification length, notification delay or lost delay, as chosen by $r8$classId. Each click
 * inflates a fresh spinner_dialog and fills the WheelView with text labels. A second list holds
 * the matching integers at the same indices, and the current value picks the starting entry. The
 * save button gets a WheelPickerClickListener that carries both lists, the wheel, the state and a
 * DialogRef. That ref is filled with the built dialog before the dialog is shown, so the listener
 * can reach the dialog at click time.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AdvancedFragment;
import com.cyrevia.chronos.utils.WheelView;

import java.util.ArrayList;

import app.state.ActionState;
import kotlin.jvm.internal.Intrinsics;
import refs.DialogRef;

public final class AdvancedSpinnerClickListener implements View.OnClickListener {
    /**
     * Fixed by the creator: 0 picks the length list, 1 picks the delay list, and any other value
     * picks the lost-delay list.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * All three branches read this state's value for the preselection and pass the same state on
     * to the save listener, whichever setting they edit.
     */
    public final /* synthetic */ ActionState $len;
    public final /* synthetic */ AdvancedFragment this$0;

    public /* synthetic */ AdvancedSpinnerClickListener(AdvancedFragment advancedFragment, ActionState actionState, int i) {
        this.$r8$classId = i;
        this.this$0 = advancedFragment;
        this.$len = actionState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 1;
        int i2 = this.$r8$classId;
        ActionState actionState = this.$len;
        AdvancedFragment advancedFragment = this.this$0;
        // Each branch builds its own spinner_dialog. The preselected entry comes from
        // actionState.value, and a value that is not in the list falls back to index 0.
        switch (i2) {
            case 0:
                int i3 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(actionState, "$len");
                DialogRef dialogRef = new DialogRef();
                h.k_2 builder = new h.k_2(advancedFragment.X());
                View inflate = advancedFragment.s().inflate(R.layout.spinner_dialog, (ViewGroup) null);
                TextView textView = (TextView) inflate.findViewById(R.id.titleText);
                WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheel_view);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.saveButton);
                textView.setText(advancedFragment.X().getString(R.string.notification_length));
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Runs i from 1 to 10, so the two lists hold "50" to "500" and 50 to 500 in step.
                // They must keep the same length and order, because the preselection takes its
                // index from the integer list and applies it to the wheel of text entries.
                for (; i < 11; i++) {
                    arrayList.add(String.valueOf(i * 50));
                    arrayList2.add(Integer.valueOf(i * 50));
                }
                wheelView.setItems(arrayList);
                // Example: a stored 150 is found at index 2 and the wheel opens on "150". A stored
                // 75 matches nothing, so the wheel opens on "50".
                int indexOf = arrayList2.indexOf(Integer.valueOf(actionState.value));
                if (indexOf == -1) {
                    indexOf = 0;
                }
                wheelView.setSelection(indexOf);
                // The ref is still empty when it is handed over here; it is filled after
                // builder.e() below.
                linearLayout.setOnClickListener(new WheelPickerClickListener(advancedFragment, arrayList, wheelView, actionState, arrayList2, dialogRef, 0));
                builder.k(inflate);
                builder.i(new DialogDismissListener(0));
                Dialog create = builder.e();
                // Stored before show(), so a click on the save button finds the dialog already in
                // the ref.
                dialogRef.value = create;
                // getWindow() can return null, so the popup background is applied only when a
                // window exists.
                Window window = create.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                create.show();
                return;
            case 1:
                int i4 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(actionState, "$delay");
                DialogRef dialogRef2 = new DialogRef();
                h.k_2 builder2 = new h.k_2(advancedFragment.X());
                View inflate2 = advancedFragment.s().inflate(R.layout.spinner_dialog, (ViewGroup) null);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.titleText);
                WheelView wheelView2 = (WheelView) inflate2.findViewById(R.id.wheel_view);
                LinearLayout linearLayout2 = (LinearLayout) inflate2.findViewById(R.id.saveButton);
                textView2.setText(advancedFragment.X().getString(R.string.notification_delay_title));
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                // The loop below starts at 0, adds 15 on each pass and stops once i5 equals this
                // bound. For example, a bound of 60 gives 0, 15, 30, 45 and 60.
                int clampToStep = z.d_2.q(0, 60, 15);
                if (0 <= clampToStep) {
                    int i5 = 0;
                    while (true) {
                        // Label rule: 0 takes the no_delay text, and 60 takes the delay_minute
                        // text with "1". Any other value takes the delay_second text with its own
                        // number. The last two go through ie.m_2.F0 together with "51830".
                        String string = i5 != 0 ? i5 != 60 ? ie.m_2.F0(advancedFragment.X().getString(R.string.delay_second), "51830", String.valueOf(i5)) : ie.m_2.F0(advancedFragment.X().getString(R.string.delay_minute), "51830", "1") : advancedFragment.X().getString(R.string.no_delay);
                        // Throws at once if the chosen label is null, so the wheel never receives
                        // a null entry.
                        Intrinsics.checkNotNull(string);
                        arrayList3.add(string);
                        arrayList4.add(Integer.valueOf(i5));
                        if (i5 == clampToStep) {
                            break;
                        }
                        i5 += 15;
                    }
                }
                wheelView2.setItems(arrayList3);
                // A stored delay of 30 selects index 2. A value off the 15-step grid, such as 20,
                // opens on the first entry, the no_delay label.
                int indexOf2 = arrayList4.indexOf(Integer.valueOf(actionState.value));
                if (indexOf2 == -1) {
                    indexOf2 = 0;
                }
                wheelView2.setSelection(indexOf2);
                linearLayout2.setOnClickListener(new WheelPickerClickListener(advancedFragment, arrayList3, wheelView2, actionState, arrayList4, dialogRef2, 1));
                builder2.k(inflate2);
                builder2.i(new DialogDismissListener(1));
                Dialog create2 = builder2.e();
                dialogRef2.value = create2;
                Window window2 = create2.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                // create2 was already used to read its window, so it is not null and the ref holds
                // it. The early return is therefore not taken on this path.
                Dialog dialog = (h.l_2) dialogRef2.value;
                if (dialog == null) {
                    return;
                }
                dialog.show();
                return;
            default:
                int i6 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(actionState, "$lostdelay");
                DialogRef dialogRef3 = new DialogRef();
                h.k_2 builder3 = new h.k_2(advancedFragment.X());
                View inflate3 = advancedFragment.s().inflate(R.layout.spinner_dialog, (ViewGroup) null);
                TextView textView3 = (TextView) inflate3.findViewById(R.id.titleText);
                WheelView wheelView3 = (WheelView) inflate3.findViewById(R.id.wheel_view);
                LinearLayout linearLayout3 = (LinearLayout) inflate3.findViewById(R.id.saveButton);
                textView3.setText(advancedFragment.X().getString(R.string.lost_delay));
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                int i7 = 30;
                // Same loop shape, with start and step 30. For example, a bound of 120 gives 30,
                // 60, 90 and 120, and every label uses the delay_second text.
                int clampToStep2 = z.d_2.q(30, 120, 30);
                if (30 <= clampToStep2) {
                    while (true) {
                        arrayList5.add(ie.m_2.F0(advancedFragment.X().getString(R.string.delay_second), "51830", String.valueOf(i7)));
                        arrayList6.add(Integer.valueOf(i7));
                        if (i7 == clampToStep2) {
                            break;
                        }
                        i7 += 30;
                    }
                }
                wheelView3.setItems(arrayList5);
                // This list has no zero entry, so a stored 0, or any value off the 30-step grid,
                // opens on the first entry, 30.
                int indexOf3 = arrayList6.indexOf(Integer.valueOf(actionState.value));
                if (indexOf3 == -1) {
                    indexOf3 = 0;
                }
                wheelView3.setSelection(indexOf3);
                // This branch passes 3 to both WheelPickerClickListener and DialogDismissListener,
                // so the two listeners get the same id here as in the other branches.
                linearLayout3.setOnClickListener(new WheelPickerClickListener(advancedFragment, arrayList5, wheelView3, actionState, arrayList6, dialogRef3, 3));
                builder3.k(inflate3);
                builder3.i(new DialogDismissListener(3));
                Dialog create3 = builder3.e();
                dialogRef3.value = create3;
                Window window3 = create3.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                Dialog dialog2 = (h.l_2) dialogRef3.value;
                if (dialog2 == null) {
                    return;
                }
                dialog2.show();
                return;
        }
    }
}
