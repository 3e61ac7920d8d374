/*
 * Applies the value picked on a wheel inside a settings dialog to one of four notification
 * settings, chosen by the variant. Each branch uses the wheel's selected index into two parallel
 * lists. It shows the label from items in the matching text view and takes the number from values.
 * It writes that number to a ForegroundService static field, the shared holder and preferences,
 * then refreshes the dialog. Variant 2 also sends a frame to the watch when the service runs and
 * the watch config is enabled.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import databinding.FragmentAdvancedBinding;
import app.devices.WatchUtilsKt;
import dialogs.ActionDialog;
import packets.EventData;
import app.events.EventDispatcher;
import state.ServiceState;
import app.state.ActionState;
import refs.DialogRef;
import kotlin.jvm.internal.Intrinsics;
import app.watchface.WatchConfig;
import com.cyrevia.chronos.fragments.AdvancedFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.WheelView;

import java.util.ArrayList;

public final class WheelPickerClickListener implements View.OnClickListener {
    /**
     * 0 sets notification length, 1 notification delay, 2 activity notification level, and any
     * other value the lost time delay.
     */
    public final int variant;
    public final AdvancedFragment fragment;
    /**
     * Display labels, parallel to values. Both lists must reach the wheel's highest index or get
     * throws.
     */
    public final ArrayList items;
    public final WheelView wheel;
    /**
     * Shared holder that receives the chosen number, so other holders of the same object see the
     * new setting.
     */
    public final ActionState holder;
    public final ArrayList values;
    /**
     * Holds the picker dialog. Its value must be set before a click, since each branch refreshes
     * it through checkNotNull.
     */
    public final DialogRef dialogHolder;

    public WheelPickerClickListener(AdvancedFragment advancedFragment, ArrayList arrayList, WheelView wheelView, ActionState actionState, ArrayList arrayList2, DialogRef dialogRef, int i) {
        this.variant = i;
        this.fragment = advancedFragment;
        this.items = arrayList;
        this.wheel = wheelView;
        this.holder = actionState;
        this.values = arrayList2;
        this.dialogHolder = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        WheelView wheelView = this.wheel;
        TextView textView = null;
        DialogRef dialogRef = this.dialogHolder;
        ArrayList arrayList = this.values;
        ActionState actionState = this.holder;
        ArrayList arrayList2 = this.items;
        AdvancedFragment advancedFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList2, "$items");
                Intrinsics.checkNotNullParameter(actionState, "$len");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                // The binding may be null, in which case the label update is skipped but the value
                // is still saved.
                FragmentAdvancedBinding settingsBinding = advancedFragment.get_binding();
                if (settingsBinding != null) {
                    textView = settingsBinding.lengthStateText;
                }
                if (textView != null) {
                    // For instance, with items ["5", "10"], values [5, 10] and index 1 selected,
                    // the label shows "10" and 10 is stored everywhere below.
                    textView.setText((CharSequence) arrayList2.get(wheelView.getSelectedIndex()));
                }
                Object obj = arrayList.get(wheelView.getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // values may hold any Number, and intValue truncates, so a stored 2.7 would become
                // 2.
                int intValue = ((Number) obj).intValue();
                ForegroundService.notificationLength = intValue;
                actionState.value = intValue;
                // The same number goes to the static field, the holder and the
                // "notification_length" preference, keeping all three in step.
                advancedFragment.getSetPref().edit().putInt("notification_length", actionState.value).apply();
                ActionDialog actionDialog2 = (ActionDialog) dialogRef.value;
                Intrinsics.checkNotNull(actionDialog2);
                // The dialog is refreshed last, after the value has been saved.
                actionDialog2.refresh();
                return;
            case 1:
                int i3 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList2, "$items");
                Intrinsics.checkNotNullParameter(actionState, "$delay");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                FragmentAdvancedBinding settingsBinding2 = advancedFragment.get_binding();
                if (settingsBinding2 != null) {
                    textView = settingsBinding2.delayStateText;
                }
                if (textView != null) {
                    textView.setText((CharSequence) arrayList2.get(wheelView.getSelectedIndex()));
                }
                Object obj2 = arrayList.get(wheelView.getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                int intValue2 = ((Number) obj2).intValue();
                ForegroundService.notificationDelay = intValue2;
                actionState.value = intValue2;
                // Same sequence as variant 0, but for the delay label, the static field and the
                // "notification_delay" key.
                advancedFragment.getSetPref().edit().putInt("notification_delay", actionState.value).apply();
                ActionDialog actionDialog3 = (ActionDialog) dialogRef.value;
                Intrinsics.checkNotNull(actionDialog3);
                actionDialog3.refresh();
                return;
            case 2:
                int i4 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList2, "$items");
                Intrinsics.checkNotNullParameter(actionState, "$activityState");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                FragmentAdvancedBinding settingsBinding3 = advancedFragment.get_binding();
                if (settingsBinding3 != null) {
                    textView = settingsBinding3.activityStateText;
                }
                if (textView != null) {
                    textView.setText((CharSequence) arrayList2.get(wheelView.getSelectedIndex()));
                }
                Object obj3 = arrayList.get(wheelView.getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                int intValue3 = ((Number) obj3).intValue();
                ForegroundService.activityNotificationLevel = intValue3;
                actionState.value = intValue3;
                // The preference is written before any attempt to reach the watch, so it is
                // already saved if the send step throws.
                advancedFragment.getSetPref().edit().putInt("activity_notification_level", actionState.value).apply();
                ServiceState serviceState = ForegroundService.watchState;
                // Nothing is sent unless the service reports running and the current watch config
                // is enabled, and the setting is saved either way.
                if (serviceState.running) {
                    WatchConfig watchConfig = (WatchConfig) serviceState.value;
                    if (watchConfig.enabled) {
                        // Push the new activity notification level to the connected watch
                        byte[] buildFrame = WatchUtilsKt.toByteArray(171, 0, 5, 255, 145, 128, watchConfig.count, watchConfig.level);
                        int i5 = EventDispatcher.lastId;
                        // The frame's last two values come from the config's count and level, and
                        // the frame is handed to EventDispatcher.post.
                        EventDispatcher.post(new EventData(buildFrame));
                    }
                }
                ActionDialog actionDialog4 = (ActionDialog) dialogRef.value;
                Intrinsics.checkNotNull(actionDialog4);
                actionDialog4.refresh();
                return;
            default:
                int i6 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList2, "$items");
                Intrinsics.checkNotNullParameter(actionState, "$lostdelay");
                Intrinsics.checkNotNullParameter(arrayList, "$value");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                FragmentAdvancedBinding settingsBinding4 = advancedFragment.get_binding();
                if (settingsBinding4 != null) {
                    textView = settingsBinding4.lostTimeText;
                }
                if (textView != null) {
                    textView.setText((CharSequence) arrayList2.get(wheelView.getSelectedIndex()));
                }
                Object obj4 = arrayList.get(wheelView.getSelectedIndex());
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                int intValue4 = ((Number) obj4).intValue();
                ForegroundService.lostTimeDelay = intValue4;
                actionState.value = intValue4;
                // Any variant other than 0 to 2 updates the lost time label, lostTimeDelay and the
                // "lost_time_delay" preference.
                advancedFragment.getSetPref().edit().putInt("lost_time_delay", actionState.value).apply();
                ActionDialog actionDialog5 = (ActionDialog) dialogRef.value;
                Intrinsics.checkNotNull(actionDialog5);
                actionDialog5.refresh();
                return;
        }
    }
}
