/*
 * Forwards a row click to the owning ContactAdapter's listener as the bound position with action
 * 0, the value ContactLongClickListener replaces by 1.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public ContactClickListener(ContactAdapter contactAdapter, int i) {
        this.adapter = contactAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactAdapter contactAdapter = this.adapter;
        // Throws if this listener was built with a null adapter.
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        contactAdapter.listener.invoke(Integer.valueOf(this.position), 0);
    }
}
