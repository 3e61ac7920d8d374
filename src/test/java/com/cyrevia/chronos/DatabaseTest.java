package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.chronos.support.DbHandler;
import app.watchface.DailyStats;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database: the watch's running step totals stored and read back per day and per hour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    @Test
    public void stepReportsAreStoredAndSummedPerDayAndHour() {
        DbHandler db = new DbHandler(RuntimeEnvironment.getApplication());
        // running totals of one day, as the watch reports them
        db.insertSteps(24, 5, 3, 8, 1200, 40, "AA:BB");
        db.insertSteps(24, 5, 3, 8, 1500, 50, "AA:BB");
        db.insertSteps(24, 5, 3, 10, 4000, 130, "AA:BB");
        db.insertSteps(24, 5, 4, 9, 700, 20, "AA:BB");

        ArrayList<DailyStats> days = db.getAllStats();
        // newest day first
        assertEquals(2, days.size());
        assertEquals(700, days.get(0).steps);
        assertEquals(4000, days.get(1).steps);
        assertEquals(130, days.get(1).calories);

        ArrayList<DailyStats> hours = db.getStatsForDate(24, 5, 3);
        assertEquals(2, hours.size());
        assertEquals(8, hours.get(0).hour);
        assertEquals(1500, hours.get(0).steps);
        // the second hour holds only what was added in it
        assertEquals(2500, hours.get(1).steps);
        assertEquals(80, hours.get(1).calories);
        assertEquals(0, db.getStatsForDate(24, 5, 5).size());
    }
}
