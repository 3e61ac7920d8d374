/*
 * Builds a settings screen for a sleep schedule and body data, reading from and writing to a
 * DbHandler and shared preferences. onCreateView inflates the layout and requires every looked-up
 * view to exist. It then fills the sleep start and end texts and the enable switch from a stored
 * reminder list, seeding and saving defaults when none exists. It fills age, height, step length,
 * weight and target steps from the stored user record, and attaches listeners that receive the
 * fragment, the list or record and the database handler. The dialog-related fields are read
 * through getters that throw until a value has been stored.
 */
package com.cyrevia.chronos.fragments;

import app.chronos.support.DbHandler;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import refs.BooleanHolder;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.utils.WheelView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import d0.Checksum;

import prefs.PrefsUtil;

import dialogs.ActionDialog;

import fragment.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

import od.Pair;

import collections.ListUtil;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ListBinding;

import app.ui.SpinnerDialogClickListener2;
import app.ui.TimePickClickListener;
import app.ui.ToggleChangeListener;
import app.ui.UserEditClickListener;

import app.watchface.RegionScanner;

public final class UserFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use below reads it through a null
     * check, so nothing touches views after they are gone.
     */
    public ListBinding binding;

    public static final int ZERO_VALUE = 0;
    /**
     * These four fields are not assigned anywhere in this class. Their getters below throw until
     * other code stores a value in them.
     */
    public ActionDialog alertDialog;
    public TextView titleDialog;
    public LinearLayout okButton;
    public WheelView wheelView;

    /**
     * Converts centimetres to whole feet and leftover whole inches, using 2.54 cm per inch and 12
     * inches per foot.
     */
    public static Pair cmToFeetInches(int cm) {
        // Dividing by the double 2.54 makes the whole computation run in double, so fractions
        // survive until the final int casts.
        double totalInches = cm / 2.54;
        double feet = totalInches / 12;
        int actualFeet = (int)feet;
        // The double remainder keeps its fraction, which the cast then drops. For cm = 180:
        // totalInches is about 70.87, feet about 5.91 becomes 5, and the remainder about 10.87
        // becomes 10, giving (5, 10). Results are truncated, never rounded. For cm = 0 the result
        // is (0, 0), and a negative cm gives zero or negative parts, for example -30 gives (0,
        // -11).
        int actualInches = (int)(totalInches % 12);

        // The two ints are boxed into the Pair, which is why the caller reads them back through
        // Number.
        return new Pair(actualFeet, actualInches);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_user, container, false);
        // Views are looked up one after another, and each must be present. id is reassigned before
        // every lookup, so the exception at the end of the method names the first view that was
        // missing. Some of the views found, such as cardData, cardUser, healthView, openBackup,
        // sleepInterval, sleepView, stepsView and textQ, are checked for presence but are not
        // passed to the binding.
        int id = R.id.ageSelect;
        LinearLayout linearLayout = (LinearLayout) Checksum.findViewById(inflate, id);
        if (linearLayout != null) {
            id = R.id.ageText;
            TextView textView = (TextView) Checksum.findViewById(inflate, id);
            if (textView != null) {
                id = R.id.cardData;
                LinearLayout linearLayout2 = (LinearLayout) Checksum.findViewById(inflate, id);
                if (linearLayout2 != null) {
                    id = R.id.cardUser;
                    LinearLayout linearLayout3 = (LinearLayout) Checksum.findViewById(inflate, id);
                    if (linearLayout3 != null) {
                        id = R.id.healthView;
                        LinearLayout linearLayout4 = (LinearLayout) Checksum.findViewById(inflate, id);
                        if (linearLayout4 != null) {
                            id = R.id.heightSelect;
                            LinearLayout linearLayout5 = (LinearLayout) Checksum.findViewById(inflate, id);
                            if (linearLayout5 != null) {
                                id = R.id.heightText;
                                TextView textView2 = (TextView) Checksum.findViewById(inflate, id);
                                if (textView2 != null) {
                                    id = R.id.openBackup;
                                    LinearLayout linearLayout6 = (LinearLayout) Checksum.findViewById(inflate, id);
                                    if (linearLayout6 != null) {
                                        id = R.id.sleepEnable;
                                        LabeledSwitch labeledSwitch = (LabeledSwitch) Checksum.findViewById(inflate, id);
                                        if (labeledSwitch != null) {
                                            id = R.id.sleepEnd;
                                            LinearLayout linearLayout7 = (LinearLayout) Checksum.findViewById(inflate, id);
                                            if (linearLayout7 != null) {
                                                id = R.id.sleepEndText;
                                                TextView textView3 = (TextView) Checksum.findViewById(inflate, id);
                                                if (textView3 != null) {
                                                    id = R.id.sleepInterval;
                                                    Spinner spinner = (Spinner) Checksum.findViewById(inflate, id);
                                                    if (spinner != null) {
                                                        id = R.id.sleepStart;
                                                        LinearLayout linearLayout8 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                        if (linearLayout8 != null) {
                                                            id = R.id.sleepStartText;
                                                            TextView textView4 = (TextView) Checksum.findViewById(inflate, id);
                                                            if (textView4 != null) {
                                                                id = R.id.sleepView;
                                                                LinearLayout linearLayout9 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                                if (linearLayout9 != null) {
                                                                    id = R.id.stepLengthSelect;
                                                                    LinearLayout linearLayout10 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                                    if (linearLayout10 != null) {
                                                                        id = R.id.stepLengthText;
                                                                        TextView textView5 = (TextView) Checksum.findViewById(inflate, id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.stepsView;
                                                                            LinearLayout linearLayout11 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                                            if (linearLayout11 != null) {
                                                                                id = R.id.targetSteps;
                                                                                LinearLayout linearLayout12 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                                                if (linearLayout12 != null) {
                                                                                    id = R.id.targetStepsText;
                                                                                    TextView textView6 = (TextView) Checksum.findViewById(inflate, id);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.textQ;
                                                                                        TextView textView7 = (TextView) Checksum.findViewById(inflate, id);
                                                                                        if (textView7 != null) {
                                                                                            id = R.id.weightSelect;
                                                                                            LinearLayout linearLayout13 = (LinearLayout) Checksum.findViewById(inflate, id);
                                                                                            if (linearLayout13 != null) {
                                                                                                id = R.id.weightText;
                                                                                                TextView textView8 = (TextView) Checksum.findViewById(inflate, id);
                                                                                                if (textView8 != null) {
                                                                                                    // The inflated root is cast to FrameLayout, so the
                                                                                                    // layout's root element has to be one, or this cast
                                                                                                    // throws ClassCastException.
                                                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                                                    this.binding = new ListBinding(frameLayout, linearLayout, textView, linearLayout5, textView2, labeledSwitch, linearLayout7, textView3, linearLayout8, textView4, linearLayout10, textView5, linearLayout12, textView6, linearLayout13, textView8);
                                                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                                                                                                    // The handler and both preference reads use
                                                                                                    // requireContext(), which throws if the fragment is
                                                                                                    // not attached at the time.
                                                                                                    DbHandler dbHandler = new DbHandler(requireContext());
                                                                                                    ArrayList arrayList = new ArrayList();
                                                                                                    SharedPreferences preferences = PrefsUtil.getPreferences(requireContext());
                                                                                                    BooleanHolder booleanHolder = new BooleanHolder();
                                                                                                    // The holder is true when the "units" preference is
                                                                                                    // false or absent. A true value selects feet and
                                                                                                    // inches for height and pounds for weight below. The
                                                                                                    // same holder object is later handed to the height
                                                                                                    // and weight listeners.
                                                                                                    booleanHolder.value = !preferences.getBoolean("units", false);
                                                                                                    ArrayList loadSleep = dbHandler.getReminder(1);
                                                                                                    SharedPreferences preferences1 = PrefsUtil.getPreferences(requireContext());
                                                                                                    // The raw "units" flag is read a second time and
                                                                                                    // passed unchanged to the edit listeners, separately
                                                                                                    // from the inverted holder. hour24 is true unless
                                                                                                    // "12_hour" is set, and it goes to both time
                                                                                                    // pickers.
                                                                                                    boolean units = preferences1.getBoolean("units", false);
                                                                                                    boolean hour24 = !preferences1.getBoolean("12_hour", false);
                                                                                                    arrayList.clear();
                                                                                                    // When no sleep reminder is stored, the defaults are
                                                                                                    // written into the list and saved at once, so a
                                                                                                    // later read finds a record. Indices 1 and 2 feed
                                                                                                    // the start time text, 3 and 4 the end time text,
                                                                                                    // and 5 the enable switch. With the defaults these
                                                                                                    // are 22 and 0, 7 and 0, and 1.
                                                                                                    if (!loadSleep.isEmpty()) {
                                                                                                        arrayList.addAll(loadSleep);
                                                                                                    } else {
                                                                                                        ListUtil.addAll(arrayList, new Integer[]{1, 22, 0, 7, 0, 1, 0});
                                                                                                        dbHandler.saveSettings(arrayList);
                                                                                                    }
                                                                                                    // The start and end strings each take two arguments
                                                                                                    // from the list positions noted above, with the
                                                                                                    // pattern %02d:%02d. A stored list with fewer than
                                                                                                    // five entries would make get throw
                                                                                                    // IndexOutOfBoundsException here.
                                                                                                    String startTime = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{arrayList.get(1), arrayList.get(2)}, 2, "%02d:%02d", "format(...)");
                                                                                                    String endTime = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{arrayList.get(3), arrayList.get(4)}, 2, "%02d:%02d", "format(...)");
                                                                                                    ListBinding listBinding = this.binding;
                                                                                                    TextView textView9 = listBinding != null ? listBinding.sleepStartText : null;
                                                                                                    if (textView9 != null) {
                                                                                                        textView9.setText(startTime);
                                                                                                    }
                                                                                                    ListBinding listBinding2 = this.binding;
                                                                                                    TextView textView10 = listBinding2 != null ? listBinding2.sleepEndText : null;
                                                                                                    if (textView10 != null) {
                                                                                                        textView10.setText(endTime);
                                                                                                    }
                                                                                                    ListBinding listBinding3 = this.binding;
                                                                                                    LabeledSwitch toggleSwitchView = listBinding3 != null ? listBinding3.sleepEnable : null;
                                                                                                    if (toggleSwitchView != null) {
                                                                                                        // Only an explicit 0 turns the switch off. A null
                                                                                                        // entry at index 5 counts as on, and so does any
                                                                                                        // non-zero value, including the default 1.
                                                                                                        Integer num = (Integer) arrayList.get(5);
                                                                                                        toggleSwitchView.setOn(num == null || num.intValue() != 0);
                                                                                                    }
                                                                                                    ListBinding listBinding4 = this.binding;
                                                                                                    // The switch local is reused to attach the listener.
                                                                                                    // The same list instance and handler are handed to
                                                                                                    // the toggle and to both time pickers below.
                                                                                                    if (listBinding4 != null && (toggleSwitchView = listBinding4.sleepEnable) != null) {
                                                                                                        toggleSwitchView.setOnToggledListener(new ToggleChangeListener(arrayList, dbHandler, 1));
                                                                                                    }
                                                                                                    ListBinding listBinding5 = this.binding;
                                                                                                    // From here on, locals such as linearLayout2,
                                                                                                    // linearLayout, linearLayout7, linearLayout12,
                                                                                                    // linearLayout6, linearLayout5 and linearLayout4 are
                                                                                                    // reassigned to other binding fields, so their names
                                                                                                    // no longer match the views first stored in them.
                                                                                                    // For example, linearLayout2 now holds sleepStart
                                                                                                    // rather than cardData. The trailing 0 or 1 on the
                                                                                                    // time picker listener separates the start picker
                                                                                                    // from the end picker.
                                                                                                    if (listBinding5 != null && (linearLayout2 = listBinding5.sleepStart) != null) {
                                                                                                        linearLayout2.setOnClickListener(new TimePickClickListener(this, arrayList, hour24, dbHandler, 0));
                                                                                                    }
                                                                                                    ListBinding listBinding6 = this.binding;
                                                                                                    if (listBinding6 != null && (linearLayout = listBinding6.sleepEnd) != null) {
                                                                                                        linearLayout.setOnClickListener(new TimePickClickListener(this, arrayList, hour24, dbHandler, 1));
                                                                                                    }
                                                                                                    // The user record supplies every remaining text:
                                                                                                    // right is shown as height in cm, width as step
                                                                                                    // length in cm, bottom as weight in kg, top as the
                                                                                                    // step target, and getAge() as the age followed by
                                                                                                    // the localized years label.
                                                                                                    RegionScanner user = dbHandler.getUserData();
                                                                                                    ListBinding listBinding7 = this.binding;
                                                                                                    TextView textView11 = listBinding7 != null ? listBinding7.ageText : null;
                                                                                                    if (textView11 != null) {
                                                                                                        textView11.setText(user.getAge() + " " + getString(R.string.years));
                                                                                                    }
                                                                                                    ListBinding listBinding8 = this.binding;
                                                                                                    TextView textView12 = listBinding8 != null ? listBinding8.heightText : null;
                                                                                                    if (textView12 != null) {
                                                                                                        String sb;
                                                                                                        // In imperial mode the height is split into feet and
                                                                                                        // inches. For example, 180 cm gives 5' 10" and 152
                                                                                                        // cm (about 59.84 in) gives 4' 11". A zero inch part
                                                                                                        // is dropped, so 183 cm (about 72.05 in) gives 6'
                                                                                                        // with only a trailing space.
                                                                                                        if (booleanHolder.value) {
                                                                                                            Pair cm = cmToFeetInches(user.right);
                                                                                                            int first = ((Number) cm.first).intValue();
                                                                                                            int second = ((Number) cm.second).intValue();
                                                                                                            StringBuilder sb2 = new StringBuilder();
                                                                                                            sb2.append(first);
                                                                                                            sb2.append("' ");
                                                                                                            sb2.append(second != 0 ? second + "\"" : "");
                                                                                                            sb = sb2.toString();
                                                                                                        } else {
                                                                                                            // The metric branch prints the stored centimetre
                                                                                                            // value with the localized cm label.
                                                                                                            sb = user.right + " " + getString(R.string.cm);
                                                                                                        }
                                                                                                        textView12.setText(sb);
                                                                                                    }
                                                                                                    ListBinding listBinding9 = this.binding;
                                                                                                    TextView textView13 = listBinding9 != null ? listBinding9.stepLengthText : null;
                                                                                                    if (textView13 != null) {
                                                                                                        textView13.setText(user.width + " " + getString(R.string.cm));
                                                                                                    }
                                                                                                    ListBinding listBinding10 = this.binding;
                                                                                                    TextView textView14 = listBinding10 != null ? listBinding10.weightText : null;
                                                                                                    if (textView14 != null) {
                                                                                                        // Weight in pounds is kg × 2.20462 cast to int, so
                                                                                                        // it is truncated. For example, 70 kg gives 154.32,
                                                                                                        // shown as "154 lbs". The metric branch prints the
                                                                                                        // stored value with the localized kg label.
                                                                                                        textView14.setText(booleanHolder.value ? ((int) (user.bottom * 2.20462d)) + " lbs" : user.bottom + " " + getString(R.string.kg));
                                                                                                    }
                                                                                                    ListBinding listBinding11 = this.binding;
                                                                                                    TextView textView15 = listBinding11 != null ? listBinding11.targetStepsText : null;
                                                                                                    if (textView15 != null) {
                                                                                                        // The step target is shown with a trailing space and
                                                                                                        // no unit label.
                                                                                                        textView15.setText(user.top + " ");
                                                                                                    }
                                                                                                    // The calendar is captured once, when the view is
                                                                                                    // created, and handed only to the age listener
                                                                                                    // together with the record, handler and units flag.
                                                                                                    Calendar instance = Calendar.getInstance();
                                                                                                    ListBinding listBinding12 = this.binding;
                                                                                                    if (listBinding12 != null && (linearLayout7 = listBinding12.ageSelect) != null) {
                                                                                                        linearLayout7.setOnClickListener(new UserEditClickListener(instance, this, user, dbHandler, units));
                                                                                                    }
                                                                                                    ListBinding listBinding13 = this.binding;
                                                                                                    if (listBinding13 != null && (linearLayout12 = listBinding13.heightSelect) != null) {
                                                                                                        // Height and weight share one listener type and the
                                                                                                        // same holder, told apart by the trailing 0 or 1.
                                                                                                        // Step length and target steps do the same with the
                                                                                                        // spinner dialog listener. All four receive the same
                                                                                                        // record and handler, so they work on one shared
                                                                                                        // user object.
                                                                                                        linearLayout12.setOnClickListener(new UserEditClickListener(this, booleanHolder, user, dbHandler, units, 0));
                                                                                                    }
                                                                                                    ListBinding listBinding14 = this.binding;
                                                                                                    if (listBinding14 != null && (linearLayout6 = listBinding14.stepLengthSelect) != null) {
                                                                                                        linearLayout6.setOnClickListener(new SpinnerDialogClickListener2(this, user, dbHandler, units, 0));
                                                                                                    }
                                                                                                    ListBinding listBinding15 = this.binding;
                                                                                                    if (listBinding15 != null && (linearLayout5 = listBinding15.weightSelect) != null) {
                                                                                                        linearLayout5.setOnClickListener(new UserEditClickListener(this, booleanHolder, user, dbHandler, units, 1));
                                                                                                    }
                                                                                                    ListBinding listBinding16 = this.binding;
                                                                                                    if (listBinding16 != null && (linearLayout4 = listBinding16.targetSteps) != null) {
                                                                                                        linearLayout4.setOnClickListener(new SpinnerDialogClickListener2(this, user, dbHandler, units, 1));
                                                                                                    }
                                                                                                    // The returned root is the same FrameLayout held by
                                                                                                    // the binding, with every listener already attached.
                                                                                                    return frameLayout;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the id that failed, and
        // getResourceName turns it into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the null checks skip view access after destruction. The
        // listeners attached in onCreateView still hold references to the fragment, the list and
        // the record.
        this.binding = null;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Each of these getters returns its field when set, and otherwise throws
     * UninitializedPropertyAccessException naming the field. The trailing throw null is never
     * reached, because the call before it always throws.
     */
    public final ActionDialog getAlertDialog() {
        ActionDialog actionDialog = this.alertDialog;
        if (actionDialog != null) {
            return actionDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
        throw null;
    }


    public final LinearLayout getOkButton() {
        LinearLayout linearLayout = this.okButton;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("okButton");
        throw null;
    }


    public final TextView getTitleDialog() {
        TextView textView = this.titleDialog;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleDialog");
        throw null;
    }


    /**
     * Follows the same contract as the other getters: wheelView must be assigned before this is
     * called, or the call throws.
     */
    public final WheelView getWheelView() {
        WheelView wheelView = this.wheelView;
        if (wheelView != null) {
            return wheelView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wheelView");
        throw null;
    }
}
