/*
 * Runnable that applies a WatchEvent to SetupActivity's views; Android allows view changes only on
 * the UI thread. Constructor argument order picks the mode. Activity first gives mode 0, which
 * shows a connection result. Event first gives mode 1, which shows a self-test result. Each mode
 * changes the next button only while setupStep is on its own step (1 for connection, 2 for
 * self-test). Mode 1 also schedules SetupStatusRunnable mode 1, which restores the self-test label
 * five seconds later.
 */
package app.chronos.callbacks;

import android.os.Handler;
import android.view.View;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.SetupActivity;

import app.binding.SetupBinding;
import app.watchface.WatchEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SetupEventRunnable implements Runnable {
    /**
     * Set only by the constructors, to 0 or 1; run treats every value except 0 as the self-test
     * path.
     */
    public final int mode;
    public final SetupActivity activity;
    public final WatchEvent event;

    /**
     * Only the argument order separates this constructor from the other one, so swapping the
     * arguments at a call site changes the behaviour.
     */
    public SetupEventRunnable(SetupActivity setupActivity, WatchEvent watchEvent) {
        this.mode = 0;
        this.activity = setupActivity;
        this.event = watchEvent;
    }

    /**
     * Event-first order gives mode 1, the self-test display.
     */
    public SetupEventRunnable(WatchEvent watchEvent, SetupActivity setupActivity) {
        this.mode = 1;
        this.event = watchEvent;
        this.activity = setupActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SetupActivity setupActivity = this.activity;
        WatchEvent event = this.event;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                SetupBinding setupBinding = setupActivity.binding;
                if (setupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding.progressBar.setVisibility(View.GONE);
                SetupBinding setupBinding2 = setupActivity.binding;
                if (setupBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The connected label and event.text are joined with one space. For example,
                // "Connected" and "Watch A" give "Connected Watch A".
                setupBinding2.connectedText.setText(setupActivity.getString(R.string.connected) + " " + event.text);
                // The next button is shown only while the user is still on step 1; if they have
                // moved on, only the label changes.
                if (setupActivity.setupStep == 1) {
                    SetupBinding setupBinding3 = setupActivity.binding;
                    if (setupBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding3.nextButtonText.setText(setupActivity.getString(R.string.next));
                    SetupBinding setupBinding4 = setupActivity.binding;
                    if (setupBinding4 != null) {
                        setupBinding4.nextLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // When state is true, the self-test OK string is shown and retry is hidden; when
                // it is false, event.text is shown and retry is offered.
                if (event.state) {
                    SetupBinding setupBinding5 = setupActivity.binding;
                    if (setupBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding5.testText.setText(setupActivity.getString(R.string.self_test_ok));
                    SetupBinding setupBinding6 = setupActivity.binding;
                    if (setupBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding6.retryButton.setVisibility(View.GONE);
                    // On step 2 a passed test labels the button Next.
                    if (setupActivity.setupStep == 2) {
                        SetupBinding setupBinding7 = setupActivity.binding;
                        if (setupBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setupBinding7.nextButtonText.setText(setupActivity.getString(R.string.next));
                        SetupBinding setupBinding8 = setupActivity.binding;
                        if (setupBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setupBinding8.nextLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    SetupBinding setupBinding9 = setupActivity.binding;
                    if (setupBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding9.testText.setText(event.text);
                    SetupBinding setupBinding10 = setupActivity.binding;
                    if (setupBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setupBinding10.retryButton.setVisibility(View.VISIBLE);
                    // On step 2 a failed test still lets the user go on, with the button labelled
                    // Skip.
                    if (setupActivity.setupStep == 2) {
                        SetupBinding setupBinding11 = setupActivity.binding;
                        if (setupBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setupBinding11.nextButtonText.setText(setupActivity.getString(R.string.skip));
                        SetupBinding setupBinding12 = setupActivity.binding;
                        if (setupBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setupBinding12.nextLayout.setVisibility(View.VISIBLE);
                    }
                }
                // This runs whether the test passed or failed. new Handler() with no Looper binds
                // to the current thread's Looper, so run must happen on a thread that has one.
                // After 5000 ms, SetupStatusRunnable mode 1 puts the self-test label back.
                new Handler().postDelayed(new SetupStatusRunnable(setupActivity, 1), 5000L);
                return;
        }
    }
}
