/*
 * Runs one of two weather-screen updates on the fragment, chosen by action: 0 redraws the
 * temperature chart, and any other value shows the network warning in the GPS status view.
 */
package app.ui;

import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WeatherFragment;

public final class WeatherRunnable implements Runnable {
    public final int action;
    public final WeatherFragment fragment;

    public WeatherRunnable(WeatherFragment weatherFragment, int action) {
        this.action = action;
        this.fragment = weatherFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        WeatherFragment weatherFragment = this.fragment;
        switch (i) {
            case 0:
                int defaultFlags = WeatherFragment.defaultFlags;
                weatherFragment.updateTemperatureChart();
                return;
            default:
                // Nothing is shown if the fragment's status view is null.
                TextView textView = weatherFragment.gpsStatusView;
                if (textView != null) {
                    textView.setText(weatherFragment.getString(R.string.network_warn));
                    return;
                }
                return;
        }
    }
}
