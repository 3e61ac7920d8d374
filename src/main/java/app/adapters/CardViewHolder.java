/*
 * Holds the type label, link text and icon of one card_item row, which CardListAdapter fills for
 * type 0 from an id/text pair.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder extends DndSwitchClickListener {
    public final ImageView icon;
    public final TextView linkText;
    public final TextView typeText;

    public CardViewHolder(View view) {
        super(view);
        // Each view is looked up by id and null-checked before the cast, so a layout missing
        // typeText, linkText or icon throws while the holder is built.
        View findViewById = view.findViewById(R.id.typeText);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.typeText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.linkText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.linkText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.icon = (ImageView) findViewById3;
    }
}
