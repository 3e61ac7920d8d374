/*
 * Holds the four views of one weather row, plus a context, looked up once by id when the holder is
 * created so that WeatherAdapter can fill them on each bind. Each lookup is checked non-null, so a
 * layout missing time, temp, icon or weather fails at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherViewHolder extends j1_2 {
    /**
     * WeatherAdapter uses this context to open icon files from the app's assets.
     */
    public final Context context;
    public final ImageView icon;
    public final TextView temp;
    public final TextView time;
    public final TextView weather;

    public WeatherViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        View timeView = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        this.time = (TextView) timeView;
        View tempView = view.findViewById(R.id.temp);
        Intrinsics.checkNotNullExpressionValue(tempView, "findViewById(...)");
        this.temp = (TextView) tempView;
        View iconView = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View weatherView = view.findViewById(R.id.weather);
        Intrinsics.checkNotNullExpressionValue(weatherView, "findViewById(...)");
        this.weather = (TextView) weatherView;
    }
}
