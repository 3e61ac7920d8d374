/*
 * Turns a view click into a call of a two-argument callback with a fixed button number and the
 * data item captured at construction.
 */
package app.adapters;

import android.view.View;

import c2.a_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Function2 listener;
    public final a_2 data;

    public ButtonClickListener(Function2 function2, a_2 data, int i) {
        this.buttonIndex = i;
        this.listener = function2;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 reports 0; every other index, such as 1, 2 or -1, falls to the default branch
        // and reports 1, so the callback only ever receives 0 or 1 here.
        switch (this.buttonIndex) {
            case 0:
                Function2 function2 = this.listener;
                Intrinsics.checkNotNullParameter(function2, "$listener");
                Intrinsics.checkNotNullParameter(this.data, "$data");
                function2.invoke(0, this.data);
                return;
            default:
                Function2 function22 = this.listener;
                Intrinsics.checkNotNullParameter(function22, "$listener");
                Intrinsics.checkNotNullParameter(this.data, "$data");
                function22.invoke(1, this.data);
                return;
        }
    }
}
