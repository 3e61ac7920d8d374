package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.chronos.support.DbHandler;
import app.tasks.TaggedRunnable;
import app.watchface.WeatherReading;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.cyrevia.chronos.services.ForegroundService;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * OkHttp callback for a weather request. a handles a failed call and b handles a received
 * response.
 */
public final class WeatherCallback implements Callback {
    public final Context $context;
    public final String $cityName;
    public final WeatherFragment $fragment;
    public final SharedPreferences $preferences;
    public final boolean $update;

    public WeatherCallback(boolean z, Context context, WeatherFragment weatherFragment, SharedPreferences sharedPreferences, String str) {
        this.$update = z;
        this.$context = context;
        this.$fragment = weatherFragment;
        this.$preferences = sharedPreferences;
        this.$cityName = str;
    }

    @Override // okhttp3.Callback
    public final void a(RealCall call, IOException e) {
        r9.e_2.k(call, "call");
        // A background fetch (not $update) only records event 19 with the current time. An
        // on-screen update posts to the UI thread, and only while the fragment's binding exists.
        // The stack trace is printed in both cases.
        if (!this.$update) {
            DbHandler dbHandler = new DbHandler(this.$context);
            Calendar c = Calendar.getInstance(Locale.getDefault());
            r9.e_2.h(c);
            dbHandler.logEvent(c, 19, "");
        } else if (this.$fragment.binding != null) {
            this.$fragment.W().runOnUiThread(new WeatherRunnable(this.$fragment, 1));
        }
        e.printStackTrace();
    }

    @Override // okhttp3.Callback
    public final void b(RealCall call, Response response) {
        try {
            // When response.i0 is false, nothing is parsed or stored.
            if (!response.i0) {
                return;
            }
            String json = response.i.n();
            n6.o_2.w(new Object[0]);
            TimeZone tz = TimeZone.getDefault();
            // The offset in milliseconds, including daylight saving, is taken once for the current
            // instant and applied to every daily entry below.
            int timeOffset = tz.getOffset(System.currentTimeMillis());
            n6.o_2.r();
            wb.s_2 jObjMain = ((wb.p_2) new wb.n_2().a(json)).g();
            DialRecord dialRecord = this.$fragment.chartHelper;
            // Only is_day == 1 counts as day; any other value counts as night.
            dialRecord.enabled = jObjMain.r("current").g().r("is_day").d() == 1;
            String asString = jObjMain.r("location").g().r("name").l();
            r9.e_2.j(asString, "getAsString(...)");
            dialRecord.label = asString;
            float temp_c = jObjMain.r("current").g().r("temp_c").b();
            String asString2 = jObjMain.r("location").g().r("country").l();
            r9.e_2.j(asString2, "getAsString(...)");
            dialRecord.author = asString2;
            String asString3 = jObjMain.r("location").g().r("region").l();
            r9.e_2.j(asString3, "getAsString(...)");
            dialRecord.description = asString3;
            dialRecord.version = jObjMain.r("current").g().r("condition").g().r("code").d();
            // The int casts truncate: a pressure_mb of 1013.7 becomes 1013.
            int uv = (int) jObjMain.r("current").g().r("uv").b();
            int pressure = (int) jObjMain.r("current").g().r("pressure_mb").b();
            new ForegroundService().updateStats(uv, pressure);
            // City, country and update time are saved before the forecast is parsed. They persist
            // even if parsing later throws.
            SharedPreferences.Editor editor = this.$preferences.edit();
            editor.putString("weather_city", dialRecord.label);
            editor.putString("weather_country", dialRecord.author);
            editor.putLong("weather_last_update", System.currentTimeMillis());
            editor.apply();
            this.$fragment.weatherData.size();
            n6.o_2.r();
            // The list is emptied before refilling, so it holds only the first forecast day's
            // hours from this response.
            this.$fragment.weatherData.clear();
            // get(0) throws when forecastday is empty. The catch below then leaves weatherData
            // empty.
            wb.o_2 hours = ((wb.p_2) jObjMain.r("forecast").g().r("forecastday").f().a.get(0)).g().r("hour").f();
            wb.o_2 days = jObjMain.r("forecast").g().r("forecastday").f();
            DbHandler dbHandler = new DbHandler(this.$context);
            Calendar c = Calendar.getInstance(Locale.getDefault());
            r9.e_2.h(c);
            dbHandler.logEvent(c, 18, "");
            for (wb.p_2 it : (Iterable<wb.p_2>) hours) {
                // time_epoch is in seconds; multiplying by 1000 gives milliseconds.
                long timeEpoch = it.g().r("time_epoch").h() * 1000;
                float temp = it.g().r("temp_c").b();
                int code = it.g().r("condition").g().r("code").d();
                boolean isDay = it.g().r("is_day").d() == 1;
                float wind = it.g().r("wind_kph").b();
                float precip = it.g().r("precip_mm").b();
                int hum = it.g().r("humidity").d();
                float uv2 = it.g().r("uv").b();
                float press = it.g().r("pressure_mb").b();
                WeatherReading reading = new WeatherReading(timeEpoch, temp, code, isDay, wind, precip, hum, uv2, press);
                this.$fragment.weatherData.add(reading);
                dbHandler.insertReading(reading);
            }
            for (wb.p_2 day : (Iterable<wb.p_2>) days) {
                // date_epoch 1700006400 s with a UTC+2 offset of 7200000 ms gives 1700006400000 +
                // 7200000 + 1800000 = 1700015400000.
                long dayDate = day.g().r("date_epoch").h();
                float dayTemp = day.g().r("day").g().r("avgtemp_c").b();
                int dayCode = day.g().r("day").g().r("condition").g().r("code").d();
                n6.o_2.r(new Object[0]);
                // daily summary entry: date shifted by the local UTC offset plus 30 minutes
                dbHandler.insertReading(new WeatherReading(dayDate * 1000 + timeOffset + 1800000, dayTemp, dayCode, true, 0.0f, 0.0f, 0, 0.0f, 0.0f));
                for (wb.p_2 hour : (Iterable<wb.p_2>) day.g().r("hour").f()) {
                    long timeEpoch2 = hour.g().r("time_epoch").h() * 1000;
                    float temp2 = hour.g().r("temp_c").b();
                    int code2 = hour.g().r("condition").g().r("code").d();
                    boolean isDay2 = hour.g().r("is_day").d() == 1;
                    float wind2 = hour.g().r("wind_kph").b();
                    float precip2 = hour.g().r("precip_mm").b();
                    int hum2 = hour.g().r("humidity").d();
                    float uv3 = hour.g().r("uv").b();
                    float press2 = hour.g().r("pressure_mb").b();
                    WeatherReading reading2 = new WeatherReading(timeEpoch2, temp2, code2, isDay2, wind2, precip2, hum2, uv3, press2);
                    dbHandler.insertReading(reading2);
                }
            }
            // The UI refresh happens only for on-screen updates while the binding exists. The
            // runnable goes to the UI thread, but updateTemperatureChart runs on this callback's
            // thread.
            if (this.$update) {
                n6.o_2.r(new Object[0]);
                n6.o_2.r();
                if (this.$fragment.binding != null) {
                    this.$fragment.W().runOnUiThread(new TaggedRunnable(this.$fragment, this.$cityName, this.$context, 17));
                    this.$fragment.updateTemperatureChart();
                }
            }
        } catch (Exception p1) {
            n6.o_2.q();
        }
    }
}
