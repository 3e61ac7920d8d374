/*
 * Persists one boolean advanced setting per listener instance and, for most settings, copies the
 * new value into a matching static flag on ForegroundService. The constructor fixes which setting
 * an instance handles through kind. Every onToggle call switches on that kind, writes the value
 * through the fragment's getSetPref() editor and returns. The lost-state and trigger-screen
 * settings also show or hide a related layout in the fragment's binding, and the location setting
 * may request permissions instead of storing the value.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.cyrevia.chronos.fragments.AdvancedFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;

import databinding.FragmentAdvancedBinding;
import app.ui.ToggleCallback;
import kotlin.jvm.internal.Intrinsics;

// Stores one advanced setting per kind and mirrors it into the service flags
public final class AdvancedToggleListener implements ToggleCallback {
    /**
     * Chooses the setting in onToggle: 0 to 12 each have their own key, and any other value,
     * negative ones included, falls to the default branch and writes capitalize.
     */
    public final int kind;
    /**
     * Supplies the preferences through getSetPref(), and for kinds 4, 6 and 7 also the binding and
     * permission calls; it is null-checked at the start of every branch, before anything is
     * written.
     */
    public final AdvancedFragment fragment;

    public AdvancedToggleListener(AdvancedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * z is the new toggle state. Each branch stores it with apply(), which updates the in-memory
     * preferences at once and writes to disk in the background, so a later read through
     * getSetPref() sees the new value.
     */
    @Override
    public final void onToggle(boolean z) {
        switch (this.kind) {
            // Kinds 0 and 5 only store the value; no ForegroundService flag is set for them here.
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("mtu_request", z).apply();
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("emoji_convert", z).apply();
                    // The static flag is set after the preference is queued, so both hold the same
                    // value when the branch returns; no service instance is needed to write it.
                    ForegroundService.emojiConvert = z;
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("notification_time", z).apply();
                    ForegroundService.notificationTime = z;
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("notification_title", z).apply();
                    ForegroundService.notificationTitle = z;
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("lost_state", z).apply();
                    ForegroundService.lostState = z;
                    // get_binding() may return null, for example when the fragment has no view;
                    // then only the preference and the flag change, and the layout visibility is
                    // left as it was.
                    FragmentAdvancedBinding binding = this.fragment.get_binding();
                    View lostLayout;
                    if (z) {
                        if (binding != null && (lostLayout = binding.lostLayout) != null) {
                            lostLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding != null && (lostLayout = binding.lostLayout) != null) {
                            lostLayout.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("pref_start_at_boot", z).apply();
                    return;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("trigger_screen", z).apply();
                    ForegroundService.triggerScreen = z;
                    FragmentAdvancedBinding binding = this.fragment.get_binding();
                    View triggerLayout;
                    if (binding != null && (triggerLayout = binding.triggerLayout) != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE, so this matches the explicit
                        // constants used for lostLayout in kind 4.
                        triggerLayout.setVisibility(z ? 0 : 8);
                    }
                    return;
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    SharedPreferences.Editor edit = this.fragment.getSetPref().edit();
                    // Turning location on without the permission stores nothing: both location
                    // permissions are requested with code 7498349, and the preference keeps its
                    // old value. Turning it off, or turning it on with the permission already
                    // held, writes location_update. No ForegroundService flag is set for this
                    // kind.
                    if (z && !this.fragment.hasLocationPermission()) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        if (!this.fragment.hasLocationPermission()) {
                            arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
                            arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                        }
                        if (!arrayList.isEmpty()) {
                            this.fragment.requestPermissions(arrayList.toArray(new String[0]), 7498349);
                        }
                    } else {
                        edit.putBoolean("location_update", z);
                        edit.apply();
                    }
                    return;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("notification_alert", z).apply();
                    ForegroundService.notificationAlert = z;
                    return;
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("trigger_screen_start", z).apply();
                    ForegroundService.triggerScreenStart = z;
                    return;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("split_packets", z).apply();
                    ForegroundService.splitPackets = z;
                    return;
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("convert_greek", z).apply();
                    ForegroundService.convertGreek = z;
                    return;
                }
            case 12:
                {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("notification_buffer", z).apply();
                    ForegroundService.notificationBuffer = z;
                    return;
                }
            default:
                {
                    // Reached for kind 13 and for any other unlisted kind.
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    this.fragment.getSetPref().edit().putBoolean("capitalize", z).apply();
                    ForegroundService.capitalize = z;
                    return;
                }
        }
    }
}
