/*
 * Checks the real start path. The manifest's launcher intent must name LaunchActivity, which with
 * returning-user preferences starts MainActivity, and MainActivity built from that intent opens on
 * the dashboard tab.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the launcher intent opens LaunchActivity, which sends a returning user on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void returningUserGoesFromLauncherToTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // intro_version 2 and setup_complete true mark the user as returning.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is resolved from the manifest, so this check fails if the launcher
        // entry moves to another activity.
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records started activities, so MainActivity is built from the intent
        // LaunchActivity recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = main.findViewById(R.id.navView);
        assertNotNull(nav);
        // The dashboard must be the tab selected when the screen first opens.
        assertEquals(R.id.navigation_dashboard, nav.getSelectedItemId());
    }
}
