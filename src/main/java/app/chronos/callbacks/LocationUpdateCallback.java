/*
 * Waits for a location fix that is accurate to under 100 meters, then stops location updates,
 * shows the fix on the setup screen and starts a weather fetch for it. Fixes at or above that
 * radius are only logged, and updates keep arriving until a good one comes.
 */
package app.chronos.callbacks;

import android.content.SharedPreferences;
import android.location.Location;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.SetupActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.io.UnsupportedEncodingException;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import prefs.PrefsUtil;

public final class LocationUpdateCallback extends LocationCallback {
    public final SetupActivity activity;

    public LocationUpdateCallback(SetupActivity activity) {
        this.activity = activity;
    }

    @Override public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        for (Location location : locationResult.getLocations()) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            Logger2.log(new Object[0]);
            // getAccuracy is a radius in meters. The first qualifying fix in a result wins, and
            // the break ignores any later ones.
            if (location.getAccuracy() < 100.0f) {
                // Accurate enough
                activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback);
                activity.binding.gpsStatus.setText(activity.getString(R.string.gps_acquired));

                activity.fusedLocationClient.removeLocationUpdates(this);

                // Concatenating the doubles gives text like 51.5,-0.12. URL encoding turns the
                // comma into %2C, so the fetch receives 51.5%2C-0.12 while the preference keeps
                // the unencoded text.
                activity.binding.weatherQuery.setText(lat + "," + lon);
                SharedPreferences.Editor editor = PrefsUtil.getPreferences(activity).edit();
                String encodedQuery;
                try {
                    encodedQuery = java.net.URLEncoder.encode(activity.binding.weatherQuery.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                Intrinsics.checkNotNull(encodedQuery);
                activity.fetchWeather(activity, encodedQuery, true);
                editor.putString("weather_query", activity.binding.weatherQuery.getText().toString());
                editor.apply();
                break;
            }
        }
    }
}
