/*
 * Opens the profile edit dialogs of a UserFragment: a height wheel (mode 0), a weight wheel (mode
 * 1), or a pair of birth year and month wheels (mode 2, set by the Calendar constructor). Each
 * branch inflates a layout and stores its title and OK views on the fragment. It then fills the
 * wheel with labels plus a parallel list of stored integers, preselects the user's current value
 * and wires OK to a listener that receives those integers. The dialog is kept in
 * fragment.alertDialog and shown, so the fragment holds only the most recent one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chronos.support.DbHandler;
import app.watchface.RegionScanner;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.utils.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public final class UserEditClickListener implements View.OnClickListener {
    public final int mode;
    public final UserFragment fragment;
    /**
     * Holds a refs.BooleanHolder for modes 0 and 1 and a Calendar for mode 2; each branch casts it
     * back, so its type has to match the mode.
     */
    public final Object imperial;
    public final RegionScanner user;
    public final DbHandler dbHandler;
    /**
     * Passed on unchanged to the OK listener of each dialog.
     */
    public final boolean flag;

    /**
     * Always sets mode 2 for the birthday dialog, and only the Calendar's year field is read
     * later.
     */
    public UserEditClickListener(final Calendar imperial, final UserFragment fragment, final RegionScanner user, final DbHandler dbHandler, final boolean flag) {
        this.mode = 2;
        this.imperial = (Serializable)imperial;
        this.fragment = fragment;
        this.user = user;
        this.dbHandler = dbHandler;
        this.flag = flag;
    }

    /**
     * Here imperial carries the unit flag read as imperial.value; use this constructor only with mode
     * 0 or 1.
     */
    public UserEditClickListener(final UserFragment fragment, final refs.BooleanHolder imperial, final RegionScanner user, final DbHandler dbHandler, final boolean flag, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.imperial = imperial;
        this.user = user;
        this.dbHandler = dbHandler;
        this.flag = flag;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final UserEditClickListener userEditClickListener = this;
                final UserFragment fragment = userEditClickListener.fragment;
                final refs.BooleanHolder imperial = (refs.BooleanHolder)userEditClickListener.imperial;
                final RegionScanner user = userEditClickListener.user;
                final DbHandler dbHandler = userEditClickListener.dbHandler;
                final boolean flag = userEditClickListener.flag;
                final LayoutInflater passwordLayout = fragment.s();
                final View inflate = passwordLayout.inflate(R.layout.spinner_dialog, (ViewGroup)null);
                View password_layout = inflate.findViewById(R.id.titleText);
                // The views are stored on the fragment, so the fragment's getters used below
                // return these new views; each tap replaces the ones from the previous dialog.
                fragment.titleDialog = (TextView)password_layout;
                password_layout = inflate.findViewById(R.id.wheel_view);
                fragment.wheelView = (WheelView)password_layout;
                password_layout = inflate.findViewById(R.id.saveButton);
                fragment.okButton = (LinearLayout)password_layout;
                fragment.getTitleDialog().setText((CharSequence)fragment.w(R.string.height));
                final ArrayList<String> strings = new ArrayList<String>();
                final ArrayList<Integer> integers = new ArrayList<Integer>();
                // Imperial heights are rounded back to centimetres so duplicates can be skipped
                int i = 100;
                // Steps 1 cm at a time from 100 to 249. In imperial mode, n is recomputed from
                // feet and inches, so a pair of 5 and 10 gives 70 inches * 2.54 + 1.27 = 179.07,
                // stored as 179.
                while (i < 250) {
                    final od.Pair cmToFeetInches = UserFragment.cmToFeetInches(i);
                    final int feet = ((Number)cmToFeetInches.first).intValue();
                    final int inches = ((Number)cmToFeetInches.second).intValue();
                    int n;
                    if ((imperial.value)) n = (int)(((feet * 12 + inches) * 2.54 + 1.27));
                    else n = i;
                    // Several centimetre steps can map to the same feet and inches and so to the
                    // same n. Only the first step's label and value are kept, which keeps both
                    // lists the same length and index-aligned.
                    if (!integers.contains(n)) {
                        String status;
                        if ((imperial.value)) {
                            // Inches are left out at zero, so 6 feet 0 inches shows as 6' with a
                            // trailing space.
                            status = new StringBuilder().append(feet).append("' ").append(inches != 0 ? inches + "\"" : "").toString();
                        }
                        else {
                            status = n + " " + fragment.w(R.string.cm);
                        }
                        strings.add(status);
                        integers.add(n);
                    }
                    ++i;
                }

                // user.right is looked up among the stored values; a value not in the list, such
                // as a metric 99, selects the first entry.
                final int indexOf = integers.indexOf((Object)user.right);
                final int n2 = indexOf == -1 ? 0 : indexOf;
                fragment.getWheelView().setSelection(n2);
                fragment.getWheelView().setItems(strings);
                // Code 1 marks height for UserValueClickListener, which receives the same integers
                // list the labels were built alongside.
                fragment.getOkButton().setOnClickListener((View.OnClickListener)new UserValueClickListener(user, integers, fragment, imperial, dbHandler, flag, 1));
                final h.k_2 weight = new h.k_2(fragment.X());
                weight.k(inflate);
                weight.i(new DialogDismissListener(13));
                fragment.alertDialog = weight.e();
                final Window window = fragment.getAlertDialog().getWindow();
                // getWindow can return null; then the popup background is skipped, but the dialog
                // is still shown.
                if (window != null) window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                fragment.getAlertDialog().show();
                break;
            }
            case 1: {
                final UserEditClickListener userEditClickListener2 = this;
                final UserFragment fragment = userEditClickListener2.fragment;
                final refs.BooleanHolder imperial = (refs.BooleanHolder)userEditClickListener2.imperial;
                final RegionScanner user = userEditClickListener2.user;
                final DbHandler dbHandler = userEditClickListener2.dbHandler;
                final boolean flag = userEditClickListener2.flag;
                final LayoutInflater useLbsLayout = fragment.s();
                final View inflate2 = useLbsLayout.inflate(R.layout.spinner_dialog, (ViewGroup)null);
                View use_lbs_layout = inflate2.findViewById(R.id.titleText);
                fragment.titleDialog = (TextView)use_lbs_layout;
                use_lbs_layout = inflate2.findViewById(R.id.wheel_view);
                fragment.wheelView = (WheelView)use_lbs_layout;
                use_lbs_layout = inflate2.findViewById(R.id.saveButton);
                fragment.okButton = (LinearLayout)use_lbs_layout;
                fragment.getTitleDialog().setText((CharSequence)fragment.w(R.string.weight));
                final ArrayList<String> strings2 = new ArrayList<String>();
                final ArrayList<Integer> integers2 = new ArrayList<Integer>();
                for (int j = 30; j < 201; ++j) {
                    // Pounds are truncated and, in imperial mode, turned back into kg. 30 kg gives
                    // 66 lbs, then 66 / 2.20462 + 0.5 = 30.44, stored as 30. 31 kg gives 68
                    // lbs, then 31.34, stored as 31.
                    final int n3 = (int)(j * 2.20462);
                    // In imperial mode, the label shows the truncated pound figure n3, while the
                    // stored value is n4 in kilograms.
                    int n4;
                    if ((imperial.value)) n4 = (int)(n3 / 2.20462 + 0.5);
                    else n4 = j;
                    // If two steps give the same value, the first entry wins and the later
                    // step is skipped.
                    if (!integers2.contains(n4)) {
                        String ounces;
                        // Metric mode shows the stored kilogram value itself, so label and value
                        // then match.
                        if ((imperial.value)) ounces = new StringBuilder().append(n3).append(" ").append(fragment.w(R.string.lbs)).toString();
                        else ounces = new StringBuilder().append(n4).append(" ").append(fragment.w(R.string.kg)).toString();
                        strings2.add(ounces);
                        integers2.add(n4);
                    }
                }
                // The current weight comes from user.bottom; a value not found falls back to index
                // 0, the 30 kg row (66 lbs in imperial mode).
                final int indexOf2 = integers2.indexOf((Object)user.bottom);
                final int n5 = indexOf2 == -1 ? 0 : indexOf2;
                fragment.getWheelView().setSelection(n5);
                fragment.getWheelView().setItems(strings2);
                // Code 0 marks weight for UserValueClickListener; DialogDismissListener code 12
                // here differs from the height dialog's 13.
                fragment.getOkButton().setOnClickListener((View.OnClickListener)new UserValueClickListener(user, integers2, fragment, imperial, dbHandler, flag, 0));
                final h.k_2 time_pick = new h.k_2(fragment.X());
                time_pick.k(inflate2);
                time_pick.i(new DialogDismissListener(12));
                fragment.alertDialog = time_pick.e();
                final Window window2 = fragment.getAlertDialog().getWindow();
                if (window2 != null) window2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                fragment.getAlertDialog().show();
                break;
            }
            default: {
                final UserEditClickListener userEditClickListener3 = this;
                final Calendar calendar = (Calendar)userEditClickListener3.imperial;
                final UserFragment fragment = userEditClickListener3.fragment;
                final RegionScanner user = userEditClickListener3.user;
                final DbHandler dbHandler = userEditClickListener3.dbHandler;
                final boolean flag = userEditClickListener3.flag;
                // Calendar.get(1) reads the YEAR field, so the newest year offered is 13 below the
                // calendar's year.
                final int n6 = calendar.get(1) - 13;
                final LayoutInflater dialog_birth = fragment.s();
                // The birthday branch uses date_dialog with two wheels kept in locals; only its
                // title and OK views go on the fragment.
                final View inflate3 = dialog_birth.inflate(R.layout.date_dialog, (ViewGroup)null);
                View dialog_birth_layout = inflate3.findViewById(R.id.titleText);
                fragment.titleDialog = (TextView)dialog_birth_layout;
                final WheelView monthWheel = (WheelView)inflate3.findViewById(R.id.monthWheel);
                final WheelView yearWheel = (WheelView)inflate3.findViewById(R.id.yearWheel);
                dialog_birth_layout = inflate3.findViewById(R.id.saveButton);
                fragment.okButton = (LinearLayout)dialog_birth_layout;
                fragment.getTitleDialog().setText((CharSequence)fragment.w(R.string.birthday));
                final ArrayList<String> years = new ArrayList<String>();
                final ArrayList<Integer> yearsInt = new ArrayList<Integer>();
                final ArrayList<String> months = new ArrayList<String>();
                final ArrayList<Integer> monthsInt = new ArrayList<Integer>();
                // Years count down from 13 years ago to 1920
                if (1920 <= n6) {
                    int k = n6;
                    // Adds k before testing k - 1, so 1920 itself is included: n6 of 1925 gives
                    // 1925 down to 1920, six entries, and an n6 below 1920 leaves the list empty.
                    while (true) {
                        final int n7 = k - 1;
                        years.add(String.valueOf(k));
                        yearsInt.add(k);
                        if (1920 > n7) break;
                        k = n7;
                    }
                }
                // Months 1 to 12, both displayed and stored as plain numbers.
                for (int l = 1; l < 13; ++l) {
                    months.add(String.valueOf(l));
                    monthsInt.add(l);
                }
                yearWheel.setItems(years);
                monthWheel.setItems(months);
                // user.left packs year and month as year * 100 + month, so 192507 splits into 1925
                // and 7.
                final int indexOf3 = yearsInt.indexOf((Object)(user.left / 100));
                // A year not found selects index 5, the year 18 below the calendar's, if the list
                // has at least six entries; a month not found selects index 3, which is month 4.
                final int n8 = indexOf3 == -1 ? 5 : indexOf3;
                final int indexOf4 = monthsInt.indexOf((Object)(user.left % 100));
                final int n9 = indexOf4 == -1 ? 3 : indexOf4;
                yearWheel.setSelection(n8);
                monthWheel.setSelection(n9);
                // YearPickerListener receives each wheel together with its value list, plus the
                // fragment, DbHandler and flag.
                fragment.getOkButton().setOnClickListener((View.OnClickListener)new YearPickerListener(user, yearsInt, yearWheel, monthsInt, monthWheel, fragment, dbHandler, flag));
                final h.k_2 confirmLayout = new h.k_2(fragment.X());
                confirmLayout.k(inflate3);
                confirmLayout.i(new DialogDismissListener(11));
                fragment.alertDialog = confirmLayout.e();
                final Window window3 = fragment.getAlertDialog().getWindow();
                if (window3 != null) window3.setBackgroundDrawableResource(R.drawable.popup_dialog);
                fragment.getAlertDialog().show();
                break;
            }
        }
    }
}
