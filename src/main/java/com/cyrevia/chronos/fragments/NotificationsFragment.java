/*
 * Builds a settings screen for call and SMS alerts, a call test and three reminder records.
 * onCreateView inflates the layout and checks that every required view exists. It hands the views
 * to a FormBinding, which onDestroyView clears, so every later step reads it through a null check.
 * It then loads the records for keys 0, 2 and 3 from DbHandler, seeding and saving defaults when
 * one is empty, shows their times, switches and intervals, and gives each shared list to the
 * listeners that edit it. onResume re-syncs the call and SMS switches with the stored flags and
 * live permissions and registers for service events; onStop unregisters and stops a running call
 * test, which toggleCallTest drives through ForegroundService.
 */
package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import app.layout.ItemDecoration;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.MainApplication;
import com.github.angads25.toggle.widget.LabeledSwitch;

import notification.NotificationAccess;

import prefs.PrefsUtil;

import compat.PermissionCompat;

import fragment.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import app.logging.Logger2;

import tasks.ReminderTask;

import app.adapters.IconSpinnerAdapter;
import app.adapters.FaceListAdapter2;

import app.ble.WearfitBleManager;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FormBinding;

import app.ui.FragmentActionAdapter;
import app.ui.NotificationsClickListener;
import app.ui.ToggleChangeListener;
import app.ui.NotificationTimeClickListener;
import app.ui.NotificationToggleHandler;
import app.ui.NotificationPermissionHandler;
import app.ui.ItemSelectionListener;
import app.ui.SpinnerSelectionListener;

import events.BluetoothEventListener;

import app.watchface.EventType;
import app.watchface.WatchEvent;

import app.chronos.support.DbHandler;

import collections.ListUtil;

import events.EventBus;

import f5.ToggleSwitchView;

import d0.Checksum;

import logging.LoggerHolder;

import packets.PacketBuilder;

import app.protocol.BarcodeProtocol;
import proto.ProtocolMapper;

import registry.ListenerRegistry;

/**
 * Settings screen for call and SMS notifications, the call test and the
 * sedentary, quiet-hours and water reminders.
 */
public final class NotificationsFragment extends Fragment implements BluetoothEventListener {

    public static final int NO_FLAGS;
    /**
     * Holds the inflated views between onCreateView and onDestroyView and is null outside that
     * window. Every access copies it to a local and null-checks it before touching a view, and
     * onServiceEvent skips its UI work while it is null.
     */
    public FormBinding binding;
    /**
     * Assigned once in onCreateView from the default preferences and read only through getPrefs.
     * getPrefs throws while this is unset, so nothing that calls getPrefs may run before
     * onCreateView.
     */
    public SharedPreferences prefs;
    /**
     * Derived from the inverse of the "12_hour" preference when the view is created.
     */
    public boolean is24HourFormat;
    /**
     * Mirrors index 5 of the quiet-hours record at view creation: a null or non-zero entry counts
     * as enabled and only 0 counts as disabled.
     */
    public boolean quietEnabled;
    /**
     * Same rule as quietEnabled, taken from index 5 of the water record.
     */
    public boolean waterEnabled;

    /**
     * Set to true only in toggleCallTest, when sendNotification reports success. onStop clears it
     * before sending the stop command; toggleCallTest itself never sets it back to false.
     */
    public boolean callTestRunning;
    /**
     * Backing list for the icon RecyclerView. The same instance is passed both to the adapter
     * built here and to the one rebuilt in onCreateView, so both adapters are given one list
     * object.
     */
    public final ArrayList iconList = new ArrayList();
    /**
     * Built with FragmentActionAdapter code 3. onCreateView replaces it with an adapter that uses
     * code 2, so this instance is only current until the first view is created.
     */
    public FaceListAdapter2 iconAdapter = new FaceListAdapter2(iconList, new FragmentActionAdapter(this, 3), 1);

    static {
        NO_FLAGS = 0;
    }

    /**
     * Binds the views and wires up UI components and event handlers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        // The root must be a FrameLayout, because it is cast to one once all lookups succeed.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        // Every required view is looked up in turn; the first missing one ends the block
        int id;
        // The labeled block exits through break as soon as a lookup returns null. id always holds
        // the last id tried, so the exception after the block names exactly the missing view. For
        // example, a layout without quietEnd fails with that resource name even if every earlier
        // view was found.
        missingView:
        {
            id = R.id.appsNo;
            TextView appsNoView = (TextView) Checksum.findChildViewById(view, id);
            if (appsNoView == null) {
                break missingView;
            }
            id = R.id.callDND;
            ImageView callDndView = (ImageView) Checksum.findChildViewById(view, id);
            if (callDndView == null) {
                break missingView;
            }
            id = R.id.callState;
            LabeledSwitch callStateView = (LabeledSwitch) Checksum.findChildViewById(view, id);
            if (callStateView == null) {
                break missingView;
            }
            id = R.id.callTestIcon;
            ImageView callTestIconView = (ImageView) Checksum.findChildViewById(view, id);
            if (callTestIconView == null) {
                break missingView;
            }
            id = R.id.callTestLayout;
            LinearLayout callTestLayoutView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (callTestLayoutView == null) {
                break missingView;
            }
            id = R.id.callTestText;
            TextView callTestTextView = (TextView) Checksum.findChildViewById(view, id);
            if (callTestTextView == null) {
                break missingView;
            }
            id = R.id.cardNotifications;
            // This view, together with cardReminders, cardTest, iconsView, openApps,
            // quietInterval, reminderView, selfTestIcon, textQ, textS and textW, is only checked
            // for presence. None of them is passed to FormBinding, yet a layout lacking any of
            // them still throws.
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardReminders;
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardTest;
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.divider;
            View dividerView = Checksum.findChildViewById(view, id);
            if (dividerView == null) {
                break missingView;
            }
            id = R.id.divider2;
            View divider2View = Checksum.findChildViewById(view, id);
            if (divider2View == null) {
                break missingView;
            }
            id = R.id.dndView;
            LinearLayout dndLayout = (LinearLayout) Checksum.findChildViewById(view, id);
            if (dndLayout == null) {
                break missingView;
            }
            id = R.id.enableNotification;
            LinearLayout enableNotificationView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (enableNotificationView == null) {
                break missingView;
            }
            id = R.id.iconSpinner;
            Spinner iconSpinnerView = (Spinner) Checksum.findChildViewById(view, id);
            if (iconSpinnerView == null) {
                break missingView;
            }
            id = R.id.iconsView;
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.notificationText;
            EditText notificationTextView = (EditText) Checksum.findChildViewById(view, id);
            if (notificationTextView == null) {
                break missingView;
            }
            id = R.id.openApps;
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.quietEnable;
            LabeledSwitch quietEnableView = (LabeledSwitch) Checksum.findChildViewById(view, id);
            if (quietEnableView == null) {
                break missingView;
            }
            id = R.id.quietEnd;
            LinearLayout quietEndView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (quietEndView == null) {
                break missingView;
            }
            id = R.id.quietEndText;
            TextView quietEndTextLabel = (TextView) Checksum.findChildViewById(view, id);
            if (quietEndTextLabel == null) {
                break missingView;
            }
            id = R.id.quietInterval;
            if ((Spinner) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.quietStart;
            LinearLayout quietStartView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (quietStartView == null) {
                break missingView;
            }
            id = R.id.quietStartText;
            TextView quietStartTextLabel = (TextView) Checksum.findChildViewById(view, id);
            if (quietStartTextLabel == null) {
                break missingView;
            }
            id = R.id.recyclerReminders;
            RecyclerView recyclerRemindersView = (RecyclerView) Checksum.findChildViewById(view, id);
            if (recyclerRemindersView == null) {
                break missingView;
            }
            id = R.id.reminderView;
            if ((LinearLayout) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.sedEnable;
            LabeledSwitch sedEnableView = (LabeledSwitch) Checksum.findChildViewById(view, id);
            if (sedEnableView == null) {
                break missingView;
            }
            id = R.id.sedEnd;
            TextView sedEndView = (TextView) Checksum.findChildViewById(view, id);
            if (sedEndView == null) {
                break missingView;
            }
            id = R.id.sedInterval;
            Spinner sedIntervalView = (Spinner) Checksum.findChildViewById(view, id);
            if (sedIntervalView == null) {
                break missingView;
            }
            id = R.id.sedStart;
            TextView sedStartView = (TextView) Checksum.findChildViewById(view, id);
            if (sedStartView == null) {
                break missingView;
            }
            id = R.id.sedentaryEnd;
            LinearLayout sedentaryEndView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (sedentaryEndView == null) {
                break missingView;
            }
            id = R.id.sedentaryStart;
            LinearLayout sedentaryStartView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (sedentaryStartView == null) {
                break missingView;
            }
            id = R.id.selfTest;
            LinearLayout selfTestView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (selfTestView == null) {
                break missingView;
            }
            id = R.id.selfTestIcon;
            if ((ImageView) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.selfTestText;
            TextView selfTestTextView = (TextView) Checksum.findChildViewById(view, id);
            if (selfTestTextView == null) {
                break missingView;
            }
            id = R.id.sendButton;
            LinearLayout sendButtonView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (sendButtonView == null) {
                break missingView;
            }
            id = R.id.smsDND;
            ImageView smsDndView = (ImageView) Checksum.findChildViewById(view, id);
            if (smsDndView == null) {
                break missingView;
            }
            id = R.id.smsState;
            LabeledSwitch smsStateView = (LabeledSwitch) Checksum.findChildViewById(view, id);
            if (smsStateView == null) {
                break missingView;
            }
            id = R.id.textQ;
            if ((TextView) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.textS;
            if ((TextView) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.textW;
            if ((TextView) Checksum.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.waterEnable;
            LabeledSwitch waterEnableView = (LabeledSwitch) Checksum.findChildViewById(view, id);
            if (waterEnableView == null) {
                break missingView;
            }
            id = R.id.waterEnd;
            LinearLayout waterEndView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (waterEndView == null) {
                break missingView;
            }
            id = R.id.waterEndText;
            TextView waterEndTextLabel = (TextView) Checksum.findChildViewById(view, id);
            if (waterEndTextLabel == null) {
                break missingView;
            }
            id = R.id.waterInterval;
            Spinner waterIntervalView = (Spinner) Checksum.findChildViewById(view, id);
            if (waterIntervalView == null) {
                break missingView;
            }
            id = R.id.waterStart;
            LinearLayout waterStartView = (LinearLayout) Checksum.findChildViewById(view, id);
            if (waterStartView == null) {
                break missingView;
            }
            id = R.id.waterStartText;
            TextView waterStartTextLabel = (TextView) Checksum.findChildViewById(view, id);
            if (waterStartTextLabel == null) {
                break missingView;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout root is a
            // FrameLayout and throws ClassCastException otherwise.
            FrameLayout root = (FrameLayout) view;
            // Takes the root first and then the stored views in the order they were looked up. The
            // rest of the class reaches them through FormBinding fields such as rowOne, labelSix
            // and switchThree, whose names do not follow the layout ids.
            binding = new FormBinding(root, appsNoView, callDndView, callStateView, callTestIconView,
                    callTestLayoutView, callTestTextView, dividerView, divider2View, dndLayout,
                    enableNotificationView, iconSpinnerView, notificationTextView, quietEnableView, quietEndView,
                    quietEndTextLabel, quietStartView, quietStartTextLabel, recyclerRemindersView, sedEnableView,
                    sedEndView, sedIntervalView, sedStartView, sedentaryEndView,
                    sedentaryStartView, selfTestView, selfTestTextView, sendButtonView,
                    smsDndView, smsStateView, waterEnableView, waterEndView, waterEndTextLabel,
                    waterIntervalView, waterStartView, waterStartTextLabel);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

            // Must be stored before the getPrefs calls below, since getPrefs throws while the
            // field is unset.
            SharedPreferences preferences = PrefsUtil.getDefaultSharedPreferences(requireContext());
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            prefs = preferences;
            getPrefs().getInt("watch_id", 0);

            // One DbHandler instance is shared by every reminder listener created in this method,
            // so all reminder edits from this screen go through it.
            DbHandler dbHandler = new DbHandler(requireContext());
            new IconsFragment();
            // updateEnabledIcons must run before enabledIcons is read on the next line, because
            // the spinner adapter is built from that static list. The IconsFragment object created
            // just above is not kept.
            IconsFragment.updateEnabledIcons(requireContext());
            IconSpinnerAdapter iconSpinnerAdapter = new IconSpinnerAdapter(requireContext(), IconsFragment.enabledIcons);

            Spinner iconSpinner;
            FormBinding bindingInstance = this.binding;

            // binding was assigned just above, but every view access in this method uses the same
            // copy-and-null-check pattern.
            if (bindingInstance != null) {
                iconSpinner = bindingInstance.spinnerOne;
            } else {
                iconSpinner = null;
            }
            if (iconSpinner != null) {
                iconSpinner.setAdapter(iconSpinnerAdapter);
            }
            FormBinding bindingElev = this.binding;

            if (bindingElev != null) {
                View clickView = bindingElev.rowEight;
                if (clickView != null) {
                    // NotificationsClickListener picks its action from its second argument. This
                    // method uses codes 0 to 4 once each: 0 on rowEight, 3 on rowThree, 4 on
                    // rowNine, 1 on rowTwo and 2 on rowOne.
                    clickView.setOnClickListener(new NotificationsClickListener(this, 0));
                }
            }
            FormBinding bindingThree = binding;

            if (bindingThree != null) {
                View clickView = bindingThree.rowThree;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationsClickListener(this, 3));
                }
            }
            // One editor is created here and shared by both permission handlers below, so whatever
            // either of them writes goes through the same Editor object.
            SharedPreferences.Editor edit = getPrefs().edit();

            FormBinding bindingTwo = binding;

            if (bindingTwo != null) {
                ToggleSwitchView smsSwitch = bindingTwo.switchFour;
                if (smsSwitch != null) {
                    // Handler code 0 goes on switchFour and code 1 on switchOne. These are the
                    // same switches that onRequestPermissionsResult turns on for request codes 42
                    // and 52.
                    smsSwitch.setOnToggledListener(new NotificationPermissionHandler(this, edit, 0));
                }
            }
            FormBinding bindingItemTwo = binding;

            if (bindingItemTwo != null) {
                ToggleSwitchView callSwitch = bindingItemTwo.switchOne;
                if (callSwitch != null) {
                    callSwitch.setOnToggledListener(new NotificationPermissionHandler(this, edit, 1));
                }
            }
            FormBinding bindingFive = binding;

            if (bindingFive != null) {
                View clickView = bindingFive.rowNine;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationsClickListener(this, 4));
                }
            }
            // A missing "12_hour" key reads as false, so the default is the 24-hour format.
            is24HourFormat = !PrefsUtil.getDefaultSharedPreferences(requireContext()).getBoolean("12_hour", false);

            // Each record is a list of seven Integers. In every default, index 0 matches the value
            // passed to getReminder. Indices 1 and 2 and indices 3 and 4 are hour and minute pairs
            // shown as times, index 5 is the enabled flag and index 6 the interval.
            ArrayList quietList = new ArrayList();
            ArrayList quietFromDb = dbHandler.getReminder(0);
            // An empty result means no stored record. The defaults are then used on screen and
            // also saved right away with saveSettings.
            if (!quietFromDb.isEmpty()) {
                quietList.addAll(quietFromDb);
            } else {
                // Defaults for key 0 are 07:00 and 22:00, flag 0 so the switch starts off, and
                // interval 45, which selects spinner position 1 below.
                ListUtil.addAll(quietList, new Integer[]{0, 7, 0, 22, 0, 0, 45});
                dbHandler.saveSettings(quietList);
            }
            // Each pair is rendered with the pattern %02d:%02d, so hour 7 and minute 0 appear as
            // 07:00 and hour 22 with minute 0 as 22:00.
            String quietStartText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{quietList.get(1), quietList.get(2)}, 2, "%02d:%02d", "format(...)");
            String quietEndText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{quietList.get(3), quietList.get(4)}, 2, "%02d:%02d", "format(...)");
            FormBinding bindingQuiet = binding;
            TextView quietStartTextView = null;
            TextView quietEndTextView;

            if (bindingQuiet != null) {
                // labelSix gets the text built from indices 1 and 2, and labelFive the text from
                // indices 3 and 4.
                quietEndTextView = bindingQuiet.labelSix;
            } else {
                quietEndTextView = null;
            }
            if (quietEndTextView != null) {
                quietEndTextView.setText(quietStartText);
            }
            FormBinding currentBinding = binding;
            if (currentBinding != null) {
                quietStartTextView = currentBinding.labelFive;
            }
            if (quietStartTextView != null) {
                quietStartTextView.setText(quietEndText);
            }
            FormBinding bindingElevenn = binding;
            LabeledSwitch quietToggleView;

            if (bindingElevenn != null) {
                quietToggleView = bindingElevenn.switchThree;
            } else {
                quietToggleView = null;
            }
            if (quietToggleView != null) {
                Integer quietState = (Integer) quietList.get(5);
                // A null flag counts as on and only an explicit 0 turns the switch off. With the
                // default record the flag is 0, so the switch starts off.
                quietToggleView.setOn(quietState == null || quietState.intValue() != 0);
            }

            Integer quietSelected = (Integer) quietList.get(5);
            quietEnabled = quietSelected == null || quietSelected.intValue() != 0;

            // Index 6 must be a non-null Integer here, because it is unboxed. The chain maps 30 to
            // position 0, 45 to 1, 90 to 2 and 120 to 3, and any other value also to 0. For the
            // default 45, the first test passes because the value is not 30, the second fails, and
            // position 1 is selected.
            int intervalIndex = (Integer) quietList.get(6);
            AbsSpinner quietSpinner;
            if (intervalIndex != 30) {
                if (intervalIndex != 45) {
                    if (intervalIndex != 90) {
                        if (intervalIndex != 120) {
                            FormBinding bind = binding;

                            if (bind != null) {
                                quietSpinner = bind.spinnerTwo;
                                if (quietSpinner != null) {
                                    quietSpinner.setSelection(0, true);
                                }
                            }
                        } else {
                            FormBinding bindingA = binding;

                            if (bindingA != null) {
                                quietSpinner = bindingA.spinnerTwo;
                                if (quietSpinner != null) {
                                    quietSpinner.setSelection(3, true);
                                }
                            }
                        }
                    } else {
                        FormBinding bindingB = binding;

                        if (bindingB != null) {
                            quietSpinner = bindingB.spinnerTwo;
                            if (quietSpinner != null) {
                                quietSpinner.setSelection(2, true);
                            }
                        }
                    }
                } else {
                    FormBinding bindingC = binding;

                    if (bindingC != null) {
                        quietSpinner = bindingC.spinnerTwo;
                        if (quietSpinner != null) {
                            quietSpinner.setSelection(1, true);
                        }
                    }
                }
            } else {
                FormBinding bindingD = binding;

                if (bindingD != null) {
                    quietSpinner = bindingD.spinnerTwo;
                    if (quietSpinner != null) {
                        quietSpinner.setSelection(0, true);
                    }
                }
            }
            FormBinding bindingE = binding;

            if (bindingE != null) {
                View clickView = bindingE.rowSeven;
                if (clickView != null) {
                    // NotificationTimeClickListener codes 0 to 5 are each used once: 2 and 3 on
                    // the quiet-hours rows, 4 and 5 on the sedentary rows, and 0 and 1 on the
                    // water rows. Each listener receives the list it belongs to and the shared
                    // DbHandler.
                    clickView.setOnClickListener(new NotificationTimeClickListener(2, this, dbHandler, quietList));
                }
            }
            FormBinding boundFirst = binding;

            if (boundFirst != null) {
                View clickView = boundFirst.rowSix;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationTimeClickListener(3, this, dbHandler, quietList));
                }
            }
            FormBinding bindingSecond = binding;

            if (bindingSecond != null) {
                ToggleSwitchView quietSwitch = bindingSecond.switchThree;
                if (quietSwitch != null) {
                    // The quiet-hours toggle handler, both time-row listeners and the interval
                    // spinner listener all receive the same quietList object.
                    quietSwitch.setOnToggledListener(new NotificationToggleHandler(1, this, dbHandler, quietList));
                }
            }
            FormBinding bindingQ = binding;
            AdapterView quietIntervalSpinner;

            if (bindingQ != null) {
                quietIntervalSpinner = bindingQ.spinnerTwo;
            } else {
                quietIntervalSpinner = null;
            }
            if (quietIntervalSpinner != null) {
                // The spinner position was set above, before this listener is attached.
                quietIntervalSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(quietList, dbHandler, this, 0));
            }

            ArrayList sedList = new ArrayList();
            // Sedentary record, stored under key 2, with the same seven-entry layout as the
            // quiet-hours record.
            ArrayList sedFromDb = dbHandler.getReminder(2);
            sedList.clear();
            if (!sedFromDb.isEmpty()) {
                sedList.addAll(sedFromDb);
            } else {
                // Defaults for key 2 run from 22:00 to 07:00, so the range crosses midnight. The
                // flag is 0 and the interval is 0.
                ListUtil.addAll(sedList, new Integer[]{2, 22, 0, 7, 0, 0, 0});
                dbHandler.saveSettings(sedList);
            }
            String sedStartText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{sedList.get(1), sedList.get(2)}, 2, "%02d:%02d", "format(...)");
            String sedEndText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{sedList.get(3), sedList.get(4)}, 2, "%02d:%02d", "format(...)");
            currentBinding = binding;
            TextView sedStartTextView;

            if (currentBinding != null) {
                sedStartTextView = currentBinding.labelFour;
            } else {
                sedStartTextView = null;
            }
            if (sedStartTextView != null) {
                // labelFour gets indices 1 and 2, and labelThree gets indices 3 and 4.
                sedStartTextView.setText(sedStartText);
            }
            FormBinding bindingG = binding;
            TextView sedEndTextView;

            if (bindingG != null) {
                sedEndTextView = bindingG.labelThree;
            } else {
                sedEndTextView = null;
            }
            if (sedEndTextView != null) {
                sedEndTextView.setText(sedEndText);
            }
            FormBinding bindingH = binding;
            LabeledSwitch sedentaryToggleL;

            if (bindingH != null) {
                sedentaryToggleL = bindingH.switchTwo;
            } else {
                sedentaryToggleL = null;
            }
            if (sedentaryToggleL != null) {
                Integer sedEnabled = (Integer) sedList.get(5);
                // Same null-or-non-zero rule as the other switches: the default flag of 0 starts
                // it off.
                sedentaryToggleL.setOn(sedEnabled == null || sedEnabled.intValue() != 0);
            }

            FormBinding bindingI = binding;

            if (bindingI != null) {
                View clickView = bindingI.rowFive;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationTimeClickListener(4, this, dbHandler, sedList));
                }
            }
            FormBinding bindingJ = binding;

            if (bindingJ != null) {
                View clickView = bindingJ.rowFour;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationTimeClickListener(5, this, dbHandler, sedList));
                }
            }
            FormBinding bindingK = binding;

            if (bindingK != null) {
                ToggleSwitchView sedentaryToggle11 = bindingK.switchTwo;

                if (sedentaryToggle11 != null) {
                    // Unlike the other two records, this switch uses ToggleChangeListener with no
                    // fragment reference, and no enabled field is kept on the fragment for this
                    // record.
                    sedentaryToggle11.setOnToggledListener(new ToggleChangeListener(sedList, dbHandler, 0));
                }
            }
            ArrayList waterList = new ArrayList();
            // Water record, stored under key 3.
            ArrayList waterFromDb = dbHandler.getReminder(3);
            if (!waterFromDb.isEmpty()) {
                waterList.addAll(waterFromDb);
            } else {
                // Same times, flag and interval as the quiet-hours default, differing only in the
                // key at index 0.
                ListUtil.addAll(waterList, new Integer[]{3, 7, 0, 22, 0, 0, 45});
                dbHandler.saveSettings(waterList);
            }
            String waterStartText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{waterList.get(1), waterList.get(2)}, 2, "%02d:%02d", "format(...)");
            String waterEndText = com.google.android.gms.internal.firebase_auth_api.a_2.l(
                    new Object[]{waterList.get(3), waterList.get(4)}, 2, "%02d:%02d", "format(...)");
            FormBinding bindingWater = binding;
            TextView waterTextView = null;

            TextView waterEndTextView;
            if (bindingWater != null) {
                waterEndTextView = bindingWater.labelNine;
            } else {
                waterEndTextView = null;
            }
            if (waterEndTextView != null) {
                // labelNine gets indices 1 and 2, and labelEight gets indices 3 and 4.
                waterEndTextView.setText(waterStartText);
            }
            FormBinding bindingWaterTwo = binding;

            if (bindingWaterTwo != null) {
                waterTextView = bindingWaterTwo.labelEight;
            }
            if (waterTextView != null) {
                waterTextView.setText(waterEndText);
            }
            FormBinding bindingWaterFive = binding;
            LabeledSwitch waterToggleView;

            if (bindingWaterFive != null) {
                waterToggleView = bindingWaterFive.switchFive;
            } else {
                waterToggleView = null;
            }
            if (waterToggleView != null) {
                Integer waterState = (Integer) waterList.get(5);
                waterToggleView.setOn(waterState == null || waterState.intValue() != 0);
            }

            Integer waterFlag = (Integer) waterList.get(5);
            waterEnabled = waterFlag == null || waterFlag.intValue() != 0;

            AbsSpinner waterSpinner;
            // Same interval mapping as the quiet-hours spinner. For example, a stored 120 fails
            // the tests for 30, 45 and 90 and selects position 3, while a stored 60 falls through
            // to position 0.
            int waterSelected = (Integer) waterList.get(6);
            if (waterSelected != 30) {
                if (waterSelected != 45) {
                    if (waterSelected != 90) {
                        if (waterSelected != 120) {
                            FormBinding bind = binding;
                            if (bind != null) {
                                waterSpinner = bind.spinnerThree;
                                if (waterSpinner != null) {
                                    waterSpinner.setSelection(0, true);
                                }
                            }
                        } else {
                            FormBinding clickView = binding;

                            if (clickView != null) {
                                AbsSpinner textView = clickView.spinnerThree;
                                if (textView != null) {
                                    textView.setSelection(3, true);
                                }
                            }
                        }
                    } else {
                        FormBinding clickView = binding;

                        if (clickView != null) {
                            AbsSpinner textView = clickView.spinnerThree;
                            if (textView != null) {
                                textView.setSelection(2, true);
                            }
                        }
                    }
                } else {
                    FormBinding clickView = binding;
                    if (clickView != null) {
                        AbsSpinner textView = clickView.spinnerThree;
                        if (textView != null) {
                            textView.setSelection(1, true);
                        }
                    }
                }
            } else {
                FormBinding clickView = binding;

                if (clickView != null) {
                    AbsSpinner textView = clickView.spinnerThree;
                    if (textView != null) {
                        textView.setSelection(0, true);
                    }
                }
            }

            FormBinding bindingTwelve = binding;
            if (bindingTwelve != null) {
                View waterStartRow = bindingTwelve.rowEleven;
                if (waterStartRow != null) {
                    waterStartRow.setOnClickListener(new NotificationTimeClickListener(0, this, dbHandler, waterList));
                }
            }
            FormBinding bindingFive3 = binding;

            if (bindingFive3 != null) {
                View clickView = bindingFive3.rowTen;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationTimeClickListener(1, this, dbHandler, waterList));
                }
            }
            FormBinding bindingFiveE = binding;

            if (bindingFiveE != null) {
                ToggleSwitchView quietToggle11 = bindingFiveE.switchFive;
                if (quietToggle11 != null) {
                    // Same handler class as the quiet-hours switch, but code 0 here against 1
                    // there, each with its own record list.
                    quietToggle11.setOnToggledListener(new NotificationToggleHandler(0, this, dbHandler, waterList));
                }
            }
            FormBinding bindingFiveT = binding;
            AdapterView waterIntervalSpinner;

            if (bindingFiveT != null) {
                waterIntervalSpinner = bindingFiveT.spinnerThree;
            } else {
                waterIntervalSpinner = null;
            }
            if (waterIntervalSpinner != null) {
                // ItemSelectionListener receives the water list and DbHandler but, unlike the
                // quiet-hours spinner listener, no fragment reference.
                waterIntervalSpinner.setOnItemSelectedListener(new ItemSelectionListener(0, waterList, dbHandler));
            }
            FormBinding bindingFiveR = binding;

            if (bindingFiveR != null) {
                View clickView = bindingFiveR.rowTwo;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationsClickListener(this, 1));
                }
            }

            FormBinding bindingEle = binding;
            ImageView iconOne;
            if (bindingEle != null) {
                iconOne = bindingEle.iconOne;
            } else {
                iconOne = null;
            }
            if (iconOne != null) {
                // The icon is visible only when "show_call" is stored as true; a missing key hides
                // it. The SMS icon below follows "show_sms" the same way.
                iconOne.setVisibility(getPrefs().getBoolean("show_call", false) ? View.VISIBLE : View.GONE);
            }
            FormBinding bindingEle345 = binding;
            ImageView iconThree;

            if (bindingEle345 != null) {
                iconThree = bindingEle345.iconThree;
            } else {
                iconThree = null;
            }
            if (iconThree != null) {
                iconThree.setVisibility(getPrefs().getBoolean("show_sms", false) ? View.VISIBLE : View.GONE);
            }
            // The adapter is rebuilt on every view creation with FragmentActionAdapter code 2,
            // over the same iconList field, and replaces the field's earlier adapter.
            ArrayList iconList = this.iconList;
            FragmentActionAdapter actionAdapter = new FragmentActionAdapter(this, 2);
            this.iconAdapter = new FaceListAdapter2(iconList, actionAdapter, 1);

            Object decorationAttributes = ItemDecoration.attributes;

            FormBinding android4 = this.binding;
            RecyclerView recyclerView = android4 != null ? android4.listView : null;
            Context decorationContext = recyclerView != null ? recyclerView.getContext() : null;
            // The decoration gets the list view's context, or null when the binding or list view
            // is absent.
            ItemDecoration dividerItemDecoration = new ItemDecoration(decorationContext);
            FormBinding listBindingOne = this.binding;
            if (listBindingOne != null) {
                RecyclerView recyclerViewOne = listBindingOne.listView;
                if (recyclerViewOne != null) {
                    recyclerViewOne.addItemDecoration(dividerItemDecoration);
                }
            }
            FormBinding listBindingTwo = this.binding;
            RecyclerView recyclerViewTwo;

            if (listBindingTwo != null) {
                recyclerViewTwo = listBindingTwo.listView;
            } else {
                recyclerViewTwo = null;
            }

            if (recyclerViewTwo != null) {
                // Disables nested scrolling for the list, so it does not dispatch nested scroll
                // events to its parent.
                recyclerViewTwo.setNestedScrollingEnabled(false);
            }
            FormBinding listBindingThree = this.binding;
            if (listBindingThree != null) {
                RecyclerView listView = listBindingThree.listView;
                if (listView != null) {
                    listView.getContext();
                    // Orientation 1 is RecyclerView.VERTICAL, and false means items are not laid
                    // out in reverse order.
                    listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), 1, false));
                }
            }
            FormBinding listBindingFive = this.binding;
            RecyclerView recyclerViewThree;

            if (listBindingFive != null) {
                recyclerViewThree = listBindingFive.listView;
            } else {
                recyclerViewThree = null;
            }

            if (recyclerViewThree != null) {
                recyclerViewThree.setAdapter(this.iconAdapter);
            }
            FormBinding listBindingSix = this.binding;
            ItemAnimator itemAnimator = null;

            if (listBindingSix != null) {
                RecyclerView recyclerViewFour = listBindingSix.listView;
                if (recyclerViewFour != null) {
                    itemAnimator = recyclerViewFour.getItemAnimator();
                }
            }
            if (itemAnimator != null) {
                // A change duration of 0 makes item-change updates show without the item
                // animator's change animation.
                itemAnimator.setChangeDuration(0L);
            }
            FormBinding bindingNnne = binding;

            if (bindingNnne != null) {
                View clickView = bindingNnne.rowOne;
                if (clickView != null) {
                    clickView.setOnClickListener(new NotificationsClickListener(this, 2));
                }
            }

            return root;
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into a readable
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding drops the view references and makes every later null check skip UI
        // work, including the posted self-test handling.
        binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag is cleared here because toggleCallTest(false) does not clear it. Leaving the
        // screen during a test therefore sends the stop command once and resets the flag.
        if (callTestRunning) {
            callTestRunning = false;
            toggleCallTest(false);
        }
        Logger2 logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger2.log(logArgs);
        ArrayList listeners = EventBus.listeners;
        // Pairs with addListener in onResume, so service events reach this fragment between resume
        // and stop.
        ListenerRegistry.removeListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Logger2 logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger2.log(logArgs);
        // Request code 52 belongs to the call permissions and turns on switchOne; code 42 belongs
        // to SMS and turns on switchFour.
        if (requestCode == 52) {
            LabeledSwitch callSwitch = null;
            boolean allGranted = true;
            for (int result : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED, and any other result clears allGranted.
                // An empty result array leaves allGranted true, so the live permission check that
                // follows decides alone.
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }
            // Both the results and a fresh hasCallPermissions check must pass before call_notify
            // is stored and the switch is turned on. On denial neither the stored flag nor the
            // switch is changed here.
            if (allGranted && hasCallPermissions()) {
                getPrefs().edit().putBoolean("call_notify", true).apply();
                FormBinding bind = binding;
                if (bind != null) {
                    callSwitch = bind.switchOne;
                }
                if (callSwitch != null) {
                    callSwitch.setOn(true);
                }
            }
        }

        if (requestCode == 42) {
            LabeledSwitch smsSwitch = null;
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }

            // SMS needs one of the two SMS permissions plus contacts access, the same test
            // onResume uses for this switch.
            if (allGranted && hasSmsPermission() && hasContactsPermission()) {
                getPrefs().edit().putBoolean("sms_notify", true).apply();

                FormBinding bind = binding;
                if (bind != null) {
                    smsSwitch = bind.switchFour;
                }

                if (smsSwitch != null) {
                    smsSwitch.setOn(true);
                }
            }
        }
    }

    /**
     * Refreshes the UI state and starts listening for events when resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        LabeledSwitch callSwitch;
        LabeledSwitch smsSwitch;

        Logger2 logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger2.log(logArgs);
        ArrayList listeners = EventBus.listeners;
        // Registration here and removal in onStop limit event delivery to the time between resume
        // and stop.
        ListenerRegistry.addListener(this);

        FormBinding bindingOne = this.binding;

        if (bindingOne != null) {
            callSwitch = bindingOne.switchOne;
        } else {
            callSwitch = null;
        }

        // The switch shows on only when call_notify is true and the permissions are still granted.
        // For example, call_notify true with READ_CONTACTS revoked shows the switch off, and the
        // stored flag is left unchanged.
        if (callSwitch != null) {
            boolean isCallEnabled = getPrefs().getBoolean("call_notify", false);
            if (isCallEnabled) {
                isCallEnabled = hasCallPermissions();
            }
            callSwitch.setOn(isCallEnabled);
        }

        FormBinding bindingFour = this.binding;

        if (bindingFour != null) {
            smsSwitch = bindingFour.switchFour;
        } else {
            smsSwitch = null;
        }

        if (smsSwitch != null) {
            boolean isSmsEnabled = getPrefs().getBoolean("sms_notify", false);
            if (isSmsEnabled) {
                isSmsEnabled = hasSmsPermission() && hasContactsPermission();
            }
            smsSwitch.setOn(isSmsEnabled);
        }

        FormBinding bindingFive = this.binding;
        TextView appsCountTextView = null;
        if (bindingFive != null) {
            appsCountTextView = bindingFive.labelOne;
        }
        if (appsCountTextView != null) {
            StringBuilder builder = new StringBuilder();
            byte[] encodedIconSetBytes = MainApplication.encodedName;
            // Counts the packages in the stored set. With the empty default the label reads 0, a
            // space and the selected string. If getStringSet returns null, the builder appends the
            // text null.
            Set<String> selectedAppsSet = ListenerRegistry.getPreferences().getStringSet("PREFS_KEY_ALLOWED_PACKAGES", new LinkedHashSet<>());
            Integer selectedAppCount = selectedAppsSet != null ? Integer.valueOf(selectedAppsSet.size()) : null;
            appsCountTextView.setText(builder.append(selectedAppCount).append(' ').append(getString(R.string.selected)).toString());
        }

        Context context = this.requireContext();

        // Checks whether the app's own package is among the packages with notification access.
        // When it is, rowThree is hidden, and when it is not, rowThree is shown.
        boolean isSelfTestEnabled = ((HashSet) NotificationAccess.getEnabledListenerPackages(context)).contains("com.cyrevia.chronos");

        FormBinding bindingSix = this.binding;

        View durationWeekContainer;

        if (bindingSix != null) {
            durationWeekContainer = bindingSix.rowThree;
        } else {
            durationWeekContainer = null;
        }

        if (durationWeekContainer != null) {
            durationWeekContainer.setVisibility(isSelfTestEnabled ? View.GONE : View.VISIBLE);
        }
        FormBinding bindingSeven = this.binding;
        TextView callTestTextView = null;

        if (bindingSeven != null) {
            callTestTextView = bindingSeven.labelTwo;
        }

        if (callTestTextView != null) {
            // Each resume resets labelTwo to the run text and iconTwo to the image toggleCallTest
            // uses after a stop, whatever callTestRunning holds.
            callTestTextView.setText(this.getString(R.string.run));
        }
        FormBinding bindingEight = this.binding;
        ImageView selfTestTextView;
        if (bindingEight != null) {
            selfTestTextView = bindingEight.iconTwo;

            if (selfTestTextView != null) {
                selfTestTextView.setImageResource(2131230935);
            }
        }
    }

    /**
     * Before API 28, phone-state and contacts access suffice; from 28 on, READ_CALL_LOG is also
     * required. For example, on API 30 with phone state and contacts granted but the call log
     * denied, this returns false. On that branch the inner sdk >= 23 test always holds.
     */
    public final boolean hasCallPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk < 28
                ? hasPhoneStatePermission() && hasContactsPermission()
                : hasPhoneStatePermission() && hasContactsPermission()
                && !(sdk >= 23 && PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.READ_CALL_LOG") != 0);
    }

    /**
     * Starts or stops the call test on the watch.
     *
     * - Sends a call-test notification when started; shows a toast if the watch is not connected.
     * - Sends the stop command when stopped.
     * - Keeps the run/stop label and icon in sync with the test state.
     */
    public final void toggleCallTest(boolean isCallTestActive) {
        // false sends the stop command and shows the run state. true asks the service to raise the
        // call-test notification and shows the stop state only if that call reports success.
        if (!isCallTestActive) {
            new ForegroundService();
            BarcodeProtocol protocol = WearfitBleManager.mode;
            Intrinsics.checkNotNullParameter(protocol, "proto");
            byte[] stopCommand;
            // The stop packet depends on WearfitBleManager.mode. A protocol that maps to 1 gets a
            // fixed argument list, and any other protocol gets a PacketBuilder.build() call with
            // no arguments.
            switch (ProtocolMapper.$SwitchMap$proto$BarcodeProtocol[protocol.ordinal()]) {
                case 1:
                    stopCommand = PacketBuilder.build(171, 0, 5, 255, 114, 128, 2, 2);
                    break;
                default:
                    stopCommand = PacketBuilder.build();
                    break;
            }
            // The stop packet is sent and the run label and icon are restored whether or not a
            // test was running, and callTestRunning is not touched here.
            ForegroundService.sendData(stopCommand, false);
            FormBinding bindingSix = this.binding;
            TextView runTextView = null;

            if (bindingSix != null) {
                runTextView = bindingSix.labelTwo;
            }

            if (runTextView != null) {
                runTextView.setText(getString(R.string.run));
            }
            FormBinding bindingInstance = binding;

            if (bindingInstance != null) {
                ImageView bindingInstanceImageView = bindingInstance.iconTwo;
                if (bindingInstanceImageView != null) {
                    bindingInstanceImageView.setImageResource(2131230935);
                }
            }
        } else {
            new ForegroundService();
            String callTestStringReference = getString(R.string.call_test);
            Intrinsics.checkNotNullExpressionValue(callTestStringReference, "getString(...)");
            // sendNotification gets code 1 and the call_test string, and its boolean result picks
            // the branch. True sets callTestRunning and switches the label and icon to the stop
            // state; false only shows the not_connect toast.
            boolean isConnected = ForegroundService.sendNotification(1, callTestStringReference);
            if (isConnected) {

                this.callTestRunning = true;
                FormBinding bindingOSix = this.binding;

                TextView testIconRingTextView = null;
                if (bindingOSix != null) {
                    testIconRingTextView = bindingOSix.labelTwo;
                }
                if (testIconRingTextView != null) {
                    testIconRingTextView.setText(getString(R.string.stop));
                }
                FormBinding bindingCheck = binding;
                ImageView testIconRingImageView = null;

                if (bindingCheck != null) {
                    testIconRingImageView = bindingCheck.iconTwo;
                }
                if (testIconRingImageView != null) {
                    testIconRingImageView.setImageResource(2131230942);
                }
            } else {
                // Duration 0 is Toast.LENGTH_SHORT, and callTestRunning is not set on this path,
                // so onStop sends no stop command for it.
                Toast.makeText(this.requireContext(), R.string.not_connect, 0).show();
            }
        }
    }

    public final boolean hasPhoneStatePermission() {
        // Below API 23 this returns true without a check, since permissions there are granted at
        // install. From 23 on, it compares checkSelfPermission against 0, which is
        // PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.READ_PHONE_STATE") == 0;
    }

    public final boolean hasContactsPermission() {
        // Same rule for READ_CONTACTS. It is required by both hasCallPermissions and the SMS
        // checks in onResume and onRequestPermissionsResult.
        return Build.VERSION.SDK_INT < 23 || PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.READ_CONTACTS") == 0;
    }

    @Override
    public final void onServiceEvent(WatchEvent event) {
        Logger2 logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Logger2.log(logArgs);
        EventType selfTest = EventType.EVENT_SELF_TEST;
        // Only self-test events are handled, and only while views exist. The binding check runs on
        // the calling thread, and the handling is posted to the UI thread as a ReminderTask with
        // code 16.
        if (event.type == selfTest && binding != null) {
            requireActivity().runOnUiThread(new ReminderTask(16, event, this));
        }
    }

    public final boolean hasSmsPermission() {
        // Either RECEIVE_SMS or READ_SMS is enough here; callers add the contacts check
        // separately.
        return Build.VERSION.SDK_INT < 23
                || PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.RECEIVE_SMS") == 0
                || PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == 0;
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = prefs;
        // Any call before onCreateView assigns prefs throws, with "pref" naming the property. The
        // throw null that follows only ends the branch for Java's flow rules, since the Kotlin
        // helper always throws.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        return sharedPreferences;
    }
}
