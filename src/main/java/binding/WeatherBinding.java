/*
 * Holds the weather screen's views as final fields, each set once by the constructor. It does no
 * lookup or inflation itself, so the caller must pass every view in parameter order.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.williamchart.view.LineChartView;

/**
 * Views of fragment_weather, named after their ids, in the order WeatherFragment passes them.
 */
public final class WeatherBinding {
    /**
     * root is the outermost view, the one handed to the fragment as its content.
     */
    public final FrameLayout root;
    public final LinearLayout cardOverview;
    public final LinearLayout cardWeather;
    public final RecyclerView recyclerWeather;
    public final LineChartView temperatureChart;
    public final TextView weatherCity;
    public final TextView weatherCondition;
    public final LinearLayout weatherConfig;
    public final TextView weatherCountry;
    public final ImageView weatherIcon;
    public final TextView weatherTemp;

    /**
     * Several parameters share a type, such as four TextViews and three LinearLayouts, so swapped
     * arguments still compile and only show up as wrong text or layout.
     */
    public WeatherBinding(FrameLayout root, LinearLayout cardOverview, LinearLayout cardWeather,
            RecyclerView recyclerWeather, LineChartView temperatureChart, TextView weatherCity,
            TextView weatherCondition, LinearLayout weatherConfig, TextView weatherCountry,
            ImageView weatherIcon, TextView weatherTemp) {
        this.root = root;
        this.cardOverview = cardOverview;
        this.cardWeather = cardWeather;
        this.recyclerWeather = recyclerWeather;
        this.temperatureChart = temperatureChart;
        this.weatherCity = weatherCity;
        this.weatherCondition = weatherCondition;
        this.weatherConfig = weatherConfig;
        this.weatherCountry = weatherCountry;
        this.weatherIcon = weatherIcon;
        this.weatherTemp = weatherTemp;
    }

    /**
     * Returns the same root given to the constructor.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
