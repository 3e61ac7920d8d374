/*
 * Filters Bluetooth LE scan results so that each new, named device reaches one of two screens,
 * then asks that screen to redraw its device list. Single results and batch entries go through the
 * same address search over the screen's current list. A batch refreshes the screen once after all
 * its entries, while a single result refreshes it on every call, even when nothing was added.
 * Failures go to the platform base class and are logged without the error code.
 */
package app.chronos.callbacks;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.cyrevia.chronos.SetupActivity;
import com.cyrevia.chronos.fragments.WatchFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.watchface.BleDevice;

/**
 * Scan listener shared by two screens: kind 0 casts target to SetupActivity, any other kind to
 * WatchFragment. A result is added to the target's devices list unless exactly one entry already
 * has its address. For WatchFragment the list checked is its device adapter's, and a new result
 * is handed to the fragment's own scan callback, which keeps its scan results.
 */
public final class BleScanCallback extends ScanCallback {
    /**
     * Must be a SetupActivity when kind is 0 and a WatchFragment otherwise; a mismatch shows up
     * only as a ClassCastException in the first callback that runs.
     */
    public final Object target;
    public final int kind;

    public BleScanCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both branches are identical: the code i reaches only the base class, and the log call
     * receives an empty argument array.
     */
    @Override public final void onScanFailed(int i) {
        switch (kind) {
            case 0: super.onScanFailed(i); Logger2.log(new Object[0]); return;
            default: super.onScanFailed(i); Logger2.log(new Object[0]); return;
        }
    }

    /**
     * Entries are handled in list order. For kind 0 each addition goes straight into the
     * activity's list, so a device seen twice in one batch is added for its first entry and then
     * found by address for the second.
     */
    @Override public final void onBatchScanResults(List<ScanResult> list) {
        switch (kind) {
            case 0: {
                super.onBatchScanResults(list);
                Logger2.log(new Object[0]);
                Iterator<ScanResult> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ScanResult result = iterator.next();
                    SetupActivity this$0 = (SetupActivity) target;
                    boolean found = false;
                    BleDevice device = null;
                    Iterator<BleDevice> iterator1 = this$0.devices.iterator();
                    // Keep the single known device with this address, if there is exactly one
                    while (true) {
                        // Example with addresses 11 and 22 in the list: a result with 22 ends
                        // holding that entry and is skipped, while a result with 33 ends with
                        // device null and is added if it has a name.
                        if (iterator1.hasNext()) {
                            BleDevice element = iterator1.next();
                            // Intrinsics.areEqual is null-safe, so a result without a device
                            // compares as null and matches only entries whose address is null;
                            // such a result is never added, because of the checks below.
                            if (!Intrinsics.areEqual(element.address, result != null && result.getDevice() != null ? result.getDevice().getAddress() : null)) {
                                continue;
                            }
                            // On a second match device is reset to null, which is the same outcome
                            // as no match.
                            if (found) {
                                device = null;
                                break;
                            }
                            device = element;
                            found = true;
                            continue;
                        }
                        if (found) {
                            break;
                        } else {
                            device = null;
                            break;
                        }
                    }
                    // Only named devices are added, so an unnamed advertiser is dropped even when
                    // its address is new. The new entry stores the name and address read from this
                    // result.
                    if (device == null && result != null && result.getDevice() != null && result.getDevice().getName() != null) {
                        this$0.devices.add(new BleDevice(result.getDevice().getName(), result.getDevice().getAddress()));
                    }
                }
                ((SetupActivity) target).updateDeviceList();
                return;
            }
            default: {
                super.onBatchScanResults(list);
                Logger2.log(new Object[0]);
                Iterator<ScanResult> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ScanResult result = iterator.next();
                    WatchFragment this$0 = (WatchFragment) target;
                    boolean found = false;
                    BleDevice device = null;
                    // Duplicates are judged against the device adapter's list, and this class
                    // never writes to that list itself.
                    Iterator<BleDevice> iterator1 = this$0.getDeviceAdapter().devices.iterator();
                    while (true) {
                        if (iterator1.hasNext()) {
                            BleDevice element = iterator1.next();
                            if (!Intrinsics.areEqual(element.address, result != null && result.getDevice() != null ? result.getDevice().getAddress() : null)) {
                                continue;
                            }
                            if (found) {
                                device = null;
                                break;
                            }
                            device = element;
                            found = true;
                            continue;
                        }
                        if (found) {
                            break;
                        } else {
                            device = null;
                            break;
                        }
                    }
                    if (device == null && result != null && result.getDevice() != null && result.getDevice().getName() != null) {
                        // Hands the result to the fragment's own callback with callback type 1,
                        // the platform value of CALLBACK_TYPE_ALL_MATCHES, instead of adding it to
                        // a list here.
                        this$0.scanCallback.onScanResult(1, result);
                    }
                }
                ((WatchFragment) target).updateDeviceList();
                return;
            }
        }
    }

    /**
     * Runs the same address search as a batch entry, for one result at a time.
     */
    @Override public final void onScanResult(int i, ScanResult result) {
        switch (kind) {
            case 0: {
                super.onScanResult(i, result);
                Logger2.log(new Object[0]);
                SetupActivity this$0 = (SetupActivity) target;
                boolean found = false;
                BleDevice device = null;
                Iterator<BleDevice> iterator = this$0.devices.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        BleDevice element = iterator.next();
                        if (!Intrinsics.areEqual(element.address, result != null && result.getDevice() != null ? result.getDevice().getAddress() : null)) {
                            continue;
                        }
                        if (found) {
                            device = null;
                            break;
                        }
                        device = element;
                        found = true;
                        continue;
                    }
                    if (found) {
                        break;
                    } else {
                        device = null;
                        break;
                    }
                }
                if (device == null) {
                    // The name is read null-safely here, so a null result or a null device skips
                    // the add instead of throwing.
                    if ((result != null && result.getDevice() != null ? result.getDevice().getName() : null) != null) {
                        this$0.devices.add(new BleDevice(result.getDevice().getName(), result.getDevice().getAddress()));
                    }
                }
                this$0.updateDeviceList();
                return;
            }
            default: {
                super.onScanResult(i, result);
                Logger2.log(new Object[0]);
                WatchFragment this$0 = (WatchFragment) target;
                boolean found = false;
                BleDevice device = null;
                Iterator<BleDevice> iterator = this$0.getDeviceAdapter().devices.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        BleDevice element = iterator.next();
                        if (!Intrinsics.areEqual(element.address, result != null && result.getDevice() != null ? result.getDevice().getAddress() : null)) {
                            continue;
                        }
                        if (found) {
                            device = null;
                            break;
                        }
                        device = element;
                        found = true;
                        continue;
                    }
                    if (found) {
                        break;
                    } else {
                        device = null;
                        break;
                    }
                }
                if (device == null) {
                    if ((result != null && result.getDevice() != null ? result.getDevice().getName() : null) != null) {
                        // As in the batch path, a new named result goes to the fragment's
                        // scanCallback with type 1 rather than into the adapter's list.
                        this$0.scanCallback.onScanResult(1, result);
                    }
                }
                this$0.updateDeviceList();
                return;
            }
        }
    }
}
