/*
 * Removes an entry from an exclusion list when its row is long-pressed, then tells the list
 * adapter to redraw. The pressed position is used directly as the list index, so the list and the
 * adapter rows must stay in the same order.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceListAdapter;
import com.cyrevia.chronos.fragments.AppsFragment;

import java.util.ArrayList;

public final class ExcludeLongClickListener implements AdapterView.OnItemLongClickListener {

    public final ArrayList exclude;
    public final DeviceListAdapter listAdapter;

    public ExcludeLongClickListener(ArrayList exclude_list, DeviceListAdapter listAdapter) {
        this.exclude = exclude_list;
        this.listAdapter = listAdapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int i, long l) {
        RecyclerView rv = AppsFragment.recyclerApps;
        // remove(int) shifts later entries down; a position outside the list throws
        // IndexOutOfBoundsException.
        this.exclude.remove(i);
        this.listAdapter.notifyDataSetChanged();
        // Returning true consumes the long press.
        return true;
    }
}
