/*
 * Location callback that turns a fix accurate to under 100 m into a weather query of the form
 * "latitude,longitude". Mode 0 expects context to be a MainActivity and target a DbHandler. It
 * saves the query in the activity's preferences, records an event and removes both this callback
 * and the activity's stored one. Any other mode expects a WeatherFragment and an EditText: it
 * fills the field, fetches weather and saves the query. context and target are untyped, so a wrong
 * pairing fails with a ClassCastException only when a fix arrives.
 */
package app.chronos.callbacks;

import android.content.SharedPreferences;
import android.location.Location;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.google.android.gms.location.LocationResult;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.chronos.support.DbHandler;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherLocationCallback extends com.google.android.gms.location.LocationCallback {
    public final int mode;
    public final Object context;
    /**
     * The second object, cast by mode: DbHandler in mode 0 and EditText otherwise.
     */
    public final Object target;

    /**
     * Parameter order differs from field order: context is the second argument and target the
     * third.
     */
    public WeatherLocationCallback(int i, Object context, Object target) {
        this.mode = i;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // A result may hold several locations, checked in order, so more than one accurate
                // location in one batch repeats the work below.
                Iterator<Location> it = ((List<Location>) locationResult.getLocations()).iterator();
                while (it.hasNext()) {
                    Location location = it.next();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    location.getAccuracy();
                    n6.o_2.r(new Object[0]);
                    // getAccuracy is a horizontal radius in metres. Only fixes under 100 m are
                    // used; for example, 35.5 passes and 150 is skipped.
                    if (location.getAccuracy() < 100.0f) {
                        MainActivity mainActivity = (MainActivity) this.context;
                        SharedPreferences sharedPreferences = mainActivity.pref;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                            throw null;
                        }
                        // Doubles are joined with Double.toString, so the text does not depend on
                        // the locale. For example, 48.8566 and 2.3522 give "48.8566,2.3522".
                        sharedPreferences.edit().putString("weather_query", latitude + "," + longitude).apply();
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        DbHandler dbHandler = (DbHandler) this.target;
                        Intrinsics.checkNotNull(calendar);
                        // Records event 38 with the current time and empty text in the DbHandler
                        // given as target.
                        dbHandler.insertEvent(calendar, 38, "");
                        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = mainActivity.fusedLocationClient;
                        if (fusedLocationClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        }
                        WeatherLocationCallback locationCallback = mainActivity.locationCallback;
                        if (locationCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                            throw null;
                        }
                        // Both the activity's stored callback and this instance are removed, so
                        // updates stop even when they are different objects.
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient2 = mainActivity.fusedLocationClient;
                        if (fusedLocationClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        }
                        fusedLocationClient2.removeLocationUpdates(this);
                    }
                }
                // This runs after every batch, accurate or not, so in mode 0 the stored callback
                // stops after its first result even if no location passed the filter.
                MainActivity mainActivity = (MainActivity) this.context;
                com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = mainActivity.fusedLocationClient;
                if (fusedLocationClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
                WeatherLocationCallback locationCallback = mainActivity.locationCallback;
                if (locationCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
                fusedLocationClient.removeLocationUpdates(locationCallback);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Iterator<Location> it = ((List<Location>) locationResult.getLocations()).iterator();
                while (it.hasNext()) {
                    Location location = it.next();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    location.getAccuracy();
                    n6.o_2.r(new Object[0]);
                    if (location.getAccuracy() < 100.0f) {
                        WeatherFragment weatherFragment = (WeatherFragment) this.context;
                        TextView textView = weatherFragment.gpsStatusView;
                        // checkNotNull throws if gpsStatusView is null when the fix arrives.
                        Intrinsics.checkNotNull(textView);
                        textView.setText(weatherFragment.getString(R.string.gps_acquired));
                        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = weatherFragment.fusedLocationClient;
                        if (fusedLocationClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        }
                        // In this mode, updates stop at the first accurate fix by removing only
                        // this callback.
                        fusedLocationClient.removeLocationUpdates(this);
                        EditText editText = (EditText) this.target;
                        editText.setText(latitude + "," + longitude);
                        SharedPreferences.Editor edit = e7.a_2.J(weatherFragment.requireContext()).edit();
                        // Reads the text back from the field, so the fetch and the saved
                        // preference use exactly the coordinates just set.
                        weatherFragment.fetchWeather(weatherFragment.requireContext(), editText.getText().toString(), true);
                        edit.putString("weather_query", editText.getText().toString());
                        edit.apply();
                    }
                }
                return;
            }
        }
    }
}
