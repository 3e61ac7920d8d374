package app.ui;

import android.view.View;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.WheelView;

import app.binding.ListBinding;
import app.chronos.support.DbHandler;
import app.watchface.RegionScanner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click handler that combines the selected year and month into one int and saves it on the user.
 */
public final class YearPickerListener implements View.OnClickListener {
    public final ArrayList valueMonths;
    public final UserFragment fragment;
    public final WheelView wheelYear;
    public final RegionScanner user;
    public final com.cyrevia.chronos.utils.WheelView wheelMonth;
    public final ArrayList valueYears;
    public final DbHandler dbHandler;
    public final boolean reset;

    /**
     * Listener that stores the year and month picked on the wheels.
     *
     * @param user The user being edited.
     * @param valueY List of year values.
     * @param wheelYear The year wheel picker view.
     * @param valueM List of month values.
     * @param wheelMonth The month wheel picker view.
     * @param fragment The fragment containing the user info.
     * @param dbHandler Database handler for saving user data.
     * @param reset Passed to the service as 1 or 0.
     */
    public YearPickerListener(RegionScanner user, ArrayList valueY, com.cyrevia.chronos.utils.WheelView wheelYear, ArrayList valueM, com.cyrevia.chronos.utils.WheelView wheelMonth, UserFragment fragment, DbHandler dbHandler, boolean reset) {
        this.user = user;
        this.valueYears = valueY;
        this.wheelYear = wheelYear;
        this.valueMonths = valueM;
        this.wheelMonth = wheelMonth;
        this.fragment = fragment;
        this.dbHandler = dbHandler;
        this.reset = reset;
    }

    /**
     * Stores the picked value as year * 100 + month, shows the age, saves the user and updates the service.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = UserFragment.ZERO_VALUE;
        RegionScanner user = this.user;
        Intrinsics.checkNotNullParameter(user, "$user");
        ArrayList valueY = this.valueYears;
        Intrinsics.checkNotNullParameter(valueY, "$valueY");
        ArrayList valueM = this.valueMonths;
        Intrinsics.checkNotNullParameter(valueM, "$valueM");
        UserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DbHandler dbHandler = this.dbHandler;
        Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
        // Selected indexes must lie within valueYears and valueMonths, or get throws. Year 1990
        // with month 7 gives 1990 * 100 + 7 = 199007; a month value of 100 or more would spill
        // into the year digits.
        int yearPart = ((Number) valueY.get(this.wheelYear.getSelectedIndex())).intValue() * 100;
        Object obj = valueM.get(this.wheelMonth.getSelectedIndex());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        int intValue = ((Number) obj).intValue() + yearPart;
        // The combined value is stored before saving, so the save and the service update carry the
        // new value.
        user.left = intValue;
        ListBinding listBinding = fragment.binding;
        TextView textView = listBinding != null ? listBinding.ageText : null;
        if (textView != null) {
            textView.setText(user.getAge() + " " + fragment.getString(R.string.years));
        }
        // The user is saved locally first, then pushed to the service with reset as 1 or 0 and the
        // current userUpdateMode.
        dbHandler.saveUser(user);
        new ForegroundService().sendUserInfo(user, this.reset ? 1 : 0, ForegroundService.userUpdateMode);
        // The dialog is closed after both updates, as every other picker's OK does.
        fragment.getAlertDialog().h();
    }
}
