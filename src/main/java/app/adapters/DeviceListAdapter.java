/*
 * Fills the rows of an ArrayAdapter in one of two forms, chosen by mode. Mode 0 builds a device
 * row from WatchData entries, showing the name and mac and setting the icon tint by comparing the
 * mac with the text of ForegroundService's current watch state. Mode 1 builds a plain text row
 * from CharSequence entries. The mode given to the constructor sets both the layout passed to the
 * superclass and the branch getView takes, so the list's element type must match the mode. Any
 * other mode uses the superclass's own row.
 */
package app.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.watchface.WatchConfig;
import app.watchface.WatchData;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListAdapter extends ArrayAdapter<Object> {
    /**
     * Typed as KeyEvent.Callback but cast back to Activity in getView to reach its layout
     * inflater; the constructor always stores a FragmentActivity here, so that cast holds.
     */
    public final KeyEvent.Callback activity;
    /**
     * The same list handed to the superclass, kept untyped; getView casts it to ArrayList and
     * reads each entry by position.
     */
    public final Object items;
    public final int mode;

    public DeviceListAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList list, int mode) {
        // Mode 1 gets text_item and every other mode gets bt_item, e.g. mode 0 gives bt_item and
        // mode 2 also gives bt_item.
        super(activity, mode != 1 ? R.layout.bt_item : R.layout.text_item, list);
        this.mode = mode;
        this.activity = activity;
        this.items = list;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        int currentMode = this.mode;
        KeyEvent.Callback callback = this.activity;
        Object data = this.items;
        switch (currentMode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // This branch inflates a new row on each call and does not use convertView.
                View itemView = ((Activity) callback).getLayoutInflater().inflate(R.layout.bt_item, (ViewGroup) null, true);
                View nameView = itemView.findViewById(R.id.btName);
                Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                TextView nameText = (TextView) nameView;
                View addressView = itemView.findViewById(R.id.btAddress);
                Intrinsics.checkNotNullExpressionValue(addressView, "findViewById(...)");
                TextView addressText = (TextView) addressView;
                View iconView = itemView.findViewById(R.id.btIcon);
                Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
                ImageView icon = (ImageView) iconView;
                View deleteView = itemView.findViewById(R.id.delIcon);
                Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
                LinearLayout deleteLayout = (LinearLayout) deleteView;
                ArrayList list = (ArrayList) data;
                // Name and mac come from the same entry; the tint below compares that mac with the
                // state text through Intrinsics.areEqual, which compares null safely, so a null
                // state text matches only a null mac.
                nameText.setText(((WatchData) list.get(position)).name);
                addressText.setText(((WatchData) list.get(position)).mac);
                // the connected watch is tinted blue
                icon.setImageTintList(ColorStateList.valueOf(Intrinsics.areEqual(((WatchConfig) ForegroundService.watchState.value).text, ((WatchData) list.get(position)).mac) ? -16776961 : -1));
                return itemView;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The entry is cast to CharSequence, so a mode 1 list must hold strings or other
                // CharSequences.
                View itemView = ((Activity) callback).getLayoutInflater().inflate(R.layout.text_item, (ViewGroup) null, true);
                ((TextView) itemView.findViewById(R.id.textFilter)).setText((CharSequence) ((ArrayList) data).get(position));
                return itemView;
            }
            default: {
                // Other modes keep ArrayAdapter's default view handling, built from the layout
                // chosen in the constructor.
                View view = super.getView(position, convertView, parent);
                ((h.g_2) data).getClass();
                return view;
            }
        }
    }
}
