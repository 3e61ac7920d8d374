/*
 * Shows step statistics for one selectable period as a line chart, a list, totals for steps,
 * calories and distance, a date label and a progress bar measured against a goal. F inflates the
 * layout, binds its views into a ChartBinding, and attaches the navigation and toggle listeners. N
 * calls refreshData, which rebuilds the period list from DbHandler for the current viewMode,
 * resets selectedIndex to 0 and calls updateChart. updateChart loads the rows for
 * periods[selectedIndex], draws them, fills the text views and list, and ends in updateProgress.
 * The fields viewMode, periods, selectedIndex, entries, weight, stepGoal, chartGoal and binding
 * carry state between these calls, and H clears binding.
 */
package com.cyrevia.chronos.fragments;

import app.chronos.support.DbHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;

import c0.FileUtils;

import app.sorting.ComparatorFactory;

import com.db.williamchart.view.LineChartView;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import d0.Checksum;

import compat.PermissionCompat;

import logging.LoggerHolder;

import com.db.williamchart.data.Scale;

import i2.z_2;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import com.db.williamchart.view.AxisChartView;

import app.logging.Logger2;

import app.adapters.StepsAdapter;

import kotlin.Pair;

import pd.ArrayConvertKt;
import pd.ListSorter;


import app.binding.ChartBinding;

import app.ui.CallbackDispatcher;
import app.ui.StepsButtonListener;

import app.watchface.DailyStats;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every view access goes through the nullable binding field, so calls that run after H has nulled
 * it skip all UI work instead of throwing.
 */
public final class StepsFragment extends z_2 {
    /**
     * Rows that updateChart has put on screen for the selected period, already filtered and
     * sorted; the same list is handed to StepsAdapter.
     */
    public ArrayList<DailyStats> entries = new ArrayList<>();
    /**
     * Periods the user can step through, built by refreshData; updateChart reads year, month and
     * day from the element at selectedIndex.
     */
    public ArrayList<DailyStats> periods = new ArrayList<>();
    /**
     * Picks how data is grouped: 0 and values above 2 read a single date, 1 groups by the month
     * field used as a week number, and 2 groups by calendar month.
     */
    public int viewMode;
    /**
     * Index into periods; refreshData resets it to 0, and it must stay below periodCount for
     * updateChart's lookups to succeed.
     */
    public int selectedIndex;
    /**
     * Cached size of periods; refreshData uses it to show the older-period button only when there
     * is more than one period.
     */
    public int periodCount;
    /**
     * Defaults to 70 until refreshData loads the profile value; it multiplies the step total when
     * the distance is formatted and is passed to StepsAdapter.
     */
    public int weight = 70;
    public int stepGoal = 5000;
    /**
     * Goal that updateChart scales for the current view and that updateProgress divides by; it
     * keeps the last computed value when periods is empty.
     */
    public int chartGoal = 5000;
    /**
     * Built in F; stays null until F succeeds and after H runs.
     */
    public ChartBinding binding;
    public static final int DAY_VIEW = 0;

    /**
     * Inflates the layout and looks up each required view in a fixed order; only when every lookup
     * is non-null does it build the binding, configure the list, and attach the button and toggle
     * listeners.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_steps, container, false);
        // id is reassigned before each lookup, so when a lookup returns null the chain falls
        // through with id still holding the ID that failed. The exception below then names exactly
        // that view.
        int id = R.id.barChart;
        LineChartView barChart = (LineChartView) Checksum.findViewOrNull(view, id);
        if (barChart != null) {
            id = R.id.buttonNext;
            LinearLayout buttonNext = (LinearLayout) Checksum.findViewOrNull(view, id);
            if (buttonNext != null) {
                id = R.id.buttonPrev;
                LinearLayout buttonPrev = (LinearLayout) Checksum.findViewOrNull(view, id);
                if (buttonPrev != null) {
                    id = R.id.cal;
                    TextView cal = (TextView) Checksum.findViewOrNull(view, id);
                    if (cal != null) {
                        id = R.id.cardSteps;
                        LinearLayout cardSteps = (LinearLayout) Checksum.findViewOrNull(view, id);
                        if (cardSteps != null) {
                            id = R.id.dateSelect;
                            ConstraintLayout dateSelect = (ConstraintLayout) Checksum.findViewOrNull(view, id);
                            if (dateSelect != null) {
                                id = R.id.dateView;
                                LinearLayout dateView = (LinearLayout) Checksum.findViewOrNull(view, id);
                                if (dateView != null) {
                                    id = R.id.dis;
                                    TextView dis = (TextView) Checksum.findViewOrNull(view, id);
                                    if (dis != null) {
                                        id = R.id.progressBar3;
                                        ProgressBar progressBar3 = (ProgressBar) Checksum.findViewOrNull(view, id);
                                        if (progressBar3 != null) {
                                            id = R.id.progressSteps;
                                            LinearLayout progressSteps = (LinearLayout) Checksum.findViewOrNull(view, id);
                                            if (progressSteps != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) Checksum.findViewOrNull(view, id);
                                                if (recyclerView != null) {
                                                    id = R.id.serviceGear;
                                                    ImageView serviceGear = (ImageView) Checksum.findViewOrNull(view, id);
                                                    if (serviceGear != null) {
                                                        id = R.id.step;
                                                        TextView step = (TextView) Checksum.findViewOrNull(view, id);
                                                        if (step != null) {
                                                            id = R.id.textDate;
                                                            TextView textDate = (TextView) Checksum.findViewOrNull(view, id);
                                                            if (textDate != null) {
                                                                id = R.id.viewSelect;
                                                                ToggleSwitch viewSelect = (ToggleSwitch) Checksum.findViewOrNull(view, id);
                                                                if (viewSelect != null) {
                                                                    // The inflated root is assumed to be a FrameLayout;
                                                                    // a different root type in the layout would fail
                                                                    // this cast.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    this.binding = new ChartBinding(root, barChart, buttonNext, buttonPrev, cal, dateSelect, dateView, dis, progressBar3, progressSteps, recyclerView, serviceGear, step, textDate, viewSelect);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    RecyclerView recyclerView2 = this.binding != null ? this.binding.itemList : null;
                                                                    if (recyclerView2 != null) {
                                                                        X();
                                                                        // Sets the list's layout manager early; updateChart
                                                                        // installs a new one each time it attaches an
                                                                        // adapter.
                                                                        recyclerView2.setLayoutManager(new LinearLayoutManager(X()));
                                                                    }

                                                                    RecyclerView recyclerView3 = this.binding != null ? this.binding.itemList : null;
                                                                    if (recyclerView3 != null) {
                                                                        // Turns off the list's own nested scrolling, so
                                                                        // scroll gestures stay with the enclosing layout
                                                                        // instead of the RecyclerView.
                                                                        recyclerView3.setNestedScrollingEnabled(false);
                                                                    }

                                                                    ChartBinding current = this.binding;
                                                                    View headerRow;
                                                                    // Index 0 is the newest period: headerRow (buttonNext)
                                                                    // steps to a newer one, bodyRow (buttonPrev) to an older.
                                                                    if (current != null) {
                                                                        headerRow = current.headerRow;
                                                                        if (headerRow != null) {
                                                                            headerRow.setOnClickListener(new StepsButtonListener(this, 0));
                                                                        }
                                                                    }

                                                                    current = this.binding;
                                                                    if (current != null) {
                                                                        headerRow = current.bodyRow;
                                                                        if (headerRow != null) {
                                                                            headerRow.setOnClickListener(new StepsButtonListener(this, 1));
                                                                        }
                                                                    }

                                                                    current = this.binding;
                                                                    if (current != null) {
                                                                        ToggleSwitch toggle = current.toggleSwitch;
                                                                        if (toggle != null) {
                                                                            // Starts the toggle at position 0, which matches
                                                                            // viewMode's default of 0 (DAY_VIEW).
                                                                            toggle.setCheckedPosition(0);
                                                                        }
                                                                    }

                                                                    ToggleSwitch changeToggle = this.binding != null ? this.binding.toggleSwitch : null;
                                                                    if (changeToggle != null) {
                                                                        // Changes to the toggle are routed through
                                                                        // CallbackDispatcher with selector 4.
                                                                        changeToggle.setOnChangeListener(new CallbackDispatcher(this, 4));
                                                                    }

                                                                    current = this.binding;
                                                                    if (current != null) {
                                                                        View footerRow = current.footerRow;
                                                                        if (footerRow != null) {
                                                                            footerRow.setOnClickListener(new StepsButtonListener(this, 2));
                                                                        }
                                                                    }

                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; getResourceName turns the
        // numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets w0 and drops the binding; afterwards every binding-guarded block in refreshData,
     * updateChart and updateProgress does nothing.
     */
    @Override
    public final void H() {
        w0 = true;
        this.binding = null;
    }

    /**
     * Sets w0 and then rebuilds the periods and the chart from the database each time it runs.
     */
    @Override
    public final void N() {
        w0 = true;
        refreshData();
    }

    /**
     * Rebuilds periods for the current viewMode, resets the selection to the first period, reloads
     * weight and stepGoal from the user profile, updates the navigation buttons, and redraws
     * through updateChart.
     */
    public final void refreshData() {
        this.periods.clear();
        DbHandler db = new DbHandler(X());
        int viewMode = this.viewMode;
        ArrayList<DailyStats> result;
        // Modes 1 and 2 derive one entry per period from the stored rows. Mode 0 and any other
        // value use every row from getAllStats directly, so each stored row becomes a selectable
        // date.
        if (viewMode != 0) {
            if (viewMode == 1) {
                ArrayList<DailyStats> src = db.getRecentStats();
                result = new ArrayList<>();
                String pdt = "";
                boolean first = false;
                int prevY = 0;
                int prevM = 0;
                int pst = 0;
                int pkc = 0;
                // Collapse consecutive entries of the same (year, period) into one, keeping the latest totals
                for (DailyStats ds : src) {
                    int month = ds.month;
                    int year = ds.year;
                    // Only adjacent rows are merged. For rows (24,10, 100 steps), (24,10, 300
                    // steps), (24,11, 50 steps) the loop emits (24,10, 300 steps) when it reaches
                    // the third row, and the flush after the loop adds (24,11, 50 steps).
                    if (prevM == month && prevY == year) {
                        pst = ds.steps;
                        pkc = ds.calories;
                        continue;
                    }
                    // first is false only for the very first row that starts a group; nothing has
                    // been accumulated yet, so nothing is emitted for it.
                    if (first) {
                        result.add(new DailyStats(prevY, prevM, 0, 0, ds.dayText, pst, pkc));
                    } else {
                        first = true;
                    }
                    pst = ds.steps;
                    pkc = ds.calories;
                    prevM = ds.month;
                    pdt = ds.dayText;
                    prevY = year;
                }
                // Flushes the last open group. With an empty source this still adds one entry with
                // all-zero numbers and an empty dayText, so in modes 1 and 2 periods is never
                // empty.
                result.add(new DailyStats(prevY, prevM, 0, 0, pdt, pst, pkc));
                if (result.size() > 1) {
                    // The order comes from the comparator chosen by selector 24; it is sorted only
                    // when there are at least two entries.
                    ListSorter.sortWith(result, new ComparatorFactory(24));
                }
            } else if (viewMode == 2) {
                ArrayList<DailyStats> src = db.getAllStats();
                ArrayList<DailyStats> monthly = new ArrayList<>();
                String pdt = "";
                boolean first = false;
                int prevY = 0;
                int prevM = 0;
                int pst = 0;
                int pkc = 0;
                // Collapse consecutive entries of the same (year, month) into one, keeping the latest totals
                for (DailyStats ds : src) {
                    int month = ds.month;
                    int year = ds.year;
                    if (prevM == month && prevY == year) {
                        pst = ds.steps;
                        pkc = ds.calories;
                        continue;
                    }
                    if (first) {
                        monthly.add(new DailyStats(prevY, prevM, 0, 0, ds.dayText, pst, pkc));
                    } else {
                        first = true;
                    }
                    pst = ds.steps;
                    pkc = ds.calories;
                    prevM = ds.month;
                    pdt = ds.dayText;
                    prevY = year;
                }
                monthly.add(new DailyStats(prevY, prevM, 0, 0, pdt, pst, pkc));
                // Because only adjacent rows are merged, the same (year, month) can appear again
                // later. kotlin.Pair compares by value, so seen.add returns false for any repeat
                // and only the first occurrence is kept.
                HashSet<Pair<Integer, Integer>> seen = new HashSet<>();
                ArrayList<DailyStats> distinct = new ArrayList<>();
                for (DailyStats item : monthly) {
                    if (seen.add(new Pair<>(item.year, item.month))) {
                        distinct.add(item);
                    }
                }
                result = new ArrayList<>();
                ArrayConvertKt.copyInto(distinct, result);
                if (result.size() > 1) {
                    ListSorter.sortWith(result, new ComparatorFactory(18));
                }
                Logger2 logger = LoggerHolder.instance;
                result.size();
                Object[] args = new Object[0];
                logger.getClass();
                Logger2.logInfo(args);
            } else {
                result = db.getAllStats();
            }
        } else {
            result = db.getAllStats();
        }

        this.periods = result;
        // Resetting to 0 keeps the index valid for the new list, which may be shorter than the
        // previous one.
        this.selectedIndex = 0;
        this.weight = db.getUserProfile().weight;
        // In modes 0 and 3+, periodCount can be 0 when getAllStats returns nothing; updateChart
        // then only resets the progress bar.
        this.periodCount = this.periods.size();
        ChartBinding head = this.binding;
        View headerRow;
        if (head != null) {
            headerRow = head.headerRow;
        } else {
            headerRow = null;
        }

        if (headerRow != null) {
            // Hidden, not removed, because the selection has just been reset to index 0.
            headerRow.setVisibility(View.INVISIBLE);
        }

        head = this.binding;
        View bodyRow = null;
        if (head != null) {
            bodyRow = head.bodyRow;
        }

        if (bodyRow != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE: the older-period button appears only
            // when there is a second period to move to.
            bodyRow.setVisibility(this.periodCount > 1 ? 0 : 4);
        }

        this.stepGoal = db.getUserProfile().stepGoal;
        Logger2 logger = LoggerHolder.instance;
        Object[] args = new Object[0];
        logger.getClass();
        Logger2.logInfo(args);
        // viewMode is passed as the argument, which updateChart forwards only to StepsAdapter.
        this.updateChart(this.viewMode);
    }

    /**
     * Loads the rows of periods[selectedIndex] for the current viewMode, pads missing days in
     * modes 1 and 2, and sets the goal for that span. It then draws the chart, filters the rows
     * for the list, and writes the totals, label, progress and adapter. The argument i is used
     * only to build StepsAdapter.
     */
    public final void updateChart(int i) {
        // With no periods there is nothing to select, so control goes straight to the progress
        // reset at the end.
        if (!this.periods.isEmpty()) {
            this.entries.clear();
            Context context = X();
            DbHandler db = new DbHandler(context);
            int mode = this.viewMode;
            String monthName = "";
            ArrayList<DailyStats> dates;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        // Any mode above 2 takes the same single-date query as mode 0.
                        dates = db.getStatsForDate(this.periods.get(this.selectedIndex).year, this.periods.get(this.selectedIndex).month, this.periods.get(this.selectedIndex).day);
                    } else {
                        int year = this.periods.get(this.selectedIndex).year;
                        int month = this.periods.get(this.selectedIndex).month;
                        ArrayList<DailyStats> statsList = db.getAllStats();
                        dates = new ArrayList<>();
                        for (DailyStats ds : statsList) {
                            if (ds.year == year && ds.month == month) {
                                dates.add(ds);
                            }
                        }
                        Calendar calendar = Calendar.getInstance();
                        // Field 5 is DAY_OF_MONTH, 1 is YEAR and 2 is the zero-based MONTH. Years
                        // are stored as an offset from 2000, hence year + 2000 and month - 1.
                        // Setting the day to 1 keeps the lenient Calendar inside the chosen month;
                        // if today were the 31st and month 2 was chosen, day 31 would roll into
                        // March.
                        calendar.set(5, 1);
                        calendar.set(1, year + 2000);
                        calendar.set(2, month - 1);
                        // getActualMaximum(5) gives the length of that month; for year 24 and
                        // month 2 this is 2024 February, so 29 days.
                        int daysInMonth = calendar.getActualMaximum(5);
                        // Add empty entries for days of the month without data
                        for (int day = 1; day <= daysInMonth; day++) {
                            boolean found = false;
                            String dayText = "";
                            // Padding rows appended by earlier iterations are scanned as well, so
                            // dayText ends up as the dayText of whichever row is currently last in
                            // dates.
                            for (DailyStats ds : dates) {
                                if (ds.day == day) {
                                    found = true;
                                }
                                dayText = ds.dayText;
                            }
                            if (!found) {
                                dates.add(new DailyStats(year, month, day, 0, dayText, 0, 0));
                            }
                        }
                        if (dates.size() > 1) {
                            ListSorter.sortWith(dates, new ComparatorFactory(20));
                        }
                        Logger2 logger = LoggerHolder.instance;
                        dates.size();
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger2.logInfo(args);
                    }
                } else {
                    int year = this.periods.get(this.selectedIndex).year;
                    // In mode 1 the month field carries the week number, the same field
                    // refreshData grouped by.
                    int week = this.periods.get(this.selectedIndex).month;
                    ArrayList<DailyStats> statsList = db.getRecentStats();
                    dates = new ArrayList<>();
                    for (DailyStats ds : statsList) {
                        if (ds.year == year && ds.month == week) {
                            dates.add(ds);
                        }
                    }
                    // Add empty entries for days of the week without data
                    for (int day = 1; day < 8; day++) {
                        boolean found = false;
                        String dayText = "";
                        for (DailyStats ds : dates) {
                            if (ds.day == day) {
                                found = true;
                            }
                            dayText = ds.dayText;
                        }
                        if (!found) {
                            dates.add(new DailyStats(year, week, day, 0, dayText, 0, 0));
                        }
                    }
                    if (dates.size() > 1) {
                        ListSorter.sortWith(dates, new ComparatorFactory(22));
                    }
                }
            } else {
                dates = db.getStatsForDate(this.periods.get(this.selectedIndex).year, this.periods.get(this.selectedIndex).month, this.periods.get(this.selectedIndex).day);
            }

            // Scales the daily goal to the span on screen. With stepGoal 5000, a week gives 35000
            // and a padded 30-day month gives 30 × 5000 = 150000. The month goal counts rows, so
            // any duplicate day rows raise it.
            int goalMode = this.viewMode;
            int goal;
            if (goalMode != 0) {
                if (goalMode == 1) {
                    goal = this.stepGoal * 7;
                } else if (goalMode == 2) {
                    goal = dates.size() * this.stepGoal;
                } else {
                    goal = this.stepGoal;
                }
            } else {
                goal = this.stepGoal;
            }

            this.chartGoal = goal;
            ArrayList<Pair<String, Float>> points = new ArrayList<>();
            // Starting at 10 keeps the chart scale from collapsing to zero height when every row
            // has 0 steps.
            int maxSteps = 10;
            for (DailyStats ds : dates) {
                int labelMode = this.viewMode;
                if (labelMode != 0) {
                    if (labelMode == 1) {
                        WatchUtilsKt.weekdayShortName(X(), ds.day);
                    } else if (labelMode == 2) {
                        String.valueOf(ds.day);
                    } else {
                        String.valueOf(ds.hour);
                    }
                } else {
                    String.valueOf(ds.hour);
                }

                // Each point has an empty label and the row's step count, in the order of dates,
                // so the padded zero days of modes 1 and 2 appear as points at 0.
                points.add(new Pair<>("", Float.valueOf((float) ds.steps)));
                int steps = ds.steps;
                if (steps > maxSteps) {
                    maxSteps = steps;
                }
            }

            ChartBinding current = this.binding;
            LineChartView chart;
            if (current != null) {
                chart = (LineChartView) current.chartView;
            } else {
                chart = null;
            }

            if (chart != null) {
                chart.setVisibility(View.VISIBLE);
            }

            current = this.binding;
            if (current != null) {
                chart = (LineChartView) current.chartView;
            } else {
                chart = null;
            }

            if (chart != null) {
                chart.setLineColor(PermissionCompat.getColor(X(), R.color.white));
            }

            current = this.binding;
            if (current != null) {
                chart = (LineChartView) current.chartView;
            } else {
                chart = null;
            }

            if (chart != null) {
                chart.setGradientFillColors(new int[]{PermissionCompat.getColor(X(), R.color.line), PermissionCompat.getColor(X(), R.color.transparent)});
            }

            current = this.binding;
            AxisChartView series;
            if (current != null) {
                series = (LineChartView) current.chartView;
            } else {
                series = null;
            }

            if (series != null) {
                // Adds 40% of the maximum above and below the data range. With a 1000-step maximum
                // the scale is −400 to 1400; with all-zero rows it is −4 to 14.
                float max = maxSteps;
                float margin = 0.4F * max;
                series.setScale(new Scale(0.0F - margin, max + margin));
            }

            current = this.binding;
            if (current != null) {
                AxisChartView animated = (LineChartView) current.chartView;
                if (animated != null) {
                    // The chart is given the points only after its colors and scale are set.
                    animated.animate(points);
                }
            }

            ArrayList<DailyStats> shown = new ArrayList<>();
            for (DailyStats ds : dates) {
                // Rows with no steps are left out of the list and totals in every mode except 1,
                // where all seven days of the week, including padded zero days, stay in.
                if (ds.steps <= 0 && this.viewMode != 1) {
                    continue;
                }
                shown.add(ds);
            }

            Logger2 logger = LoggerHolder.instance;
            dates.size();
            shown.size();
            Object[] args = new Object[0];
            logger.getClass();
            Logger2.logInfo(args);
            this.entries = shown;
            // When nothing passes the filter, this block is skipped: the totals, date label and
            // list keep their previous content, and only the progress is reset to 0 below.
            if (!shown.isEmpty()) {
                if (this.viewMode == 0) {
                    ArrayList<DailyStats> sorted = this.entries;
                    if (sorted.size() > 1) {
                        // Only day view re-sorts its rows, using the comparator chosen by selector
                        // 11; the padded views were already sorted above.
                        ListSorter.sortWith(sorted, new ComparatorFactory(11));
                    }
                }

                // Totals are plain sums over the shown rows, so in day view they add up every
                // hourly row for that date.
                int totalSteps = 0;
                int totalKcal = 0;
                for (DailyStats ds : this.entries) {
                    totalSteps += ds.steps;
                    totalKcal += ds.calories;
                }

                current = this.binding;
                TextView stepsText;
                if (current != null) {
                    stepsText = current.subtitleText;
                } else {
                    stepsText = null;
                }

                if (stepsText != null) {
                    stepsText.setText(WatchUtilsKt.formatThousands(totalSteps) + " " + w(R.string.steps));
                }

                current = this.binding;
                TextView kcalText;
                if (current != null) {
                    kcalText = current.titleText;
                } else {
                    kcalText = null;
                }

                if (kcalText != null) {
                    kcalText.setText(WatchUtilsKt.formatThousands(totalKcal) + " " + w(R.string.kcal));
                }

                current = this.binding;
                TextView distanceText;
                if (current != null) {
                    distanceText = current.captionText;
                } else {
                    distanceText = null;
                }

                if (distanceText != null) {
                    // The product is an int: at weight 70, totals above about 30.6 million steps
                    // exceed the int range and wrap. The units flag is true whenever
                    // ForegroundService.units is not 0.
                    int distance = this.weight * totalSteps;
                    boolean altUnits = ForegroundService.units != 0;
                    distanceText.setText(WatchUtilsKt.formatDistance(distance, X(), altUnits));
                }

                int labelMode = this.viewMode;
                String label;
                if (labelMode != 0) {
                    StringBuilder builder;
                    String suffix;
                    if (labelMode != 1) {
                        if (labelMode != 2) {
                            // Modes above 2 pass the same day-month-year pattern as day view uses
                            // for a date other than today.
                            label = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{this.entries.get(0).day,
                                    this.entries.get(0).month, this.entries.get(0).year}, 3, "%02d-%02d-20%02d", "format(...)");
                        } else {
                            builder = new StringBuilder();
                            int month = this.entries.get(0).month;
                            Context monthContext = X();
                            Regex endianness = WatchUtilsKt.macPattern;
                            // A month value outside 1 to 12 matches no case and leaves monthName
                            // as the empty string, so the label starts with " - 20yy".
                            switch (month) {
                                case 1:
                                    monthName = monthContext.getResources().getString(R.string.january);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 2:
                                    monthName = monthContext.getResources().getString(R.string.february);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 3:
                                    monthName = monthContext.getResources().getString(R.string.march);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 4:
                                    monthName = monthContext.getResources().getString(R.string.april);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 5:
                                    monthName = monthContext.getResources().getString(R.string.may);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 6:
                                    monthName = monthContext.getResources().getString(R.string.june);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 7:
                                    monthName = monthContext.getResources().getString(R.string.july);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 8:
                                    monthName = monthContext.getResources().getString(R.string.august);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 9:
                                    monthName = monthContext.getResources().getString(R.string.september);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 10:
                                    monthName = monthContext.getResources().getString(R.string.october);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 11:
                                    monthName = monthContext.getResources().getString(R.string.november);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                case 12:
                                    monthName = monthContext.getResources().getString(R.string.december);
                                    Intrinsics.checkNotNullExpressionValue(monthName, "getString(...)");
                                    break;
                                default:
                                    break;
                            }
                            builder.append(monthName);
                            // The two-digit stored year is printed after a literal "20": year 24
                            // gives " - 2024".
                            suffix = String.format(" - 20%02d",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(this.entries.get(0).year)}, 1));
                            Intrinsics.checkNotNullExpressionValue(suffix, "format(...)");
                            label = builder.append(suffix).toString();
                        }
                    } else {
                        builder = new StringBuilder();
                        builder.append(w(R.string.week));
                        // Uses the first row's month field as the week number: week 5 in year 24
                        // gives " 05 - 2024" after the week string.
                        suffix = String.format(" %02d - 20%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(this.entries.get(0).month),
                                        Integer.valueOf(this.entries.get(0).year)}, 2));
                        Intrinsics.checkNotNullExpressionValue(suffix, "format(...)");
                        label = builder.append(suffix).toString();
                    }
                } else {
                    DailyStats firstEntry = this.entries.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstEntry, "get(...)");
                    Calendar today = Calendar.getInstance(Locale.getDefault());
                    int dayOfMonth = today.get(5);
                    int day = firstEntry.day;
                    int year = firstEntry.year;
                    int month = firstEntry.month;
                    // Compares the first row's date with the device's current date; get(2) is
                    // zero-based, hence + 1, and the stored year is offset by 2000. A match shows
                    // the today string, otherwise a form such as 07-03-2024.
                    if (dayOfMonth == day && today.get(2) + 1 == month && today.get(1) == year + 2000) {
                        label = w(R.string.today);
                        Intrinsics.checkNotNull(label);
                    } else {
                        label = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{firstEntry.day, month, year}, 3,
                                "%02d-%02d-20%02d", "format(...)");
                    }
                }

                current = this.binding;
                TextView dateText = null;
                if (current != null) {
                    dateText = current.valueText;
                }

                if (dateText != null) {
                    dateText.setText(label);
                }

                Logger2 dateLogger = LoggerHolder.instance;
                Object[] dateArgs = new Object[0];
                dateLogger.getClass();
                Logger2.logInfo(dateArgs);
                X();
                // Progress is measured as the shown step total against the goal computed above for
                // this view.
                this.updateProgress(totalSteps, this.chartGoal);
                ArrayList<DailyStats> adapterEntries = this.entries;
                int adapterWeight = this.weight;
                // A new adapter is built on every redraw from the current entries and weight.
                StepsAdapter adapter = new StepsAdapter(adapterEntries, adapterWeight, i);
                current = this.binding;
                if (current != null) {
                    RecyclerView itemList = current.itemList;
                    if (itemList != null) {
                        X();
                        itemList.setLayoutManager(new LinearLayoutManager(X()));
                        itemList.setAdapter(adapter);
                        return;
                    }
                }

                return;
            }
        }

        // Reached when periods is empty or no row passed the filter; the bar is driven with 0
        // steps against the last chartGoal.
        X();
        this.updateProgress(0, this.chartGoal);
    }

    /**
     * Converts steps against a goal into a percentage and puts it on the bar held in the binding's
     * checkBox field.
     */
    public final void updateProgress(int steps, int goal) {
        // Float division: 3500 steps of 5000 gives 70.0. A goal of 0 gives NaN for 0 steps and
        // Infinity otherwise, and these cast to 0 and Integer.MAX_VALUE below.
        float percent = (float) steps / goal * 100;
        FileUtils.recordValues(new Float[]{percent});
        Logger2 logger = LoggerHolder.instance;
        Object[] args = new Object[0];
        logger.getClass();
        Logger2.logWarning(args);
        ChartBinding current = this.binding;
        ProgressBar progressBar;
        if (current != null) {
            progressBar = (ProgressBar) current.checkBox;
        } else {
            progressBar = null;
        }

        if (progressBar != null) {
            // The cast truncates, so 69.9 becomes 69; values above the bar's maximum, for example
            // when the goal is exceeded, are clamped by ProgressBar.
            progressBar.setProgress((int) percent);
        }
    }
}
