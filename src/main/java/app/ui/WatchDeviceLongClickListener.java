/*
 * Removes a remembered device when its row in the device list is long-pressed. If the foreground
 * service is enabled for that device's MAC address, the service is stopped first. The row keyed by
 * the MAC's numeric form is then deleted from watch_table, and the entry is removed from the list
 * the adapter shows.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.adapters.DeviceListAdapter;
import app.chronos.support.DbHandler;
import app.watchface.WatchConfig;
import app.watchface.WatchData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WatchDeviceLongClickListener implements AdapterView.OnItemLongClickListener {
    public final DeviceListAdapter adapter;
    public final ArrayList deviceList;
    public final DbHandler dbHelper;
    public final WatchFragment fragment;

    public WatchDeviceLongClickListener(ArrayList deviceList, WatchFragment watchFragment, DbHandler dbHandler, DeviceListAdapter deviceListAdapter) {
        this.deviceList = deviceList;
        this.fragment = watchFragment;
        this.dbHelper = dbHandler;
        this.adapter = deviceListAdapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
        ArrayList arrayList = this.deviceList;
        Intrinsics.checkNotNullParameter(arrayList, "$deviceList");
        WatchFragment watchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(watchFragment, "this$0");
        DbHandler dbHandler = this.dbHelper;
        Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
        DeviceListAdapter deviceListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(deviceListAdapter, "$listAdapter");
        // The current watch state is cast to WatchConfig; a null value would throw at the field
        // reads below.
        WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
        // Stop the service first when the removed device is the one currently in use
        if (watchConfig.enabled && Intrinsics.areEqual(watchConfig.text, ((WatchData) arrayList.get(position)).mac)) {
            WatchFragment.Companion.stopForegroundService(watchFragment.X());
        }
        Object item = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        WatchData watchData = (WatchData) item;
        SQLiteDatabase writableDatabase = dbHandler.getWritableDatabase();
        // The key is the decimal string of macToLong, so it has to match how the row's _id was
        // stored.
        writableDatabase.delete("watch_table", "_id=?", new String[]{String.valueOf(watchData.macToLong())});
        writableDatabase.close();
        // The list entry is removed only after the database delete, since position indexes this
        // list; notifyDataSetChanged then redraws the rows.
        arrayList.remove(position);
        deviceListAdapter.notifyDataSetChanged();
        // Returning true marks the long press as consumed, so no ordinary click fires for it.
        return true;
    }
}
