/*
 * Handles taps on custom dialog buttons for the main activity. Every mode first dismisses the
 * AlertDialog held in the shared Ref.ObjectRef, then acts on the mode chosen at construction. Mode
 * 0 opens the notification-listener settings, mode 1 navigates to the apps screen, and any other
 * mode hides the setup layout, shows the bottom navigation and goes to the watch screen. The
 * holder must already contain the created dialog when a click arrives, or the not-null check
 * throws.
 */
package app.chronos.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import databinding.ActivityMainBinding;
import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import nav.NavHelper;

public final class DialogActionListener implements View.OnClickListener {
    private final int action;
    /**
     * Holder shared with the code that builds the dialog; it is filled after the listener is
     * created, so it is read at click time rather than in the constructor.
     */
    private final Ref.ObjectRef dialog;
    private final MainActivity activity;

    public DialogActionListener(Ref.ObjectRef o, MainActivity c, int i) {
        action = i;
        dialog = o;
        activity = c;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        Ref.ObjectRef dialog = this.dialog;
        switch (action) {
            case 0:
                LambdaBlock lambdaBlock = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object value = dialog.element;
                Intrinsics.checkNotNull(value);
                ((AlertDialog) value).dismiss();
                // Both branches of the version check build the same settings intent.
                Intent intent = Build.VERSION.SDK_INT >= 22
                        ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                activity.startActivity(intent);
                return;
            case 1:
                LambdaBlock lambdaBlock2 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object value2 = dialog.element;
                Intrinsics.checkNotNull(value2);
                ((AlertDialog) value2).dismiss();
                // Navigation goes through the activity's nav controller, so the apps destination
                // has to exist in that graph.
                NavHelper.getNavController(activity).navigate(R.id.navigation_apps, null);
                return;
            default:
                LambdaBlock lambdaBlock3 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object value3 = dialog.element;
                Intrinsics.checkNotNull(value3);
                ((AlertDialog) value3).dismiss();
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The setup layout is hidden before the bottom navigation is shown, then the watch
                // destination is opened.
                binding.setupLayout.setVisibility(View.GONE);
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 != null) {
                    ((BottomNavigationView) binding2.navView).setVisibility(View.VISIBLE);
                    NavHelper.getNavController(activity).navigate(R.id.navigation_watch, null);
                    return;
                }
                // Reached only when the binding became null between the two reads; the helper
                // throws and the trailing throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
