/*
 * Binds each row from the items list, which the adapter holds by reference. Mode 0 writes changed
 * alarms back into that list, while the other modes only read it or change the item objects
 * themselves. Alarm and plain-entry handlers look up the item by the holder's current binding
 * position when the event fires; notification-icon handlers keep the bound object. A row whose
 * item does not match the mode's type falls through to the plain branch.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.watchface.AlarmData;
import app.watchface.WatchFaceInfo;
import documents.StorageFile;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * A list with one switch per row, in one of three modes: 0 alarms (the callback gets (0, alarm)
 * on a click and (1, alarm with the new state) on a toggle), 1 notification icons (the callback
 * gets (icon, 0), which sends the icon's state to the watch, on a click, and (icon, 1) then
 * (icon, 0) after its enabled flag was toggled), any other mode plain entries such as backups
 * (the callback gets (position, item) on a click; no switch).
 */
public final class RestoreListAdapter extends RecyclerView.Adapter<RestoreListAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;
        final LabeledSwitch toggle;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.itemIcon);
            title = view.findViewById(R.id.itemTitle);
            subtitle = view.findViewById(R.id.itemSubtitle);
            toggle = view.findViewById(R.id.itemSwitch);
        }
    }

    private final int mode;
    /**
     * Replaced by setItems. In mode 0 the list must allow set, since the toggle handler stores the
     * changed alarm at its index.
     */
    private List items;
    private final Function2 callback;

    public RestoreListAdapter(int mode, List items, Function2 callback) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
    }

    /** Shows list from now on (the list object itself is kept, not copied). */
    public void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Same as setItems: the whole list is swapped and every row rebound.
     */
    public void submitItems(List list) {
        setItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restore_list_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        // A recycled holder may still carry the listener of its previous row, so it is dropped
        // before the switch is set up for this one.
        holder.toggle.setOnToggledListener(null);
        if (mode == 0 && item instanceof AlarmData) {
            AlarmData alarm = (AlarmData) item;
            holder.icon.setVisibility(View.GONE);
            // For hour 7 and minute 5 this shows 07:05; Locale.ROOT keeps the digits ASCII
            // whatever the device locale.
            holder.title.setText(String.format(Locale.ROOT, "%02d:%02d", alarm.hour, alarm.minute));
            // The id counts from zero, so id 0 is shown as #1.
            holder.subtitle.setText("#" + (alarm.id + 1));
            holder.toggle.setVisibility(View.VISIBLE);
            holder.toggle.setOn(alarm.enabled);
            // The item is looked up at click time rather than captured, so it matches the row even
            // after items shift.
            holder.itemView.setOnClickListener(v -> callback.invoke(0, items.get(holder.getBindingAdapterPosition())));
            holder.toggle.setOnToggledListener((view, isOn) -> {
                int at = holder.getBindingAdapterPosition();
                AlarmData old = (AlarmData) items.get(at);
                // A new AlarmData with only the enabled state changed replaces the old one in the
                // list, so later rebinds and clicks see the new state.
                AlarmData changed = new AlarmData(isOn, old.id, old.hour, old.minute, old.repeat);
                items.set(at, changed);
                callback.invoke(1, changed);
            });
        } else if (mode == 1 && item instanceof WatchFaceInfo) {
            WatchFaceInfo icon = (WatchFaceInfo) item;
            holder.icon.setVisibility(View.VISIBLE);
            // The icon is loaded once and kept on the item; if loading leaves it null, the
            // placeholder is shown.
            if (icon.iconBitmap == null) {
                icon.loadIcon(holder.itemView.getContext());
            }
            if (icon.iconBitmap != null) {
                holder.icon.setImageBitmap(icon.iconBitmap);
            } else {
                holder.icon.setImageResource(R.drawable.h7_face_placeholder);
            }
            holder.title.setText(icon.name);
            holder.subtitle.setText(icon.packageName);
            holder.toggle.setVisibility(View.VISIBLE);
            holder.toggle.setOn(icon.enabled);
            holder.itemView.setOnClickListener(v -> callback.invoke(icon, 0));
            holder.toggle.setOnToggledListener((view, isOn) -> {
                // The flag is set on the shared item before either callback runs, so both calls
                // already see the new state.
                icon.enabled = isOn;
                callback.invoke(icon, 1);
                callback.invoke(icon, 0);
            });
        } else {
            holder.icon.setVisibility(View.GONE);
            // A null item shows as the text null, through String.valueOf.
            holder.title.setText(item instanceof StorageFile ? ((StorageFile) item).getName() : String.valueOf(item));
            holder.subtitle.setText("");
            holder.toggle.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                callback.invoke(at, items.get(at));
            });
        }
    }
}
