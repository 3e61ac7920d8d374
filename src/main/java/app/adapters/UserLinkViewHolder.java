/*
 * Holds the name text and the two link containers of one supporter row, each found by id and
 * checked non-null when the holder is built. Nothing here binds data; callers read the three
 * public fields and fill them.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.j1_2;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class UserLinkViewHolder extends j1_2 {
    public final LinearLayout twitterView;
    public final TextView userName;
    public final LinearLayout urlView;

    public UserLinkViewHolder(Context context, View view) {
        super(view);
        View nameView = view.findViewById(R.id.userName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.userName = (TextView) nameView;
        View twitterLayout = view.findViewById(R.id.twitterView);
        Intrinsics.checkNotNullExpressionValue(twitterLayout, "findViewById(...)");
        this.twitterView = (LinearLayout) twitterLayout;
        View urlLayout = view.findViewById(R.id.urlView);
        Intrinsics.checkNotNullExpressionValue(urlLayout, "findViewById(...)");
        this.urlView = (LinearLayout) urlLayout;
    }
}
