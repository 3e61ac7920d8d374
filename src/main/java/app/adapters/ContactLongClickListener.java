/*
 * Forwards a row long click to the owning ContactAdapter's listener as the bound position with
 * action 1, distinguishing it from a plain click's 0.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContactLongClickListener implements View.OnLongClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public ContactLongClickListener(ContactAdapter contactAdapter, int i) {
        this.adapter = contactAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ContactAdapter contactAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        contactAdapter.listener.invoke(Integer.valueOf(this.position), 1);
        // Returning true marks the long click as handled, so Android does not also treat the same
        // press as a normal click.
        return true;
    }
}
