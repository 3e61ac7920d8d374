/*
 * The kind passed to the constructor decides how target is cast. Kind 0 treats target as a
 * DeveloperFragment and writes unable_load_dials into the empty view of its binding. Any other
 * kind treats target as a k9.g_2, calls its a(), and schedules a k9.f_2 on its executor c after a
 * growing delay.
 */
package app.ui;

import android.widget.TextView;

import app.binding.HomeBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Task failure: logs the exception and shows the "unable to load" message, or reschedules
 * the refresh with a doubling delay capped at 960 seconds.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 0:
                DeveloperFragment this$0 = (DeveloperFragment) this.target;
                int i = DeveloperFragment.defaultMode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                n6.o_2.r(new Object[]{it});
                HomeBinding homeBinding = this$0.binding;
                // When the fragment's binding is null, no message is shown and the method returns
                // normally after logging.
                TextView textView = homeBinding != null ? (TextView) homeBinding.emptyView : null;
                if (textView == null) {
                    return;
                }
                textView.setText(this$0.w(R.string.unable_load_dials));
                return;
            default:
                k9.g_2 retryScheduler = (k9.g_2) this.target;
                retryScheduler.a();
                // The delay is in seconds. A value of -1 means there was no earlier attempt and
                // starts it at 30; otherwise the delay doubles while it stays below 960. This
                // gives 30, 60, 120, 240, 480, 960, and then 960 for every later failure, because
                // 1920 is not below 960.
                retryScheduler.e = retryScheduler.e == -1 ? 30L : retryScheduler.e * 2 < 960 ? retryScheduler.e * 2 : 960L;
                // The future returned by schedule replaces the one held in d.
                retryScheduler.d = retryScheduler.c.schedule(new k9.f_2(retryScheduler, 1), retryScheduler.e, TimeUnit.SECONDS);
                return;
        }
    }
}
