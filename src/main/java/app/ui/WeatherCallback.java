/*
 * Handles an OkHttp response for a weather request. On success it parses the JSON body and fills
 * the fragment's chartHelper record. It saves the city, country and update time to preferences,
 * refills weatherData with the first forecast day's hours, and writes event 18 and the hourly and
 * daily readings through DbHandler. On failure it records event 19 or, when $update is set and
 * binding is non-null, posts a WeatherRunnable. A successful update also posts a TaggedRunnable
 * and redraws the temperature chart.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Call;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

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
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Without $update, a failure is stored as event type 19 at the current time with empty
        // text. With $update, it only notifies the UI, and only while binding is non-null.
        if (!this.$update) {
            DbHandler dbHandler = new DbHandler(this.$context);
            Calendar c = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkNotNull(c);
            dbHandler.insertEvent(c, 19, "");
        } else if (this.$fragment.binding != null) {
            // OkHttp runs Callback methods on its own threads, so the UI work is posted through
            // runOnUiThread.
            this.$fragment.requireActivity().runOnUiThread(new WeatherRunnable(this.$fragment, 1));
        }
        e.printStackTrace();
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        try {
            // When the response is not successful, nothing is parsed or stored.
            if (!response.isSuccessful()) {
                // Closing releases the unsuccessful response. On success, string() reads the body
                // and closes it.
                response.close();
                return;
            }
            String json = response.body().string();
            n6.o_2.w(new Object[0]);
            TimeZone tz = TimeZone.getDefault();
            // This is the zone's offset from UTC in milliseconds at the current instant, with
            // daylight saving included; UTC+1 gives 3600000. It is used only for the daily entries
            // below.
            int timeOffset = tz.getOffset(System.currentTimeMillis());
            n6.o_2.r();
            JsonObject jObjMain = JsonParser.parseString(json).getAsJsonObject();
            // chartHelper is changed in place, so the fragment sees the new values without any
            // reassignment. An is_day of 1 sets enabled, and any other number clears it.
            DialRecord dialRecord = this.$fragment.chartHelper;
            dialRecord.enabled = jObjMain.get("current").getAsJsonObject().get("is_day").getAsInt() == 1;
            String asString = jObjMain.get("location").getAsJsonObject().get("name").getAsString();
            Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
            dialRecord.label = asString;
            float temp_c = jObjMain.get("current").getAsJsonObject().get("temp_c").getAsFloat();
            String asString2 = jObjMain.get("location").getAsJsonObject().get("country").getAsString();
            Intrinsics.checkNotNullExpressionValue(asString2, "getAsString(...)");
            dialRecord.author = asString2;
            String asString3 = jObjMain.get("location").getAsJsonObject().get("region").getAsString();
            Intrinsics.checkNotNullExpressionValue(asString3, "getAsString(...)");
            dialRecord.description = asString3;
            dialRecord.version = jObjMain.get("current").getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
            int uv = (int) jObjMain.get("current").getAsJsonObject().get("uv").getAsFloat();
            int pressure = (int) jObjMain.get("current").getAsJsonObject().get("pressure_mb").getAsFloat();
            // uv and pressure are cast to int, which truncates toward zero: uv 5.9 becomes 5, and
            // 1013.7 mb becomes 1013.
            new ForegroundService().updateUvPressure(uv, pressure);
            SharedPreferences.Editor editor = this.$preferences.edit();
            editor.putString("weather_city", dialRecord.label);
            editor.putString("weather_country", dialRecord.author);
            // The stored update time is the wall clock at parse time.
            editor.putLong("weather_last_update", System.currentTimeMillis());
            editor.apply();
            this.$fragment.weatherData.size();
            n6.o_2.r();
            // weatherData is cleared and refilled on the callback's thread. Only the hours of
            // forecastday[0] go into it, while every day goes to the database.
            this.$fragment.weatherData.clear();
            // An empty forecastday makes get(0) throw, and the catch below then ends the method.
            // By then the chartHelper fields and preferences have already been updated.
            JsonArray hours = jObjMain.get("forecast").getAsJsonObject().get("forecastday").getAsJsonArray().get(0).getAsJsonObject().get("hour").getAsJsonArray();
            JsonArray days = jObjMain.get("forecast").getAsJsonObject().get("forecastday").getAsJsonArray();
            DbHandler dbHandler = new DbHandler(this.$context);
            Calendar c = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkNotNull(c);
            // Event 18 is recorded before any reading is inserted, so it stays logged even if a
            // later field fails to parse.
            dbHandler.insertEvent(c, 18, "");
            for (JsonElement it : hours) {
                // time_epoch is in seconds and is scaled to milliseconds, so 1700000000 becomes
                // 1700000000000.
                long timeEpoch = it.getAsJsonObject().get("time_epoch").getAsLong() * 1000;
                float temp = it.getAsJsonObject().get("temp_c").getAsFloat();
                int code = it.getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
                boolean isDay = it.getAsJsonObject().get("is_day").getAsInt() == 1;
                float wind = it.getAsJsonObject().get("wind_kph").getAsFloat();
                float precip = it.getAsJsonObject().get("precip_mm").getAsFloat();
                int hum = it.getAsJsonObject().get("humidity").getAsInt();
                float uv2 = it.getAsJsonObject().get("uv").getAsFloat();
                float press = it.getAsJsonObject().get("pressure_mb").getAsFloat();
                WeatherReading reading = new WeatherReading(timeEpoch, temp, code, isDay, wind, precip, hum, uv2, press);
                this.$fragment.weatherData.add(reading);
                dbHandler.insertWeather(reading);
            }
            for (JsonElement day : days) {
                long dayDate = day.getAsJsonObject().get("date_epoch").getAsLong();
                float dayTemp = day.getAsJsonObject().get("day").getAsJsonObject().get("avgtemp_c").getAsFloat();
                int dayCode = day.getAsJsonObject().get("day").getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
                n6.o_2.r(new Object[0]);
                // daily summary entry: date shifted by the local UTC offset plus 30 minutes
                dbHandler.insertWeather(new WeatherReading(dayDate * 1000 + timeOffset + 1800000, dayTemp, dayCode, true, 0.0f, 0.0f, 0, 0.0f, 0.0f));
                for (JsonElement hour : day.getAsJsonObject().get("hour").getAsJsonArray()) {
                    long timeEpoch2 = hour.getAsJsonObject().get("time_epoch").getAsLong() * 1000;
                    float temp2 = hour.getAsJsonObject().get("temp_c").getAsFloat();
                    int code2 = hour.getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
                    boolean isDay2 = hour.getAsJsonObject().get("is_day").getAsInt() == 1;
                    float wind2 = hour.getAsJsonObject().get("wind_kph").getAsFloat();
                    float precip2 = hour.getAsJsonObject().get("precip_mm").getAsFloat();
                    int hum2 = hour.getAsJsonObject().get("humidity").getAsInt();
                    float uv3 = hour.getAsJsonObject().get("uv").getAsFloat();
                    float press2 = hour.getAsJsonObject().get("pressure_mb").getAsFloat();
                    WeatherReading reading2 = new WeatherReading(timeEpoch2, temp2, code2, isDay2, wind2, precip2, hum2, uv3, press2);
                    dbHandler.insertWeather(reading2);
                }
            }
            // Only update requests refresh the UI, and only while binding is non-null.
            // updateTemperatureChart is called directly on the callback's thread, right after the
            // runnable is posted.
            if (this.$update) {
                n6.o_2.r(new Object[0]);
                n6.o_2.r();
                if (this.$fragment.binding != null) {
                    this.$fragment.requireActivity().runOnUiThread(new TaggedRunnable(this.$fragment, this.$cityName, this.$context, 17));
                    this.$fragment.updateTemperatureChart();
                }
            }
        } catch (Exception p1) {
            // Any exception from parsing or storing, such as a missing JSON field or a value
            // getAsInt cannot convert, ends here. Everything written before the failure stays in
            // place.
            n6.o_2.q();
        }
    }
}
