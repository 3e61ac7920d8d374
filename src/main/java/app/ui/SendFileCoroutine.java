/*
 * Sends the start command for the current protocol to the device. If that send succeeds, the bytes
 * held in resultHolder go to UploadFragment.sendProtoConfig with the stored context. Nothing is
 * shown or changed when the send fails. Each invoke builds a new instance through create and runs
 * the body at once.
 */
package app.ui;

import android.content.Context;

import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SendFileCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {

    public final UploadFragment fragment;

    public final Context context;

    public final be.o_2 resultHolder;

    public SendFileCoroutine(UploadFragment uploadFragment, Context context, be.o_2 resultHolder, sd.d_2 continuation) {
        super(2, continuation);
        this.fragment = uploadFragment;
        this.context = context;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFileCoroutine coroutine = (SendFileCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new SendFileCoroutine(this.fragment, this.context, this.resultHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        new ForegroundService();
        app.protocol.BarcodeProtocol proto = app.ble.WearfitBleManager.mode;
        // A null protocol throws here, before any command is built or sent.
        Intrinsics.checkNotNullParameter(proto, "proto");
        // Start command for the current protocol
        byte[] command;
        // Only the case-1 protocol has its own start bytes; all others get the no-argument
        // toBytes() result.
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
            // The bytes must already be set by the time the send succeeds; a null holder value
            // throws here instead of reaching sendProtoConfig.
            Intrinsics.checkNotNull(obj2);
            UploadFragment.sendProtoConfig(this.fragment, this.context, (byte[]) obj2);
        }
        return Unit.INSTANCE;
    }
}
