/*
 * Puts the upload screen's action panel into a delete-confirmation state when clicked. It records
 * the step by setting the shared ActionState's value to 1. It then hides the action row, the
 * button row and the toggle switch, and shows the info row with the delete alert text. Finally it
 * relabels the confirm button with the "yes" string. Nothing is deleted here. ActionState is
 * passed in rather than created, so the new value is seen by every holder of that same object.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;
import app.state.ActionState;

import java.util.ArrayList;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ActionState action;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout buttonsLayout;
    public final MultipleToggleSwitch toggleSwitch;
    public final TextView infoText;
    public final Context context;
    public final TextView confirmButton;
    public final UploadFragment fragment;

    public DeleteConfirmClickListener(ActionState actionState, LinearLayout infoLayout, LinearLayout actionLayout, LinearLayout buttonsLayout, MultipleToggleSwitch toggleSwitch, TextView infoText, Context context, TextView confirmButton, UploadFragment uploadFragment) {
        this.action = actionState;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.buttonsLayout = buttonsLayout;
        this.toggleSwitch = toggleSwitch;
        this.infoText = infoText;
        this.context = context;
        this.confirmButton = confirmButton;
        this.fragment = uploadFragment;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = UploadFragment.localFaces;
        ActionState action = this.action;
        LinearLayout infoLayout = this.infoLayout;
        LinearLayout actionLayout = this.actionLayout;
        TextView infoText = this.infoText;
        Context context = this.context;
        UploadFragment uploadFragment = this.fragment;
        // The state is set before any view changes, so it already reads 1 even if a later line
        // throws.
        action.value = 1;
        infoLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        this.buttonsLayout.setVisibility(View.GONE);
        this.toggleSwitch.setVisibility(View.GONE);
        // The alert text comes from the stored Context and the button label from the fragment.
        // fragment.getString throws IllegalStateException if the fragment is no longer attached to
        // a context.
        infoText.setText(context.getString(R.string.binary_delete_alert));
        String yesText = uploadFragment.getString(R.string.yes);
        this.confirmButton.setText(yesText);
    }
}
