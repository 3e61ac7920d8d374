/*
 * Runs once a watch face's bytes are in face.data and decides how to put the face on the watch. It
 * parses the face header, sends a mode-dependent byte command through ForegroundService.sendData
 * and, if that send succeeds, decodes the payload into bts.a. A face whose width matches
 * UploadFragment.cropWidth and whose header needs no resize, or any face when cropWidth is 0, goes
 * straight to UploadFragment.installFace. Any other face starts a ResizeFaceTask coroutine with
 * the same views, listener and bts. A failed send shows the disconnect text and re-enables the
 * download button.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.ble.WearfitBleManager;
import events.EventBus;
import app.watchface.ComparisonState;
import app.watchface.UploadItem;
import app.protocol.BarcodeProtocol;
import app.devices.DeviceDataParser;
import app.devices.WatchUtilsKt;
import kotlin.jvm.internal.Intrinsics;

// Installs a downloaded face directly when it fits the watch, otherwise starts a resize task
public final class FaceInstallRunnable implements Runnable {
    public final UploadItem face;
    /**
     * Carries the decoded payload between steps: run stores it in field a, reads it back for
     * installFace and hands the object to ResizeFaceTask.
     */
    public final be.o_2 bts;
    public final TextView size;
    public final Context context;
    public final ProgressBar progressCircle;
    public final ImageView icon;
    public final UploadFragment fragment;
    public final UploadEventListener eventListener;
    public final refs.BooleanHolder clickable;
    public final LinearLayout download;
    public final TextView infoView;

    public FaceInstallRunnable(UploadItem face, be.o_2 bts, TextView size, Context context, ProgressBar progressCircle,
            ImageView icon, UploadFragment fragment, UploadEventListener eventListener, refs.BooleanHolder clickable,
            LinearLayout download, TextView infoView) {
        this.face = face;
        this.bts = bts;
        this.size = size;
        this.context = context;
        this.progressCircle = progressCircle;
        this.icon = icon;
        this.fragment = fragment;
        this.eventListener = eventListener;
        this.clickable = clickable;
        this.download = download;
        this.infoView = infoView;
    }

    @Override
    public final void run() {
        // Each captured value is copied to a local and checked against null first, so a missing
        // one throws before any command is sent.
        UploadItem face = this.face;
        Intrinsics.checkNotNullParameter(face, "$face");
        be.o_2 bts = this.bts;
        Intrinsics.checkNotNullParameter(bts, "$bts");
        TextView size = this.size;
        Intrinsics.checkNotNullParameter(size, "$size");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ProgressBar progressCircle = this.progressCircle;
        Intrinsics.checkNotNullParameter(progressCircle, "$progressCircle");
        View icon = this.icon;
        Intrinsics.checkNotNullParameter(icon, "$icon");
        UploadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UploadEventListener eventListener = this.eventListener;
        Intrinsics.checkNotNullParameter(eventListener, "$eventListener");
        refs.BooleanHolder clickable = this.clickable;
        Intrinsics.checkNotNullParameter(clickable, "$clickable");
        View download = this.download;
        Intrinsics.checkNotNullParameter(download, "$download");
        TextView infoView = this.infoView;
        Intrinsics.checkNotNullParameter(infoView, "$infoView");
        byte[] faceData = face.data;
        Intrinsics.checkNotNull(faceData);
        // Only needsResize from the parsed header is used below, in the install-or-resize test.
        ComparisonState parser = DeviceDataParser.parseHeader(faceData);
        new ForegroundService();
        BarcodeProtocol proxy = WearfitBleManager.mode;
        Intrinsics.checkNotNullParameter(proxy, "proto");
        byte[] bArr;
        // Only the protocol that maps to case 1 gets the seven listed bytes; every other mode
        // calls toByteArray with no values.
        switch (x4.b_2.$SwitchMap$x4$a_2[proxy.ordinal()]) {
            case 1:
                bArr = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                break;
            default:
                bArr = WatchUtilsKt.toByteArray();
                break;
        }
        // The payload is decoded only after this send succeeds, so a disconnected watch never
        // reaches the decode or either install path.
        if (ForegroundService.sendData(bArr, false)) {
            byte[] payload = face.data;
            Intrinsics.checkNotNull(payload);
            bts.a = WatchUtilsKt.decodePayload(payload);
            // Worked cases: with cropWidth 240, a face of width 240 and needsResize false installs
            // directly. A face width of 320, or needsResize true, resizes instead. With cropWidth
            // 0, the face installs whatever its width or header says.
            if ((face.size.getWidth() == UploadFragment.cropWidth && !parser.needsResize) || UploadFragment.cropWidth == 0) {
                size.setText(context.getString(R.string.installing));
                Intrinsics.checkNotNullParameter(face.name, "<set-?>");
                // The flag and the listener are set before installFace is called, so both are in
                // place when installation starts.
                UploadFragment.showPreviewOnly = true;
                EventBus.addListener(eventListener);
                byte[] bArr2 = (byte[]) bts.a;
                Intrinsics.checkNotNull(bArr2);
                UploadFragment.installFace(fragment, context, bArr2);
            } else {
                size.setText(context.getString(R.string.resize));
                Toast.makeText(context, context.getString(R.string.resize_alert), 1).show();
                // The progress circle replaces the icon for the length of the resize;
                // ResizeFaceTask receives both views.
                progressCircle.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                n6.o_2.r(new Object[0]);
                // Launches the resize task as a standalone coroutine on the IO dispatcher
                kotlin.coroutines.CoroutineContext dispatcher = ke.k0_2.b;
                ResizeFaceTask downloadTask = new ResizeFaceTask(context, this.icon, progressCircle, infoView, size, eventListener, fragment, face, null, bts);
                kotlin.coroutines.CoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // With the constant mask 2, 2 & 1 is 0, so the dispatcher keeps its value, and 2 &
                // 2 is 2, so start is 1. The start == 2 branch below is therefore not taken, and
                // ke.w1_2 is built.
                if ((2 & 1) != 0) {
                    dispatcher = emptyContext;
                }
                int start;
                if ((2 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = r9.e_2.t(emptyContext, dispatcher, true);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = ke.k0_2.a;
                // The default dispatcher is added only when the context is not already it and has
                // no ContinuationInterceptor entry.
                if (coroutineContext != defaultDispatcher && coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                ke.a_2 coroutine;
                if (start == 2) {
                    coroutine = new ke.q1_2(coroutineContext, downloadTask);
                } else {
                    coroutine = new ke.w1_2(coroutineContext, true);
                }
                coroutine.N(start, coroutine, downloadTask);
            }
        } else {
            size.setText(context.getString(R.string.disconnect));
            // Only this branch resets clickable and the button background; the install and resize
            // paths leave both unchanged here.
            clickable.value = true;
            download.setBackgroundResource(R.drawable.buttons);
        }
    }
}
