package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.Deque;
import java.util.HashMap;
import java.util.UUID;

import app.ble.GattCallbackHandler;
import df.DeviceListener;

/**
 * Holds one GATT link and its request queue. Requests are queued with enqueue and run one at a
 * time by requestHandler (GattCallbackHandler), which also receives every GATT callback. listener
 * hears of connecting, disconnection, failures and errors.
 */
public abstract class BleManager {
    /** Client Characteristic Configuration, written to turn notifications or indications on. */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID GENERIC_ATTRIBUTE_SERVICE = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_CHANGED_CHARACTERISTIC = UUID.fromString("00002a05-0000-1000-8000-00805f9b34fb");
    /** Battery Service and Battery Level, read and watched by the status requests. */
    public static final UUID STATUS_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID STATUS_CHARACTERISTIC = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GattCallbackHandler requestHandler;
    public DeviceListener listener;
    public BluetoothDevice device;
    public BluetoothGatt gatt;
    public boolean connected;
    /** Set once the connection setup has run; requests may then go out. */
    public boolean ready;
    public boolean servicesDiscovered;
    public boolean serviceDiscoveryRequested;
    public boolean userDisconnected;
    /** Reconnect at once when a link that was up is lost. */
    public boolean reconnect;
    public boolean reliableWriteInProgress;
    public int mtu = 23;
    /** elapsedRealtime of the current connection attempt, 0 once connected. */
    public long connectionTime;
    public int connectionCount;
    public ConnectOperation connectRequest;
    public BleOperation currentRequest;
    public final HashMap<BluetoothGattCharacteristic, CharacteristicHandler> notificationCallbacks = new HashMap<>();

    public BleManager(Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /** Adds a request at the end of the queue; while setup is being queued it joins the setup requests. */
    public final void enqueue(BleOperation operation) {
        GattCallbackHandler requests = this.requestHandler;
        if (requests == null) {
            return;
        }
        if (operation.manager == null) {
            operation.setManager(this);
        }
        Deque setup = requests.pendingOps;
        if (requests.setupMode && setup != null) {
            setup.add(operation);
        } else {
            requests.queue.add(operation);
        }
        requests.processQueue(false);
    }

    public final ConnectOperation connect(BluetoothDevice device) {
        ConnectOperation operation = new ConnectOperation(device);
        operation.setManager(this);
        return operation;
    }

    public final BleOperation disconnectRequest() {
        WriteOperation operation = new WriteOperation(3, null);
        operation.setManager(this);
        return operation;
    }

    /** A write of data to characteristic, with the characteristic's own write type. */
    public final WriteOperation writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        int writeType = characteristic != null ? characteristic.getWriteType() : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        WriteOperation operation = new WriteOperation(characteristic, data, writeType);
        operation.setManager(this);
        return operation;
    }

    /** Starts the GATT disconnection; the queue goes on in the disconnect callback. */
    public final void disconnect() {
        this.userDisconnected = true;
        this.ready = false;
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && this.connected) {
            gatt.disconnect();
            return;
        }
        BleOperation operation = this.currentRequest;
        if (operation != null && operation.type == 3) {
            operation.notifySuccess(this.device);
        }
        if (this.requestHandler != null) {
            this.requestHandler.processQueue(true);
        }
    }

    /** Closes the link at once and forgets the device, dropping every queued request. */
    public final void close() {
        this.userDisconnected = true;
        this.reconnect = false;
        if (this.requestHandler != null) {
            this.requestHandler.queue.clear();
            this.requestHandler.pendingOps = null;
            this.requestHandler.busy = false;
        }
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (Throwable ignored) {
            }
        }
        this.gatt = null;
        this.device = null;
        this.connected = false;
        this.ready = false;
        this.connectRequest = null;
        this.currentRequest = null;
        this.notificationCallbacks.clear();
    }

    /** Clears the link state after a disconnection and releases the GATT client. */
    public void resetState() {
        this.connected = false;
        this.ready = false;
        this.servicesDiscovered = false;
        this.serviceDiscoveryRequested = false;
        this.reliableWriteInProgress = false;
        this.mtu = 23;
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && !this.reconnect) {
            try {
                gatt.close();
            } catch (Throwable ignored) {
            }
            this.gatt = null;
        }
    }

    public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.gatt;
        if (gatt == null || characteristic == null || !this.connected
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            return false;
        }
        return gatt.readCharacteristic(characteristic);
    }

    public final boolean enableNotifications(BluetoothGattCharacteristic characteristic) {
        return writeClientConfig(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, true);
    }

    public final boolean enableIndications(BluetoothGattCharacteristic characteristic) {
        return writeClientConfig(characteristic, BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, true);
    }

    public final boolean disableNotifications(BluetoothGattCharacteristic characteristic) {
        return writeClientConfig(characteristic,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, false);
    }

    // Turns the local notification routing on or off and writes the CCCD; the queue advances in
    // onDescriptorWrite.
    private boolean writeClientConfig(BluetoothGattCharacteristic characteristic, int property, byte[] value, boolean enable) {
        BluetoothGatt gatt = this.gatt;
        if (gatt == null || characteristic == null || !this.connected || (characteristic.getProperties() & property) == 0) {
            return false;
        }
        gatt.setCharacteristicNotification(characteristic, enable);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }

    /**
     * Opens a GATT client to device, or reopens the one already held for it. operation is the
     * request being served, or null for an automatic reconnection.
     */
    public static boolean connect(BleManager manager, BluetoothDevice device, ConnectOperation operation) {
        if (device == null) {
            return false;
        }
        manager.userDisconnected = false;
        BluetoothGatt gatt = manager.gatt;
        if (gatt != null) {
            if (device.equals(manager.device) && operation == null) {
                manager.connectionTime = SystemClock.elapsedRealtime();
                return gatt.connect();
            }
            try {
                gatt.close();
            } catch (Throwable ignored) {
            }
            manager.gatt = null;
        }
        manager.device = device;
        manager.connected = false;
        manager.servicesDiscovered = false;
        manager.serviceDiscoveryRequested = false;
        if (manager.listener != null) {
            manager.listener.onConnecting(device);
        }
        manager.connectionTime = SystemClock.elapsedRealtime();
        manager.gatt = device.connectGatt(manager.context, false, manager.requestHandler, BluetoothDevice.TRANSPORT_LE);
        return manager.gatt != null;
    }

    public static boolean removeBond(BleManager manager) {
        BluetoothDevice device = manager.device;
        if (device == null) {
            return false;
        }
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            manager.currentRequest.notifySuccess(device);
            manager.requestHandler.processQueue(true);
            return true;
        }
        try {
            // removeBond is hidden, so it is called by reflection
            return (Boolean) device.getClass().getMethod("removeBond").invoke(device);
        } catch (Exception ex) {
            Log.w("BleManager", "An exception occurred while removing bond", ex);
            return false;
        }
    }

    /** Turns Battery Level notifications on or off. */
    public static boolean setStatusNotifications(BleManager manager, boolean enable) {
        BluetoothGatt gatt = manager.gatt;
        if (gatt == null || !manager.connected) {
            return false;
        }
        BluetoothGattService service = gatt.getService(STATUS_SERVICE);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(STATUS_CHARACTERISTIC);
        return enable ? manager.enableNotifications(characteristic) : manager.disableNotifications(characteristic);
    }
}
