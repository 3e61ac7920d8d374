/*
 * Builds the sleep screen from the sleepData table. loadNights reads every record in time order
 * and files each one under a night key. N reloads the data and shows the latest night. showEntry
 * merges one night's records into segments, totals sleep and awake time and charts the phases. The
 * nights map keeps insertion order, so index 0 is the oldest night and count - 1 the latest. The
 * views exist only between F and H, so showEntry returns early when binding is null.
 */
package com.cyrevia.chronos.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.db.williamchart.view.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.binding.ScreenFactory;
import app.ble.CursorReader;
import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.ui.SleepNavClickListener;
import app.watchface.SleepRecord;
import kotlin.Pair;

/**
 * Sleep per night. A night is named by the date it ends on: records from noon on belong to the
 * next day's night. The arrows step through the nights; position 0 is the latest.
 */
public final class SleepFragment extends i2.z_2 {

    /**
     * Holds the views inflated in F until H clears it; its fields are loosely typed and cast where
     * they are used.
     */
    public ScreenFactory binding;

    /** Nights, oldest first, keyed by dd-MM-yyyy. */
    public final LinkedHashMap<String, ArrayList<SleepRecord>> nights = new LinkedHashMap<>();

    /** How many nights back from the latest is shown. */
    public int position;

    /** Number of nights. */
    public int count;

    /**
     * Joins consecutive records of the same type into a new one whose duration is the sum of
     * theirs. The records must be in time order.
     */
    public static ArrayList<SleepRecord> mergeSleepSegments(ArrayList<SleepRecord> records) {
        // Example: records of types 1, 1, 2 with durations 10, 20, 5 give two segments, type 1
        // lasting 30 and type 2 lasting 5; an empty input gives an empty list.
        ArrayList<SleepRecord> merged = new ArrayList<>();
        SleepRecord last = null;
        for (SleepRecord record : records) {
            if (last != null && last.type == record.type) {
                // last is always a fresh copy, so the sum goes into the copy and no input record
                // is changed.
                last.duration += record.duration;
            } else {
                // A copy, so the records themselves keep their own durations.
                last = new SleepRecord(record.year, record.month, record.day, record.hour, record.minute,
                        record.type, record.duration, String.valueOf(record.timestamp));
                merged.add(last);
            }
        }
        return merged;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_sleep, container, false);
        binding = new ScreenFactory((FrameLayout) view,
                (LinearLayout) view.findViewById(R.id.buttonNext),
                (LinearLayout) view.findViewById(R.id.sleepContent),
                (ConstraintLayout) view.findViewById(R.id.sleepHeader),
                (LinearLayout) view.findViewById(R.id.sleepFooter),
                (RecyclerView) view.findViewById(R.id.sleepList),
                (ImageView) view.findViewById(R.id.sleepIcon),
                (LineChartView) view.findViewById(R.id.sleepChart),
                (TextView) view.findViewById(R.id.sleepDate),
                (TextView) view.findViewById(R.id.sleepAwake),
                (TextView) view.findViewById(R.id.sleepTotal),
                (TextView) view.findViewById(R.id.sleepDeep),
                (LinearLayout) view.findViewById(R.id.buttonPrev));
        ((View) binding.contextFactory).setOnClickListener(new SleepNavClickListener(this, 0));
        ((View) binding.storeProvider).setOnClickListener(new SleepNavClickListener(this, 1));
        return view;
    }

    @Override
    public final void H() {
        binding = null;
    }

    @Override
    public final void N() {
        loadNights();
        // Each resume starts again from the latest night.
        position = 0;
        count = nights.size();
        if (binding != null) {
            // Older nights are behind "previous"; there is no newer night than the latest.
            ((View) binding.storeProvider).setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
            ((View) binding.contextFactory).setVisibility(View.INVISIBLE);
        }
        // count - 1 is the latest night; with no records count is 0, and showEntry(-1) shows the
        // no-data state.
        showEntry(count - 1);
    }

    /** Reads every sleep record and groups it by night. */
    public final void loadNights() {
        nights.clear();
        DbHandler dbHandler = new DbHandler(X());
        SQLiteDatabase database = dbHandler.getReadableDatabase();
        // The ORDER BY makes night keys enter the LinkedHashMap oldest first and keeps each
        // night's records in time order, which mergeSleepSegments needs.
        Cursor cursor = database.rawQuery("SELECT * FROM sleepData ORDER BY year, month, day, hour, minute", null);
        try {
        while (cursor.moveToNext()) {
            int year = CursorReader.readInt(cursor, 1, "getString(...)");
            int month = CursorReader.readInt(cursor, 2, "getString(...)");
            int day = CursorReader.readInt(cursor, 3, "getString(...)");
            int hour = CursorReader.readInt(cursor, 4, "getString(...)");
            int minute = CursorReader.readInt(cursor, 5, "getString(...)");
            int type = CursorReader.readInt(cursor, 6, "getString(...)");
            // Column 7 fills the constructor's duration position, the same position the copy in
            // mergeSleepSegments fills from record.duration.
            int second = CursorReader.readInt(cursor, 7, "getString(...)");
            SleepRecord record = new SleepRecord(year, month, day, hour, minute, type, second, cursor.getString(8));
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The stored year is counted from 2000, and Calendar months start at 0, so year 23,
            // month 12 is December 2023.
            calendar.set(year + 2000, month - 1, day);
            // Example: a record at 22:10 on 31-12 of year 23 moves to 1 January 2024 and gets the
            // key 01-01-2024; a record at 06:30 on that January 1 keeps its own date and joins the
            // same night.
            if (hour >= 12) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Locale.US keeps the digits ASCII whatever the device's locale.
            String key = String.format(Locale.US, "%02d-%02d-%04d", calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
            ArrayList<SleepRecord> night = nights.get(key);
            if (night == null) {
                night = new ArrayList<>();
                nights.put(key, night);
            }
            night.add(record);
        }
        } finally {
            // finally releases the cursor and the helper even when reading a column throws.
            cursor.close();
            dbHandler.close();
        }
    }

    /** Shows night index (0 = oldest): its date, sleep and awake time and the chart of its phases. */
    public final void showEntry(int index) {
        if (binding == null) {
            return;
        }
        TextView date = (TextView) binding.optionsMapper;
        TextView awake = (TextView) binding.primaryFactory;
        TextView total = (TextView) binding.serviceFactory;
        LineChartView chart = (LineChartView) binding.secondExecutorFactory;
        // Catches index -1 from an empty map as well as any index past either end.
        if (index < 0 || index >= count) {
            date.setText(w(R.string.no_data));
            total.setText("--");
            awake.setText("--");
            chart.setVisibility(View.INVISIBLE);
            return;
        }
        // The map has no positional access, so its entries are copied into a list to pick the
        // index-th night.
        Map.Entry<String, ArrayList<SleepRecord>> night = new ArrayList<>(nights.entrySet()).get(index);
        ArrayList<SleepRecord> segments = mergeSleepSegments(night.getValue());
        int sleepMinutes = 0;
        int awakeMinutes = 0;
        ArrayList<Pair<String, Float>> points = new ArrayList<>();
        for (SleepRecord segment : segments) {
            // Only type 2 counts as awake time; every other type adds to sleep.
            if (segment.type == 2) {
                awakeMinutes += segment.duration;
            } else {
                sleepMinutes += segment.duration;
            }
            // Each segment adds two equal points, so it is drawn as a level step at height type +
            // 2; a type 1 segment sits at 3.
            points.add(new Pair<>("", (float) (segment.type + 2)));
            points.add(new Pair<>("", (float) (segment.type + 2)));
        }
        date.setText(night.getKey());
        total.setText(WatchUtilsKt.formatMinutes(sleepMinutes));
        awake.setText(w(R.string.awake) + ": " + WatchUtilsKt.formatMinutes(awakeMinutes));
        chart.setVisibility(points.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (!points.isEmpty()) {
            chart.animate(points);
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public SleepFragment() {
    }
}
