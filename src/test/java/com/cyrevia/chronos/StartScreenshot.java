/*
 * Runs under Robolectric's native graphics mode, so views are really drawn. Its qualifiers fix a
 * phone-sized screen of 411 by 891 dp at xxhdpi. After LaunchActivity has run, the screen it
 * started is rebuilt from the recorded intent and made visible so it is laid out at that size. The
 * decor view is then drawn into a bitmap of its own size and written as PNG.
 */
package com.cyrevia.chronos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): starts the app from its launcher intent
 * as a returning user (intro seen, setup done; -Dfirst.run=true starts it as a new user), follows
 * LaunchActivity to the activity it opens, and saves that screen as screen.png (or the file named
 * by -Dscreen.file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartScreenshot {

    @Test
    public void startAndSaveScreen() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads a JVM system property. When first.run is unset it gives false,
        // so the returning-user state is written.
        if (!Boolean.getBoolean("first.run")) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        }
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the started intent without opening the screen, so the intent is
        // replayed into a new controller. If LaunchActivity started neither screen, LaunchActivity
        // itself is drawn.
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // visible() attaches the window, so the decor view gets a measured, non-zero size for
            // the bitmap.
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        } else if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SetupActivity.class.getName())) {
            activity = Robolectric.buildActivity(SetupActivity.class, next).setup().visible().get();
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen.file", "screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved the screen of " + activity.getClass().getSimpleName() + " to "
                + System.getProperty("screen.file", "screen.png"));
    }
}
