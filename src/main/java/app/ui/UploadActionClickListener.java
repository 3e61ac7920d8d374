/*
 * On click, switches the upload screen to its install prompt. It sets the shared action state to
 * 0, shows the info layout, hides the action layout and toggle switch, and fills in the info and
 * status text. It then reads the selected face's bytes, parses their header into the fragment's
 * dialBinder and decides whether a resized install can be offered. That decision uses the header
 * index, the static cropWidth, appSecure and newVersion, and this listener's resizable flag. The
 * resize row is always made visible, but when resizing is unavailable it is disabled and labelled
 * with reason letters.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.android.gms.internal.firebase_auth_api.a_2;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;
import logging.Logger;
import app.watchface.BinaryFace;
import app.watchface.ComparisonState;
import app.devices.DeviceDataParser;
import app.state.ActionState;
import storage.FaceFile;

import java.util.ArrayList;

public final class UploadActionClickListener implements View.OnClickListener {

    public final ActionState action;

    public final LinearLayout infoLayout;

    public final LinearLayout actionLayout;

    public final MultipleToggleSwitch toggleSwitch;

    public final TextView infoText;

    public final Context context;

    public final TextView statusText;

    public final UploadFragment uploadFragment;

    public final BinaryFace face;

    public final boolean resizable;

    public final TextView actionText;

    public final LinearLayout resizeLayout;

    public UploadActionClickListener(ActionState action, LinearLayout infoLayout, LinearLayout actionLayout, MultipleToggleSwitch toggleSwitch, TextView infoText, Context context, TextView statusText, UploadFragment uploadFragment, BinaryFace face, boolean resizable, TextView actionText, LinearLayout resizeLayout) {
        this.action = action;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.toggleSwitch = toggleSwitch;
        this.infoText = infoText;
        this.context = context;
        this.statusText = statusText;
        this.uploadFragment = uploadFragment;
        this.face = face;
        this.resizable = resizable;
        this.actionText = actionText;
        this.resizeLayout = resizeLayout;
    }

    @Override
    public final void onClick(View view) {
        ArrayList localFaces = UploadFragment.localFaces;
        ActionState action = this.action;
        View infoLayout = this.infoLayout;
        View actionLayout = this.actionLayout;
        TextView infoText = this.infoText;
        Context context = this.context;
        UploadFragment uploadFragment = this.uploadFragment;
        BinaryFace face = this.face;
        TextView actionText = this.actionText;
        // ActionState is a shared object, so this 0 is seen by every other holder of the same
        // instance.
        action.value = 0;
        infoLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        toggleSwitch.setVisibility(View.GONE);
        infoText.setText(context.getString(R.string.binary_upload_alert));
        String install = uploadFragment.getString(R.string.install);
        statusText.setText(install);
        ArrayList localFacesAgain = UploadFragment.localFaces;
        Logger.log(new Object[0]);
        int defaultType = DeviceDataParser.DEFAULT_TYPE;
        FaceFile document = face.document;
        byte[] bytes = UploadFragment.readUriBytes(context, document);
        // The parsed header is stored on the fragment so that the available branch below, and any
        // other code using dialBinder, reads this same result.
        ComparisonState header = uploadFragment.dialBinder = DeviceDataParser.parseHeader(bytes);
        boolean resizable = this.resizable;
        View resizeLayout = this.resizeLayout;
        int index = header.index;
        // A resized install is offered only when all five hold: index is not -1, cropWidth is
        // nonzero, appSecure is true, newVersion is at most 51 and resizable is true.
        if (index == -1 || UploadFragment.cropWidth == 0 || !UploadFragment.appSecure || UploadFragment.newVersion > 51 || !resizable) {
            // Each letter names one reason why resizing is unavailable
            String flags;
            if (index == -1) {
                flags = "R";
            } else {
                flags = "";
            }
            if (UploadFragment.cropWidth == 0) {
                flags = flags.concat("D");
            }
            if (!UploadFragment.appSecure) {
                flags = flags + "I";
            }
            if (UploadFragment.newVersion > 51) {
                flags = flags + "V";
            }
            // X is appended last, so the letters always appear in R, D, I, V, X order. For
            // example, index -1 with resizable false and the other checks passing gives the prefix
            // [RX].
            actionText.setText(a_2.p("[", !resizable ? flags + "X" : flags, "] ")
                    .append(uploadFragment.getString(R.string.resize_unavailable)).toString());
            // Only the unavailable branch changes the background and clickability; the available
            // branch leaves them as they already were.
            resizeLayout.setBackgroundResource(R.drawable.round_line);
            resizeLayout.setClickable(false);
        } else {
            // With a cropWidth of 454, the label begins with the header's name followed by ->454
            // in brackets, then the resize-install text.
            actionText.setText("[" + uploadFragment.dialBinder.getName() + "->" + UploadFragment.cropWidth + "] " + uploadFragment.getString(R.string.resize_install));
        }
        resizeLayout.setVisibility(View.VISIBLE);
    }
}
