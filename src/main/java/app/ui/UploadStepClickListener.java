/*
 * Moves the upload screen to one of three steps on click. Every step first writes its number to
 * actionState.value, then shows the info layout and hides the action and reset layouts. The steps
 * differ only in the info text, the confirm label and the toggle's visibility. Step 2 keeps the
 * toggle visible and labels the button save; steps 3 and 4 hide the toggle and label it yes.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.state.ActionState;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the upload screen into one of three confirmation steps. $r8$classId picks the step and
 * the value written to actionState.value.
 */
public final class UploadStepClickListener implements View.OnClickListener {
    public final /* synthetic */ ActionState $action;
    public final /* synthetic */ LinearLayout $actionLayout;
    public final /* synthetic */ TextView $confirmButton;
    public final /* synthetic */ TextView $infoText;
    public final /* synthetic */ LinearLayout $infoLayout;
    public final /* synthetic */ LinearLayout $resetLayout;
    public final /* synthetic */ MultipleToggleSwitch $toggle;
    /**
     * 0 gives step 2, 1 gives step 3, and any other value gives step 4.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ UploadFragment this$0;

    /**
     * Three LinearLayouts and two TextViews share types, so callers must keep this order: state,
     * info, action, reset, toggle, info text, fragment, confirm button, selector. A swap still
     * compiles but shows or hides the wrong view.
     */
    public /* synthetic */ UploadStepClickListener(ActionState actionState, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, MultipleToggleSwitch multipleToggleSwitch, TextView textView, UploadFragment uploadFragment, TextView textView2, int i) {
        this.$r8$classId = i;
        this.$action = actionState;
        this.$infoLayout = linearLayout;
        this.$actionLayout = linearLayout2;
        this.$resetLayout = linearLayout3;
        this.$toggle = multipleToggleSwitch;
        this.$infoText = textView;
        this.this$0 = uploadFragment;
        this.$confirmButton = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        TextView textView = this.$confirmButton;
        View view2 = this.$toggle;
        View view3 = this.$resetLayout;
        i2.z_2 fragment = this.this$0;
        TextView textView2 = this.$infoText;
        View view4 = this.$actionLayout;
        View view5 = this.$infoLayout;
        ActionState actionState = this.$action;
        switch (i) {
            case 0:
                ArrayList arrayList = UploadFragment.localFaces;
                // Only the state, the info and action layouts, the info text and the fragment are
                // checked for null here.
                Intrinsics.checkNotNullParameter(actionState, "$action");
                Intrinsics.checkNotNullParameter(view5, "$infoLayout");
                Intrinsics.checkNotNullParameter(view4, "$actionLayout");
                Intrinsics.checkNotNullParameter(textView2, "$infoText");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The step number is written before any view changes.
                actionState.value = 2;
                view5.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                textView2.setText(fragment.w(R.string.select_dial_day));
                textView.setText(fragment.w(R.string.save));
                return;
            case 1:
                ArrayList arrayList2 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(actionState, "$action");
                Intrinsics.checkNotNullParameter(view5, "$infoLayout");
                Intrinsics.checkNotNullParameter(view4, "$actionLayout");
                Intrinsics.checkNotNullParameter(textView2, "$infoText");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                actionState.value = 3;
                view5.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                textView2.setText(fragment.w(R.string.edit_proceed));
                textView.setText(fragment.w(R.string.yes));
                return;
            default:
                ArrayList arrayList3 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(actionState, "$action");
                Intrinsics.checkNotNullParameter(view5, "$infoLayout");
                Intrinsics.checkNotNullParameter(view4, "$actionLayout");
                Intrinsics.checkNotNullParameter(textView2, "$infoText");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                actionState.value = 4;
                view5.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                // The second line shows the editor size. For example, with editorWidth 240 and
                // editorHeight 280 it reads "240x280". The 'x' is joined as a character because
                // the left side is already a String.
                textView2.setText(fragment.w(R.string.reload_text) + "\n" + UploadFragment.editorWidth + 'x' + UploadFragment.editorHeight);
                textView.setText(fragment.w(R.string.yes));
                return;
        }
    }
}
