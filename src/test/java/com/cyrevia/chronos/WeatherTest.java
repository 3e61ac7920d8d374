/*
 * Robolectric tests of the weather screen against a local weather server. Before each test a
 * Python script is started on a free port, and the preferences point the app at it with the query
 * Paris. After each test the server and any started service are stopped and the default time zone
 * is restored. One test checks that pausing the screen leaves stored forecast rows in place. The
 * other follows the forecast from the fetch into the screen's adapter, then through the scheduled
 * fetch into the database, out to the watch as frames, and back onto the screen.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.chronos.support.DbHandler;
import app.watchface.WeatherReading;

import com.cyrevia.chronos.fragments.WeatherFragment;
import com.cyrevia.chronos.receivers.MeasureReceiver;
import com.cyrevia.chronos.services.ForegroundService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/** The weather screen: the forecast fetched from the weather server, shown and sent to the watch. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * The default time zone as it was when the test object was built; it is restored after each
     * test because the setup switches to UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Process server;
    /**
     * Only the test that starts the service sets this, so the teardown checks it for null.
     */
    private ServiceController<ForegroundService> service;

    @Before
    public void startServer() throws Exception {
        // the stand-in server's days begin at midnight UTC
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so that the server
        // can bind to that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The relative script path resolves against the test JVM's working directory.
        server = new ProcessBuilder("python3", "stubs/server/weather_server.py", String.valueOf(port)).start();
        // Blocks until the server prints its first line, which serves as the sign that it is
        // listening before any fetch is made.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        Application app = RuntimeEnvironment.getApplication();
        // commit stores the server address, the query and the switches before any activity or
        // service reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true)
                .putString("weather_api_base", "http://127.0.0.1:" + port)
                .putString("weather_query", "Paris").putBoolean("weather_enable", true).commit();
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        server.destroy();
        TimeZone.setDefault(zone);
    }

    @Test
    public void leavingTheScreenKeepsTheLaterDaysForecast() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("weather_last_update", System.currentTimeMillis()).commit();
        // Truncates the current time to a whole hour; for example, 7,250,000 ms becomes 2 ×
        // 3,600,000 = 7,200,000.
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        DbHandler db = new DbHandler(app);
        db.insertWeather(new WeatherReading(hour, 20f, 1, true, 0f, 0f, 50, 0f, 1000f));
        // The second reading lies two days (2 × 86,400,000 ms) after the first, and both must
        // survive the pause.
        db.insertWeather(new WeatherReading(hour + 2 * 86400000L, 25f, 1, true, 0f, 0f, 50, 0f, 1000f));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        nav.NavHelper.controller(controller.get()).navigate(R.id.navigation_weather);
        ShadowLooper.idleMainLooper();
        // Pausing the activity leaves the screen, yet both stored rows must remain in the
        // database.
        controller.pause();
        assertEquals(2, new DbHandler(app).getWeatherData().size());
    }

    @Test
    public void forecastIsFetchedShownAndSentToTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        StandInWatch watch = StandInWatch.install();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_remote_mac_address", watch.device.getAddress()).commit();
        service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        nav.NavHelper.controller(main).navigate(R.id.navigation_weather);
        ShadowLooper.idleMainLooper();
        WeatherFragment weather = (WeatherFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // the fetch answers on OkHttp's thread and hands the forecast to the main thread
        for (int i = 0; i < 100 && weather.weatherAdapter.items.isEmpty(); i++) {
            // The loop runs up to 100 times at 50 ms each, about five seconds, and idles the main
            // looper each time so the forecast posted to it is applied.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Once the fetch lands, the adapter holds 24 items and weather_city is stored as Paris.
        assertEquals(24, weather.weatherAdapter.items.size());
        assertEquals("Paris", PreferenceManager.getDefaultSharedPreferences(app).getString("weather_city", ""));

        // away from the screen, the scheduled fetch stores 3 days of hours and day summaries, one row per time
        controller.pause();
        new MeasureReceiver().onReceive(app, new Intent(app, MeasureReceiver.class).putExtra("id", 51));
        // Waits up to about five seconds for 75 rows (three days of 24 hours plus three day
        // summaries); the loop ends either way and asserts nothing itself.
        for (int i = 0; i < 100 && new DbHandler(app).getWeatherData().size() < 75; i++) {
            Thread.sleep(50);
        }
        // the weather alarm sends the current weather (0x7E 0x80) and the week's range (0x88)
        new MeasureReceiver().onReceive(app, new Intent(app, MeasureReceiver.class).putExtra("id", 52));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        boolean currentSent = false;
        for (byte[] frame : watch.writtenCommands(0x7E)) {
            // Java bytes are signed, so the value is masked with 0xFF before it can equal 0x80.
            currentSent |= (frame[5] & 0xFF) == 0x80;
        }
        assertTrue(currentSent);
        // Exactly one 0x88 frame is sent.
        assertEquals(1, watch.writtenCommands(0x88).size());

        // back on the screen, the stored forecast and the current hour's temperature are shown
        controller.resume();
        // After resuming and idling, the screen must show the city and a temperature ending in °C.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Paris", ((TextView) weather.requireView().findViewById(R.id.weatherCity)).getText().toString());
        assertTrue(((TextView) weather.requireView().findViewById(R.id.weatherTemp)).getText().toString().endsWith("°C"));
    }
}
