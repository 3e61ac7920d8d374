/*
 * Handles two buttons, picked by $r8$classId, that start from an AlertDialog held in the a field
 * of $dialog2; each path ends by dismissing that dialog. Selector 0 sends one fixed command to the
 * watch, chosen by the current BarcodeProtocol, and shows a toast if the send fails. Any other
 * selector first stops ForegroundService if it is running, after posting two events that mark the
 * connection and service as off. It then builds the device search dialog, stores its views in
 * WatchFragment fields and wires their listeners. Scanning starts only once permissions, Bluetooth
 * and GPS are in place. The new dialog is kept in the fragment's alertDialog field.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.ble.WearfitBleManager;
import app.chronos.callbacks.DismissListener;
import app.devices.WatchUtilsKt;
import events.EventBus;
import app.protocol.BarcodeProtocol;
import app.watchface.EventType;
import app.watchface.WatchEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogClickListener implements View.OnClickListener {
    /**
     * Its a field must hold a non-null AlertDialog by click time; otherwise the closing
     * checkNotNull throws.
     */
    public final /* synthetic */ be.o_2 $dialog2;
    /**
     * 0 sends the command, and any other value opens the search dialog.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ WatchFragment this$0;

    public /* synthetic */ SearchDialogClickListener(WatchFragment watchFragment, be.o_2 dialogRef, int i) {
        this.$r8$classId = i;
        this.this$0 = watchFragment;
        this.$dialog2 = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte[] byteArray;
        int i = this.$r8$classId;
        be.o_2 dialogRef = this.$dialog2;
        WatchFragment watchFragment2 = this.this$0;
        switch (i) {
            case 0:
                BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(watchFragment2, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$dialog2");
                BarcodeProtocol barcodeProtocol = WearfitBleManager.mode;
                Intrinsics.checkNotNullParameter(barcodeProtocol, "proto");
                // Ordinals 1, 2 and 3 each map to their own fixed byte sequence. Any other
                // ordinal, including 0, uses toByteArray() with no values.
                int ordinal = barcodeProtocol.ordinal();
                if (ordinal == 1) {
                    byteArray = WatchUtilsKt.toByteArray(171, 0, 4, 255, 35, 128, 0);
                } else if (ordinal != 2) {
                    byteArray = ordinal != 3 ? WatchUtilsKt.toByteArray() : WatchUtilsKt.toByteArray(173);
                } else {
                    byteArray = WatchUtilsKt.toByteArray(205, 0, 2, 29, 1);
                }
                new ForegroundService();
                // sendData signals failure by returning false, and only then is the short
                // not_connect toast shown. The launching dialog is dismissed either way.
                if (!ForegroundService.sendData(byteArray, false)) {
                    Toast.makeText(watchFragment2.X(), (int) R.string.not_connect, 0).show();
                }
                AlertDialog alertDialog = (AlertDialog) dialogRef.a;
                Intrinsics.checkNotNull(alertDialog);
                alertDialog.dismiss();
                return;
            default:
                BluetoothAdapter bluetoothAdapter2 = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(watchFragment2, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
                // Cleared first and set to true only inside the running branch, so it ends true
                // only when this click stopped an active service.
                watchFragment2.setGpsRequested(false);
                if (ForegroundService.watchState.running) {
                    watchFragment2.setGpsRequested(true);
                    Object obj = EventBus.bus;
                    // Both events are posted with false before stopService is called.
                    EventBus.post(new WatchEvent(EventType.EVENT_CONNECTION, false, 0, "", null));
                    Object obj2 = EventBus.bus;
                    EventBus.post(new WatchEvent(EventType.EVENT_SERVICE_STATE, false, 0, "", null));
                    Context context = watchFragment2.W();
                    Intent intent = new Intent(watchFragment2.X(), (Class<?>) ForegroundService.class);
                    context.stopService(intent);
                }
                View inflate = watchFragment2.s().inflate(R.layout.search_dialog, (ViewGroup) null);
                View findViewById = inflate.findViewById(R.id.devicesView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // checkNotNullExpressionValue throws if the layout lacks an id, so each stored
                // field is non-null once this block finishes.
                watchFragment2.devicesView = (RecyclerView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.search);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                watchFragment2.search = (LinearLayout) findViewById2;
                View findViewById3 = inflate.findViewById(R.id.manual);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                watchFragment2.pair = (LinearLayout) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.qrScan);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                watchFragment2.extra = (LinearLayout) findViewById4;
                View findViewById5 = inflate.findViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                watchFragment2.progressBar = (ProgressBar) findViewById5;
                View findViewById6 = inflate.findViewById(R.id.textView);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                watchFragment2.textView = (TextView) findViewById6;
                ProgressBar progressBar = watchFragment2.getProgressBar();
                progressBar.setIndeterminate(true);
                e7.a_2.J(watchFragment2.X()).getInt("ble_search_mode", 0);
                LinearLayout linearLayout = watchFragment2.extra;
                // extra was assigned from a checked lookup above, so this throw is not reached on
                // this path; the same holds for the manual check below.
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("qrSearch");
                    throw null;
                }
                // Selectors 5, 6 and 7 route the qrScan, manual and search views to separate
                // handlers inside WatchFragmentClickListener.
                linearLayout.setOnClickListener(new WatchFragmentClickListener(watchFragment2, 5));
                LinearLayout linearLayout2 = watchFragment2.pair;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manual");
                    throw null;
                }
                linearLayout2.setOnClickListener(new WatchFragmentClickListener(watchFragment2, 6));
                watchFragment2.getSearch().setOnClickListener(new WatchFragmentClickListener(watchFragment2, 7));
                RecyclerView devicesView = watchFragment2.getDevicesView();
                watchFragment2.X();
                devicesView.setLayoutManager(new LinearLayoutManager(devicesView.getContext(), 1, false));
                Object obj3 = app.layout.ItemDecoration.attributes;
                // The decoration is added to the RecyclerView just found in this freshly inflated
                // layout, so each build adds it once.
                app.layout.ItemDecoration decoration = new app.layout.ItemDecoration(watchFragment2.getDevicesView().getContext());
                watchFragment2.getDevicesView().addItemDecoration(decoration);
                watchFragment2.getDevicesView().setNestedScrollingEnabled(false);
                RecyclerView devicesView2 = watchFragment2.getDevicesView();
                watchFragment2.X();
                devicesView2.setLayoutManager(new LinearLayoutManager(devicesView2.getContext(), 1, false));
                // The adapter comes from the fragment, not from this dialog's layout.
                devicesView2.setAdapter(watchFragment2.getDeviceAdapter());
                RecyclerView.ItemAnimator itemAnimator = watchFragment2.getDevicesView().getItemAnimator();
                if (itemAnimator != null) {
                    // A zero change duration makes updates to an existing row show at once instead
                    // of animating.
                    itemAnimator.setChangeDuration(0L);
                }
                // Bluetooth must be on and GPS enabled before searching; otherwise ask the user to enable them
                if (watchFragment2.hasBluetoothPermissions()) {
                    if (watchFragment2.getBluetoothAdapter().isEnabled()) {
                        // Only the "gps" provider is checked. The settings screens opened below
                        // report back to the fragment under request codes 39 and 37.
                        if (watchFragment2.getLocationManager().isProviderEnabled("gps")) {
                            watchFragment2.setScanning(true);
                        } else {
                            watchFragment2.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 39);
                        }
                    } else {
                        watchFragment2.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 37);
                    }
                } else {
                    // Without the Bluetooth permissions, neither the adapter nor GPS is checked
                    // and this click does not start scanning.
                    watchFragment2.requestMissingPermissions(1002);
                }
                h.k_2 builder = new h.k_2(watchFragment2.X());
                builder.h(watchFragment2.w(R.string.pairing_info));
                builder.k(inflate);
                builder.i(new DismissListener(watchFragment2, 5));
                // The fragment's alertDialog field is assigned and its window read in one
                // expression, so the field is set, and the throw below is not reached on this
                // path.
                Window window = (watchFragment2.alertDialog = builder.e()).getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                Dialog dialog = watchFragment2.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                dialog.show();
                // The launching dialog is dismissed only after the pairing dialog is shown.
                AlertDialog alertDialog2 = (AlertDialog) dialogRef.a;
                Intrinsics.checkNotNull(alertDialog2);
                alertDialog2.dismiss();
                return;
        }
    }
}
