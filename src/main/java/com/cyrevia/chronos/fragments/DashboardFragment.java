/*
 * Builds and refreshes a watch dashboard screen from three sources: a local SQLite database,
 * cached files under the app's files directory, and remote tree reads whose results go to separate
 * callback classes. F inflates the layout, binds every view into a ChartsBinding and wires the
 * click and refresh listeners. N registers this object on EventBus and recomputes the steps,
 * vitals, dial-battery and sleep sections, each behind its own time-stamped cache, then redraws
 * the charts and starts a repeating timer. L unregisters the listener and cancels that timer, and
 * H drops the binding. Because of this, every later UI write first checks that binding is still
 * non-null.
 */
package com.cyrevia.chronos.fragments;

import app.chronos.support.DbHandler;
import app.chronos.support.FieldSelector;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.FaceListAdapter;
import app.ble.CursorReader;
import app.ble.WearfitBleManager;
import app.binding.ChartsBinding;
import app.chronos.callbacks.FailureLogger;
import app.chronos.callbacks.SuccessCallbackAdapter;
import events.Converter;
import events.EventBus;
import app.dashboard.CallbackAdapter;
import app.devices.WatchUtilsKt;
import dispatch.DispatchTask;
import app.sorting.ComparatorFactory;
import formatters.Formatter;
import tasks.DataHolder;
import tasks.RefreshTask;
import app.ui.AppsLoadCallback;
import app.ui.BackgroundTask;
import app.ui.DashboardClickListener;
import dashboard.FeaturedCallback;
import app.ui.FragmentCallbackAdapter;
import app.ui.ScaleState;
import dashboard.TopDownloadsListener;
import app.ui.TransferState;
import dashboard.VitalsState;
import app.watchface.DailyStats;
import models.HeartRecord;
import models.OxygenRecord;
import models.PressureRecord;
import app.watchface.SleepRecord;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;
import models.WatchRecord;
import packets.EventData;
import ui.UiUpdate;
import tasks.ReminderTask;
import loaders.FeaturedLoader;
import sleep.SleepSummary;
import events.BluetoothEventListener;

import c0.q_2;

import com.db.williamchart.view.LineChartView;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.tasks.Task;

import i2.z_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import n6.o_2;

import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import y9.j_2;

/**
 * Registered with EventBus in N and removed in L, so onEvent is called only between those two
 * calls.
 */
public final class DashboardFragment extends z_2 implements BluetoothEventListener {

    /**
     * Set in F and cleared in H; each UI write below checks it for null because N, the chart
     * helpers and event handlers can run after H.
     */
    public ChartsBinding binding;
    public final ForegroundService foregroundService = new ForegroundService();
    /**
     * Static, so the list is shared by every instance; featuredAdapter is built over this same
     * list, and F may trim it in place before handing it back to the adapter.
     */
    public static final ArrayList adapterItems = new ArrayList<>();
    public final FaceListAdapter featuredAdapter = new FaceListAdapter(0, adapterItems, new FragmentCallbackAdapter(this, 3));
    public final ArrayList tempList = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Filled in N from the "identifier" preference, falling back to "Not detected".
     */
    public String watchIdentifier = "";

    /**
     * Static default of 1000, replaced from the user profile whenever N rebuilds the steps cache;
     * updateProgress divides by it.
     */
    public static int stepGoal = 1000;
    /**
     * Static; recomputed on every N from dialItems and shown as "--" when it is NaN.
     */
    public static float averagePercent;

    /**
     * Database records for the current watch in reversed order; uniqueDialItems keeps the first
     * record of each key pair from this list.
     */
    public ArrayList<WatchRecord> dialItems = new ArrayList<>();
    public ArrayList<WatchRecord> uniqueDialItems = new ArrayList<>();
    /**
     * sleepEntries holds the merged segments for today's night, allSleepEntries the sorted rows of
     * today and yesterday, and sleepDates the distinct night keys in "dd-MM-20yy" form.
     */
    public ArrayList<SleepRecord> sleepEntries = new ArrayList<>();
    public ArrayList<SleepRecord> allSleepEntries = new ArrayList<>();
    public ArrayList<String> sleepDates = new ArrayList<>();
    /**
     * Times are encoded as hour * 100 + minute, so 22:30 becomes 2230; loadSleepData falls back to
     * 2200 and 700 when both are equal.
     */
    public int sleepStart, sleepEnd;

    /**
     * Created anew by each N and cancelled in L; the task first runs after initialDelay and then
     * every timerPeriod milliseconds.
     */
    public Timer refreshTimer;
    public final long initialDelay = 500L;
    public final long timerPeriod = 30000L; //every 30 seconds

    /**
     * These state objects outlive a single N call and carry timestamps, so a section is recomputed
     * only once its interval has passed.
     */
    public final DataHolder dataHolder = new DataHolder(new ArrayList());
    public final SleepSummary sleepState = new SleepSummary(new ArrayList());
    /**
     * The four ScaleState slots are read back as heart, pressureHigh, pressureLow and oxygen by
     * the range and chart methods.
     */
    public final VitalsState vitalsSeries = new VitalsState(new ScaleState(), new ScaleState(), new ScaleState(), new ScaleState());
    /**
     * N stores values here under unrelated field names: sentCount gets the step length,
     * receivedCount the session total shown with "bpm", errorCount and retryCount entries 1 and 0
     * of getHeartRange shown as "a/b" pressure, and timeoutCount the latest sp02.
     */
    public final TransferState stepsState = new TransferState(new DailyStats(), new ScaleState());

    /**
     * newVersion (default 30), appSecure and binarySupport together gate the featured dials:
     * newVersion must be at most 51, appSecure true, the watch's text listed, and no BLE
     * connection in progress.
     */
    public int newVersion;
    /**
     * The dial cache in N is rebuilt when more than 21600000 ms (six hours) have passed or when
     * the watch text differs from lastIdentifier.
     */
    public long lastWatchSync;
    public String lastIdentifier = "";
    public boolean appSecure;

    /**
     * Updated by readFeaturedImage whenever the digest it computes is non-null.
     */
    public String featuredImageHash = "";
    /**
     * Starts empty and is replaced by the contents of featured.json when that file parses; N reads
     * its "available" and "dismissed" flags.
     */
    public JsonObject featuredData = new JsonObject();
    /**
     * Filled in F from the "binary_support" preference, which is split on a "," separator.
     */
    public ArrayList<String> binarySupport = new ArrayList<>();

    public DashboardFragment() {
        new ArrayList<>();
        q_2.d(new String[]{"", "", ""});
    }

    /**
     * Builds a read of the "dials-v4/metrics" node ordered by its "downloads" child and hands the
     * results to a TopDownloadsListener along with the refresh flag.
     */
    public static final void queryTopDownloads(DashboardFragment fragment, boolean refresh) {
        j_2 metrics = ga.f_2.b().c().i("dials-v4").i("metrics");
        // Orders the query by its "downloads" child
        oa.m_2.a("downloads");
        // A query with metrics.a already set is rejected, and so is a path whose c field is zero,
        // with the messages shown.
        if (metrics.a) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        la.g_2 path = new la.g_2("downloads");
        if (path.c == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        ta.u_2 index = new ta.u_2(path);
        la.s_2 repo = (la.s_2) metrics.b;
        la.g_2 queryPath = (la.g_2) metrics.c;
        qa.f_2 params = (qa.f_2) metrics.d;
        // The six existing parameter fields go into a fresh object and only g changes to the new
        // index, so the parameters of the original query object are not modified.
        qa.f_2 ordered = new qa.f_2();
        ordered.a = params.a;
        ordered.c = params.c;
        ordered.d = params.d;
        ordered.e = params.e;
        ordered.f = params.f;
        ordered.b = params.b;
        ordered.g = index;
        new j_2(repo, queryPath, ordered).a(new TopDownloadsListener(fragment, refresh));
    }

    /**
     * Returns null when featured.json is absent, or when anything throws, such as bad JSON or a
     * top-level value that is not an object; callers then keep their current featuredData.
     */
    public static JsonObject readFeatured(Context context) {
        try {
            File file = new File(context.getFilesDir(), "featured.json");
            if (file.exists()) {
                String json = q_2.Z(file);
                return JsonParser.parseString(json).getAsJsonObject();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Any exception while serialising or writing is swallowed, so callers get no sign that the
     * write failed.
     */
    public static void writeFeatured(Context context, JsonObject featured) {
        try {
            String json = featured.toString();
            o_2.r(new Object[0]);
            q_2.r0(new File(context.getFilesDir(), "featured.json"), json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates fragment_dashboard and looks up its views in a fixed order, then builds the
     * binding, attaches listeners, reads the preferences and cached featured JSON, and returns the
     * FrameLayout root.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_dashboard, group, false);
        // id is updated before each lookup, so when a lookup breaks out of the labelled block, id
        // names that missing view in the exception below.
        int id = R.id.averageUsage;
        // Every view of the layout is looked up in turn; the first missing one is reported after this block.
        lookup:
        {
            TextView averageUsage = (TextView) d0.f_2.C(view, R.id.averageUsage);
            if (averageUsage == null) break lookup;
            id = R.id.barChart;
            LineChartView barChart = (LineChartView) d0.f_2.C(view, R.id.barChart);
            if (barChart == null) break lookup;
            id = R.id.batteryChart;
            LineChartView batteryChart = (LineChartView) d0.f_2.C(view, R.id.batteryChart);
            if (batteryChart == null) break lookup;
            id = R.id.batteryProgress;
            ProgressBar batteryProgress = (ProgressBar) d0.f_2.C(view, R.id.batteryProgress);
            if (batteryProgress == null) break lookup;
            id = R.id.cal;
            TextView cal = (TextView) d0.f_2.C(view, R.id.cal);
            if (cal == null) break lookup;
            id = R.id.cardFeaturedContent;
            ConstraintLayout cardFeaturedContent = (ConstraintLayout) d0.f_2.C(view, R.id.cardFeaturedContent);
            if (cardFeaturedContent == null) break lookup;
            id = R.id.cardHeart;
            LinearLayout cardHeart = (LinearLayout) d0.f_2.C(view, R.id.cardHeart);
            if (cardHeart == null) break lookup;
            id = R.id.cardOxygen;
            ConstraintLayout cardOxygen = (ConstraintLayout) d0.f_2.C(view, R.id.cardOxygen);
            if (cardOxygen == null) break lookup;
            id = R.id.cardPressure;
            ConstraintLayout cardPressure = (ConstraintLayout) d0.f_2.C(view, R.id.cardPressure);
            if (cardPressure == null) break lookup;
            id = R.id.cardSleep;
            ConstraintLayout cardSleep = (ConstraintLayout) d0.f_2.C(view, R.id.cardSleep);
            if (cardSleep == null) break lookup;
            id = R.id.cardSteps;
            ConstraintLayout cardSteps = (ConstraintLayout) d0.f_2.C(view, R.id.cardSteps);
            if (cardSteps == null) break lookup;
            id = R.id.cardTopDials;
            LinearLayout cardTopDials = (LinearLayout) d0.f_2.C(view, R.id.cardTopDials);
            if (cardTopDials == null) break lookup;
            id = R.id.cardWatchBattery;
            // Several views, such as this one and the title and layout views below, are looked up
            // only to check that they exist and are not kept in the binding.
            if ((LinearLayout) d0.f_2.C(view, R.id.cardWatchBattery) == null) break lookup;
            id = R.id.dialsTitle;
            TextView dialsTitle = (TextView) d0.f_2.C(view, R.id.dialsTitle);
            if (dialsTitle == null) break lookup;
            id = R.id.dis;
            TextView dis = (TextView) d0.f_2.C(view, R.id.dis);
            if (dis == null) break lookup;
            id = R.id.divider;
            View divider = d0.f_2.C(view, R.id.divider);
            if (divider == null) break lookup;
            id = R.id.divider2;
            View divider2 = d0.f_2.C(view, R.id.divider2);
            if (divider2 == null) break lookup;
            id = R.id.divider3;
            View divider3 = d0.f_2.C(view, R.id.divider3);
            if (divider3 == null) break lookup;
            id = R.id.featureClose;
            LinearLayout featureClose = (LinearLayout) d0.f_2.C(view, R.id.featureClose);
            if (featureClose == null) break lookup;
            id = R.id.heartChart;
            LineChartView heartChart = (LineChartView) d0.f_2.C(view, R.id.heartChart);
            if (heartChart == null) break lookup;
            id = R.id.heartText;
            TextView heartText = (TextView) d0.f_2.C(view, R.id.heartText);
            if (heartText == null) break lookup;
            id = R.id.heartTitle;
            if ((TextView) d0.f_2.C(view, R.id.heartTitle) == null) break lookup;
            id = R.id.imageFeature;
            ImageView imageFeature = (ImageView) d0.f_2.C(view, R.id.imageFeature);
            if (imageFeature == null) break lookup;
            id = R.id.layout1;
            if ((LinearLayout) d0.f_2.C(view, R.id.layout1) == null) break lookup;
            id = R.id.layout2;
            if ((LinearLayout) d0.f_2.C(view, R.id.layout2) == null) break lookup;
            id = R.id.onlineView;
            LinearLayout onlineView = (LinearLayout) d0.f_2.C(view, R.id.onlineView);
            if (onlineView == null) break lookup;
            id = R.id.oxygenChart;
            LineChartView oxygenChart = (LineChartView) d0.f_2.C(view, R.id.oxygenChart);
            if (oxygenChart == null) break lookup;
            id = R.id.oxygenText;
            TextView oxygenText = (TextView) d0.f_2.C(view, R.id.oxygenText);
            if (oxygenText == null) break lookup;
            id = R.id.oxygenTitle;
            if ((TextView) d0.f_2.C(view, R.id.oxygenTitle) == null) break lookup;
            id = R.id.pressureHChart;
            LineChartView pressureHChart = (LineChartView) d0.f_2.C(view, R.id.pressureHChart);
            if (pressureHChart == null) break lookup;
            id = R.id.pressureLChart;
            LineChartView pressureLChart = (LineChartView) d0.f_2.C(view, R.id.pressureLChart);
            if (pressureLChart == null) break lookup;
            id = R.id.pressureText;
            TextView pressureText = (TextView) d0.f_2.C(view, R.id.pressureText);
            if (pressureText == null) break lookup;
            id = R.id.pressureTitle;
            if ((TextView) d0.f_2.C(view, R.id.pressureTitle) == null) break lookup;
            id = R.id.progressBar3;
            ProgressBar progressBar3 = (ProgressBar) d0.f_2.C(view, R.id.progressBar3);
            if (progressBar3 == null) break lookup;
            id = R.id.progressSteps;
            if ((LinearLayout) d0.f_2.C(view, R.id.progressSteps) == null) break lookup;
            id = R.id.recyclerFeatured;
            RecyclerView recyclerFeatured = (RecyclerView) d0.f_2.C(view, R.id.recyclerFeatured);
            if (recyclerFeatured == null) break lookup;
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) d0.f_2.C(view, R.id.refreshLayout);
            if (refreshLayout == null) break lookup;
            id = R.id.remainingTime;
            TextView remainingTime = (TextView) d0.f_2.C(view, R.id.remainingTime);
            if (remainingTime == null) break lookup;
            id = R.id.sleepChart;
            LineChartView sleepChart = (LineChartView) d0.f_2.C(view, R.id.sleepChart);
            if (sleepChart == null) break lookup;
            id = R.id.sleepText;
            TextView sleepText = (TextView) d0.f_2.C(view, R.id.sleepText);
            if (sleepText == null) break lookup;
            id = R.id.sleepTitle;
            if ((TextView) d0.f_2.C(view, R.id.sleepTitle) == null) break lookup;
            id = R.id.step;
            TextView step = (TextView) d0.f_2.C(view, R.id.step);
            if (step == null) break lookup;
            id = R.id.stepsView;
            if ((LinearLayout) d0.f_2.C(view, R.id.stepsView) == null) break lookup;
            id = R.id.watchBatteryText;
            if ((TextView) d0.f_2.C(view, R.id.watchBatteryText) == null) break lookup;

            // The layout's root must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            FrameLayout root = (FrameLayout) view;
            binding = new ChartsBinding(root, averageUsage, barChart, batteryChart, batteryProgress, cal,
                    cardFeaturedContent, cardHeart, cardOxygen, cardPressure, cardSleep, cardSteps, cardTopDials,
                    dialsTitle, dis, divider, divider2, divider3, featureClose, heartChart, heartText, imageFeature,
                    onlineView, oxygenChart, oxygenText, pressureHChart, pressureLChart, pressureText, progressBar3,
                    recyclerFeatured, refreshLayout, remainingTime, sleepChart, sleepText, step);

            // Stored in the field and read just below for the version, security and binary-support
            // values.
            prefs = e7.a_2.J(X());

            // The five cards get listeners with codes 0 to 4; onlineView, featureClose and
            // cardFeaturedContent get 5, 6 and 7 further down.
            if (binding.cardSteps != null) binding.cardSteps.setOnClickListener(new DashboardClickListener(this, 0));
            if (binding.cardSleep != null) binding.cardSleep.setOnClickListener(new DashboardClickListener(this, 1));
            if (binding.cardHeart != null) binding.cardHeart.setOnClickListener(new DashboardClickListener(this, 2));
            if (binding.cardPressure != null) binding.cardPressure.setOnClickListener(new DashboardClickListener(this, 3));
            if (binding.cardOxygen != null) binding.cardOxygen.setOnClickListener(new DashboardClickListener(this, 4));
            DbHandler dbHandler = new DbHandler(X());
            // Pulling to refresh runs a RefreshTask built with code 11, this fragment and a
            // DbHandler created here.
            if (binding.refreshLayout != null) binding.refreshLayout.setOnRefreshListener(new RefreshTask(11, this, dbHandler));

            // Nested scrolling is turned off so the grid scrolls together with the enclosing
            // layout instead of on its own.
            if (binding.recyclerFeatured != null) binding.recyclerFeatured.setNestedScrollingEnabled(false);

            if (binding.recyclerFeatured != null) {
                binding.recyclerFeatured.setLayoutManager(new GridLayoutManager(X(), 3));
                binding.recyclerFeatured.setAdapter(featuredAdapter);
            }

            // A missing "new_version" reads as 30, which passes the "at most 51" check in the gate
            // below.
            newVersion = prefs.getInt("new_version", 30);
            appSecure = prefs.getBoolean("app_secure", false);
            String byteSupport = prefs.getString("binary_support", "");
            ArrayList<String> list = new ArrayList<>();
            // The stored string and a "," separator go to ie.m_2.K0, and pd.l_2.S0 copies the
            // result into list, which then replaces binarySupport.
            pd.l_2.S0((Iterable) ie.m_2.K0(byteSupport, new String[]{","}), list);
            binarySupport = list;

            // This is the same four-part gate that N applies before fetchDialsFeatured. The shared
            // list is passed through trimToThree and the card is shown only if it already holds
            // three or more items; with 0 to 2 items the card is left untouched.
            if (newVersion <= 51 && appSecure && list.contains(((WatchConfig) ForegroundService.watchState.value).text) && !WearfitBleManager.connecting) {
                if (adapterItems.size() >= 3) {
                    WatchUtilsKt.trimToThree(adapterItems);
                    featuredAdapter.updateFaces(adapterItems);
                    if (binding.cardTopDials != null) binding.cardTopDials.setVisibility(View.VISIBLE);
                }
            }

            if (binding.onlineView != null) binding.onlineView.setOnClickListener(new DashboardClickListener(this, 5));
            // getIdentifier returns 0 when no raw resource of that name exists, and in that case
            // the image keeps whatever the layout set.
            int resId = X().getResources().getIdentifier("twitter_banner", "raw", X().getPackageName());
            if (resId != 0 && binding.imageFeature != null) {
                binding.imageFeature.setImageResource(resId);
            }
            if (binding.featureClose != null) binding.featureClose.setOnClickListener(new DashboardClickListener(this, 6));

            // featuredData is replaced only when the cached file could be read and parsed.
            JsonObject cached = readFeatured(X());
            String.valueOf(cached);
            o_2.r(new Object[0]);
            if (cached != null) featuredData = cached;

            if (binding.cardFeaturedContent != null) binding.cardFeaturedContent.setOnClickListener(new DashboardClickListener(this, 7));

            return root;
        }
        // Reached only through a break out of the block; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Drops the binding; the null checks elsewhere depend on this.
     */
    @Override
    public final void H() {
        w0 = true;
        binding = null;
    }

    /**
     * Stops event delivery, then cancels the Timer that N created and purges cancelled tasks from
     * its queue.
     */
    @Override
    public final void L() {
        w0 = true;
        EventBus.removeListener(this);
        refreshTimer.cancel();
        refreshTimer.purge();
    }

    /**
     * Refreshes every section of the dashboard. Steps and vitals are recomputed at most hourly,
     * the dial records every six hours or on a watch change, and sleep every two hours. The cached
     * values are drawn on every call.
     */
    @Override
    public final void N() {
        w0 = true;
        EventBus.addListener(this);

        System.currentTimeMillis();
        DbHandler dbHandler = new DbHandler(X());

        // Steps section cache: everything up to the timestamp update below runs only when more
        // than 3600000 ms (one hour) have passed since stepsState.timestamp.
        if (System.currentTimeMillis() - stepsState.timestamp > 3600000L) {
            stepGoal = dbHandler.getUserProfile().stepGoal;
            stepsState.session = dbHandler.getTodayStats();
            stepsState.sentCount = dbHandler.getUserProfile().stepLength;
            stepsState.receivedCount = dbHandler.getSessionTotal();
            // getHeartRange is called twice; entry 1 goes to errorCount and entry 0 to retryCount,
            // and they are shown later as "errorCount/retryCount".
            stepsState.errorCount = ((Number) dbHandler.getHeartRange().get(1)).intValue();
            stepsState.retryCount = ((Number) dbHandler.getHeartRange().get(0)).intValue();

            SQLiteDatabase database = dbHandler.getWritableDatabase();
            // Rows are ordered newest first by date and time, so LIMIT 1 gives the latest reading;
            // an empty table gives 0.
            Cursor cursor = database.rawQuery("SELECT sp02 FROM bloodOxygen ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC LIMIT 1", null);
            int timeoutCount = cursor.moveToNext() ? cursor.getInt(0) : 0;
            cursor.close();
            database.close();
            stepsState.timeoutCount = timeoutCount;

            ArrayList<DailyStats> averageArray = new ArrayList<>();
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The table stores years offset by 2000 and 1-based months, while Calendar.MONTH is
            // 0-based, so both are adjusted here to match.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String query = "SELECT * FROM stepsData WHERE day = " + day + " AND month = " + month + " AND year = " + year;
            SQLiteDatabase db = dbHandler.getWritableDatabase();
            Cursor stepsCursor = db.rawQuery(query, null);
            // Column 5 and column 6 hold running totals; these variables keep the previous totals
            // so that each row yields a difference, and they reset to 0 when column 3 changes.
            int lastHour = 0;
            int lastValue = 0;
            int lastDistance = 0;

            while (stepsCursor.moveToNext()) {
                if (lastHour != CursorReader.readInt(stepsCursor,3,"getString(...)")) {
                    lastHour = CursorReader.readInt(stepsCursor,3,"getString(...)");
                    lastValue = 0;
                    lastDistance = 0;
                }

                // A total lower than the previous one is treated as a restart: the baseline
                // returns to 0, so the full value counts. Readings 100, 250, 40 yield steps 100,
                // 150 and 40.
                if (CursorReader.readInt(stepsCursor,5,"getString(...)") < lastValue) {
                    lastValue = 0;
                    lastDistance = 0;
                }

                // parseInt throws NumberFormatException if the column text is not an integer;
                // lastValue moves forward even when the row is skipped below.
                int step = Integer.parseInt(stepsCursor.getString(5)) - lastValue;
                lastValue = CursorReader.readInt(stepsCursor,5,"getString(...)");

                // Rows with no step increase add nothing, and lastDistance is not advanced for
                // them.
                if (step > 0) {
                    int distance = Integer.parseInt(stepsCursor.getString(6)) - lastDistance;
                    lastDistance = CursorReader.readInt(stepsCursor,6,"getString(...)");
                    // A negative difference keeps the old baseline and stores its absolute value.
                    // With lastDistance 500 and a reading of 300, distance is -200, lastDistance
                    // becomes 300 + 200 = 500, and the stored distance is 200.
                    if (distance < 0) {
                        lastDistance = lastDistance - distance;
                        distance = distance * -1;
                    }
                    averageArray.add(new DailyStats(
                            CursorReader.readInt(stepsCursor,1,"getString(...)"),
                            CursorReader.readInt(stepsCursor,2,"getString(...)"),
                            CursorReader.readInt(stepsCursor,3,"getString(...)"),
                            CursorReader.readInt(stepsCursor,4,"getString(...)"),
                            stepsCursor.getString(7),
                            step,
                            distance
                    ));
                }
            }

            stepsCursor.close();
            db.close();

            // Adds a zero row for each of the 24 hours that has no row yet, so the chart has at
            // least one bar per hour.
            for (int i = 0; i < 24; i++) {
                boolean found = false;
                String time = "";
                if (!averageArray.isEmpty()) {
                    for (DailyStats obj : averageArray) {
                        if (obj.hour == i) {
                            found = true;
                        }
                        // time ends up as the dayText of the last element in the list, including
                        // fillers added in earlier iterations, and stays "" only while the list is
                        // empty.
                        time = obj.dayText;
                    }
                }

                if (!found) {
                    averageArray.add(new DailyStats(year, month, day, i, time, 0, 0));
                }
            }

            // After this sort, the loop below re-collects rows hour by hour from 0 to 23, so the
            // final order is by hour, and rows sharing an hour keep their sorted order.
            if (averageArray.size() > 1) {
                pd.j_2.u0(averageArray, new ComparatorFactory(21));
            }

            ArrayList<DailyStats> listData = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (!averageArray.isEmpty()) {
                    for (DailyStats obj : averageArray) {
                        if (obj.hour == i) {
                            listData.add(obj);
                        }
                    }
                }
            }

            // One chart point per row, in hour order; maxStep tracks the tallest bar for the
            // scale.
            ScaleState scale = stepsState.callback;
            scale.items.clear();
            float maxStep = 0;
            if (!listData.isEmpty()) {
                for (DailyStats obj : listData) {
                    scale.items.add(new kotlin.Pair("", (float) obj.steps));
                    if (obj.steps > maxStep) {
                        maxStep = obj.steps;
                    }
                }
            } else {
                scale.items.add(new kotlin.Pair("", 500f));
                scale.items.add(new kotlin.Pair("", 500f));
                maxStep = 500;
            }

            // If every bar is zero, maxStep 5 still gives the chart a non-empty range.
            if (maxStep == 0) {
                maxStep = 5;
            }

            // delta is maxStep - 1, or 1 when maxStep is exactly 1. The upper bound is maxStep +
            // 0.4 * delta and the lower bound is -0.4 * delta. For maxStep 1001: delta 1000,
            // scaleY 1401, scaleX -400. For maxStep 5: scaleY 6.6, scaleX -1.6.
            float corrections = 1.0f;
            float delta = maxStep - 1.0f;
            if (delta == 0) {
                delta = corrections;
            }

            float lowerOffset = delta * 0.4f;
            float upperOffset = delta * 0.4f;
            float scaleMax = maxStep + upperOffset;
            scale.scaleY = scaleMax;
            scale.scaleX = 0.0f - lowerOffset;
            // Marks the steps cache fresh, so the next hour of N calls reuses these values.
            stepsState.timestamp = System.currentTimeMillis();
        }

        System.currentTimeMillis();
        o_2.r(new Object[0]);
        // These labels are written on every N, from either fresh or cached values.
        if (binding != null && binding.step != null) binding.step.setText(WatchUtilsKt.formatThousands(stepsState.session.steps) + " " + X().getString(R.string.steps));
        if (binding != null && binding.cal != null) binding.cal.setText(WatchUtilsKt.formatThousands(stepsState.session.calories) + " " + X().getString(R.string.kcal));
        // Distance is step length times today's steps; a non-zero ForegroundService.units is
        // passed on as true.
        if (binding != null && binding.dis != null) binding.dis.setText(WatchUtilsKt.formatDistance(stepsState.sentCount * stepsState.session.steps, X(), ForegroundService.units != 0));

        System.currentTimeMillis();
        o_2.r();
        System.currentTimeMillis();
        o_2.r();
        if (binding != null && binding.heartText != null) binding.heartText.setText(stepsState.receivedCount + " " + X().getString(R.string.bpm));
        if (binding != null && binding.pressureText != null) binding.pressureText.setText(stepsState.errorCount + "/" + stepsState.retryCount);
        if (binding != null && binding.oxygenText != null) binding.oxygenText.setText(stepsState.timeoutCount + " %");

        System.currentTimeMillis();
        o_2.r();
        X();
        // Progress is today's steps against stepGoal, which was refreshed with the steps cache.
        updateProgress(stepsState.session.steps, stepGoal);

        updateStepsChart();

        System.currentTimeMillis();
        o_2.r();

        System.currentTimeMillis();
        o_2.r();
        // Vitals section cache: the four series are reloaded and rescaled at most once per 3600000
        // ms.
        if (System.currentTimeMillis() - vitalsSeries.timestamp > 3600000L) {
            ArrayList<HeartRecord> heartEntries = DbHandler.loadHeartRecords(dbHandler);
            ArrayList<PressureRecord> pressureEntries = DbHandler.loadPressureRecords(dbHandler);
            ArrayList<OxygenRecord> oxygenEntries = DbHandler.loadOxygenRecords(dbHandler);

            updateHeartRange(heartEntries);
            updatePressureHighRange(pressureEntries);
            updatePressureLowRange(pressureEntries);
            updateOxygenRange(oxygenEntries);
            vitalsSeries.timestamp = System.currentTimeMillis();

        }
        System.currentTimeMillis();
        o_2.r();
        // Redrawn on every N, even when the series came from the cache.
        updateVitalsCharts();

        System.currentTimeMillis();
        o_2.r();
        // Rebuilds the dial list when the cache is older than six hours or the connected watch's
        // text changed since the last rebuild.
        if (System.currentTimeMillis() - lastWatchSync > 21600000L || !Objects.equals(lastIdentifier, ((WatchConfig) ForegroundService.watchState.value).text)) {
            dialItems.clear();
            dialItems = dbHandler.getRecords();
            ArrayList<WatchRecord> filtered = new ArrayList<>();
            for (WatchRecord dialRecord : dialItems) {
                // Keeps only records whose deviceId equals the current watch's text, then reverses
                // their order.
                if (Objects.equals(dialRecord.deviceId, ((WatchConfig) ForegroundService.watchState.value).text)) {
                    filtered.add(dialRecord);
                }
            }
            dialItems = new ArrayList<>(filtered);
            Collections.reverse(dialItems);

            HashSet<Object> seen = new HashSet<>();
            ArrayList<WatchRecord> deduplicatedModels = new ArrayList<>();

            for (WatchRecord model : dialItems) {
                // Records are keyed by the object q_2.J builds from firstKey and secondKey;
                // because the list was reversed first, the first record kept for each key is the
                // last one in database order.
                Object identifier = q_2.J(new Integer[]{model.firstKey(), model.secondKey()});
                if (seen.add(identifier)) {
                    deduplicatedModels.add(model);
                }
            }

            uniqueDialItems = new ArrayList<>(deduplicatedModels);
            lastWatchSync = System.currentTimeMillis();
            lastIdentifier = ((WatchConfig) ForegroundService.watchState.value).text;
            dialItems.size();
            uniqueDialItems.size();
            o_2.r(new Object[0]);
        }
        // The average uses the full filtered dialItems, not the deduplicated list.
        averagePercent = WatchUtilsKt.averageBatteryInterval(dialItems);
        float divided = WatchUtilsKt.divideOrMinusOne(averagePercent, ((WatchConfig) ForegroundService.watchState.value).level);
        // String.format uses the default locale, so 3.456 prints as "3.46%" in some locales and
        // "3,46%" in others.
        if (binding != null && binding.averageUsage != null) binding.averageUsage.setText(Float.isNaN(averagePercent) ? "--" : String.format("%.2f%%", averagePercent));
        // divided is multiplied by 24 and truncated before formatting; a divided value of 2.5
        // becomes 60.
        if (binding != null && binding.remainingTime != null) binding.remainingTime.setText(WatchUtilsKt.formatDaysHours((int) (24 * divided)));

        WatchUtilsKt.formatDaysHours((int) (divided * 24));
        o_2.r(new Object[0]);

        System.currentTimeMillis();
        o_2.r();
        o_2.r();
        // Starts a DispatchTask with code 25 on a new background thread each time N runs.
        Thread thread1 = new Thread(new DispatchTask(this, 25));
        thread1.start();
        System.currentTimeMillis();
        o_2.r();

        // Sleep section cache of 7200000 ms (two hours). The timestamp is set only when entries
        // were found, so an empty night is reloaded on every N.
        if (System.currentTimeMillis() - sleepState.timestamp > 7200000L) {
            loadSleepData();

            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            // Calendar fields 5, 2 and 1 are day of month, 0-based month and year, producing a
            // "dd-MM-yyyy" key that must match the "dd-MM-20yy" keys built in getSleepForDate.
            String chartSleep = String.format("%02d-%02d-%04d", currentCalendar.get(5), currentCalendar.get(2) + 1, currentCalendar.get(1));

            String sleepDate = "Slp date: " + chartSleep;
            o_2.r();
            sleepEntries.clear();

            sleepEntries = getSleepForDate(chartSleep);

            for (SleepRecord entry : sleepEntries) {
                long timestamp = entry.timestamp;
                o_2.r(new Object[0]);
            }

            ArrayList<SleepRecord> chartData = new ArrayList<>();
            String timestampText;
            // Adds the durations of type 1 and type 2 segments and formats their sum; no segments
            // gives the no_data string instead.
            if (!sleepEntries.isEmpty()) {
                int totalSleepMinutes = 0;
                for (SleepRecord minutes : sleepEntries) {
                    totalSleepMinutes += minutes.type == 1 ? minutes.duration : 0;
                }

                int totalAwakeMinutes = 0;
                for (SleepRecord minutes : sleepEntries) {
                    totalAwakeMinutes += minutes.type == 2 ? minutes.duration : 0;
                }

                chartData.addAll(sleepEntries);
                timestampText = WatchUtilsKt.formatMinutes(totalSleepMinutes + totalAwakeMinutes);
            } else {
                timestampText = w(R.string.no_data);
            }

            // The text is stored in sleepState, so later N calls within the cache window show the
            // same label.
            sleepState.setText(timestampText);

            ArrayList points = (ArrayList) sleepState.points;
            points.clear();

            // minDuration becomes the smallest duration from 2 to 99 among the segments, or stays
            // 100; half of it is the sampling step below, so a shortest segment of 10 gives a step
            // of 5.
            int minDuration = 100;
            for (SleepRecord entry : chartData) {
                int start = entry.duration;
                int end = 2;

                if (end <= start && start < minDuration) {
                    minDuration = start;
                }
            }

            // The locals sleepStart and sleepEnd shadow the fields of the same name; the fields
            // holding the schedule are not touched here.
            for (int j = 0, chartDataSize = chartData.size(); j < chartDataSize; j++) {
                fe.d_2 sleepSize = q_2.e0(q_2.k0(0, chartData.get(j).duration), minDuration / 2);
                int sleepStart = sleepSize.a;
                int sleepEnd = sleepSize.b;
                int sleepStep = sleepSize.c;

                // The loop runs only when the step points from start toward end, and it adds
                // points until start equals end.
                if (sleepStep > 0 && sleepStart <= sleepEnd || sleepStep < 0 && sleepEnd <= sleepStart) {
                    while (true) {
                        // The point height is type + 2, so types 0, 1 and 2 plot at 2, 3 and 4,
                        // inside the fixed 0 to 4 scale used in updateSleepChart.
                        points.add(new kotlin.Pair("", (float) (chartData.get(j).type + 2)));
                        if (sleepStart == sleepEnd) {
                            break;
                        }
                        sleepStart += sleepStep;
                    }
                }
            }

            if (!sleepEntries.isEmpty()) {
                sleepState.timestamp = System.currentTimeMillis();
            }
        }

        System.currentTimeMillis();
        o_2.r(new Object[0]);
        if (binding != null && binding.sleepText != null) binding.sleepText.setText((String) sleepState.text);
        updateSleepChart();
        System.currentTimeMillis();
        o_2.r();

        // Preferences are read again here for the watch id (default -1) and identifier; a watch id
        // of 5 skips the staleness check below.
        SharedPreferences preferences = e7.a_2.J(X());
        int watchId = preferences.getInt("watch_id", -1);
        String string = preferences.getString("identifier", "Not detected");
        watchIdentifier = string;

        if (watchId != 5) {
            DailyStats latestStats = dbHandler.getLatestDailyStats();
            Calendar calendar2 = Calendar.getInstance(Locale.getDefault());

            // The calendar is set to the latest stats' date and hour with minutes, seconds and
            // milliseconds cleared; fields 1, 2, 5, 11, 12, 13 and 14 are year, month, day, hour
            // of day, minute, second and millisecond.
            if (latestStats != null) {
                calendar2.set(1, latestStats.year + 2000);
                calendar2.set(2, latestStats.month - 1);
                calendar2.set(5, latestStats.day);
                calendar2.set(11, latestStats.hour);
                calendar2.set(12, 0);
                calendar2.set(14, 0);
                calendar2.set(13, 0);

            } else {
                // With no stats, the reference time is moved 86000000 ms (just under 24 hours)
                // into the past, which is beyond the three-hour threshold below.
                calendar2.setTimeInMillis(calendar2.getTimeInMillis() - 86000000);
            }

            if (latestStats != null) {
                latestStats.refresh();
            }

            o_2.r();
            // Despite its name, the variable holds the time elapsed since the reference hour.
            long oneHourAgo = System.currentTimeMillis() - calendar2.getTimeInMillis();
            // More than 10800000 ms (three hours) since the latest stats hour triggers a fresh
            // read and a pushStats call. A latest hour of 8 checked at 12:30 gives 4.5 hours, so
            // the stats are pushed.
            if (oneHourAgo > 10800000L) {
                o_2.r();
                DailyStats latestStats2 = dbHandler.getLatestDailyStats();
                ForegroundService.pushStats(latestStats2);

            } else {
                o_2.r();
            }
        }

        System.currentTimeMillis();
        o_2.r();

        // A new Timer is created on each N; L must cancel it before the next N, or timers pile up.
        refreshTimer = new Timer();
        refreshTimer.schedule(new BackgroundTask(watchId), initialDelay, timerPeriod);

        System.currentTimeMillis();
        o_2.r();

        // Same gate as in F; the remote featured-dials read starts only when all four conditions
        // hold.
        if (newVersion <= 51 && appSecure && binarySupport.contains(((WatchConfig) ForegroundService.watchState.value).text) && !WearfitBleManager.connecting) {
            fetchDialsFeatured();
        }

        // featuredData is re-read so that changes written to featured.json since F are picked up.
        JsonObject cached = readFeatured(X());
        String.valueOf(cached);
        o_2.r();
        if (cached != null) featuredData = cached;

        // The featured card is shown only when an image decodes, "available" is true, and
        // "dismissed" is missing or false; every other path hides it.
        Bitmap bitmap = readFeaturedImage(X());
        if (bitmap != null) {
            if (featuredData.has("available") && featuredData.get("available").getAsBoolean()) {
                if (featuredData.has("dismissed")) {
                    if (featuredData.get("dismissed").getAsBoolean()) {
                        o_2.r();
                        if (binding != null && binding.cardFeaturedContent != null) binding.cardFeaturedContent.setVisibility(View.GONE);
                    } else {
                        o_2.r();
                        if (binding != null && binding.imageFeature != null) binding.imageFeature.setImageBitmap(bitmap);
                        if (binding != null && binding.cardFeaturedContent != null) binding.cardFeaturedContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    o_2.r();
                    if (binding != null && binding.imageFeature != null) binding.imageFeature.setImageBitmap(bitmap);
                    if (binding != null && binding.cardFeaturedContent != null) binding.cardFeaturedContent.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding != null && binding.cardFeaturedContent != null) binding.cardFeaturedContent.setVisibility(View.GONE);
            }
        } else {
            if (binding != null && binding.cardFeaturedContent != null) binding.cardFeaturedContent.setVisibility(View.GONE);
        }
        // Starts a fresh remote read of the featured settings on every N, whatever the cached
        // state.
        fetchFeatured(X());
    }

    /**
     * Styles the bar chart and animates the cached step points. scaleX is passed as the first
     * scale bound and scaleY as the second, which matches the negative lower and larger upper
     * values computed in N.
     */
    public final void updateStepsChart() {
        if (binding != null && binding.barChart != null) binding.barChart.setVisibility(View.VISIBLE);
        if (binding != null && binding.barChart != null) binding.barChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
        if (binding != null && binding.barChart != null) binding.barChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.line), compat.PermissionCompat.getColor(X(), R.color.transparent)});
        ScaleState scale = stepsState.callback;
        if (binding != null && binding.barChart != null) binding.barChart.setScale(new com.db.williamchart.data.Scale(scale.scaleX, scale.scaleY));
        if (binding != null && binding.barChart != null) binding.barChart.animate(stepsState.callback.items);
    }

    /**
     * Loads sleep rows for today and yesterday, reads the sleep schedule, and stores both the rows
     * and the distinct night keys they fall into. getSleepForDate depends on the fields set here,
     * so it must run after this method.
     */
    public final void loadSleepData() {

        DbHandler dbHandler = new DbHandler(X());
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        ArrayList<SleepRecord> data = new ArrayList<>();

        // Years are compared offset by 2000 and months 1-based, matching how the rows are stored.
        String query = "SELECT * FROM sleepData WHERE (year = " + (today.get(Calendar.YEAR) - 2000) + " AND month = " + (today.get(Calendar.MONTH) + 1) + " AND day = " + today.get(Calendar.DAY_OF_MONTH) + ") OR " +
                "(year = " + (yesterday.get(Calendar.YEAR) - 2000) + " AND month = " + (yesterday.get(Calendar.MONTH) + 1) + " AND day = " + yesterday.get(Calendar.DAY_OF_MONTH) + ")";

        SQLiteDatabase database = dbHandler.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);

        while (cursor.moveToNext()) {
            // Columns 1 to 8 are read as year, month, day, hour, minute, type, second and a
            // timestamp string.
            int year = CursorReader.readInt(cursor,1,"getString(...)");
            int month = CursorReader.readInt(cursor,2,"getString(...)");
            int day = CursorReader.readInt(cursor,3,"getString(...)");
            int hour = CursorReader.readInt(cursor,4,"getString(...)");
            int minute = CursorReader.readInt(cursor,5,"getString(...)");
            int type = CursorReader.readInt(cursor,6,"getString(...)");
            int second = CursorReader.readInt(cursor,7,"getString(...)");
            String timestamp = cursor.getString(8);

            data.add(new SleepRecord(year, month, day, hour, minute, type, second, timestamp));
        }

        cursor.close();
        database.close();

        pd.j_2.u0(data, q9.k_2.i(FieldSelector.selector7, FieldSelector.selector8, FieldSelector.selector9, FieldSelector.selector10, FieldSelector.selector11));

        // Entries 1 to 4 of the schedule are combined into hour * 100 + minute values, so a start
        // of 22 and 30 becomes 2230.
        ArrayList sleepData = dbHandler.getSchedule(1);
        this.sleepStart = (((Number) sleepData.get(1)).intValue() * 100) + ((Number) sleepData.get(2)).intValue();
        this.sleepEnd = (((Number) sleepData.get(3)).intValue() * 100) + ((Number) sleepData.get(4)).intValue();

        // Equal bounds, which also covers a schedule with all zeros, fall back to a 22:00 to 07:00
        // window.
        if (this.sleepStart == this.sleepEnd) {
            this.sleepStart = 2200;
            this.sleepEnd = 700;
        }

        // The old list is emptied before being replaced, so anything else still holding that list
        // object sees it cleared.
        allSleepEntries.clear();
        allSleepEntries = data;
        data.size();
        o_2.r(new Object[0]);

        for (SleepRecord entry : allSleepEntries) {
            long timestamp = entry.timestamp;
            o_2.r(new Object[0]);
        }

        ArrayList<String> dates = new ArrayList<>();
        for (SleepRecord record : data) {
            String dateKey;

            // When start is greater than end, the window crosses midnight. Times strictly between
            // end and start are skipped. Times at or after start count toward the next day's
            // night, and times at or before end count toward their own day.
            if (this.sleepStart > this.sleepEnd) {
                int entryTime = (record.hour * 100) + record.minute;
                if (entryTime < this.sleepStart && entryTime > this.sleepEnd) {
                    continue;
                }

                int year = record.year, month = record.month, day = record.day;

                // Calendar.add rolls the month and year over, so a record late on the last day of
                // a month is keyed to the first of the next month.
                if (entryTime >= this.sleepStart) {

                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year + 2000);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);

                    int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int nextMonth = calendar.get(Calendar.MONTH) + 1;
                    int nextYear = calendar.get(Calendar.YEAR) - 2000;

                    // The year is stored offset by 2000, so the literal "20" plus a two-digit year
                    // gives a four-digit year.
                    dateKey = String.format("%02d-%02d-20%02d", nextDay, nextMonth, nextYear);

                    // Duplicates are dropped with a linear search, so the keys keep the order in
                    // which they first appear.
                    if (dates.contains(dateKey)) {
                        continue;
                    }

                } else {
                    dateKey = String.format("%02d-%02d-20%02d", day, month, year);
                    if (dates.contains(dateKey)) {
                        continue;
                    }
                }
            } else {
                // With a same-day window, only times from start to end, both inclusive, count, and
                // a record is keyed to its own date.
                int entryTime = (record.hour * 100) + record.minute;
                if (entryTime < this.sleepStart || entryTime > this.sleepEnd) {
                    continue;
                }

                dateKey = String.format("%02d-%02d-20%02d", record.day, record.month, record.year);
                if (dates.contains(dateKey)) {
                    continue;
                }
            }
            dates.add(dateKey);
        }
        // Replaces the old list after clearing it, as done for allSleepEntries above.
        sleepDates.clear();
        sleepDates = dates;
    }

    /**
     * Requests the "dials-v4/uploads" node once; on success an AppsLoadCallback receives the flag,
     * and on failure a FailureLogger with code 7 is used.
     */
    public final void queryUploads(boolean byUploads) {
        ga.f_2 database = ga.f_2.b();
        Task task = database.c().i("dials-v4").i("uploads").c();
        AppsLoadCallback successCallback = new AppsLoadCallback(this, byUploads);

        task.addOnSuccessListener(new SuccessCallbackAdapter(9, successCallback))
                .addOnFailureListener(new FailureLogger(7));
    }


    /**
     * Handles events from the watch. Any UI work is posted through runOnUiThread, and it is posted
     * only while binding is non-null at the moment of the event.
     */
    @Override
    public final void onEvent(WatchEvent watchEvent) {
        o_2.w(new Object[0]);

        // Ordinal 4 posts a ReminderTask. Ordinal 10 decodes two values from the steps frame
        // (command 0x51). All other events are ignored.
        int ordinal = watchEvent.type.ordinal();
        if (ordinal != 4) {
            if (ordinal == 10) {
                o_2.w();
                EventData data = watchEvent.data;
                // Events with no data, a missing byte 4, or a byte 4 other than 0x51 are ignored.
                if (data != null && data.getByte(4) != null && data.getByte(4) == 0x51) {
                    // Each byte is masked with 0xFF before shifting, so 0xFF adds 255 instead of
                    // -1. Bytes 0x01 0x02 0x03 give 65536 + 512 + 3 = 66051.
                    byte highByte = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 6);
                    kotlin.text.Regex pattern = WatchUtilsKt.macPattern;
                    // Two 24-bit big-endian values: bytes 6..8 and bytes 9..11
                    int leadingValue = (com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 7) & 0xFF) * 256
                            + (highByte & 0xFF) * 256 * 256
                            + (com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 8) & 0xFF);
                    int upperPart = (com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 9) & 0xFF) * 256 * 256;
                    int trailingValue = (com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 10) & 0xFF) * 256 + upperPart
                            + (com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 11) & 0xFF);

                    data.getPart(12);
                    data.getPart(13);
                    data.getPart(14);
                    data.getPart(15);
                    data.getPart(16);

                    o_2.r();

                    if (binding != null) {
                        // Both decoded values go to a UiUpdate built with code 1.
                        W().runOnUiThread(new UiUpdate(this, leadingValue, trailingValue, 1));
                    }
                }
            }
        } else if (binding != null) {
            // For ordinal 4, the whole event goes to a ReminderTask built with code 11.
            W().runOnUiThread(new ReminderTask(11, watchEvent, this));
        }
    }


    /**
     * Returns null when featured.png is missing, when anything throws, or when BitmapFactory
     * cannot decode the file. The digest is stored in featuredImageHash before decoding, so the
     * hash can change even when null is returned.
     */
    public final Bitmap readFeaturedImage(Context context) {
        try {
            File file = new File(context.getFilesDir(), "featured.png");
            if (!file.exists()) return null;
            String md5 = WatchUtilsKt.md5Hex(q_2.S(file));
            o_2.r(new Object[0]);
            if (md5 != null) featuredImageHash = md5;
            FileInputStream inputStream = new FileInputStream(file);
            // The stream is closed on the success path after decoding; an error while closing is
            // ignored and the bitmap is still returned.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try { inputStream.close(); } catch (Exception ignored) {}
            return bitmap;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Requests the "settings/featured" node; a failure goes to FailureLogger code 6, and a success
     * goes to a FeaturedLoader built from this fragment, the context, a Converter, a
     * FeaturedCallback and a Formatter.
     */
    public final void fetchFeatured(Context context) {
        j_2 ref = ga.f_2.b().c().i("settings").i("featured");
        Formatter name = new Formatter(1);
        FeaturedCallback callback = new FeaturedCallback(this, context);
        Converter converter = new Converter(1);

        Task task = ref.c().addOnFailureListener(new FailureLogger(6));
        task.addOnSuccessListener(new SuccessCallbackAdapter(8, new FeaturedLoader(this, context, converter, callback, name, 1)));
    }

    /**
     * Requests the "dials-v4/featured" node, with a CallbackAdapter code 6 for success and a
     * FailureLogger code 5 for failure; N calls it only when the featured-dials gate passes.
     */
    public final void fetchDialsFeatured() {
        ga.f_2 database = ga.f_2.b();
        Task task = database.c().i("dials-v4").i("featured").c();
        CallbackAdapter callback = new CallbackAdapter(this, 6);

        task.addOnSuccessListener(new SuccessCallbackAdapter(7, callback))
                .addOnFailureListener(new FailureLogger(5));
    }

    /**
     * Uses the same window and date-key rules as loadSleepData but keeps only entries whose key
     * equals date. The kept entries are passed to SleepFragment.mergeSleepSegments, so date must
     * be in "dd-MM-20yy" form.
     */
    public final ArrayList<SleepRecord> getSleepForDate(String date) {
        ArrayList<SleepRecord> filtered = new ArrayList<>();

        if (!allSleepEntries.isEmpty()) {
            for (SleepRecord entry : allSleepEntries) {
                String dateKey;

                // This branch must stay in step with the matching branch in loadSleepData, or the
                // dates listed there and the entries found here will disagree.
                if (this.sleepStart > this.sleepEnd) {
                    int entryTime = (entry.hour * 100) + entry.minute;
                    if (entryTime < this.sleepStart && entryTime > this.sleepEnd) {
                        continue;
                    }

                    int year = entry.year, month = entry.month, day = entry.day;

                    if (entryTime >= this.sleepStart) {
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.YEAR, year + 2000);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);

                        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
                        int nextMonth = calendar.get(Calendar.MONTH) + 1;
                        int nextYear = calendar.get(Calendar.YEAR) - 2000;
                        dateKey = String.format("%02d-%02d-20%02d", nextDay, nextMonth, nextYear);

                        if (!dateKey.equals(date)) {
                            continue;
                        }
                    } else {
                        dateKey = String.format("%02d-%02d-20%02d", day, month, year);
                        if (!dateKey.equals(date)) {
                            continue;
                        }
                    }

                } else {
                    int entryTime = (entry.hour * 100) + entry.minute;
                    if (entryTime < this.sleepStart || entryTime > this.sleepEnd) {
                        continue;
                    }

                    dateKey = String.format("%02d-%02d-20%02d", entry.day, entry.month, entry.year);
                    if (!dateKey.equals(date)) {
                        continue;
                    }
                }

                filtered.add(entry);
            }
        }

        filtered.size();
        allSleepEntries.size();
        o_2.r(new Object[0]);

        new SleepFragment();

        // An empty allSleepEntries or a date that matches nothing passes an empty list to the
        // merge.
        return SleepFragment.mergeSleepSegments(filtered);
    }

    /**
     * Computes the goal percentage in floating point. 2500 steps against a goal of 10000 gives 25.
     */
    public final void updateProgress(int progress, int goal) {
        float percent = 100 * ((float) progress / (float) goal);
        q_2.d(new Float[]{percent});
        o_2.w(new Object[0]);
        // Casting to int truncates; a zero goal gives Infinity (or NaN for 0/0), which casts to
        // Integer.MAX_VALUE or 0, and ProgressBar clamps values above its maximum.
        if (binding != null && binding.progressBar3 != null) binding.progressBar3.setProgress((int) percent);
        o_2.r();
    }

    /**
     * Styles and shows the four vitals charts from the cached series. A chart is made visible when
     * its series has points, but it is not hidden again here.
     */
    public final void updateVitalsCharts() {
        if (binding != null && binding.heartChart != null) binding.heartChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
        if (binding != null && binding.heartChart != null) binding.heartChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.line), compat.PermissionCompat.getColor(X(), R.color.transparent)});
        if (binding != null && binding.heartChart != null) binding.heartChart.setScale(new com.db.williamchart.data.Scale(((ScaleState) vitalsSeries.heart).scaleX, ((ScaleState) vitalsSeries.heart).scaleY));
        if (binding != null && binding.heartChart != null) binding.heartChart.show(((ScaleState) vitalsSeries.heart).items);
        if (!((ScaleState) vitalsSeries.heart).items.isEmpty()) {
            if (binding != null && binding.heartChart != null) binding.heartChart.setVisibility(View.VISIBLE);
        }

        if (binding != null && binding.pressureHChart != null) binding.pressureHChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
        if (binding != null && binding.pressureHChart != null) binding.pressureHChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.cardBg), compat.PermissionCompat.getColor(X(), R.color.transparent)});
        // Both pressure charts use pressureLow's lower bound and pressureHigh's upper bound, so
        // the high and low lines share one vertical range and line up.
        if (binding != null && binding.pressureHChart != null) binding.pressureHChart.setScale(new com.db.williamchart.data.Scale(((ScaleState) vitalsSeries.pressureLow).scaleX, ((ScaleState) vitalsSeries.pressureHigh).scaleY));
        if (binding != null && binding.pressureHChart != null) binding.pressureHChart.show(((ScaleState) vitalsSeries.pressureHigh).items);
        if (!((ScaleState) vitalsSeries.pressureHigh).items.isEmpty()) {
            if (binding != null && binding.pressureHChart != null) binding.pressureHChart.setVisibility(View.VISIBLE);
        }

        if (binding != null && binding.pressureLChart != null) {
            binding.pressureLChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
            binding.pressureLChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.cardBg), compat.PermissionCompat.getColor(X(), R.color.transparent)});
            binding.pressureLChart.setScale(new com.db.williamchart.data.Scale(((ScaleState) vitalsSeries.pressureLow).scaleX, ((ScaleState) vitalsSeries.pressureHigh).scaleY));
            binding.pressureLChart.show(((ScaleState) vitalsSeries.pressureLow).items);
        }
        if (!((ScaleState) vitalsSeries.pressureLow).items.isEmpty()) {
            if (binding != null && binding.pressureLChart != null) binding.pressureLChart.setVisibility(View.VISIBLE);
        }

        if (binding != null && binding.oxygenChart != null) binding.oxygenChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
        if (binding != null && binding.oxygenChart != null) binding.oxygenChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.line), compat.PermissionCompat.getColor(X(), R.color.transparent)});
        if (binding != null && binding.oxygenChart != null) binding.oxygenChart.setScale(new com.db.williamchart.data.Scale(((ScaleState) vitalsSeries.oxygen).scaleX, ((ScaleState) vitalsSeries.oxygen).scaleY));
        if (binding != null && binding.oxygenChart != null) binding.oxygenChart.show(((ScaleState) vitalsSeries.oxygen).items);
        if (!((ScaleState) vitalsSeries.oxygen).items.isEmpty()) {
            if (binding != null && binding.oxygenChart != null) binding.oxygenChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the heart series with one point per record and sets its bounds: upper = max + range
     * / 2 and lower = min - 2.5 * range. Values 60 to 100 give a range of 40, scaleY 120 and
     * scaleX -40.
     */
    public final void updateHeartRange(ArrayList<HeartRecord> records) {
        float corrections = 1.0f;
        float minValue;
        float maxValue;

        // With no records, two points at 1 are charted and the bounds are computed from min = max
        // = 1, giving scaleY 1.5 and scaleX -1.5.
        if (!records.isEmpty()) {
            ((ScaleState) vitalsSeries.heart).items.clear();
            minValue = records.get(0).bpm;
            maxValue = records.get(0).bpm;

            for (HeartRecord record : records) {
                ((ScaleState) vitalsSeries.heart).items.add(new kotlin.Pair("", Float.valueOf(record.bpm)));

                float entryValue = record.bpm;
                if (entryValue > maxValue) {
                    maxValue = entryValue;
                }
                if (entryValue < minValue) {
                    minValue = entryValue;
                }
            }
        } else {
            ((ScaleState) vitalsSeries.heart).items.clear();
            ((ScaleState) vitalsSeries.heart).items.add(new kotlin.Pair("", corrections));
            ((ScaleState) vitalsSeries.heart).items.add(new kotlin.Pair("", corrections));
            minValue = corrections;
            maxValue = corrections;
        }

        // A zero min or max becomes 1 before the range is taken, so values from 0 to 10 give a
        // range of 9.
        if (minValue == 0) minValue = corrections;
        if (maxValue == 0) maxValue = corrections;

        // A flat series gets a range of 1, so the bounds still differ.
        float valueRange = maxValue - minValue;
        if (valueRange == 0) valueRange = corrections;
        float multiplier = 2.5f;

        ((ScaleState) vitalsSeries.heart).scaleY = maxValue + (valueRange / 2);
        ((ScaleState) vitalsSeries.heart).scaleX = minValue - (valueRange * multiplier);
    }

    /**
     * Same scheme as updateHeartRange for oxygen values: 95 to 99 gives a range of 4, scaleY 101
     * and scaleX 85.
     */
    public final void updateOxygenRange(ArrayList<OxygenRecord> records) {
        float corrections = 1.0f;
        float minValue;
        float maxValue;

        if (!records.isEmpty()) {
            ((ScaleState) vitalsSeries.oxygen).items.clear();
            minValue = records.get(0).value;
            maxValue = records.get(0).value;

            for (OxygenRecord record : records) {
                ((ScaleState) vitalsSeries.oxygen).items.add(new kotlin.Pair("", Float.valueOf(record.value)));

                float entryValue = record.value;
                if (entryValue > maxValue) {
                    maxValue = entryValue;
                }

                if (entryValue < minValue) {
                    minValue = entryValue;
                }
            }
        } else {
            ((ScaleState) vitalsSeries.oxygen).items.clear();
            ((ScaleState) vitalsSeries.oxygen).items.add(new kotlin.Pair("", corrections));
            ((ScaleState) vitalsSeries.oxygen).items.add(new kotlin.Pair("", corrections));
            maxValue = corrections;
            minValue = corrections;
        }

        if (minValue == 0) minValue = corrections;
        if (maxValue == 0) maxValue = corrections;

        float valueRange = maxValue - minValue;
        if (valueRange == 0) valueRange = corrections;
        float multiplier = 2.5f;

        ((ScaleState) vitalsSeries.oxygen).scaleY = maxValue + (valueRange / 2);
        ((ScaleState) vitalsSeries.oxygen).scaleX = minValue - (valueRange * multiplier);
    }

    /**
     * Same scheme for the high pressure values: 110 to 130 gives a range of 20, scaleY 140 and
     * scaleX 80; updateVitalsCharts uses only this scaleY.
     */
    public final void updatePressureHighRange(ArrayList<PressureRecord> records) {
        float corrections = 1.0f;
        float maxValue;
        float minValue;

        if (!records.isEmpty()) {
            ((ScaleState) vitalsSeries.pressureHigh).items.clear();
            maxValue = records.get(0).high;
            minValue = records.get(0).high;

            for (PressureRecord record : records) {
                ((ScaleState) vitalsSeries.pressureHigh).items.add(new kotlin.Pair("", Float.valueOf(record.high)));

                float entryValue = record.high;
                if (entryValue > maxValue) {
                    maxValue = entryValue;
                }
                if (entryValue < minValue) {
                    minValue = entryValue;
                }
            }
        } else {
            ((ScaleState) vitalsSeries.pressureHigh).items.clear();
            ((ScaleState) vitalsSeries.pressureHigh).items.add(new kotlin.Pair("", corrections));
            ((ScaleState) vitalsSeries.pressureHigh).items.add(new kotlin.Pair("", corrections));
            maxValue = corrections;
            minValue = corrections;
        }

        if (minValue == 0) minValue = corrections;
        if (maxValue == 0) maxValue = corrections;

        float valueRange = maxValue - minValue;
        if (valueRange == 0) valueRange = corrections;
        float multiplier = 2.5f;

        ((ScaleState) vitalsSeries.pressureHigh).scaleY = maxValue + (valueRange / 2);
        ((ScaleState) vitalsSeries.pressureHigh).scaleX = minValue - (valueRange * multiplier);
    }

    /**
     * Same scheme for the low pressure values: 70 to 90 gives a range of 20, scaleY 100 and scaleX
     * 20; updateVitalsCharts uses only this scaleX.
     */
    public final void updatePressureLowRange(ArrayList<PressureRecord> records) {
        float corrections = 1.0f;
        float minValue;
        float maxValue;

        if (!records.isEmpty()) {
            ((ScaleState) vitalsSeries.pressureLow).items.clear();
            minValue = records.get(0).low;
            maxValue = records.get(0).low;

            for (PressureRecord record : records) {
                ((ScaleState) vitalsSeries.pressureLow).items.add(new kotlin.Pair("", Float.valueOf(record.low)));

                float entryValue = record.low;
                if (entryValue > maxValue) {
                    maxValue = entryValue;
                }

                if (entryValue < minValue) {
                    minValue = entryValue;
                }
            }
        } else {
            ((ScaleState) vitalsSeries.pressureLow).items.clear();
            ((ScaleState) vitalsSeries.pressureLow).items.add(new kotlin.Pair("", corrections));
            ((ScaleState) vitalsSeries.pressureLow).items.add(new kotlin.Pair("", corrections));
            minValue = corrections;
            maxValue = corrections;
        }

        if (minValue == 0) minValue = corrections;
        if (maxValue == 0) maxValue = corrections;

        float valueRange = maxValue - minValue;

        if (valueRange == 0) valueRange = corrections;
        float multiplier = 2.5f;

        ((ScaleState) vitalsSeries.pressureLow).scaleY = maxValue + (valueRange / 2);
        ((ScaleState) vitalsSeries.pressureLow).scaleX = minValue - (valueRange * multiplier);
    }

    /**
     * Draws the sleep points that N cached in sleepState; the chart becomes visible when there is
     * at least one point.
     */
    public final void updateSleepChart() {
        if (binding != null && binding.sleepChart != null) binding.sleepChart.setLineColor(compat.PermissionCompat.getColor(X(), R.color.white));
        if (binding != null && binding.sleepChart != null) binding.sleepChart.setGradientFillColors(new int[]{compat.PermissionCompat.getColor(X(), R.color.line), compat.PermissionCompat.getColor(X(), R.color.transparent)});
        // The fixed 0 to 4 scale covers the point heights type + 2 that N produces for types 0 to
        // 2.
        if (binding != null && binding.sleepChart != null) binding.sleepChart.setScale(new com.db.williamchart.data.Scale(0.0f, 4.0f));
        if (binding != null && binding.sleepChart != null) binding.sleepChart.show((ArrayList) sleepState.points);
        if (!((ArrayList) sleepState.points).isEmpty()) {
            if (binding != null && binding.sleepChart != null) binding.sleepChart.setVisibility(View.VISIBLE);
        }
    }

}
