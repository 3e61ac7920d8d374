/*
 * Gives the dashboard code one object through which it reaches every chart, label, progress bar,
 * card and container of the screen, so view lookups happen once, wherever the object is built, and
 * the rest of the code reads plain fields. Nothing here reads, formats or redraws a view; the
 * constructor is the only code, and it copies each argument straight into its field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.db.williamchart.view.LineChartView;

/**
 * Holder for the dashboard screen's views (fragment_dashboard). Every field is final and keeps the reference passed in,
 * with no null check.
 */
public final class ChartsBinding {
    /**
     * The sole FrameLayout argument, so its type alone keeps it from being mixed up with any other
     * parameter.
     */
    public final FrameLayout rootLayout;
    public final TextView averageUsage;
    /**
     * barChart is a LineChartView like the six other charts, so it takes the same chart calls as
     * heartChart or sleepChart despite its name.
     */
    public final LineChartView barChart;
    public final LineChartView batteryChart;
    /**
     * batteryProgress and progressBar3 are the only two ProgressBar fields, so passing them in the
     * wrong order compiles and shows progress on the other bar.
     */
    public final ProgressBar batteryProgress;
    public final TextView cal;
    /**
     * Five ConstraintLayout fields (cardFeaturedContent, cardOxygen, cardPressure, cardSleep,
     * cardSteps) can be swapped without a compile error; cardHeart is a LinearLayout, so code that
     * treats all metric cards alike must use their common View or ViewGroup type.
     */
    public final ConstraintLayout cardFeaturedContent;
    public final LinearLayout cardHeart;
    public final ConstraintLayout cardOxygen;
    public final ConstraintLayout cardPressure;
    public final ConstraintLayout cardSleep;
    public final ConstraintLayout cardSteps;
    public final LinearLayout cardTopDials;
    public final TextView dialsTitle;
    public final TextView dis;
    public final View divider;
    public final View divider2;
    public final View divider3;
    public final LinearLayout featureClose;
    public final LineChartView heartChart;
    public final TextView heartText;
    public final ImageView imageFeature;
    public final LinearLayout onlineView;
    public final LineChartView oxygenChart;
    public final TextView oxygenText;
    /**
     * Pressure is the only metric with two charts, pressureHChart and pressureLChart, against a
     * single pressureText label; they are adjacent and of one type, which makes them the easiest
     * pair to transpose.
     */
    public final LineChartView pressureHChart;
    public final LineChartView pressureLChart;
    public final TextView pressureText;
    public final ProgressBar progressBar3;
    /**
     * recyclerFeatured and refreshLayout are the only RecyclerView and SwipeRefreshLayout, so
     * their types pin them to the right position.
     */
    public final RecyclerView recyclerFeatured;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView remainingTime;
    public final LineChartView sleepChart;
    public final TextView sleepText;
    public final TextView step;

    /**
     * Thirty-five arguments bind by position. Seven are LineChartView, ten are TextView and three
     * are plain View, so a swap within one type compiles and ties a chart or label to the wrong
     * name. Fields and parameters are named after the view ids of fragment_dashboard and follow
     * the ids' alphabetical order, the order DashboardFragment passes them in. Keep parameter,
     * field and assignment order the same when editing.
     */
    public ChartsBinding(FrameLayout rootLayout, TextView averageUsage, LineChartView barChart,
            LineChartView batteryChart, ProgressBar batteryProgress, TextView cal,
            ConstraintLayout cardFeaturedContent, LinearLayout cardHeart, ConstraintLayout cardOxygen,
            ConstraintLayout cardPressure, ConstraintLayout cardSleep, ConstraintLayout cardSteps,
            LinearLayout cardTopDials, TextView dialsTitle, TextView dis, View divider, View divider2,
            View divider3, LinearLayout featureClose, LineChartView heartChart, TextView heartText,
            ImageView imageFeature, LinearLayout onlineView, LineChartView oxygenChart, TextView oxygenText,
            LineChartView pressureHChart, LineChartView pressureLChart, TextView pressureText, ProgressBar progressBar3,
            RecyclerView recyclerFeatured, SwipeRefreshLayout refreshLayout, TextView remainingTime, LineChartView sleepChart,
            TextView sleepText, TextView step) {
        this.rootLayout = rootLayout;
        this.averageUsage = averageUsage;
        this.barChart = barChart;
        this.batteryChart = batteryChart;
        this.batteryProgress = batteryProgress;
        this.cal = cal;
        this.cardFeaturedContent = cardFeaturedContent;
        this.cardHeart = cardHeart;
        this.cardOxygen = cardOxygen;
        this.cardPressure = cardPressure;
        this.cardSleep = cardSleep;
        this.cardSteps = cardSteps;
        this.cardTopDials = cardTopDials;
        this.dialsTitle = dialsTitle;
        this.dis = dis;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.featureClose = featureClose;
        this.heartChart = heartChart;
        this.heartText = heartText;
        this.imageFeature = imageFeature;
        this.onlineView = onlineView;
        this.oxygenChart = oxygenChart;
        this.oxygenText = oxygenText;
        this.pressureHChart = pressureHChart;
        this.pressureLChart = pressureLChart;
        this.pressureText = pressureText;
        this.progressBar3 = progressBar3;
        this.recyclerFeatured = recyclerFeatured;
        this.refreshLayout = refreshLayout;
        this.remainingTime = remainingTime;
        this.sleepChart = sleepChart;
        this.sleepText = sleepText;
        this.step = step;
    }
}
