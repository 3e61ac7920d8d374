/*
 * Applies a WatchEvent to the main activity's views, using the mode chosen at construction. Mode 0
 * shows the connection state, mode 1 starts or stops the sync icon animation, and mode 2 shows
 * transfer progress on a donut chart. Any other mode, including the 3 set by the two-argument
 * constructor, shows battery level and charging state. Each mode touches views, so the runnable
 * must run on the main thread.
 */
package app.chronos.callbacks;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import databinding.ActivityMainBinding;
import com.db.williamchart.view.DonutChartView;
import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;
import c0.FileUtils;
import app.watchface.WatchEvent;

public final class EventUiRunnable implements Runnable {
    /**
     * Fixed per instance: 0 connection, 1 sync, 2 transfer; every other value takes the battery
     * branch.
     */
    private final int mode;
    private final WatchEvent event;
    private final MainActivity activity;

    /**
     * The two-argument form always selects mode 3, the battery display.
     */
    public EventUiRunnable(MainActivity c, WatchEvent e) {
        this.mode = 3;
        this.event = e;
        this.activity = c;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        WatchEvent event = this.event;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                LambdaBlock lambdaBlock = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // A connection update also reopens the service toggle that ActionClickListener2
                // locks after each tap.
                activity.isStarted = false;
                boolean connected = event.state;
                int count = event.value;
                if (connected) {
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding.connectionIcon).setImageResource(2131231177);
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DonutChartView) binding2.donutCharge).setVisibility(View.VISIBLE);
                    // The progress bar is hidden on connect only when the event value is 0; a
                    // nonzero value leaves it as it was.
                    if (count == 0) {
                        ActivityMainBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ProgressBar) binding3.progressBar).setVisibility(View.GONE);
                    }
                } else {
                    ActivityMainBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding4.connectionIcon).setImageResource(2131230963);
                    ActivityMainBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DonutChartView) binding5.donutCharge).setVisibility(View.GONE);
                    ActivityMainBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.batteryLayout.setVisibility(View.GONE);
                    // On disconnect the battery views are hidden, and the progress bar is shown
                    // only when the value is 0.
                    if (count == 0) {
                        ActivityMainBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ProgressBar) binding7.progressBar).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                LambdaBlock lambdaBlock2 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
                boolean connected2 = event.state;
                if (connected2) {
                    ActivityMainBinding binding8 = activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding8.syncIcon).startAnimation(animation);
                } else {
                    ActivityMainBinding binding9 = activity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding9.syncIcon).clearAnimation();
                }
                // The progress bar is hidden only when syncing has stopped and the value is 0.
                if (event.value == 0 && !connected2) {
                    ActivityMainBinding binding10 = activity.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) binding10.progressBar).setVisibility(View.GONE);
                    break;
                }
                break;
            case 2:
                LambdaBlock lambdaBlock3 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                ActivityMainBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.transferLayout.setVisibility(View.VISIBLE);
                ActivityMainBinding binding12 = activity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding12.transferIcon).setImageResource(2131231173);
                ActivityMainBinding binding13 = activity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DonutChartView) binding13.transferDonut).setDonutColors(new int[]{-1});
                ActivityMainBinding binding14 = activity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DonutChartView) binding14.transferDonut).show(FileUtils.toDonutValue((float) event.value));
                Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.pulse);
                Intrinsics.checkNotNullExpressionValue(animation2, "loadAnimation(...)");
                // A freshly loaded animation has not started, so this check passes on every run
                // and the pulse restarts with each update.
                if (!animation2.hasStarted() || animation2.hasEnded()) {
                    ActivityMainBinding binding15 = activity.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding15.transferIcon).startAnimation(animation2);
                }
                break;
            default:
                LambdaBlock lambdaBlock4 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The value packs a state in the thousands and a battery level below
                int percent = event.value;
                // Integer division gives the state and the remainder gives the level: e.g. 1085
                // yields state 1 and level 85, and 42 yields state 0 and level 42.
                int state = percent / 1000;
                int percent2 = percent % 1000;
                DonutChartView donutChartView = activity.chargeDonut;
                if (donutChartView != null) {
                    donutChartView.setDonutColors(new int[]{-1});
                }
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
                // The donut starts from the default color set above; a level of 10 or less takes
                // the first color, 11 to 30 the second, and above 30 keeps the default, e.g. 25
                // takes the second.
                if (percent2 <= 10) {
                    DonutChartView donutChartView2 = activity.chargeDonut;
                    if (donutChartView2 != null) {
                        donutChartView2.setDonutColors(new int[]{Color.parseColor("#ff432e")});
                    }
                } else if (percent2 <= 30) {
                    DonutChartView donutChartView3 = activity.chargeDonut;
                    if (donutChartView3 != null) {
                        donutChartView3.setDonutColors(new int[]{Color.parseColor("#ffb778")});
                    }
                }
                // Only state 1 pulses the icon; state 2 and every other state clear the animation
                // and keep the default filter created above.
                if (state != 1) {
                    View view = activity.chargeIcon;
                    if (state != 2) {
                        if (view != null) {
                            view.clearAnimation();
                        }
                    } else if (view != null) {
                        view.clearAnimation();
                    }
                } else {
                    Animation animation3 = AnimationUtils.loadAnimation(activity, R.anim.pulse);
                    Intrinsics.checkNotNullExpressionValue(animation3, "loadAnimation(...)");
                    if (!animation3.hasStarted() || animation3.hasEnded()) {
                        View view2 = activity.chargeIcon;
                        if (view2 != null) {
                            view2.startAnimation(animation3);
                        }
                    }
                    // In state 1 the filter and donut color are replaced, so the level-based color
                    // chosen above is not shown while this state is set.
                    colorFilter = new PorterDuffColorFilter(-16711936, PorterDuff.Mode.SRC_IN);
                    DonutChartView donutChartView4 = activity.chargeDonut;
                    if (donutChartView4 != null) {
                        donutChartView4.setDonutColors(new int[]{-16711936});
                    }
                }
                ImageView imageView = activity.chargeIcon;
                if (imageView != null) {
                    imageView.setColorFilter(colorFilter);
                }
                DonutChartView donutChartView5 = activity.chargeDonut;
                if (donutChartView5 != null) {
                    // Only the level part reaches the chart, so the state digits never inflate the
                    // displayed value.
                    donutChartView5.show(FileUtils.toDonutValue((float) percent2));
                    break;
                }
                break;
        }
    }

    /**
     * Lets callers pick any mode; the field order differs from the other constructor but the
     * values stored are the same kind.
     */
    public EventUiRunnable(MainActivity c, WatchEvent e, int i) {
        this.mode = i;
        this.activity = c;
        this.event = e;
    }
}
