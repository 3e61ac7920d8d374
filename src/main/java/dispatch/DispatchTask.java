package dispatch;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyrevia.chronos.fragments.DashboardFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.db.williamchart.data.Scale;

import java.util.ArrayList;
import java.util.Collections;

import app.binding.ChartsBinding;
import app.watchface.WatchConfig;
import kotlin.Pair;
import models.WatchRecord;

/**
 * Work the dashboard runs on a thread of its own; kind says which. Kind 25 fills the watch battery
 * card: the watch's current level on batteryProgress and the stored battery readings (one per
 * hour, DashboardFragment.uniqueDialItems, newest first) on batteryChart, oldest to newest on a
 * 0..100 scale. The views are set on the main thread.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            showBattery((DashboardFragment) target);
        }
    }

    private static void showBattery(DashboardFragment fragment) {
        ArrayList<WatchRecord> records = new ArrayList<>(fragment.uniqueDialItems);
        Collections.reverse(records);
        ArrayList<Pair<String, Float>> points = new ArrayList<>();
        for (WatchRecord record : records) {
            points.add(new Pair<>("", (float) record.level));
        }
        int level = ((WatchConfig) ForegroundService.watchState.value).level;
        new Handler(Looper.getMainLooper()).post(() -> {
            ChartsBinding binding = fragment.binding;
            if (binding == null) {
                return;
            }
            binding.batteryProgress.setProgress(level);
            if (!points.isEmpty()) {
                binding.batteryChart.setScale(new Scale(0.0f, 100.0f));
                binding.batteryChart.show(points);
                binding.batteryChart.setVisibility(View.VISIBLE);
            }
        });
    }
}
