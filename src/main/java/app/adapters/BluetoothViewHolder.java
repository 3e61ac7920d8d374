/*
 * Holds the name text, address text and icon image of one bt_item row; ContactAdapter fills them
 * with a contact's name, value and a selection icon.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothViewHolder extends DndSwitchClickListener {
    public final TextView btAddress;
    public final TextView btName;
    public final ImageView btIcon;

    public BluetoothViewHolder(View view) {
        super(view);
        // Each lookup is null-checked before its cast, so a layout missing any of the three ids
        // throws here rather than when a row is bound.
        View findViewById = view.findViewById(R.id.btName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.btName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.btAddress);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.btAddress = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.btIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.btIcon = (ImageView) findViewById3;
    }
}
