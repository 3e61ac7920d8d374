/*
 * Turns a click on a supporter entry into a call of the given two-argument listener, with one
 * listener instance per view. Type 0 reports code 0 with the supporter's twitter string, and any
 * other type reports code 1 with its url.
 */
package app.adapters;

import android.view.View;

import app.watchface.Supporter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SupporterClickListener implements View.OnClickListener {
    public final int type;
    public final Function2 listener;
    public final Supporter supporter;

    public SupporterClickListener(Function2 listener, Supporter supporter, int type) {
        this.type = type;
        this.listener = listener;
        this.supporter = supporter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener gets only an integer code and a string, so it must branch on the code to
        // tell the two links apart.
        switch (this.type) {
            case 0: {
                Function2 callback = this.listener;
                Intrinsics.checkNotNullParameter(callback, "$listener");
                Supporter item = this.supporter;
                Intrinsics.checkNotNullParameter(item, "$supporter");
                // A null link is sent as an empty string; both branches do this, so the listener
                // never receives null as its second argument.
                callback.invoke(0, item.twitter != null ? item.twitter : "");
                return;
            }
            default: {
                Function2 callback = this.listener;
                Intrinsics.checkNotNullParameter(callback, "$listener");
                Supporter item = this.supporter;
                Intrinsics.checkNotNullParameter(item, "$supporter");
                callback.invoke(1, item.url != null ? item.url : "");
                return;
            }
        }
    }
}
