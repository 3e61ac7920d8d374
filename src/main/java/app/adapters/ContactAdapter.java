/*
 * Lists contacts in bt_item rows showing name, value and an icon that marks the one selected
 * index. Each row reports a click as (position, 0) and a long click as (position, 1) to the
 * listener through ContactClickListener and ContactLongClickListener.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.BaseRecyclerAdapter;
import app.layout.DndSwitchClickListener;
import app.ui.FragmentCallbackAdapter;
import app.watchface.NamedEntry;

import com.cyrevia.chronos.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends BaseRecyclerAdapter {
    public final Function2 listener;
    public final ArrayList contacts;
    /**
     * Index of the ticked row; a value outside 0 to size-1, such as -1, ticks no row.
     */
    public int selected;

    public ContactAdapter(int i, ArrayList arrayList, FragmentCallbackAdapter fragmentCallbackAdapter) {
        Intrinsics.checkNotNullParameter(arrayList, "contacts");
        this.listener = fragmentCallbackAdapter;
        // The given list is copied, so later changes to the caller's list don't reach the adapter
        // until setContacts is called.
        this.contacts = new ArrayList();
        this.selected = i;
        this.contacts.addAll(arrayList);
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(DndSwitchClickListener dndSwitchClickListener, int i) {
        BluetoothViewHolder bluetoothViewHolder = (BluetoothViewHolder) dndSwitchClickListener;
        NamedEntry namedEntry = (NamedEntry) this.contacts.get(i);
        bluetoothViewHolder.btName.setText(namedEntry.name);
        bluetoothViewHolder.btAddress.setText(namedEntry.value);
        // Example: with selected 2, row 2 shows the tick icon and every other row the border icon.
        bluetoothViewHolder.btIcon.setImageResource(this.selected == i ? R.drawable.circle_tick_bt : R.drawable.button_border_bt);
        // Listeners capture the position at bind time; because setContacts calls
        // notifyDataSetChanged, rows are rebound and get fresh positions after the list changes.
        ContactClickListener contactClickListener = new ContactClickListener(this, i);
        View view = bluetoothViewHolder.itemView;
        view.setOnClickListener(contactClickListener);
        view.setOnLongClickListener(new ContactLongClickListener(this, i));
    }

    @Override // app.layout.BaseRecyclerAdapter
    public final DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        View inflate = com.google.android.gms.internal.firebase_auth_api.a_2.f(recyclerView, "parent", R.layout.bt_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new BluetoothViewHolder(inflate);
    }

    public final void setContacts(ArrayList arrayList, int i) {
        Intrinsics.checkNotNullParameter(arrayList, "contact");
        this.selected = i;
        this.contacts.clear();
        this.contacts.addAll(arrayList);
        notifyDataSetChanged();
    }
}
