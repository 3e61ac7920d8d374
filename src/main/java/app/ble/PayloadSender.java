/*
 * Runs once a payload has been sent to a Bluetooth device: it reports the stored value and context
 * to a listener, then signals completion. The constructor keeps the payload bytes, the listener (a
 * FragmentCallbackAdapter), the int value, the context and an onComplete callback. e() uses them
 * all once it is given the device.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.devices.WatchUtilsKt;
import app.ui.FragmentCallbackAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import n6.o_2;

public final class PayloadSender implements we.f_2 {
    public final byte[] payload;
    public final Function2 listener;
    public final int value;
    public final Context context;
    public final Function0 onComplete;

    public PayloadSender(int value, Context context, Function0 onComplete, FragmentCallbackAdapter bleScanFragment, byte[] bytes) {
        this.payload = bytes;
        this.listener = bleScanFragment;
        this.value = value;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override
    public final void e(BluetoothDevice it)
    {
        byte[] payload = this.payload;
        // Kotlin's null checks throw before any callback runs, so a null field or device means
        // neither the listener nor onComplete is invoked.
        Intrinsics.checkNotNullParameter(payload, "$bytes");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Function0 onComplete = this.onComplete;
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        Intrinsics.checkNotNullParameter(it, "it");
        o_2 logger = gf.a_2.a;
        "Data sent: ".concat(WatchUtilsKt.formatBytes(payload));
        Object[] args = new Object[0];
        logger.getClass();
        o_2.w(args);
        // The listener gets the value boxed as an Integer plus the context. It runs before
        // onComplete, so completion is signalled only after the listener returns.
        this.listener.invoke(Integer.valueOf(this.value), context);
        onComplete.invoke();
    }
}
