/*
 * Lists Bluetooth devices by name and address and sends a tapped device to a Function1 listener.
 * The icon of the device whose address equals the stored mac is tinted blue and every other icon
 * white. The adapter copies the given devices into its own list. updateDevices swaps in a new list
 * and a new mac together, so every later bind tints against the new address.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.j1_2;

import callbacks.ActionCallback;
import app.chronos.callbacks.FragmentCallback;

import com.cyrevia.chronos.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.watchface.BleDevice;
import kotlin.jvm.internal.Intrinsics;

public final class BtDeviceAdapter extends c3.m0_2 {
    public final Function1 listener;
    public final ArrayList devices;
    /**
     * Address compared with each device's address at bind time. It must not be null, since both
     * the constructor and e reject null.
     */
    public String mac;

    public BtDeviceAdapter(ArrayList deviceData, String initialMac, Function1 callback) {
        Intrinsics.checkNotNullParameter(initialMac, "mac");
        this.listener = callback;
        this.devices = new ArrayList();
        this.mac = initialMac;
        devices.addAll(deviceData);
    }

    @Override
    public final int a() {
        return devices.size();
    }

    @Override
    public final void e(j1_2 holder, int position) {
        BtDeviceHolder btDeviceHolder = (BtDeviceHolder) holder;
        BleDevice bleDevice = (BleDevice) devices.get(position);
        String mac = this.mac;

        Intrinsics.checkNotNullParameter(bleDevice, "device");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Function1 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");

        btDeviceHolder.nameView.setText(bleDevice.name);
        btDeviceHolder.addressView.setText(bleDevice.address);

        // The device with the current address is tinted blue
        ColorStateList tintList = ColorStateList.valueOf(Intrinsics.areEqual(mac, bleDevice.address) ? Color.BLUE : Color.WHITE);
        ImageView iconView = btDeviceHolder.iconView;
        iconView.setImageTintList(tintList);

        // A click anywhere on the row goes through ActionCallback with the listener and this row's
        // device object, not its position.
        ActionCallback callback = new ActionCallback(4, listener, bleDevice);
        View itemView = btDeviceHolder.a;
        itemView.setOnClickListener(callback);
    }

    @Override
    public final j1_2 f(RecyclerView parent) {
        View view = com.google.android.gms.internal.firebase_auth_api.a_2.f(parent, "parent", R.layout.bt_item, parent,
                false);
        Intrinsics.checkNotNull(view);
        return new BtDeviceHolder(view);
    }

    /**
     * The ListDiffCallback is built and passed on before mac and the list change; the c3.l_2
     * result is applied to this adapter only after both are updated.
     */
    public final void updateDevices(String mac, ArrayList deviceData) {
        Intrinsics.checkNotNullParameter(deviceData, "new");
        Intrinsics.checkNotNullParameter(mac, "mac");
        c3.l_2 diff = df.a_2.d(new ListDiffCallback(this.devices, deviceData, 1));
        this.mac = mac;
        devices.clear();
        devices.addAll(deviceData);
        diff.a(this);
    }
}
