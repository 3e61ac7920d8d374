/*
 * Shows a list of WeatherReading entries as RecyclerView rows, one per reading. Each row has the
 * hour, the temperature in the unit set by the celsius flag, a condition text and an icon from the
 * app's assets. Readings are copied into the adapter's own list at construction. Temperatures are
 * read as Celsius and converted only when celsius is false. The condition comes from the reading's
 * feelsLike value and the service's current language.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;

import app.watchface.WeatherCondition;
import app.watchface.WeatherConstants;
import app.watchface.WeatherReading;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherAdapter extends c3.m0_2 {
    /**
     * Not final, so the unit can be changed later; rows already bound keep their text until they
     * are bound again.
     */
    public boolean celsius;
    public final ArrayList items = new ArrayList();

    public WeatherAdapter(ArrayList weather, boolean celsius) {
        this.celsius = celsius;
        items.addAll(weather);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(j1_2 viewHolder, int position) {
        Drawable drawable;
        WeatherViewHolder weatherViewHolder = (WeatherViewHolder) viewHolder;
        WeatherReading weather = (WeatherReading) this.items.get(position);
        boolean celsius = this.celsius;
        Intrinsics.checkNotNullParameter(weather, "weather");
        // Always whole hours with no zero padding, e.g. an hour of 7 gives "7:00".
        String time = weather.getHourOfDay() + ":00";
        weatherViewHolder.time.setText(time);
        String unit = celsius ? "C" : "F";
        float temperature = weather.temperature;
        // %.0f rounds to a whole degree, e.g. 21.6 with celsius true becomes "22°" and then "22°C"
        // once the unit is appended.
        float shown = celsius ? temperature : WatchUtilsKt.celsiusToFahrenheit(temperature);
        String format = String.format("%.0f°", Arrays.copyOf(new Object[]{Float.valueOf(shown)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String text = format.concat(unit);
        weatherViewHolder.temp.setText(text);
        // The condition is looked up from feelsLike, not from temperature; daytime then picks its
        // day or night text.
        WeatherCondition condition = WeatherConstants.find(weather.feelsLike, ForegroundService.language);
        boolean day = weather.daytime;
        String description = day ? condition.dayText : condition.nightText;
        weatherViewHolder.weather.setText(description);
        // A missing or unreadable asset throws IOException, which is caught here, leaving the icon
        // view unchanged.
        try {
            // e.g. a daytime reading whose condition icon is "sun" loads weather/day/sun.png.
            String path = "weather/" + (day ? "day" : "night") + "/" + condition.icon + ".png";
            InputStream stream = weatherViewHolder.context.getAssets().open(path);
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            drawable = Drawable.createFromStream(stream, null);
            stream.close();
            weatherViewHolder.icon.setImageDrawable(drawable);
        } catch (IOException unused) {
        }
    }

    @Override
    public final j1_2 f(RecyclerView parent) {
        // Each holder keeps the parent's context, which e uses to open the icon assets.
        View itemView = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "p0", R.layout.weather_item, parent,
                false);
        Intrinsics.checkNotNull(itemView);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new WeatherViewHolder(context, itemView);
    }
}
