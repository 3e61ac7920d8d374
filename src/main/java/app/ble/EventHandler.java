/*
 * Handles one incoming packet from a Bluetooth device in one of several ways, chosen by the
 * variant fixed at construction. Variant 0, and any value other than 1, 2 or 3, builds a
 * dash-separated hex string of the packet and sends an eight-byte acknowledgement back through
 * DataDispatcher. Variant 1 stores the packet text as the watch type in the service's shared
 * WatchConfig. Variant 2 hands the packet to every registered CommandListener, and variant 3
 * forwards the packet itself to DataDispatcher. Every branch first rejects a null device or packet
 * through Kotlin's parameter checks.
 */
package app.ble;

import packets.EventData;

import android.bluetooth.BluetoothDevice;

import app.commands.CommandListener;
import app.devices.WatchUtilsKt;
import app.events.DataDispatcher;
import app.watchface.WatchConfig;

import com.cyrevia.chronos.services.ForegroundService;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

import n6.o_2;

public final class EventHandler implements we.b_2 {
    /**
     * Chooses the branch in a(). It never changes after construction, so one instance always
     * handles packets the same way.
     */
    public final int variant;

    public EventHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final void a(BluetoothDevice device, EventData data) {
        int variant = this.variant;
        // Starts empty so the loops below can grow it one value at a time. With a zero-length
        // packet it stays empty.
        String hex = "";
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The loop count comes from data.d(), and each pass appends one formatted
                    // value to hex.
                    int size = data.d();
                    for (int i = 0; i < size; i++) {
                        StringBuilder builder = com.google.android.gms.internal.firebase_auth_api.a_2.m(hex);
                        Object[] formatArgs = new Object[1];
                        byte value = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, i);
                        kotlin.text.Regex pattern = WatchUtilsKt.macPattern;
                        // Masking with 0xff turns a signed byte into the range 0–255, so a byte of
                        // -1 formats as FF rather than as a negative number.
                        Integer unsignedValue = value & 0xff;
                        String part;
                        // Only the first value goes without a leading dash, so values 10, 171 and
                        // 255 give 0A-AB-FF.
                        if (i == 0) {
                            formatArgs[0] = unsignedValue;
                            part = String.format("%02X", Arrays.copyOf(formatArgs, 1));
                        } else {
                            formatArgs[0] = unsignedValue;
                            part = String.format("-%02X", Arrays.copyOf(formatArgs, 1));
                        }
                        Intrinsics.checkNotNullExpressionValue(part, "format(...)");
                        hex = builder.append(part).toString();
                    }
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    // The reply is seven fixed leading values followed by the packet's first value
                    // masked to 0–255. For example, an incoming first byte of 0x85 makes the last
                    // reply byte 133.
                    byte[] reply = WatchUtilsKt.toByteArray(171, 0, 5, 255, 145, 128, 0,
                            com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 0) & 0xff);
                    int counter = DataDispatcher.counter;
                    // The acknowledgement goes out as a new EventData through the same dispatcher
                    // used by variant 3.
                    DataDispatcher.dispatch(new EventData(reply));
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(data, "data");
                    int size = data.d();
                    for (int i = 0; i < size; i++) {
                        StringBuilder builder = com.google.android.gms.internal.firebase_auth_api.a_2.m(hex);
                        Object[] formatArgs = new Object[1];
                        byte value = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, i);
                        kotlin.text.Regex pattern = WatchUtilsKt.macPattern;
                        Integer unsignedValue = value & 0xff;
                        String part;
                        if (i == 0) {
                            formatArgs[0] = unsignedValue;
                            part = String.format("%02X", Arrays.copyOf(formatArgs, 1));
                        } else {
                            formatArgs[0] = unsignedValue;
                            part = String.format("-%02X", Arrays.copyOf(formatArgs, 1));
                        }
                        Intrinsics.checkNotNullExpressionValue(part, "format(...)");
                        hex = builder.append(part).toString();
                    }
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    // The raw bytes are decoded as UTF-8. When the array is null, type stays null
                    // and the stored watch type is left as it was.
                    byte[] bytes = data.a;
                    String type;
                    if (bytes != null) {
                        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                        type = new String(bytes, charset);
                    } else {
                        type = null;
                    }
                    o_2.r();
                    if (type != null) {
                        // This writes into the WatchConfig held by ForegroundService.watchState,
                        // so every reader of that shared state sees the new type.
                        WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
                        watchConfig.getClass();
                        watchConfig.type = type;
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(data, "data");
                    o_2 logger = gf.a_2.a;
                    byte[] bytes = data.a;
                    if (bytes != null) {
                        WatchUtilsKt.formatBytes(bytes);
                    }
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    int counter = DataDispatcher.counter;
                    // Listeners are called in list order, each with the same EventData instance.
                    for (CommandListener commandListener : (ArrayList<CommandListener>) DataDispatcher.listeners) {
                        commandListener.onData(data);
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(data, "data");
                    o_2 logger = gf.a_2.a;
                    device.getAddress();
                    data.d();
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.n(args);
                    int counter = DataDispatcher.counter;
                    // Unlike variant 0 and the default, this forwards the received packet itself
                    // rather than a reply built from it.
                    DataDispatcher.dispatch(data);
                    return;
                }
            // Identical steps to variant 0. This branch covers every variant number other than 0,
            // 1, 2 or 3.
            default:
                {
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(data, "data");
                    int size = data.d();
                    for (int i = 0; i < size; i++) {
                        StringBuilder builder = com.google.android.gms.internal.firebase_auth_api.a_2.m(hex);
                        Object[] formatArgs = new Object[1];
                        byte value = com.google.android.gms.internal.firebase_auth_api.a_2.e(data, i);
                        kotlin.text.Regex pattern = WatchUtilsKt.macPattern;
                        Integer unsignedValue = value & 0xff;
                        String part;
                        if (i == 0) {
                            formatArgs[0] = unsignedValue;
                            part = String.format("%02X", Arrays.copyOf(formatArgs, 1));
                        } else {
                            formatArgs[0] = unsignedValue;
                            part = String.format("-%02X", Arrays.copyOf(formatArgs, 1));
                        }
                        Intrinsics.checkNotNullExpressionValue(part, "format(...)");
                        hex = builder.append(part).toString();
                    }
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    byte[] reply = WatchUtilsKt.toByteArray(171, 0, 5, 255, 145, 128, 0,
                            com.google.android.gms.internal.firebase_auth_api.a_2.e(data, 0) & 0xff);
                    int counter = DataDispatcher.counter;
                    DataDispatcher.dispatch(new EventData(reply));
                    return;
                }
        }
    }
}
