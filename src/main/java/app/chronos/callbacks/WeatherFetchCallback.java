/*
 * Handles the reply to a weather request for the setup screen. On success it parses the JSON body,
 * copies location and current conditions into the activity's eventBus fields and saves city,
 * country and update time to preferences. It then pushes UV and pressure to ForegroundService and
 * stores hourly and daily readings in the database. It also replaces activity.pendingItems with
 * the first day's hourly readings. A network failure or a non-success HTTP status posts a
 * SetupStatusRunnable to the UI thread, with a different code for each outcome.
 */
package app.chronos.callbacks;

import android.content.SharedPreferences;

import com.cyrevia.chronos.SetupActivity;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.chronos.support.DbHandler;
import app.watchface.WeatherReading;

public final class WeatherFetchCallback implements okhttp3.Callback {
    public final android.content.Context context;
    public final SetupActivity activity;
    public final SharedPreferences preferences;
    public final boolean notifyUi;

    public WeatherFetchCallback(SetupActivity context, SetupActivity activity,
                                  SharedPreferences preferences) {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;

        this.notifyUi = true;
    }

    @Override public final void onFailure(okhttp3.Call call, java.io.IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (!notifyUi) {
            DbHandler dbHandler = new DbHandler(context);
            java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.getDefault());
            Intrinsics.checkNotNull(calendar);
            dbHandler.insertEvent(calendar, 19, "");
        } else {
            SetupActivity activity = this.activity;
            // The status change is posted with runOnUiThread because this callback may run off the
            // main thread; code 3 marks a network failure.
            activity.runOnUiThread(new SetupStatusRunnable(activity, 3));
        }
        e.printStackTrace();
    }

    @Override public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
        SetupStatusRunnable runnable;
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again.
            String weatherJson = response.body().string();
            Logger2.trace(new Object[0]);
            // Offset of the default time zone at this moment, in milliseconds and including
            // daylight saving; it is applied below to daily readings only.
            int offset = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis());
            Logger2.log();
            // Gson's get returns null for a missing member, so any absent field below throws and
            // stops the handler before the status post.
            JsonObject json = new JsonParser().parse(weatherJson).getAsJsonObject();
            // is_day equal to 1 sets enabled to true; any other value sets it to false.
            activity.eventBus.enabled = json.get("current").getAsJsonObject().get("is_day").getAsInt() == 1;
            String city = json.get("location").getAsJsonObject().get("name").getAsString();
            Intrinsics.checkNotNullExpressionValue(city, "getAsString(...)");
            activity.eventBus.label = city;
            json.get("current").getAsJsonObject().get("temp_c").getAsFloat();
            activity.eventBus.author = json.get("location").getAsJsonObject().get("country").getAsString();
            activity.eventBus.description = json.get("location").getAsJsonObject().get("region").getAsString();
            activity.eventBus.version = json.get("current").getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
            // The casts truncate toward zero: uv 5.9 becomes 5 and pressure_mb 1013.6 becomes
            // 1013.
            int uv = (int) json.get("current").getAsJsonObject().get("uv").getAsFloat();
            int pres = (int) json.get("current").getAsJsonObject().get("pressure_mb").getAsFloat();
            new ForegroundService();
            ForegroundService.updateUvPressure(uv, pres);
            android.content.SharedPreferences.Editor editor = preferences.edit();
            editor.putString("weather_city", activity.eventBus.label);
            editor.putString("weather_country", activity.eventBus.author);
            editor.putLong("weather_last_update", System.currentTimeMillis());
            editor.apply();
            ArrayList<WeatherReading> forecasts = activity.pendingItems;
            Logger2.log();
            // The list is cleared before the forecast is parsed, so if a later field is missing
            // the list stays empty or only partly filled.
            forecasts.clear();
            // Only the first forecastday's hours feed pendingItems, while days covers every
            // forecastday, including the first.
            JsonArray hours = json.get("forecast").getAsJsonObject().get("forecastday").getAsJsonArray().get(0).getAsJsonObject().get("hour").getAsJsonArray();
            JsonArray days = json.get("forecast").getAsJsonObject().get("forecastday").getAsJsonArray();

            DbHandler dbHandler = new DbHandler(context);
            java.util.Calendar calendar1 = java.util.Calendar.getInstance(java.util.Locale.getDefault());
            Intrinsics.checkNotNull(calendar1);
            // Event 18 is recorded before any reading is stored.
            dbHandler.insertEvent(calendar1, 18, "");

            {
                for (JsonElement element: hours) {
                    JsonObject pred = element.getAsJsonObject();
                    WeatherReading reading;
                    // time_epoch is in seconds and is multiplied by 1000 to give milliseconds;
                    // wind, precipitation, humidity, UV and pressure are copied unconverted.
                    reading = new WeatherReading(pred.get("time_epoch").getAsLong() * 1000,
                            pred.get("temp_c").getAsFloat(),
                            pred.get("condition").getAsJsonObject().get("code").getAsInt(),
                            pred.get("is_day").getAsInt() == 1,
                            pred.get("wind_kph").getAsFloat(),
                            pred.get("precip_mm").getAsFloat(),
                            pred.get("humidity").getAsInt(),
                            pred.get("uv").getAsFloat(),
                            pred.get("pressure_mb").getAsFloat());
                    forecasts.add(reading);
                    dbHandler.insertWeather(reading);
                }
            }
            for (JsonElement element: days) {
                JsonObject day = element.getAsJsonObject();
                long epoch = day.get("date_epoch").getAsLong();
                float temp = day.get("day").getAsJsonObject().get("avgtemp_c").getAsFloat();
                int code = day.get("day").getAsJsonObject().get("condition").getAsJsonObject().get("code").getAsInt();
                Logger2.log(new Object[0]);
                // Daily timestamp is date_epoch seconds times 1000, plus the zone offset, plus 30
                // minutes; with an offset of 3,600,000 the entry lands 5,400,000 ms after the
                // day's epoch. Daily entries carry the average temperature, are marked as day and
                // hold zero in the other fields.
                WeatherReading reading = new WeatherReading((epoch * 1000) + offset + (30 * 60 * 1000),
                        temp, code, true, 0, 0, 0, 0, 0);
                dbHandler.insertWeather(reading);
                JsonArray dayHours = day.get("hour").getAsJsonArray();
                for (JsonElement element2: dayHours) {
                    JsonObject pred = element2.getAsJsonObject();
                    reading = new WeatherReading(pred.get("time_epoch").getAsLong() * 1000,
                            pred.get("temp_c").getAsFloat(),
                            pred.get("condition").getAsJsonObject().get("code").getAsInt(),
                            pred.get("is_day").getAsInt() == 1,
                            pred.get("wind_kph").getAsFloat(),
                            pred.get("precip_mm").getAsFloat(),
                            pred.get("humidity").getAsInt(),
                            pred.get("uv").getAsFloat(),
                            pred.get("pressure_mb").getAsFloat());
                    dbHandler.insertWeather(reading);
                }
            }
            if (!notifyUi) { return; }
            Logger2.log(new Object[0]);
            Logger2.log();
            // Code 4 marks a reply that was fully parsed and stored.
            activity.runOnUiThread(new SetupStatusRunnable(activity, 4));
        } else {
            // close() releases the unread body and its connection; code 5 then marks an HTTP error
            // status.
            response.close();
            if (!notifyUi) { return; }
            runnable = new SetupStatusRunnable(activity, 5);
            activity.runOnUiThread(runnable);
        }
    }
}
