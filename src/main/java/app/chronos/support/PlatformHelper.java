/*
 * Static one-line wrappers, each forwarding to a single Android audio, text layout, drawable,
 * media or permission call, several with fixed constant arguments.
 */
package app.chronos.support;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.MyFirebaseMessagingService;

// Thin wrappers around newer platform APIs.
public abstract class PlatformHelper {

    public static AudioDeviceInfo[] getOutputDevices(AudioManager manager) {
        // 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are returned.
        return manager.getDevices(2);
    }

    public static int getGradientStartColor(MyFirebaseMessagingService service) {
        return service.getColor(R.color.gradStart);
    }

    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        // 1 is AudioTrack.MODE_STREAM, so audio data is written while the track plays rather than
        // loaded once up front.
        return builder.setTransferMode(1);
    }

    public static StaticLayout.Builder obtainLayoutBuilder(String text, int end, TextPaint paint) {
        // Lays out characters 0 to end of text at a fixed width of 400 pixels.
        return StaticLayout.Builder.obtain(text, 0, end, paint, 400);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Results come back to the activity's onRequestPermissionsResult tagged with request code
        // 12345.
        activity.requestPermissions(permissions, 12345);
    }

    public static void centerLayer(LayerDrawable drawable) {
        // 17 is Gravity.CENTER. Both layer helpers address index 1, the second layer, so the
        // drawable needs at least two layers.
        drawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }

    public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
