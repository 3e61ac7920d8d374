/*
 * Looks up the name, address and icon views of a Bluetooth device row once, so BtDeviceAdapter can
 * fill them on every bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class BtDeviceHolder extends j1_2 {
    public static final int viewType = 0;
    public final TextView nameView;
    public final TextView addressView;
    public final ImageView iconView;

    /**
     * Each lookup throws if the layout lacks the id, because checkNotNullExpressionValue rejects
     * null, and the cast fails if the view has another type.
     */
    public BtDeviceHolder(View item) {
        super(item);

        View findViewById = item.findViewById(R.id.btName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;

        View findViewById2 = item.findViewById(R.id.btAddress);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.addressView = (TextView) findViewById2;

        View findViewById3 = item.findViewById(R.id.btIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.iconView = (ImageView) findViewById3;
    }
}
