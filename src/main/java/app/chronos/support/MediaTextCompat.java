/*
 * Holds static one-line wrappers around platform text, ringtone, audio and display-cutout calls,
 * each taking the object to act on as its first argument. None of them keeps state, so they can be
 * called in any order.
 */
package app.chronos.support;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.Ringtone;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class MediaTextCompat {

    public static void buildTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void enableRingtoneLoop(Ringtone ringtone) {
        // The ringtone repeats until it is stopped.
        ringtone.setLooping(true);
    }

    public static void setRingtoneFullVolume(Ringtone ringtone) {
        // 1f is the top of the 0 to 1 range that Ringtone.setVolume accepts.
        ringtone.setVolume(1f);
    }

    public static int getMinMusicVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    @SuppressLint("WrongConstant")
    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        // Lint's constant check is suppressed, so any int is stored as given; the caller chooses
        // the cutout mode value.
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
