/*
 * Gathers static wrappers that forward straight to newer platform and AndroidX APIs: media
 * performance points, audio capture policy, saving styleable attributes for view inspection,
 * starting a foreground service, binding with an executor, and TLS session tickets. None of them
 * keeps state; each one passes fixed or caller-supplied arguments to a single call.
 */
package app.chronos.support;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class SystemCompat {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // A fixed point of 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    @SuppressWarnings("unused")
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    @SuppressLint("WrongConstant")
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        // Lint's constant check is suppressed, so the int reaches the builder unchecked.
        builder.setAllowedCapturePolicy(i);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a) {
        // The default style attribute is R.attr.coordinatorLayoutStyle and the default style
        // resource is 0; the RecyclerView version below takes its style attribute from the caller.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void saveRecyclerStyleable(RecyclerView layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a, int style) {
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, style, 0);
    }

    public static void startForegroundNotification(ForegroundService service, Notification notification) {
        // Id 263241729 differs from the ids 263241730 and 263241733 used by ForegroundServiceTask.
        // On recent Android versions the connected-device type must also be declared for the
        // service in its manifest, or the platform rejects the call.
        service.startForeground(263241729, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }

    public static void placeholder() {
    }

    public static boolean bindServiceWithFlags(int flags, Context context, Intent service, ServiceConnection conn, Executor executor) {
        // The argument order differs from the platform method, which takes intent, flags, executor
        // and connection; ServiceConnection callbacks run on the given executor.
        return context.bindService(service, flags,
                executor, conn);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns on TLS session ticket resumption; SSLSockets throws IllegalArgumentException for a
        // socket the platform provider did not create.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
