/*
 * Opens a wheel-picker dialog on click for one of two user settings: action 0 edits the step
 * length in centimetres, and any other action edits the daily step target. Each branch inflates
 * the spinner layout and stores its title, wheel and save button on the fragment. It then fills
 * parallel label and value lists, preselects the user's current value and hands the value list to
 * a UserSettingClickListener on the save button. Finally it builds the dialog into the fragment's
 * alertDialog field and shows it. The sync flag and database handler pass through unchanged to
 * that save listener.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.utils.WheelView;
import app.chronos.support.DbHandler;
import dialogs.AlertBuilder;
import app.watchface.RegionScanner;

import java.util.ArrayList;

public final class SpinnerDialogClickListener2 implements View.OnClickListener {

    public final int action;

    public final UserFragment userFragment;

    public final RegionScanner user;

    public final DbHandler dbHandler;

    public final boolean sync;

    public SpinnerDialogClickListener2(UserFragment userFragment, RegionScanner user, DbHandler dbHandler, boolean sync, int action) {
        this.action = action;
        this.userFragment = userFragment;
        this.user = user;
        this.dbHandler = dbHandler;
        this.sync = sync;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DbHandler dbHandler = this.dbHandler;
        RegionScanner user = this.user;
        UserFragment userFragment = this.userFragment;
        switch (action) {
            case 0: {
                boolean sync = this.sync;
                int zeroValue = UserFragment.ZERO_VALUE;
                // The layout is inflated with no parent and becomes the dialog's content through
                // setView further down.
                View dialogView = userFragment.getLayoutInflater().inflate(R.layout.spinner_dialog, null);
                View titleView = dialogView.findViewById(R.id.titleText);
                // The views are kept on the fragment, so the getTitleDialog, getWheelView and
                // getOkButton calls below read these same views.
                userFragment.titleDialog = (TextView) titleView;
                View wheel = dialogView.findViewById(R.id.wheel_view);
                userFragment.wheelView = (WheelView) wheel;
                View saveButton = dialogView.findViewById(R.id.saveButton);
                userFragment.okButton = (LinearLayout) saveButton;
                userFragment.getTitleDialog().setText(userFragment.getString(R.string.step_len));
                // The two lists are parallel: wheel position i shows labels[i] and stands for
                // values[i], so a picked position maps back to its number through values.
                ArrayList labels = new ArrayList();
                ArrayList values = new ArrayList();
                // Step lengths from 20 to 150 cm
                for (int length = 20; length < 151; length++) {
                    labels.add(length + " " + userFragment.getString(R.string.cm));
                    values.add(Integer.valueOf(length));
                }
                // A stored width of 70 gives index 50, since the list starts at 20. A width
                // outside 20 to 150, such as 15, is not found and gives -1, so the wheel falls
                // back to the first item, 20 cm.
                int selection = values.indexOf(user.width);
                if (selection == -1) {
                    selection = 0;
                }
                userFragment.getWheelView().setSelection(selection);
                userFragment.getWheelView().setItems(labels);
                // Mode 0 is passed here and mode 1 in the target branch; it is the only argument
                // that differs between the two save listeners.
                userFragment.getOkButton().setOnClickListener(new UserSettingClickListener(user, values, userFragment, dbHandler, sync, 0));
                AlertBuilder builder = new AlertBuilder(userFragment.getContext());
                builder.setView(dialogView);
                builder.setOnDismissListener(new DialogDismissListener(10));
                userFragment.alertDialog = builder.create();
                // If the window is null, the dialog keeps its default background and is still
                // shown.
                Window window = userFragment.getAlertDialog().getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                userFragment.getAlertDialog().show();
                return;
            }
            default: {
                boolean sync = this.sync;
                int zeroValue = UserFragment.ZERO_VALUE;
                View dialogView = userFragment.getLayoutInflater().inflate(R.layout.spinner_dialog, null);
                View titleView = dialogView.findViewById(R.id.titleText);
                userFragment.titleDialog = (TextView) titleView;
                View wheel = dialogView.findViewById(R.id.wheel_view);
                userFragment.wheelView = (WheelView) wheel;
                View saveButton = dialogView.findViewById(R.id.saveButton);
                userFragment.okButton = (LinearLayout) saveButton;
                userFragment.getTitleDialog().setText(userFragment.getString(R.string.target));
                ArrayList labels = new ArrayList();
                ArrayList values = new ArrayList();
                // Step targets from 4000 to 49000 in steps of 1000
                for (int thousands = 4; thousands < 50; thousands++) {
                    labels.add((thousands * 1000) + " " + userFragment.getString(R.string.steps));
                    values.add(Integer.valueOf(thousands * 1000));
                }
                // A stored target that is not one of the listed multiples of 1000, such as 10500
                // or 60000, gives -1, so 4000 steps is preselected.
                int selection = values.indexOf(user.top);
                if (selection == -1) {
                    selection = 0;
                }
                userFragment.getWheelView().setSelection(selection);
                userFragment.getWheelView().setItems(labels);
                userFragment.getOkButton().setOnClickListener(new UserSettingClickListener(user, values, userFragment, dbHandler, sync, 1));
                AlertBuilder builder = new AlertBuilder(userFragment.getContext());
                builder.setView(dialogView);
                builder.setOnDismissListener(new DialogDismissListener(14));
                userFragment.alertDialog = builder.create();
                Window window = userFragment.getAlertDialog().getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                userFragment.getAlertDialog().show();
                return;
            }
        }
    }
}
