/*
 * Reacts to one of two notification switches, chosen by mode: 0 for SMS notifications, any other
 * value for call notifications. Turning a switch off is always stored in the ForegroundService
 * flag and the preferences editor. Turning it on is stored only when the needed permissions are
 * already held. Otherwise the missing permission names go to fragment.V with 42 for SMS or 52 for
 * calls, and nothing is stored.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;

import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.ui.ToggleCallback;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionHandler implements ToggleCallback {
    public final SharedPreferences.Editor editor;
    public final NotificationsFragment fragment;

    public NotificationPermissionHandler(NotificationsFragment fragment, SharedPreferences.Editor edit, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.editor = edit;
    }

    /**
     * mode is set once in the constructor and picks the SMS path (0) or the call path (anything
     * else).
     */
    public final int mode;

    @Override
    public final void onToggle(boolean isChecked) {
        // i acts as a flag and becomes 1 only when every required permission is already held.
        int i = 0;
        if (mode == 0) {
            int i2 = NotificationsFragment.NO_FLAGS;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Disabling needs no permission, so the value is written straight to the static flag
            // and the sms_notify preference.
            if (!isChecked) {
                ForegroundService.smsNotify = isChecked;
                editor.putBoolean("sms_notify", isChecked);
                editor.apply();
                return;
            }
            if (fragment.hasSmsPermission() && fragment.hasContactsPermission()) {
                i = 1;
            }
            if (i != 0) {
                ForegroundService.smsNotify = isChecked;
                editor.putBoolean("sms_notify", isChecked);
                editor.apply();
                return;
            }
            // Each missing group adds its permission names. The SMS group adds both READ_SMS and
            // RECEIVE_SMS.
            ArrayList arrayList = new ArrayList();
            if (!fragment.hasSmsPermission()) {
                arrayList.add("android.permission.READ_SMS");
                arrayList.add("android.permission.RECEIVE_SMS");
            }
            if (!fragment.hasContactsPermission()) {
                arrayList.add("android.permission.READ_CONTACTS");
            }
            if (!arrayList.isEmpty()) {
                fragment.V(42, (String[]) arrayList.toArray(new String[0]));
                return;
            }
            return;
        }
        int i3 = NotificationsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!isChecked) {
            ForegroundService.callNotify = isChecked;
            editor.putBoolean("call_notify", isChecked).apply();
            return;
        }
        if (fragment.hasCallPermissions()) {
            i = 1;
        }
        if (i != 0) {
            ForegroundService.callNotify = isChecked;
            editor.putBoolean("call_notify", isChecked).apply();
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        if (!fragment.hasPhoneStatePermission()) {
            arrayList2.add("android.permission.READ_PHONE_STATE");
        }
        int i4 = Build.VERSION.SDK_INT;
        // READ_CALL_LOG is added only on API 28 or higher, and only when checkSelfPermission
        // returns a non-zero (not granted) result. On API 27 and below it is never requested.
        if (i4 >= 23 && f1.j_2.checkSelfPermission(fragment.W(), "android.permission.READ_CALL_LOG") != 0 && i4 >= 28) {
            arrayList2.add("android.permission.READ_CALL_LOG");
        }
        if (!fragment.hasContactsPermission()) {
            arrayList2.add("android.permission.READ_CONTACTS");
        }
        if (!arrayList2.isEmpty()) {
            // Code 52 marks the call request, separate from code 42 used for SMS.
            fragment.V(52, (String[]) arrayList2.toArray(new String[0]));
        }
    }
}
