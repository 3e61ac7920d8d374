/*
 * Opens MainActivity with the intro and setup marked done and checks the screens that read server
 * data: the FAQ and terms pages and the dashboard's featured card. Each test starts through
 * start(), moves between screens with click(), and the teardown runs the activity through pause,
 * stop and destroy. Page text arrives from a worker thread, so pageText polls for it.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import events.EventBus;
import nav.NavHelper;

/** Screens that read the project's server data (Realtime Database and Storage stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // EventBus listeners are static and would still point at activities from earlier tests.
        EventBus.listeners.clear();
        // With the intro version and setup already done, the activity opens on the main screen.
        prefs().edit().putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The page text is loaded on a worker thread and then posted to the screen. */
    private static String pageText(MainActivity main) throws InterruptedException {
        TextView text = main.findViewById(R.id.aboutText);
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each time so
        // the posted text can land.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return text.getText().toString();
    }

    @Test
    public void faqsAndTermsPagesShowTheirText() throws InterruptedException {
        // the FAQ archive is fetched from storage when the main screen resumes
        MainActivity main = start();
        // The FAQ archive fetch on resume stores version 1.
        assertEquals(1, prefs().getInt("faqs_version", 0));
        click(main, R.id.navigation_settings);
        click(main, R.id.faqsView);
        assertTrue(pageText(main).contains("Frequently asked questions"));

        // Going back to the settings screen makes the terms row clickable again.
        NavHelper.controller(main).popBackStack();
        ShadowLooper.idleMainLooper();
        click(main, R.id.termsView);
        assertTrue(pageText(main).contains("Terms of use"));
    }

    @Test
    public void dashboardShowsTheFeaturedCardUntilItIsClosed() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardFeaturedContent).getVisibility());

        // closed, it stays closed on the next visit, whose fetch brings the same featured value
        click(main, R.id.featureClose);
        // Leaving and returning runs the dashboard again, so its fetch of the featured value
        // happens once more.
        click(main, R.id.navigation_settings);
        click(main, R.id.navigation_dashboard);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.cardFeaturedContent).getVisibility());
    }
}
