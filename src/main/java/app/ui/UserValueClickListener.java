/*
 * Handles the confirm click of the weight or height picker. It reads the selected wheel index and
 * stores the matching entry of values into the user record. It then shows the value in the
 * fragment's text view in metric or imperial form, saves the user through DbHandler, sends it with
 * ForegroundService.sendUserInfo and finally calls h() on the fragment's alert dialog. Weight goes
 * into user.bottom and height into user.right.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;

import app.chronos.support.DbHandler;
import app.binding.ListBinding;
import app.watchface.RegionScanner;
import kotlin.jvm.internal.Intrinsics;

// Applies the picked value: kind 0 sets the weight, any other kind the height
public final class UserValueClickListener implements View.OnClickListener {
    public final int kind;
    public final RegionScanner user;
    /**
     * Entries are Numbers read by the wheel's selected index, so the list must line up item for
     * item with the wheel.
     */
    public final ArrayList values;
    public final UserFragment fragment;
    /**
     * Read at click time through value, so a unit change made after this listener was built still
     * takes effect.
     */
    public final refs.BooleanHolder imperial;
    public final DbHandler dbHandler;
    public final boolean notifyWatch;

    public UserValueClickListener(RegionScanner user, ArrayList values, UserFragment fragment, refs.BooleanHolder imperial,
            DbHandler dbHandler, boolean notifyWatch, int kind) {
        this.kind = kind;
        this.user = user;
        this.values = values;
        this.fragment = fragment;
        this.imperial = imperial;
        this.dbHandler = dbHandler;
        this.notifyWatch = notifyWatch;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this.user, "$user");
                    Intrinsics.checkNotNullParameter(this.values, "$value");
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    Intrinsics.checkNotNullParameter(this.imperial, "$imperial");
                    Intrinsics.checkNotNullParameter(this.dbHandler, "$dbHandler");
                    // Weight is stored in kilograms. Imperial display multiplies by 2.20462 and
                    // truncates, so 70 shows as 154 lbs, while 70 in metric shows as 70 followed
                    // by a space and the kg string.
                    this.user.bottom = ((Number) this.values.get(this.fragment.getWheelView().getSelectedIndex())).intValue();
                    ListBinding binding = this.fragment.binding;
                    // A null binding, as when the view is gone, skips only the text update; the
                    // save and send below still run.
                    TextView weightValue = binding != null ? binding.weightText : null;
                    if (weightValue != null) {
                        weightValue.setText(this.imperial.value ? (int) (this.user.bottom * 2.20462) + " lbs" : this.user.bottom + " " + this.fragment.w(R.string.kg));
                    }
                    // The user is saved before it is sent, so the stored record already holds the
                    // new value whatever the send does.
                    this.dbHandler.saveUser(this.user);
                    new ForegroundService().sendUserInfo(this.user, this.notifyWatch, ForegroundService.userSyncTarget);
                    this.fragment.getAlertDialog().h();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.user, "$user");
                    Intrinsics.checkNotNullParameter(this.values, "$value");
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    Intrinsics.checkNotNullParameter(this.imperial, "$imperial");
                    Intrinsics.checkNotNullParameter(this.dbHandler, "$dbHandler");
                    this.user.right = ((Number) this.values.get(this.fragment.getWheelView().getSelectedIndex())).intValue();
                    n6.o_2.r(new Object[0]);
                    String string;
                    if (this.imperial.value) {
                        od.Pair feetInches = UserFragment.cmToFeetInches(this.user.right);
                        int feet = ((Number) feetInches.first).intValue();
                        int inches = ((Number) feetInches.second).intValue();
                        // The inches part is dropped when it is 0: feet 6 and inches 0 give 6'
                        // with a trailing space, while feet 5 and inches 9 give 5' 9".
                        string = feet + "' " + (inches != 0 ? inches + "\"" : "");
                    } else {
                        string = this.user.right + " " + this.fragment.w(R.string.cm);
                    }
                    ListBinding binding = this.fragment.binding;
                    TextView heightValue = binding != null ? binding.heightText : null;
                    if (heightValue != null) {
                        heightValue.setText(string);
                    }
                    this.dbHandler.saveUser(this.user);
                    new ForegroundService().sendUserInfo(this.user, this.notifyWatch, ForegroundService.userSyncTarget);
                    this.fragment.getAlertDialog().h();
                    return;
                }
        }
    }
}
