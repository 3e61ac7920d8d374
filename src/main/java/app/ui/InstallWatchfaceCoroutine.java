/*
 * Starts a watch face install on the connected device. It shows the installing text, registers the
 * status listener on the event bus and sends the start command for the current protocol. If the
 * send succeeds, the bytes in resultHolder go to UploadFragment.sendProtoConfig. If it fails, the
 * progress bar stops spinning and the not-connected text is shown. invoke creates a fresh instance
 * for each call and runs the body at once.
 */
package app.ui;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InstallWatchfaceCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {

    public final TextView statusView;

    public final Context context;

    /**
     * Added to the event bus before the start command goes out, so it is already registered when
     * the device can first respond.
     */
    public final UploadStatusListener payload;

    public final UploadFragment fragment;

    /**
     * Its value is cast to byte[] and passed on only after the start command has been sent.
     */
    public final be.o_2 resultHolder;

    public final ProgressBar progressBar;

    public InstallWatchfaceCoroutine(TextView textView, Context context, UploadStatusListener payload, UploadFragment fragment, be.o_2 resultHolder, ProgressBar progressBar, sd.d_2 continuation) {
        super(2, continuation);

        this.statusView = textView;
        this.context = context;
        this.payload = payload;
        this.fragment = fragment;
        this.resultHolder = resultHolder;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallWatchfaceCoroutine coroutine = (InstallWatchfaceCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new InstallWatchfaceCoroutine(this.statusView, this.context, this.payload, this.fragment, this.resultHolder, this.progressBar, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        TextView textView = this.statusView;
        Context context = this.context;
        textView.setText(context.getString(R.string.installing));
        ArrayList listeners = events.EventBus.listeners;
        events.EventBus.addListener(this.payload);
        new ForegroundService();
        app.protocol.BarcodeProtocol proto = app.ble.WearfitBleManager.mode;
        Intrinsics.checkNotNullParameter(proto, "proto");
        // Start command for the current protocol
        byte[] command;
        // Only the protocol mapped to case 1 has its own start bytes; every other protocol gets
        // the no-argument toBytes() result, which is still passed to sendData.
        switch (x4.b_2.$SwitchMap$x4$a_2[proto.ordinal()]) {
            case 1:
                command = app.devices.ByteUtils.toBytes(171, 0, 4, 255, 135, 128, 1);
                break;
            default:
                command = app.devices.ByteUtils.toBytes();
                break;
        }
        if (ForegroundService.sendData(command, false)) {
            Object obj2 = this.resultHolder.a;
            UploadFragment.sendProtoConfig(this.fragment, context, (byte[]) obj2);
        } else {
            // Turning off indeterminate mode stops the spinning bar, so the not-connected text is
            // not shown next to what looks like ongoing progress.
            this.progressBar.setIndeterminate(false);
            this.statusView.setText(context.getString(R.string.not_connect));
        }
        return Unit.INSTANCE;
    }
}
