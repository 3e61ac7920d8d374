/*
 * Holds the app's watch data in one SQLite file. onCreate builds every table and seeds the default
 * settings rows, one user row and eight reminder slots. Most other methods open the helper's
 * readable or writable database, run one insert or query, and map rows to or from model objects.
 * The measurement tables share the date and device columns built by timeValues and are read newest
 * first for lists or oldest first for charts. Tables with fixed keys (settings kind, user id 1,
 * alarm id, weather timestamp, watch MAC number) are written with insertWithOnConflict, so a
 * repeated key either replaces or keeps the stored row.
 */
package app.chronos.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.devices.WatchUtilsKt;
import app.model.UserProfile;
import app.watchface.AlarmData;
import app.watchface.DailyStats;
import app.watchface.HealthRecord;
import app.watchface.NamedEntry;
import app.watchface.RegionScanner;
import app.watchface.ReminderData;
import app.watchface.SleepRecord;
import app.watchface.WatchData;
import app.watchface.WeatherReading;
import models.BloodPressureRecord;
import models.HeartRateRecord;
import models.HeartRecord;
import models.OxygenRecord;
import models.PressureRecord;
import models.Spo2Record;
import models.WatchRecord;

/**
 * The app's SQLite database. Dates are stored as a two-digit year (offset from 2000), a 1-based
 * month, day, hour and minute, the way the screens query them.
 *
 * Tables:
 * - errorData: the event log (connection, measurement, weather, dial events), one row per event
 *   with its time, the event code and a value (text or number).
 * - stepsData: the watch's step and calorie counts of a day as running totals, one row per report.
 * - sleepData, heartData, bloodPressure, bloodOxygen, temperatureData, immunityData: measurements.
 * - batteryData: battery levels of the watches.
 * - settingsData: rows of seven integers keyed by kind: kind, start hour, start minute, end hour,
 *   end minute, on/off flag and a value. Kind 0 quiet hours, 1 sleep window, 2 sedentary
 *   reminder, 3 water reminder, 4 raise-to-wake window (value = weekday flags), 5 measurement
 *   schedule.
 * - userData: the single user profile row.
 * - alarmData, reminderData: the watch alarms and the phone reminders.
 * - contactsData: contacts sent to the watch.
 * - weatherData: cached forecast readings, one per time; a reading for a stored time replaces it.
 * - watch_table: watches that have connected, keyed by their MAC address as a number.
 */
public final class DbHandler extends SQLiteOpenHelper {
   /**
    * SQLiteOpenHelper creates this file in the app's database directory on the first
    * getReadableDatabase or getWritableDatabase call, and runs onCreate only at that point.
    */
   public static final String DATABASE_NAME = "chronos.db";
   /**
    * The helper stores this number in the file and calls onUpgrade when the number here is higher
    * than the stored one.
    */
   public static final int DATABASE_VERSION = 1;

   /** Default rows of settingsData, written when the database is created. */
   private static final int[][] DEFAULT_SETTINGS = {
         {0, 7, 0, 22, 0, 0, 45},
         {1, 22, 0, 7, 0, 1, 0},
         {2, 22, 0, 7, 0, 0, 0},
         {3, 7, 0, 22, 0, 0, 45},
         {4, 22, 0, 7, 0, 0, 0},
         {5, 23, 0, 7, 0, 0, 0}};

   /**
    * A null factory gives the default cursors. The constructor does not open the database; the
    * first get...Database call does.
    */
   public DbHandler(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      // Unlike the measurement tables, errorData also keeps the second. Its value goes into the
      // TEXT column state whether it started as text or a number.
      db.execSQL("CREATE TABLE errorData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, second INTEGER, code INTEGER, state TEXT)");
      // stepsData has no minute column and holds running totals, so every reader takes MAX over a
      // group rather than a sum.
      db.execSQL("CREATE TABLE stepsData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, steps INTEGER, calories INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE sleepData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, type INTEGER, duration INTEGER, timestamp TEXT)");
      db.execSQL("CREATE TABLE heartData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, bpm INTEGER, type INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE bloodPressure (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, systolic INTEGER, diastolic INTEGER, type INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE bloodOxygen (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, sp02 INTEGER, type INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE temperatureData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, temperature REAL, type INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE immunityData (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, immunity INTEGER, type INTEGER, mac TEXT)");
      db.execSQL("CREATE TABLE batteryData (_id INTEGER PRIMARY KEY AUTOINCREMENT, mac TEXT, year INTEGER, month INTEGER, day INTEGER, hour INTEGER, minute INTEGER, level INTEGER, timestamp INTEGER)");
      // With kind as the primary key there is at most one row per kind, which lets saveSettings
      // replace a row by kind alone.
      db.execSQL("CREATE TABLE settingsData (kind INTEGER PRIMARY KEY, start_hour INTEGER, start_minute INTEGER, end_hour INTEGER, end_minute INTEGER, state INTEGER, value INTEGER)");
      // Only _id 1 is ever written (see userValues), so the table holds a single profile.
      db.execSQL("CREATE TABLE userData (_id INTEGER PRIMARY KEY, step_length INTEGER, height INTEGER, weight INTEGER, birth INTEGER, gender INTEGER, step_goal INTEGER)");
      db.execSQL("CREATE TABLE alarmData (_id INTEGER PRIMARY KEY, enabled INTEGER, hour INTEGER, minute INTEGER, repeat INTEGER)");
      db.execSQL("CREATE TABLE reminderData (_id INTEGER PRIMARY KEY, hour INTEGER, minute INTEGER, type INTEGER, state INTEGER, text TEXT)");
      db.execSQL("CREATE TABLE contactsData (_id INTEGER PRIMARY KEY, name TEXT, number TEXT)");
      // The UNIQUE timestamp is the conflict that insertWeather replaces on. The AUTOINCREMENT _id
      // is not used as a key anywhere in this class.
      db.execSQL("CREATE TABLE weatherData (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER UNIQUE, temperature REAL, feels_like INTEGER, daytime INTEGER, wind REAL, rain REAL, humidity INTEGER, uv REAL, pressure REAL)");
      // _id has no AUTOINCREMENT because saveWatch always supplies it from the MAC address.
      db.execSQL("CREATE TABLE watch_table (_id INTEGER PRIMARY KEY, mac TEXT, name TEXT, code INTEGER, hex_str TEXT, hex_sts TEXT, version TEXT)");
      // Seeds kinds 0 to 5 from DEFAULT_SETTINGS. getSchedule uses the same table as a fallback
      // when a kind's row is missing.
      for (int[] row : DEFAULT_SETTINGS) {
         db.insert("settingsData", null, settingsValues(row[0], row[1], row[2], row[3], row[4], row[5], row[6]));
      }
      // This default profile matches the one getUserData falls back to: step length 70 cm, height
      // 170 cm, weight 65 kg, birth 199001 in year*100+month form, gender 0 and a goal of 8000
      // steps.
      db.insert("userData", null, userValues(70, 170, 65, 199001, 0, 8000));
      // The reminder slots the reminders screen lists and edits (it only replaces rows): off, 00:00, icon 3.
      for (int i = 0; i < 8; i++) {
         ContentValues reminder = new ContentValues();
         // Slot ids are set explicitly from 0 to 7, whereas contacts are numbered from 1.
         reminder.put("_id", i);
         reminder.put("hour", 0);
         reminder.put("minute", 0);
         reminder.put("type", 3);
         reminder.put("state", 0);
         reminder.put("text", "");
         db.insert("reminderData", null, reminder);
      }
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   // ----- event log (errorData) -----

   private void insertEventRow(Calendar calendar, int code, Object value) {
      ContentValues values = new ContentValues();
      // The year is stored minus 2000 and the month plus 1, because Calendar months run from 0;
      // every other date column uses this same form.
      values.put("year", calendar.get(Calendar.YEAR) - 2000);
      values.put("month", calendar.get(Calendar.MONTH) + 1);
      values.put("day", calendar.get(Calendar.DAY_OF_MONTH));
      values.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
      values.put("minute", calendar.get(Calendar.MINUTE));
      values.put("second", calendar.get(Calendar.SECOND));
      values.put("code", code);
      // String.valueOf stores text and ints alike as text. A null text becomes the string "null"
      // because value is typed as Object.
      values.put("state", String.valueOf(value));
      SQLiteDatabase db = getWritableDatabase();
      db.insert("errorData", null, values);
   }

   /** Logs an event with the given code at the calendar's time; text is kept as its value. */
   public final void insertEvent(Calendar calendar, int code, String text) {
      insertEventRow(calendar, code, text);
   }

   /** Logs an event with a number, such as the hour of a scheduled measurement. */
   public final void insertEventValue(Calendar calendar, int code, int value) {
      // The int is boxed and stored as its decimal text, so 9 is kept as "9".
      insertEventRow(calendar, code, value);
   }

   // ----- steps (stepsData) -----

   /** Stores one report of the day's running step and calorie totals. */
   public final void insertSteps(int year, int month, int day, int hour, int steps, int calories, String mac) {
      // Values are stored as given. To be found by getTodayStats, the caller must pass the year
      // already offset from 2000 and a 1-based month, because that is the form it queries with.
      ContentValues values = new ContentValues();
      values.put("year", year);
      values.put("month", month);
      values.put("day", day);
      values.put("hour", hour);
      values.put("steps", steps);
      values.put("calories", calories);
      values.put("mac", mac);
      getWritableDatabase().insert("stepsData", null, values);
   }

   /** One entry per day, newest first: the day's highest running totals. */
   public final ArrayList<DailyStats> getAllStats() {
      ArrayList<DailyStats> list = new ArrayList<>();
      // Each row is a running total, so the largest value of a day is its total: reports of 1200
      // and 3400 steps give 3400. Steps and calories are maxed independently, and MAX(mac) picks
      // one device string when several reported that day.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, MAX(steps), MAX(calories), MAX(mac) FROM stepsData GROUP BY year, month, day ORDER BY year DESC, month DESC, day DESC", null);
      while (cursor.moveToNext()) {
         String mac = cursor.getString(5);
         // Day-level entries have no hour, so hour is 0. A null mac becomes an empty string.
         list.add(new DailyStats(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), 0, mac == null ? "" : mac, cursor.getInt(3), cursor.getInt(4)));
      }
      cursor.close();
      return list;
   }

   /**
    * The days of getAllStats grouped by week: month holds the week of the year and day the day of
    * the week (1 Sunday to 7 Saturday).
    */
   public final ArrayList<DailyStats> getRecentStats() {
      ArrayList<DailyStats> list = new ArrayList<>();
      for (DailyStats stats : getAllStats()) {
         // clear() zeroes the time fields before set, so only the date decides WEEK_OF_YEAR. The
         // stored year gets 2000 added back and the month is made 0-based again. Week numbering
         // follows the default locale's first day of the week.
         Calendar calendar = Calendar.getInstance(Locale.getDefault());
         calendar.clear();
         calendar.set(stats.year + 2000, stats.month - 1, stats.day);
         // Year, the fifth field (the mac string carried over from getAllStats), steps and
         // calories pass through unchanged; only month and day are replaced by week and weekday.
         list.add(new DailyStats(stats.year, calendar.get(Calendar.WEEK_OF_YEAR), calendar.get(Calendar.DAY_OF_WEEK), 0, stats.dayText, stats.steps, stats.calories));
      }
      return list;
   }

   /** The steps and calories of each hour of one day, from the rise of the running totals. */
   public final ArrayList<DailyStats> getStatsForDate(int year, int month, int day) {
      ArrayList<DailyStats> list = new ArrayList<>();
      // Within one hour, MAX of the running totals is the highest total reached by that hour.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT hour, MAX(steps), MAX(calories), MAX(mac) FROM stepsData WHERE year = ? AND month = ? AND day = ? GROUP BY hour ORDER BY hour",
            new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)});
      int lastSteps = 0;
      int lastCalories = 0;
      while (cursor.moveToNext()) {
         int steps = cursor.getInt(1);
         int calories = cursor.getInt(2);
         String mac = cursor.getString(3);
         // Each hour subtracts the highest total seen so far. Hourly maxima of 500, 1200 and 1100
         // steps give 500, 700 and 0, because a lower value is clamped to 0 instead of going
         // negative.
         list.add(new DailyStats(year, month, day, cursor.getInt(0), mac == null ? "" : mac, Math.max(steps - lastSteps, 0), Math.max(calories - lastCalories, 0)));
         // lastSteps only rises, so hours after a drop are measured against the earlier peak:
         // after a peak of 1200, values of 1100 and then 1500 give 0 and then 300.
         lastSteps = Math.max(steps, lastSteps);
         lastCalories = Math.max(calories, lastCalories);
      }
      cursor.close();
      return list;
   }

   /** Today's totals; zero when nothing has been stored today. */
   public final DailyStats getTodayStats() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      // The year is offset by 2000 and the month made 1-based, matching the stored rows so the
      // WHERE clause finds today's reports.
      int year = calendar.get(Calendar.YEAR) - 2000;
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      // The entry carries the current hour, and the totals start at 0 until the query fills them.
      DailyStats stats = new DailyStats(year, month, day, calendar.get(Calendar.HOUR_OF_DAY), "", 0, 0);
      Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(steps), MAX(calories) FROM stepsData WHERE year = ? AND month = ? AND day = ?",
            new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)});
      // An aggregate query without GROUP BY returns one row even when no row matches, so this
      // branch runs on an empty day too.
      if (cursor.moveToNext()) {
         stats.steps = cursor.getInt(0);
         stats.calories = cursor.getInt(1);
      }
      cursor.close();
      return stats;
   }

   /** The newest stored report, or null when there is none. */
   public final DailyStats getLatestDailyStats() {
      DailyStats stats = null;
      // _id DESC breaks ties between reports of the same hour, so the last one inserted wins.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, steps, calories, mac FROM stepsData ORDER BY year DESC, month DESC, day DESC, hour DESC, _id DESC LIMIT 1", null);
      if (cursor.moveToNext()) {
         String mac = cursor.getString(6);
         stats = new DailyStats(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), mac == null ? "" : mac, cursor.getInt(4), cursor.getInt(5));
      }
      cursor.close();
      return stats;
   }

   // ----- sleep (sleepData) -----

   public final void insertSleep(SleepRecord record) {
      ContentValues values = new ContentValues();
      values.put("year", record.year);
      values.put("month", record.month);
      values.put("day", record.day);
      values.put("hour", record.hour);
      values.put("minute", record.minute);
      values.put("type", record.type);
      values.put("duration", record.duration);
      // The timestamp goes into a TEXT column as its decimal string.
      values.put("timestamp", String.valueOf(record.timestamp));
      getWritableDatabase().insert("sleepData", null, values);
   }

   // ----- measurements -----

   private static ContentValues timeValues(int year, int month, int day, int hour, int minute, int type, String mac) {
      // Shared by the five measurement inserts. Each caller adds only its own value column, so the
      // date, type and mac columns keep one layout that the readers' SELECTs rely on.
      ContentValues values = new ContentValues();
      values.put("year", year);
      values.put("month", month);
      values.put("day", day);
      values.put("hour", hour);
      values.put("minute", minute);
      values.put("type", type);
      values.put("mac", mac);
      return values;
   }

   public final void insertHeartRate(HeartRateRecord record) {
      // The record's deviceId fills the mac column.
      ContentValues values = timeValues(record.year, record.month, record.day, record.hour, record.minute, record.type, record.deviceId);
      values.put("bpm", record.value);
      getWritableDatabase().insert("heartData", null, values);
   }

   public final void insertBloodPressure(BloodPressureRecord record) {
      ContentValues values = timeValues(record.year, record.month, record.day, record.hour, record.minute, record.type, record.deviceId);
      values.put("systolic", record.systolic);
      values.put("diastolic", record.diastolic);
      getWritableDatabase().insert("bloodPressure", null, values);
   }

   public final void insertSpo2(Spo2Record record) {
      ContentValues values = timeValues(record.year, record.month, record.day, record.hour, record.minute, record.type, record.deviceId);
      // The column is spelled sp02 in the table, and every read in this class uses that same
      // spelling.
      values.put("sp02", record.value);
      getWritableDatabase().insert("bloodOxygen", null, values);
   }

   /** Stores a body temperature in degrees Celsius. */
   public final void insertTemperature(int year, int month, int day, int hour, int minute, float celsius, int type, String mac) {
      ContentValues values = timeValues(year, month, day, hour, minute, type, mac);
      // The REAL column keeps the fractional part of the Celsius value.
      values.put("temperature", celsius);
      getWritableDatabase().insert("temperatureData", null, values);
   }

   public final void insertImmunity(int year, int month, int day, int hour, int minute, int immunity, int type, String mac) {
      ContentValues values = timeValues(year, month, day, hour, minute, type, mac);
      values.put("immunity", immunity);
      getWritableDatabase().insert("immunityData", null, values);
   }

   /**
    * The date is kept in separate columns, so ordering runs field by field from year down to
    * minute, and _id orders rows of the same minute by insertion. The leading space lets the
    * constant be appended straight after a table name.
    */
   private static final String NEWEST_FIRST = " ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, _id DESC";
   /**
    * Ascending counterpart used by the chart loaders, so list index follows time.
    */
   private static final String OLDEST_FIRST = " ORDER BY year, month, day, hour, minute, _id";

   /** Heart rates, newest first, as list rows ("72 bpm"). */
   public final ArrayList<HealthRecord> getHeartRates() {
      ArrayList<HealthRecord> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, bpm, type FROM heartData" + NEWEST_FIRST, null);
      while (cursor.moveToNext()) {
         // The value is formatted for display: bpm 72 becomes "72 bpm". The last argument is the
         // measurement type.
         list.add(new HealthRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5) + " bpm", cursor.getInt(6)));
      }
      cursor.close();
      return list;
   }

   /** Blood pressures, newest first, as list rows ("120/80 mmHg"). */
   public final ArrayList<HealthRecord> getBloodPressures() {
      ArrayList<HealthRecord> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, systolic, diastolic, type FROM bloodPressure" + NEWEST_FIRST, null);
      while (cursor.moveToNext()) {
         // Systolic comes before diastolic, so 120 and 80 give "120/80 mmHg".
         list.add(new HealthRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5) + "/" + cursor.getInt(6) + " mmHg", cursor.getInt(7)));
      }
      cursor.close();
      return list;
   }

   /** Blood oxygen, newest first, as list rows ("98%"). */
   public final ArrayList<HealthRecord> getSpo2() {
      ArrayList<HealthRecord> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, sp02, type FROM bloodOxygen" + NEWEST_FIRST, null);
      while (cursor.moveToNext()) {
         list.add(new HealthRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5) + "%", cursor.getInt(6)));
      }
      cursor.close();
      return list;
   }

   /** Temperatures, newest first, in Celsius or Fahrenheit with one decimal. */
   public final ArrayList<HealthRecord> getTemperatures(boolean celsius) {
      ArrayList<HealthRecord> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, temperature, type FROM temperatureData" + NEWEST_FIRST, null);
      while (cursor.moveToNext()) {
         float value = cursor.getFloat(5);
         // Stored values are Celsius and are converted only for Fahrenheit display. %.1f keeps one
         // decimal, and the default locale picks the decimal mark, so 36.6 may show as 36,6.
         String text = celsius ? String.format(Locale.getDefault(), "%.1f °C", value)
               : String.format(Locale.getDefault(), "%.1f °F", WatchUtilsKt.celsiusToFahrenheit(value));
         list.add(new HealthRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), text, cursor.getInt(6)));
      }
      cursor.close();
      return list;
   }

   public final ArrayList<HealthRecord> getImmunity() {
      ArrayList<HealthRecord> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, immunity, type FROM immunityData" + NEWEST_FIRST, null);
      while (cursor.moveToNext()) {
         // The immunity value is shown as a plain number with no unit.
         list.add(new HealthRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), String.valueOf(cursor.getInt(5)), cursor.getInt(6)));
      }
      cursor.close();
      return list;
   }

   /** Heart rates, oldest first, for the dashboard chart. */
   public static ArrayList<HeartRecord> loadHeartRecords(DbHandler dbHandler) {
      // These static loaders take the handler as an argument and return raw numbers instead of
      // display text, ordered oldest first.
      ArrayList<HeartRecord> list = new ArrayList<>();
      Cursor cursor = dbHandler.getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, bpm FROM heartData" + OLDEST_FIRST, null);
      while (cursor.moveToNext()) {
         list.add(new HeartRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
      }
      cursor.close();
      return list;
   }

   public static ArrayList<PressureRecord> loadPressureRecords(DbHandler dbHandler) {
      ArrayList<PressureRecord> list = new ArrayList<>();
      Cursor cursor = dbHandler.getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, systolic, diastolic FROM bloodPressure" + OLDEST_FIRST, null);
      while (cursor.moveToNext()) {
         list.add(new PressureRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6)));
      }
      cursor.close();
      return list;
   }

   public static ArrayList<OxygenRecord> loadOxygenRecords(DbHandler dbHandler) {
      ArrayList<OxygenRecord> list = new ArrayList<>();
      Cursor cursor = dbHandler.getReadableDatabase().rawQuery("SELECT year, month, day, hour, minute, sp02 FROM bloodOxygen" + OLDEST_FIRST, null);
      while (cursor.moveToNext()) {
         list.add(new OxygenRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
      }
      cursor.close();
      return list;
   }

   /** The newest heart rate in bpm, 0 when none is stored. */
   public final int getHeartRate() {
      int bpm = 0;
      // NEWEST_FIRST followed by LIMIT 1 keeps only the latest row.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT bpm FROM heartData" + NEWEST_FIRST + " LIMIT 1", null);
      if (cursor.moveToNext()) {
         bpm = cursor.getInt(0);
      }
      cursor.close();
      return bpm;
   }

   /**
    * Returns the same value as getHeartRate: the newest stored bpm, or 0.
    */
   public final int getSessionTotal() {
      return getHeartRate();
   }

   /** The newest blood pressure as [diastolic, systolic]; [0, 0] when none is stored. */
   public final ArrayList<Integer> getHeartRange() {
      ArrayList<Integer> list = new ArrayList<>();
      // The order of columns in the SELECT sets the list order; swapping them would swap what
      // callers read at index 0 and index 1.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT diastolic, systolic FROM bloodPressure" + NEWEST_FIRST + " LIMIT 1", null);
      if (cursor.moveToNext()) {
         list.add(cursor.getInt(0));
         list.add(cursor.getInt(1));
      } else {
         // The two zeros keep the list at size two, so callers can read both indexes without a
         // check.
         list.add(0);
         list.add(0);
      }
      cursor.close();
      return list;
   }

   // ----- battery (batteryData) -----

   public final void insertBattery(String mac, int level, long timestamp) {
      // The date columns come from the millisecond timestamp in the default time zone, and the raw
      // timestamp is stored as well.
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(timestamp);
      ContentValues values = new ContentValues();
      values.put("mac", mac);
      values.put("year", calendar.get(Calendar.YEAR) - 2000);
      values.put("month", calendar.get(Calendar.MONTH) + 1);
      values.put("day", calendar.get(Calendar.DAY_OF_MONTH));
      values.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
      values.put("minute", calendar.get(Calendar.MINUTE));
      values.put("level", level);
      values.put("timestamp", timestamp);
      getWritableDatabase().insert("batteryData", null, values);
   }

   /** Every battery reading, oldest first. */
   public final ArrayList<WatchRecord> getRecords() {
      ArrayList<WatchRecord> list = new ArrayList<>();
      // Rows are ordered by the raw timestamp rather than the date columns, so readings keep
      // millisecond order; _id settles equal timestamps.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT mac, year, month, day, hour, minute, level, timestamp FROM batteryData ORDER BY timestamp, _id", null);
      while (cursor.moveToNext()) {
         String mac = cursor.getString(0);
         // getLong reads the timestamp because millisecond values exceed the int range.
         list.add(new WatchRecord(mac == null ? "" : mac, cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7)));
      }
      cursor.close();
      return list;
   }

   // ----- settings rows (settingsData) -----

   private static ContentValues settingsValues(int kind, int startHour, int startMinute, int endHour, int endMinute, int state, int value) {
      // Used both for seeding in onCreate and by saveSettings, so both write the same column
      // layout.
      ContentValues values = new ContentValues();
      values.put("kind", kind);
      values.put("start_hour", startHour);
      values.put("start_minute", startMinute);
      values.put("end_hour", endHour);
      values.put("end_minute", endMinute);
      values.put("state", state);
      values.put("value", value);
      return values;
   }

   /** The stored row of a kind as seven integers, or an empty list when there is none. */
   public final ArrayList<Integer> getReminder(int kind) {
      ArrayList<Integer> row = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT kind, start_hour, start_minute, end_hour, end_minute, state, value FROM settingsData WHERE kind = ?",
            new String[]{String.valueOf(kind)});
      if (cursor.moveToNext()) {
         // All seven columns are read in SELECT order, kind first, so index i matches the
         // DEFAULT_SETTINGS layout that getSchedule falls back to.
         for (int i = 0; i < 7; i++) {
            row.add(cursor.getInt(i));
         }
      }
      cursor.close();
      return row;
   }

   /** The stored row of a kind, or the kind's default row when none is stored. */
   public final ArrayList<Integer> getSchedule(int kind) {
      ArrayList<Integer> row = getReminder(kind);
      if (row.isEmpty()) {
         row.add(kind);
         for (int i = 1; i < 7; i++) {
            // Kinds outside 0 to 5 get zeros. Kind 3 with no stored row gives [3, 7, 0, 22, 0, 0,
            // 45].
            row.add(kind >= 0 && kind < DEFAULT_SETTINGS.length ? DEFAULT_SETTINGS[kind][i] : 0);
         }
      }
      return row;
   }

   /**
    * The row is an untyped list. A missing index or a non-Number entry reads as 0, and other
    * numbers are truncated by intValue.
    */
   private static int rowValue(ArrayList row, int index) {
      Object value = index < row.size() ? row.get(index) : null;
      return value instanceof Number ? ((Number) value).intValue() : 0;
   }

   /** Stores a row of seven integers under its kind (index 0), replacing the stored one. */
   public final void saveSettings(ArrayList row) {
      // Short rows are padded by rowValue: [2, 8] is saved as kind 2, start 8:00 and zeros for
      // everything else. CONFLICT_REPLACE on the kind key overwrites that kind's row.
      getWritableDatabase().insertWithOnConflict("settingsData", null, settingsValues(rowValue(row, 0), rowValue(row, 1), rowValue(row, 2),
            rowValue(row, 3), rowValue(row, 4), rowValue(row, 5), rowValue(row, 6)), SQLiteDatabase.CONFLICT_REPLACE);
   }

   // ----- user (userData) -----

   private static ContentValues userValues(int stepLength, int height, int weight, int birth, int gender, int stepGoal) {
      ContentValues values = new ContentValues();
      // The fixed _id 1 keeps the table at one row: saveUser's replace overwrites it, and
      // getUserData reads only that id.
      values.put("_id", 1);
      values.put("step_length", stepLength);
      values.put("height", height);
      values.put("weight", weight);
      values.put("birth", birth);
      values.put("gender", gender);
      values.put("step_goal", stepGoal);
      return values;
   }

   /**
    * The user as the profile screen edits it: width is the step length in cm, right the height in
    * cm, bottom the weight in kg, left the birth year * 100 + month, lowerBound the gender and top
    * the daily step target.
    */
   public final RegionScanner getUserData() {
      // Starts from the same defaults that onCreate writes, and these are returned when row 1 is
      // missing.
      RegionScanner user = new RegionScanner(70, 170, 65, 199001, 0, 8000);
      Cursor cursor = getReadableDatabase().rawQuery("SELECT step_length, height, weight, birth, gender, step_goal FROM userData WHERE _id = 1", null);
      if (cursor.moveToNext()) {
         user = new RegionScanner(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
      }
      cursor.close();
      return user;
   }

   public final void saveUser(RegionScanner user) {
      getWritableDatabase().insertWithOnConflict("userData", null,
            userValues(user.width, user.right, user.bottom, user.left, user.lowerBound, user.top), SQLiteDatabase.CONFLICT_REPLACE);
   }

   /** The stored user's weight, height, step length and step target. */
   public final UserProfile getUserProfile() {
      // Only step length, height, weight and step goal are copied; birth and gender stay out of
      // the profile.
      RegionScanner user = getUserData();
      UserProfile profile = new UserProfile();
      profile.stepLength = user.width;
      profile.height = user.right;
      profile.weight = user.bottom;
      profile.stepGoal = user.top;
      return profile;
   }

   // ----- alarms (alarmData) -----

   private static ContentValues alarmValues(AlarmData alarm) {
      ContentValues values = new ContentValues();
      values.put("_id", alarm.id);
      // Stored as 1 or 0; getAlarms turns any nonzero value back into true.
      values.put("enabled", alarm.enabled ? 1 : 0);
      values.put("hour", alarm.hour);
      values.put("minute", alarm.minute);
      values.put("repeat", alarm.repeat);
      return values;
   }

   /** Adds an alarm slot unless one with its id is stored already. */
   public final void insertAlarm(AlarmData alarm) {
      getWritableDatabase().insertWithOnConflict("alarmData", null, alarmValues(alarm), SQLiteDatabase.CONFLICT_IGNORE);
   }

   public final void updateAlarm(AlarmData alarm) {
      // Same values as insertAlarm but with CONFLICT_REPLACE, so a stored id is overwritten and a
      // new id is added.
      getWritableDatabase().insertWithOnConflict("alarmData", null, alarmValues(alarm), SQLiteDatabase.CONFLICT_REPLACE);
   }

   public final ArrayList<AlarmData> getAlarms() {
      ArrayList<AlarmData> list = new ArrayList<>();
      // enabled is selected first to match AlarmData's constructor order, and ordering by _id
      // gives a stable slot order.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT enabled, _id, hour, minute, repeat FROM alarmData ORDER BY _id", null);
      while (cursor.moveToNext()) {
         list.add(new AlarmData(cursor.getInt(0) != 0, cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)));
      }
      cursor.close();
      return list;
   }

   // ----- reminders (reminderData) -----

   public final ArrayList<ReminderData> getReminders() {
      ArrayList<ReminderData> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, hour, minute, type, state, text FROM reminderData ORDER BY _id", null);
      while (cursor.moveToNext()) {
         String text = cursor.getString(5);
         // A null text becomes an empty string, and any nonzero state reads as true.
         list.add(new ReminderData(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4) != 0, text == null ? "" : text));
      }
      cursor.close();
      return list;
   }

   // ----- contacts (contactsData) -----

   /** Replaces the stored contacts with the list, in its order. */
   public final void saveContacts(ArrayList contacts) {
      SQLiteDatabase db = getWritableDatabase();
      // The delete and the inserts run in one transaction. If anything in the loop throws,
      // endTransaction runs without setTransactionSuccessful and rolls back, so the old contacts
      // stay. An empty list just clears the table.
      db.beginTransaction();
      try {
         db.delete("contactsData", null, null);
         // Ids restart at 1 and follow list position, so loadContacts' ORDER BY _id gives back the
         // saved order.
         int id = 1;
         for (Object item : contacts) {
            NamedEntry entry = (NamedEntry) item;
            ContentValues values = new ContentValues();
            values.put("_id", id++);
            values.put("name", entry.name);
            values.put("number", entry.value);
            db.insert("contactsData", null, values);
         }
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   public final ArrayList<NamedEntry> loadContacts() {
      ArrayList<NamedEntry> list = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, name, number FROM contactsData ORDER BY _id", null);
      while (cursor.moveToNext()) {
         String name = cursor.getString(1);
         // A null name becomes an empty string, while the number is passed on exactly as read.
         list.add(new NamedEntry(cursor.getInt(0), name == null ? "" : name, cursor.getString(2)));
      }
      cursor.close();
      return list;
   }

   // ----- weather (weatherData) -----

   public final void insertWeather(WeatherReading reading) {
      ContentValues values = new ContentValues();
      values.put("timestamp", reading.timestamp);
      values.put("temperature", reading.temperature);
      values.put("feels_like", reading.feelsLike);
      // Stored as 1 or 0; getWeatherData reads any nonzero value as daytime.
      values.put("daytime", reading.daytime ? 1 : 0);
      values.put("wind", reading.windSpeed);
      values.put("rain", reading.rain);
      values.put("humidity", reading.humidity);
      values.put("uv", reading.uvIndex);
      values.put("pressure", reading.pressure);
      // A reading with a stored timestamp deletes the old row and inserts the new one, so each
      // time keeps one reading.
      getWritableDatabase().insertWithOnConflict("weatherData", null, values, SQLiteDatabase.CONFLICT_REPLACE);
   }

   /** Every cached reading, by time. */
   public final ArrayList<WeatherReading> getWeatherData() {
      ArrayList<WeatherReading> list = new ArrayList<>();
      // Getter types and order must follow this SELECT list and WeatherReading's constructor;
      // getLong keeps the full timestamp.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT timestamp, temperature, feels_like, daytime, wind, rain, humidity, uv, pressure FROM weatherData ORDER BY timestamp, _id", null);
      while (cursor.moveToNext()) {
         list.add(new WeatherReading(cursor.getLong(0), cursor.getFloat(1), cursor.getInt(2), cursor.getInt(3) != 0, cursor.getFloat(4),
               cursor.getFloat(5), cursor.getInt(6), cursor.getFloat(7), cursor.getFloat(8)));
      }
      cursor.close();
      return list;
   }

   // ----- watches (watch_table) -----

   /** Stores the watch under its MAC address, replacing an earlier row of the same watch. */
   public final void saveWatch(WatchData watch) {
      ContentValues values = new ContentValues();
      // macToLong turns the MAC into the numeric primary key, so saving the same watch again
      // replaces its row with the new name, code and version.
      values.put("_id", watch.macToLong());
      values.put("mac", watch.mac);
      values.put("name", watch.name);
      values.put("code", watch.code);
      values.put("hex_str", watch.hexStr);
      values.put("hex_sts", watch.hexSts);
      values.put("version", watch.version);
      getWritableDatabase().insertWithOnConflict("watch_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
   }
}
