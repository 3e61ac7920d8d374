/*
 * Manages a Bluetooth LE link to a watch on top of the library BleManager. The static block parses
 * the service and characteristic UUIDs of several watch families and of standard Bluetooth
 * services. The WEARFIT_, FITPRO_, RDFIT_, AUX_, INFO_ and EXTENDED_ aliases then assign TX and RX
 * roles from those fields. The constructor makes a GattCallbackHandler that also serves as the
 * request handler, and sendPacket writes to the TX characteristic once the link is connected and
 * ready. The connecting and zipSupported flags and the protocol mode are static, so they are
 * shared across all instances.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import ble.BleManager;
import ble.CharacteristicHandler;

import app.protocol.BarcodeProtocol;

import com.cyrevia.chronos.fragments.BackupFragment;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class WearfitBleManager extends BleManager {
    public static final UUID batteryLevelUuid;
    public static final UUID batteryServiceUuid;
    public static final UUID controlCharUuid;
    public static boolean connecting;
    /** Whether the connected watch takes zipped watch faces; shown in the watch info dialog. */
    public static boolean zipSupported;
    public static final UUID deviceNameUuid;
    public static final UUID fee7ServiceUuid;
    public static final UUID firebaseUuidA;
    public static final UUID firebaseUuidB;
    public static final UUID genericAccessUuid;
    /**
     * The protocol in use. It starts as WEARFIT until something assigns another value.
     */
    public static BarcodeProtocol mode = BarcodeProtocol.WEARFIT;
    public static final UUID nusAltCtrlUuid;
    public static final UUID nusAltRxUuid;
    public static final UUID nusAltTxUuid;
    public static final UUID nusRxUuid;
    public static final UUID nusServiceUuid;
    public static final UUID nusTxUuid;
    public static final UUID sensorServiceUuid;
    public static final UUID wearfitRxUuid;
    public static final UUID wearfitServiceUuid;
    public static final UUID wearfitTxUuid;
    /**
     * The characteristic fields stay null until they are assigned. sendPacket refuses to write
     * while txCharacteristic is null.
     */
    public BluetoothGattCharacteristic alertCharacteristic;
    public final BackupFragment backupFragment = new BackupFragment();
    public BluetoothGattCharacteristic batteryCharacteristic;
    public final GattCallbackHandler callbackHandler;
    /**
     * A fixed pool of four threads, created separately for each manager instance.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public BluetoothGattCharacteristic nameCharacteristic;
    public BluetoothGattCharacteristic rxCharacteristic;
    public BluetoothGattCharacteristic txCharacteristic;

    static {
        // NUS family: the service id ends in 0001, followed by 0002 and 0003. FITPRO_TX points at
        // the 0002 id and FITPRO_RX at the 0003 id.
        UUID nusService = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
        Intrinsics.checkNotNullExpressionValue(nusService, "fromString(...)");
        nusServiceUuid = nusService;
        UUID nusRx = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
        Intrinsics.checkNotNullExpressionValue(nusRx, "fromString(...)");
        nusRxUuid = nusRx;
        UUID nusTx = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
        Intrinsics.checkNotNullExpressionValue(nusTx, "fromString(...)");
        nusTxUuid = nusTx;
        UUID fee7Service = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(fee7Service, "fromString(...)");
        fee7ServiceUuid = fee7Service;
        UUID sensorService = UUID.fromString("7905f431-b5ce-4e99-a40f-4b1e122d00d0");
        Intrinsics.checkNotNullExpressionValue(sensorService, "fromString(...)");
        sensorServiceUuid = sensorService;
        UUID controlChar = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(controlChar, "fromString(...)");
        controlCharUuid = controlChar;
        // Same layout with a last digit of d. The field named nusAltRx holds this family's service
        // id, which RDFIT_SERVICE uses, and the next two become RDFIT_TX and RDFIT_RX.
        UUID nusAltRx = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9d");
        Intrinsics.checkNotNullExpressionValue(nusAltRx, "fromString(...)");
        nusAltRxUuid = nusAltRx;
        UUID nusAltTx = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9d");
        Intrinsics.checkNotNullExpressionValue(nusAltTx, "fromString(...)");
        nusAltTxUuid = nusAltTx;
        UUID nusAltCtrl = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9d");
        Intrinsics.checkNotNullExpressionValue(nusAltCtrl, "fromString(...)");
        nusAltCtrlUuid = nusAltCtrl;
        // Standard Bluetooth SIG ids: the Battery Service 0x180F and its Battery Level
        // characteristic 0x2A19.
        UUID batteryService = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(batteryService, "fromString(...)");
        batteryServiceUuid = batteryService;
        UUID batteryLevel = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(batteryLevel, "fromString(...)");
        batteryLevelUuid = batteryLevel;
        Intrinsics.checkNotNullExpressionValue(UUID.fromString("000055ff-0000-1000-8000-00805f9b34fb"), "fromString(...)");
        Intrinsics.checkNotNullExpressionValue(UUID.fromString("000033f1-0000-1000-8000-00805f9b34fb"), "fromString(...)");
        Intrinsics.checkNotNullExpressionValue(UUID.fromString("000033f2-0000-1000-8000-00805f9b34fb"), "fromString(...)");
        // The Wearfit ids end in AB01 to AB03. UUID.fromString ignores case, so the uppercase text
        // parses like the others.
        UUID wearfitService = UUID.fromString("6E40AB01-B5A3-F393-E0A9-E50E24DCCA9E");
        Intrinsics.checkNotNullExpressionValue(wearfitService, "fromString(...)");
        wearfitServiceUuid = wearfitService;
        UUID wearfitRx = UUID.fromString("6E40AB02-B5A3-F393-E0A9-E50E24DCCA9E");
        Intrinsics.checkNotNullExpressionValue(wearfitRx, "fromString(...)");
        wearfitRxUuid = wearfitRx;
        UUID wearfitTx = UUID.fromString("6E40AB03-B5A3-F393-E0A9-E50E24DCCA9E");
        Intrinsics.checkNotNullExpressionValue(wearfitTx, "fromString(...)");
        wearfitTxUuid = wearfitTx;
        Intrinsics.checkNotNullExpressionValue(UUID.fromString("000056ff-0000-1000-8000-00805f9b34fb"), "fromString(...)");
        // Standard Generic Access service 0x1800 and its Device Name characteristic 0x2A00.
        UUID genericAccess = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(genericAccess, "fromString(...)");
        genericAccessUuid = genericAccess;
        UUID deviceName = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(deviceName, "fromString(...)");
        deviceNameUuid = deviceName;
        UUID uuidA = UUID.fromString("00000000-0000-0000-6473-5F696C666973");
        Intrinsics.checkNotNullExpressionValue(uuidA, "fromString(...)");
        firebaseUuidA = uuidA;
        UUID uuidB = UUID.fromString("00000000-0000-0200-6473-5F696C666973");
        Intrinsics.checkNotNullExpressionValue(uuidB, "fromString(...)");
        firebaseUuidB = uuidB;
    }

    /*
     * The services and characteristics that handleServicesDiscovered looks for. TX is the
     * characteristic the phone writes commands to, RX the one the watch notifies replies on.
     * AUX is the Battery Level, INFO the Device Name; EXTENDED is the sensor service's control
     * characteristic.
     */
    public static final UUID WEARFIT_SERVICE = wearfitServiceUuid;
    /**
     * These aliases must stay below the static block, because that block assigns the fields they
     * copy. Each alias's role is fixed by the field it names.
     */
    public static final UUID WEARFIT_TX = wearfitTxUuid;
    public static final UUID WEARFIT_RX = wearfitRxUuid;
    public static final UUID FITPRO_SERVICE = nusServiceUuid;
    public static final UUID FITPRO_TX = nusRxUuid;
    public static final UUID FITPRO_RX = nusTxUuid;
    public static final UUID RDFIT_SERVICE = nusAltRxUuid;
    public static final UUID RDFIT_TX = nusAltTxUuid;
    public static final UUID RDFIT_RX = nusAltCtrlUuid;
    public static final UUID AUX_SERVICE = batteryServiceUuid;
    public static final UUID AUX_CHARACTERISTIC = batteryLevelUuid;
    public static final UUID INFO_SERVICE = genericAccessUuid;
    public static final UUID INFO_CHARACTERISTIC = deviceNameUuid;
    public static final UUID EXTENDED_SERVICE = sensorServiceUuid;
    public static final UUID EXTENDED_CHARACTERISTIC = controlCharUuid;

    public WearfitBleManager(Context context) {
        // super runs first, so BleManager is set up before the callback handler is built around
        // this manager.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callbackHandler = new GattCallbackHandler(this, context);
        // The GATT callback handler also runs this manager's request queue.
        this.requestHandler = this.callbackHandler;
    }

    // Returns the handler registered for the characteristic, creating it on first use.
    public static final CharacteristicHandler getCharacteristicState(WearfitBleManager manager, BluetoothGattCharacteristic characteristic) {
        // Handlers are kept per characteristic in the inherited notificationCallbacks map. A new
        // handler is built on the manager's handler.
        HashMap map = manager.notificationCallbacks;
        CharacteristicHandler state = (CharacteristicHandler) map.get(characteristic);
        if (state == null) {
            state = new CharacteristicHandler(manager.handler);
            // A null characteristic still gets a handler, but it is never stored, so each such
            // call returns a fresh one.
            if (characteristic != null) {
                map.put(characteristic, state);
            }
        }
        // The callback is cleared on every call, even for a handler found in the map, so a caller
        // must set it after fetching.
        state.callback = null;
        return state;
    }

    public final boolean sendPacket(byte[] packet) {
        boolean empty;
        // Writes only when the link is connected and ready and a TX characteristic has been found.
        // Otherwise it returns false.
        if (connected && ready) {
            BluetoothGattCharacteristic characteristic = this.txCharacteristic;
            if (characteristic != null) {
                // An empty packet skips the write but still returns true. So true means the link
                // was usable, not that bytes were queued.
                if (packet.length != 0) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    writeCharacteristic(characteristic, packet).enqueue();
                }
                return true;
            }
        }
        return false;
    }
}
