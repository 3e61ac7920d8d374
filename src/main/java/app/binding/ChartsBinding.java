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
 * Holder for the charts screen's views. Every field is final and keeps the reference passed in,
 * with no null check.
 */
public final class ChartsBinding {
    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final LineChartView overviewChart;
    public final LineChartView compareChart;
    public final ProgressBar loadingIndicator;
    public final TextView compareLabel;
    public final ConstraintLayout summaryPanel;
    public final LinearLayout legendPanel;
    public final ConstraintLayout statsPanel;
    public final ConstraintLayout goalPanel;
    public final ConstraintLayout historyPanel;
    public final ConstraintLayout tipsPanel;
    public final LinearLayout axisPanel;
    public final TextView maxLabel;
    public final TextView minLabel;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final LinearLayout filterPanel;
    public final LineChartView dailyChart;
    public final TextView dailyLabel;
    public final ImageView trendIcon;
    public final LinearLayout trendPanel;
    public final LineChartView weeklyChart;
    public final TextView weekLabel;
    public final LineChartView monthlyChart;
    public final LineChartView yearChart;
    public final TextView yearLabel;
    public final ProgressBar refreshProgress;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;
    public final LineChartView hourlyChart;
    public final TextView footerText;
    public final TextView monthLabel;

    /**
     * Thirty-five arguments bind by position. Seven are LineChartView, ten are TextView and three
     * are plain View, so a swap within one type compiles and ties a chart or label to the wrong
     * name. The order is not grouped by period: hourlyChart and monthLabel come near the end, away
     * from the other charts and labels. Keep parameter, field and assignment order the same when
     * editing.
     */
    public ChartsBinding(FrameLayout rootLayout, TextView titleText, LineChartView overviewChart,
            LineChartView compareChart, ProgressBar loadingIndicator, TextView compareLabel,
            ConstraintLayout summaryPanel, LinearLayout legendPanel, ConstraintLayout statsPanel,
            ConstraintLayout goalPanel, ConstraintLayout historyPanel, ConstraintLayout tipsPanel,
            LinearLayout axisPanel, TextView maxLabel, TextView minLabel, View dividerTop, View dividerMiddle,
            View dividerBottom, LinearLayout filterPanel, LineChartView dailyChart, TextView dailyLabel,
            ImageView trendIcon, LinearLayout trendPanel, LineChartView weeklyChart, TextView weekLabel,
            LineChartView monthlyChart, LineChartView yearChart, TextView yearLabel, ProgressBar refreshProgress,
            RecyclerView itemList, SwipeRefreshLayout swipeRefresh, TextView emptyText, LineChartView hourlyChart,
            TextView footerText, TextView monthLabel) {
        // There is one assignment per final field, in declaration order. Dropping one fails to
        // compile rather than leaving the field null.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.overviewChart = overviewChart;
        this.compareChart = compareChart;
        this.loadingIndicator = loadingIndicator;
        this.compareLabel = compareLabel;
        this.summaryPanel = summaryPanel;
        this.legendPanel = legendPanel;
        this.statsPanel = statsPanel;
        this.goalPanel = goalPanel;
        this.historyPanel = historyPanel;
        this.tipsPanel = tipsPanel;
        this.axisPanel = axisPanel;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.filterPanel = filterPanel;
        this.dailyChart = dailyChart;
        this.dailyLabel = dailyLabel;
        this.trendIcon = trendIcon;
        this.trendPanel = trendPanel;
        this.weeklyChart = weeklyChart;
        this.weekLabel = weekLabel;
        this.monthlyChart = monthlyChart;
        this.yearChart = yearChart;
        this.yearLabel = yearLabel;
        this.refreshProgress = refreshProgress;
        this.itemList = itemList;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.hourlyChart = hourlyChart;
        this.footerText = footerText;
        this.monthLabel = monthLabel;
    }
}
