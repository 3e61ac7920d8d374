/*
 * Applies a number picked on the user screen's wheel to the user record, then saves it and sends
 * it on. The mode given at construction picks the target. Mode 0 writes the number to the user's
 * width and to the static ForegroundService.userWidth, and shows it with the cm string in the step
 * length text. Any other mode writes it to the user's top and shows it in the target steps text.
 * Both paths then save through DbHandler, call sendUserInfo with the flag and
 * ForegroundService.currentSettings, and call h on the fragment's alert dialog.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.binding.ListBinding;
import app.chronos.support.DbHandler;
import app.watchface.RegionScanner;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class UserSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final boolean flag;
    public final UserFragment fragment;
    public final DbHandler dbHandler;
    public final RegionScanner user;
    /**
     * The wheel's selected index is used directly as an index into this list, so its order must
     * match the wheel's items. Each element must be a Number, or the cast fails.
     */
    public final ArrayList values;

    public UserSettingClickListener(RegionScanner regionScanner, ArrayList arrayList, UserFragment userFragment, DbHandler dbHandler, boolean flag, int mode) {
        this.mode = mode;
        this.user = regionScanner;
        this.values = arrayList;
        this.fragment = userFragment;
        this.dbHandler = dbHandler;
        this.flag = flag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        // The flag goes to sendUserInfo as an int, 1 for true and 0 for false.
        int flagValue = this.flag ? 1 : 0;
        DbHandler dbHandler = this.dbHandler;
        UserFragment userFragment = this.fragment;
        ArrayList arrayList = this.values;
        RegionScanner regionScanner = this.user;
        // Stays null when the fragment's binding is null; then the label update is skipped, but
        // saving and sending still happen.
        TextView textView = null;
        switch (currentMode) {
            case 0: {
                int zeroValue = UserFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(regionScanner, "$user");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(userFragment, "this$0");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Object obj = arrayList.get(userFragment.getWheelView().getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // The chained assignment stores the picked value in both places, so the user and
                // the static field agree after the click. For example, with values [150, 160, 170]
                // and index 1 selected, width becomes 160 and the label reads 160 followed by the
                // cm string.
                ForegroundService.userWidth = regionScanner.width = ((Number) obj).intValue();
                ListBinding listBinding = userFragment.binding;
                if (listBinding != null) {
                    textView = listBinding.stepLengthText;
                }
                if (textView != null) {
                    textView.setText(regionScanner.width + " " + userFragment.w(R.string.cm));
                }
                // Each click runs in this order: save the updated user, send it with the flag,
                // then call h on the dialog. The other branch repeats the same order.
                dbHandler.saveUser(regionScanner);
                new ForegroundService().sendUserInfo(regionScanner, flagValue, ForegroundService.currentSettings);
                userFragment.getAlertDialog().h();
                break;
            }
            default: {
                int zeroValue = UserFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(regionScanner, "$user");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(userFragment, "this$0");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                Object obj = arrayList.get(userFragment.getWheelView().getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // Only the user's top changes here. No static field is updated, and the label
                // shows the number and a space with no unit.
                regionScanner.top = ((Number) obj).intValue();
                ListBinding listBinding = userFragment.binding;
                if (listBinding != null) {
                    textView = listBinding.targetStepsText;
                }
                if (textView != null) {
                    textView.setText(regionScanner.top + " ");
                }
                dbHandler.saveUser(regionScanner);
                new ForegroundService().sendUserInfo(regionScanner, flagValue, ForegroundService.currentSettings);
                userFragment.getAlertDialog().h();
                break;
            }
        }
    }
}
