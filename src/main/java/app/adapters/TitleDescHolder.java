/*
 * Holds the title and description text views of one row, looked up once by the ids title and desc
 * and null-checked, so a layout missing either throws while the holder is built.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleDescHolder extends DndSwitchClickListener {
    public final TextView desc;
    public final TextView title;

    public TitleDescHolder(Context context, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.desc);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.desc = (TextView) findViewById2;
    }
}
