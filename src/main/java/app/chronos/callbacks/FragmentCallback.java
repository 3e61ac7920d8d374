/*
 * Adapts UI callbacks to a one-argument Kotlin function, with kind choosing both the receiver
 * class and method metadata given to FunctionAdapter and the branch that invoke runs. A device
 * pick goes through onDeviceSelected, either from the setup screen (kind 0) or from the watch
 * screen (other kinds). That path saves the chosen address to shared preferences, switches the
 * screen to a connecting state and starts or restarts the foreground service. Kind 1 builds and
 * shows a link-editing dialog whose buttons share one Ref with DialogClickListener and
 * DialogDismissListener. Kind 2 forwards a reminder to its fragment.
 */
package app.chronos.callbacks;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.FunctionAdapter;
import app.ui.CardsClickListener;
import app.ui.IdTextPair;
import app.ui.QrScanListener;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.SetupActivity;
import com.cyrevia.chronos.fragments.CardsFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.MainApplication;
import compat.PermissionCompat;
import app.binding.SetupBinding;
import dialogs.ActionDialog;
import dialogs.AlertBuilder;
import registry.ListenerRegistry;
import app.devices.WatchUtilsKt;
import app.converters.AppHelpers;
import logging.LoggerHolder;
import app.logging.Logger2;
import app.watchface.BleDevice;
import app.watchface.ReminderData;
import app.watchface.WatchConfig;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Holds no state beyond kind and the inherited receiver. The methods cast that receiver to the
 * class matching kind, so the object given to the constructor must be an instance of it.
 */
public final class FragmentCallback extends FunctionAdapter implements Function1 {

    /**
     * Fixed for the instance. It selects the metadata passed to the superclass and the branch
     * taken in invoke and onDeviceSelected: 0 and 3 mean device selection, 1 link editing and 2
     * reminder clicks.
     */
    public final int kind;

    /**
     * Arity 1 matches Function1. The class, name and signature are computed by static helpers
     * because no instance state exists yet while super's arguments are evaluated.
     */
    public FragmentCallback(Object obj, int kind) {
        super(1, obj, targetClass(kind), targetName(kind), targetSignature(kind));
        this.kind = kind;
    }

    // kind 1 targets CardsFragment, 2 ReminderFragment, 3 WatchFragment, anything else SetupActivity
    private static Class<?> targetClass(int kind) {
        return kind != 1 ? kind != 2 ? kind != 3 ? SetupActivity.class : WatchFragment.class : ReminderFragment.class : CardsFragment.class;
    }

    /**
     * For example, kind 2 gives reminderClicked, while kinds 0, 3 and every value other than 1 or
     * 2 fall through to selectedDevice.
     */
    private static String targetName(int kind) {
        return kind != 1 ? kind != 2 ? "selectedDevice" : "reminderClicked" : "editLink";
    }

    /**
     * Kinds 0 and 3 get the same name and signature, so only targetClass tells the two
     * device-selection variants apart.
     */
    private static String targetSignature(int kind) {
        return kind != 1 ? kind != 2 ? "selectedDevice(Lcom/cyrevia/chronos/models/BLEDevice;)V" : "reminderClicked(Lcom/cyrevia/chronos/models/ReminderData;)V" : "editLink(Lcom/cyrevia/chronos/fragments/CardsFragment$Links;)V";
    }

    /**
     * Valid only when the receiver is a SetupActivity (kind 0) or a WatchFragment (any other
     * kind). On a kind 1 or 2 instance the cast throws ClassCastException. Nothing is returned;
     * the results are a preference write, UI changes and a service start.
     */
    public final void onDeviceSelected(BleDevice bleDevice) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bleDevice, "p0");
                SetupActivity setupActivity = (SetupActivity) this.receiver;
                BluetoothAdapter bluetoothAdapter = SetupActivity.defaultAdapter;
                setupActivity.scanForDevices(false);
                // The static field is set before the preference write below, which reads it back,
                // so the new address is the value stored.
                SetupActivity.deviceNameFilter = bleDevice.address;
                byte[] bArr = MainApplication.encodedName;
                // apply() changes the in-memory preferences at once and writes to disk
                // asynchronously.
                AppHelpers.getSetPreferences().edit().putString("pref_remote_mac_address", SetupActivity.deviceNameFilter).apply();
                LoggerHolder.instance.getClass();
                Logger2.logCall(new Object[0]);
                SetupBinding setupBinding = setupActivity.binding;
                // Each access to binding is checked again. A missing binding raises
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (setupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding.searchLayout.setVisibility(View.GONE);
                SetupBinding setupBinding2 = setupActivity.binding;
                if (setupBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding2.progressBar.setIndeterminate(true);
                SetupBinding setupBinding3 = setupActivity.binding;
                if (setupBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setupBinding3.progressBar.setVisibility(View.VISIBLE);
                SetupBinding setupBinding4 = setupActivity.binding;
                if (setupBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String str = setupActivity.getString(R.string.connecting) + " " + bleDevice.name;
                setupBinding4.statusText.setText(str);
                SetupBinding setupBinding5 = setupActivity.binding;
                if (setupBinding5 != null) {
                    // INVISIBLE, unlike the GONE used for the search layout, hides the device list
                    // but keeps its space in the layout.
                    setupBinding5.devicesView.setVisibility(View.INVISIBLE);
                    setupActivity.restartForegroundService(setupActivity);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(bleDevice, "p0");
                WatchFragment watchFragment = (WatchFragment) this.receiver;
                BluetoothAdapter bluetoothAdapter2 = WatchFragment.defaultAdapter;
                watchFragment.setScanning(false);
                String address = bleDevice.address;
                WatchFragment.Companion.setSelectedAddress(address);
                byte[] bArr2 = MainApplication.encodedName;
                // A single apply() stores the address and clears service_disabled together,
                // whereas the setup path writes only the address.
                AppHelpers.getSetPreferences().edit().putString("pref_remote_mac_address", WatchFragment.Companion.getSelectedAddress()).putBoolean("service_disabled", false).apply();
                LoggerHolder.instance.getClass();
                Logger2.logCall(new Object[0]);
                // getClass() dereferences the state value, so a null value throws
                // NullPointerException before type is assigned. type receives the device name, not
                // its address.
                WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
                watchConfig.getClass();
                String name = bleDevice.name;
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                watchConfig.type = name;
                watchFragment.getDevicesView().setVisibility(View.GONE);
                watchFragment.getProgressBar().setIndeterminate(true);
                watchFragment.getProgressBar().setVisibility(View.VISIBLE);
                watchFragment.getTextView().setText(watchFragment.getString(R.string.connecting) + " " + name);
                // search is made INVISIBLE while the device list is GONE, so the list's space
                // collapses but the search control's does not.
                watchFragment.getSearch().setVisibility(View.INVISIBLE);
                // check whether the chosen device is already bonded
                boolean zAreEqual = false;
                if (watchFragment.hasBluetoothPermissions()) {
                    // Scans the bonded set in a line, comparing addresses by equality, and stops
                    // at the first match. For example, with three bonded devices and the chosen
                    // one in second place, two addresses are compared.
                    Iterator<BluetoothDevice> it = watchFragment.getBluetoothAdapter().getBondedDevices().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(it.next().getAddress(), address)) {
                                zAreEqual = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (zAreEqual) {
                    LoggerHolder.instance.getClass();
                    Logger2.logCall(new Object[0]);
                } else {
                    LoggerHolder.instance.getClass();
                    Logger2.logCall(new Object[0]);
                    // Bonding is requested only on API 33 or later with BLUETOOTH_CONNECT granted
                    // (checkSelfPermission returns 0 for granted). On older releases an unbonded
                    // device is only logged here.
                    if (Build.VERSION.SDK_INT >= 33 && watchFragment.hasBluetoothPermissions() && PermissionCompat.checkSelfPermission(watchFragment.requireContext(), "android.permission.BLUETOOTH_CONNECT") == 0) {
                        watchFragment.getBluetoothAdapter().getRemoteDevice(address).createBond();
                    }
                }
                // Runs whether the device was already bonded, had bonding requested, or neither.
                watchFragment.requireActivity().startService(new Intent(watchFragment.requireContext(), ForegroundService.class));
                break;
        }
    }

    /**
     * Every branch returns Unit. The argument must match kind, or the cast throws
     * ClassCastException: IdTextPair for 1, ReminderData for 2 and BleDevice for every other kind.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                onDeviceSelected((BleDevice) obj);
                return unit;
            case 1: {
                IdTextPair links = (IdTextPair) obj;
                Intrinsics.checkNotNullParameter(links, "p0");
                CardsFragment cardsFragment = (CardsFragment) this.receiver;
                int i2 = CardsFragment.DEFAULT_TYPE;
                AlertBuilder alertBuilder = new AlertBuilder(cardsFragment.requireContext());
                // Empty holder shared with the save and cancel listeners. It is filled only after
                // create(), which works because the listeners read it when clicked, not when
                // built.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                alertBuilder.setTitle(WatchUtilsKt.getSocialAppName(links.id));
                LayoutInflater layoutInflater = cardsFragment.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(R.layout.qr_dialog, null);
                EditText addressEdit = (EditText) view.findViewById(R.id.addressEdit);
                LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saveButton);
                LinearLayout scanButton = (LinearLayout) view.findViewById(R.id.scanButton);
                TextView infoAddr = (TextView) view.findViewById(R.id.infoAddr);
                TextView acceptText = (TextView) saveButton.findViewById(R.id.acceptText);
                alertBuilder.setView(view);
                QrScanListener qrScanListener = new QrScanListener(addressEdit, infoAddr, cardsFragment);
                ArrayList arrayList = ListenerRegistry.listeners;
                // Registered before the dialog is shown. The same instance is passed to the
                // DismissListener set further down, so both refer to one object.
                AppHelpers.addListener(qrScanListener);
                // Caps the field at 120 characters; input beyond that is cut off by the filter.
                addressEdit.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(120)});
                addressEdit.setInputType(1);
                addressEdit.setHint(cardsFragment.getString(R.string.qr_text_hint));
                infoAddr.setText(cardsFragment.getString(R.string.qr_text));
                // An empty stored text leaves the field blank, so the hint set above shows.
                if (links.text.length() > 0) {
                    addressEdit.setText(links.text);
                }
                scanButton.setOnClickListener(new CardsClickListener(cardsFragment, 0));
                // Save gets a DialogClickListener and cancel gets a DialogDismissListener with
                // code 9, and both hold dialogRef. Code 9 casts the stored dialog to the AppCompat
                // AlertDialog.
                saveButton.setOnClickListener(new DialogClickListener(addressEdit, cardsFragment, links, dialogRef, 1));
                ((LinearLayout) view.findViewById(R.id.cancelButton)).setOnClickListener(new DialogDismissListener(9, dialogRef));
                alertBuilder.setOnDismissListener(new DismissListener(qrScanListener, 1));
                Dialog dialog = alertBuilder.create();
                // Must come before show() so the Ref is filled before any button can be clicked.
                // show() then goes through a cast to ActionDialog, so create() must return one.
                dialogRef.element = dialog;
                Window window = dialog.getWindow();
                // getWindow() may return null, in which case the default background is kept.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((ActionDialog) dialogRef.element).show();
                return unit;
            }
            case 2: {
                ReminderData reminderData = (ReminderData) obj;
                Intrinsics.checkNotNullParameter(reminderData, "p0");
                ReminderFragment reminderFragment = (ReminderFragment) this.receiver;
                int i3 = ReminderFragment.DEFAULT_VALUE;
                // Hands the whole edit to the fragment; no Ref or dialog is handled here.
                reminderFragment.showEditDialog(reminderData);
                return unit;
            }
            default:
                // Kind 3 and any unlisted kind arrive here. onDeviceSelected then takes its
                // WatchFragment path because kind is not 0.
                onDeviceSelected((BleDevice) obj);
                return unit;
        }
    }
}
