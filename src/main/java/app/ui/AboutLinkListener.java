/*
 * Dispatches clicks on about-screen controls by the index fixed at construction. Indices 0 to 7
 * each pass one fixed web address to the fragment's openUrl. Index 8 hides the clock overlay and
 * shows the header image, and every other index does the reverse. One class serves many views, so
 * each view needs its own instance with the right index. onClick never reads the view it receives.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.binding.HomeBinding;

import com.cyrevia.chronos.fragments.AboutFragment;
import com.cyrevia.chronos.widgets.ClockView;
import kotlin.jvm.internal.Intrinsics;


public final class AboutLinkListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 each have a case, and any other value, negative
     * ones included, falls to default.
     */
    public final int index;
    /**
     * Every branch first checks this fragment for null, so a null fragment makes the click throw
     * before any URL opens or any view changes.
     */
    public final AboutFragment fragment;

    public AboutLinkListener(AboutFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AboutFragment frag = this.fragment;
        int idx = this.index;
        switch (idx) {
            case 0: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // Cases 0 to 7 differ only in the address passed here, and each returns at once,
                // so no click opens more than one address.
                frag.openUrl("https://app.example");
                return;
            }
            case 1: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://chat.example/channel");
                return;
            }
            case 2: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://forum.example/topic");
                return;
            }
            case 3: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://code.example/readme#translate");
                return;
            }
            case 4: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://code.example/watch-faces");
                return;
            }
            case 5: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://donate.example/pay");
                return;
            }
            case 6: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://donate.example/tip");
                return;
            }
            case 7: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.openUrl("https://social.example/app");
                return;
            }
            case 8: {
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // hide the clock and show the header image
                HomeBinding binding = frag.binding;
                // The binding is read once for each view, and each view changes only if it is
                // found. A fragment with no bound view makes this case a silent no-op, and it does
                // not throw.
                ClockView clockView = binding != null ? (ClockView)binding.overlayView : null;
                if (clockView != null) {
                    clockView.setVisibility(View.GONE);
                }
                HomeBinding binding2 = frag.binding;
                ImageView imageView = binding2 != null ? (ImageView)binding2.headerView : null;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // Default handles every index other than 0 to 8 and mirrors case 8. An instance
                // with index 8 and one with another index therefore switch the screen between
                // header image and clock.
                int initial = AboutFragment.initialValue;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // show the clock and hide the header image
                HomeBinding binding3 = frag.binding;
                ClockView clockView2 = binding3 != null ? (ClockView)binding3.overlayView : null;
                if (clockView2 != null) {
                    clockView2.setVisibility(View.VISIBLE);
                }
                HomeBinding binding4 = frag.binding;
                ImageView imageView2 = binding4 != null ? (ImageView)binding4.headerView : null;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
