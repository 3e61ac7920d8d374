/*
 * Holds the views of one row: an icon image, a check box, a name and a send button, each looked up
 * once from the inflated item, together with the Context and the icon currently bound to the row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;

import app.watchface.WatchFaceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends j1_2 {
    public static final int viewType = 0;
    public final Context context;
    public final ImageView imageIcon;
    public final CheckBox checkBox;
    public final TextView nameView;
    public final LinearLayout sendButton;
    /**
     * The icon bound to this row; IconCheckListener throws if this is still null when its check
     * box changes.
     */
    public WatchFaceInfo selectedIcon;

    public AppViewHolder(Context context, View item) {
        super(item);
        this.context = context;

        View findViewById = item.findViewById(R.id.imageIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageIcon = (ImageView) findViewById;

        View findViewById2 = item.findViewById(R.id.iconChecked);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById2;

        View findViewById3 = item.findViewById(R.id.appName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nameView = (TextView) findViewById3;

        View findViewById4 = item.findViewById(R.id.sendButton);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.sendButton = (LinearLayout) findViewById4;

        // Leaves the check box with no listener, so one must be attached after construction before
        // any change is reported.
        checkBox.setOnCheckedChangeListener(null);
    }
}
