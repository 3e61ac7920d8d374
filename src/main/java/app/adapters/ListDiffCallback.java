/*
 * Compares an old and a new list for a list diff, treating both as AppInfo entries in mode 0 and
 * as BleDevice entries otherwise. Apps count as the same entry when their package names match and
 * as unchanged when enabled state, uid and icon id all match; devices use the address for both
 * checks.
 */
package app.adapters;

import app.watchface.AppInfo;
import app.watchface.BleDevice;
import diff.DiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListDiffCallback extends DiffCallback {
    public final List<?> oldItems;
    public final List<?> newItems;
    /**
     * Every element of both lists must be of the type the mode selects, or the casts throw
     * ClassCastException.
     */
    public final int mode; // 0 = AppInfo, otherwise BleDevice

    public ListDiffCallback(ArrayList<?> oldList, List<?> newList, int mode) {
        this.mode = mode;
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        return switch (mode) {
            case 0 -> {
                AppInfo oldApp = (AppInfo) oldItems.get(oldPos);
                AppInfo newApp = (AppInfo) newItems.get(newPos);
                // A row whose checkbox or icon changed keeps its identity by package name but
                // fails this check.
                yield oldApp.enabled == newApp.enabled &&
                       oldApp.uid == newApp.uid &&
                       oldApp.getIconId() == newApp.getIconId();
            }
            default -> {
                BleDevice oldDevice = (BleDevice) oldItems.get(oldPos);
                BleDevice newDevice = (BleDevice) newItems.get(newPos);
                yield Objects.equals(oldDevice.address, newDevice.address);
            }
        };
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        return switch (mode) {
            case 0 -> {
                AppInfo oldApp = (AppInfo) oldItems.get(oldPos);
                AppInfo newApp = (AppInfo) newItems.get(newPos);
                // Objects.equals treats two null package names as equal.
                yield Objects.equals(oldApp.packageName, newApp.packageName);
            }
            default -> {
                BleDevice oldDevice = (BleDevice) oldItems.get(oldPos);
                BleDevice newDevice = (BleDevice) newItems.get(newPos);
                // Devices are identified by their address, which is also all their contents are
                // compared by.
                yield Objects.equals(oldDevice.address, newDevice.address);
            }
        };
    }
}
