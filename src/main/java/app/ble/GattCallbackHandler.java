/*
 * Runs a watch's Bluetooth LE link on Android. It receives BluetoothGatt callbacks and drives a
 * serialized operation queue: processQueue takes one BleOperation at a time, first from pendingOps
 * (setup work) and then from queue, records it as the manager's currentRequest, sets busy and
 * issues the matching GATT call; each completion handler notifies that request and calls
 * processQueue(true) to move on. handleConnectionState schedules service discovery on connect, and
 * on disconnect clears both queues, fails outstanding requests and calls onLinkLost.
 * handleServicesDiscovered picks the watch's characteristics and protocol mode and queues setup
 * operations; when processQueue finds pendingOps empty it calls onDeviceReady, which pushes stored
 * settings, schedules and unsent notifications through static ForegroundService state.
 */
package app.ble;

import actions.CallbackAction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import ble.BleManager;
import ble.BleOperation;
import ble.CharacteristicHandler;
import ble.ConnectCallback;
import ble.ConnectOperation;
import ble.MtuOperation;
import ble.NotifyOperation;
import ble.RssiOperation;
import ble.WriteOperation;

import events.EventBus;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.ContactsFragment;
import com.cyrevia.chronos.fragments.DialsFragment;
import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.interfaces.NotificationListener;
import com.cyrevia.chronos.services.ForegroundService;

import packets.EventData;

import app.devices.WatchUtilsKt;

import hex.HexLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

import tasks.ReminderTask;

import df.DeviceListener;

import logging.Logger;

import packets.PacketFactory;

import prefs.PrefsUtil;

import app.protocol.BarcodeProtocol;

import runners.GattRunnable;

import state.ServiceState;

import app.chronos.support.ConnectionListener;
import app.chronos.support.DbHandler;

import app.events.DataDispatcher;
import tasks.DelayedAction;
import app.tasks.StateCodes;
import tasks.TaskBinding;
import tasks.TaskCallback;

import app.watchface.AlarmData;
import app.watchface.EventType;
import app.watchface.TimedRecord;
import app.watchface.WatchConfig;
import app.watchface.WatchData;
import app.watchface.WatchEvent;
import app.watchface.WatchFaceInfo;

public final class GattCallbackHandler extends BluetoothGattCallback {
    /**
     * True while an operation is in flight. A non-forced processQueue returns at once while it is
     * set, which is how callers outside the queue pause issuing. handleNotification (service
     * changed), handleConnectionState (disconnect) and handleServicesDiscovered (setup) set it
     * before rebuilding queue state.
     */
    public boolean busy;
    /**
     * Holds the same object as manager, because the constructor stores its single manager argument
     * in both fields. This BleManager view carries the shared queue state (currentRequest,
     * connectRequest, connected, mtu, listener), while manager is used for the cached watch
     * characteristics.
     */
    public final BleManager bleManager;
    public final Context context;
    public final WearfitBleManager manager;
    /**
     * While true, enqueueFirst targets pendingOps instead of queue. It is true only inside
     * handleServicesDiscovered's setup block, which creates pendingOps first; onLinkLost also
     * clears it. If it were true while pendingOps is null, enqueueFirst would throw
     * NullPointerException.
     */
    public boolean setupMode;
    /**
     * Main operation queue. processQueue takes from it only once pendingOps is null or empty. Both
     * the service-changed path and the disconnect path clear it, so operations queued before a
     * link loss or re-discovery are dropped, not retried.
     */
    public final LinkedBlockingDeque queue = new LinkedBlockingDeque<>();
    /**
     * Setup queue. It is non-null only from successful service discovery until processQueue finds
     * it empty. That empty-but-non-null state is the one signal that setup has finished and
     * onDeviceReady should run.
     */
    public Deque pendingOps;

    public GattCallbackHandler(WearfitBleManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        this.bleManager = manager;
    }

    /**
     * Puts an operation at the head so it is issued next, ahead of anything already waiting. The
     * write handlers use it to re-issue a WriteOperation whose complete flag is still false.
     * During setup it targets pendingOps, so the re-issue stays inside the setup sequence.
     */
    public final void enqueueFirst(BleOperation bleOperation) {
        (this.setupMode ? this.pendingOps : this.queue).addFirst(bleOperation);
    }

    /**
     * Forcing clears busy, so the next operation starts even though no GATT callback closed the
     * current one. Every caller is a path where the current request already finished synchronously
     * or failed before a callback could arrive.
     */
    public final void continueQueue() {
        processQueue(true);
    }

    // Starts the next queued operation unless one is still running.
    public final synchronized void processQueue(boolean force) {
        BleManager bleManager = this.bleManager;
        // With no request handler the manager is not ready to process requests. The method returns
        // before touching busy, so a forced call here does not clear busy either.
        if (bleManager.requestHandler == null) {
            return;
        }
        boolean success = false;
        // Completion handlers pass true because the operation they just finished was the one
        // holding busy. handleConnectionState passes false after clearing busy itself, so a busy
        // flag set by a re-entrant path is still respected.
        if (force) {
            this.busy = false;
        }
        if (this.busy) {
            return;
        }
        BleOperation operation;
        // Setup operations take priority over normal ones. poll returns null when pendingOps is
        // empty; the try/catch turns any failure into the same null, which the next block treats
        // as "no setup work left".
        try {
            Deque deque = this.pendingOps;
            if (deque != null) {
                operation = (BleOperation) deque.poll();
            } else {
                operation = null;
            }
        } catch (Exception ex) {
            operation = null;
        }
        if (operation == null) {
            // Finishing setup: pendingOps is dropped, the manager is marked ready, onDeviceReady
            // runs and the held connect request is finally reported successful. busy is set before
            // onDeviceReady, so a non-forced processQueue reached from inside it returns without
            // starting anything; after that the normal queue is read as usual.
            if (this.pendingOps != null) {
                this.pendingOps = null;
                this.busy = true;
                bleManager.ready = true;
                onDeviceReady();
                ConnectOperation connectOperation = bleManager.connectRequest;
                if (connectOperation != null) {
                    connectOperation.notifySuccess(connectOperation.device);
                    bleManager.connectRequest = null;
                }
            }
            try {
                // remove throws NoSuchElementException on an empty queue. That is the normal idle
                // exit: busy and currentRequest are cleared, so the next processQueue call starts
                // fresh instead of waiting on a finished request.
                operation = (BleOperation) this.queue.remove();
            } catch (Exception ex) {
                this.busy = false;
                bleManager.currentRequest = null;
                return;
            }
        }
        // currentRequest must be set before the GATT call, because every completion handler finds
        // the operation to notify through currentRequest, not through the callback's arguments.
        this.busy = true;
        bleManager.currentRequest = operation;
        int typeIndex = StateCodes.ordinal(operation.type);
        // These indices, and indices 0, 23, 24 and 25 below, plus 28 when a device is known, are
        // handed to UnsupportedRequests.fail and never reach a GATT call.
        if (typeIndex == 16 || typeIndex == 17) {
            UnsupportedRequests.fail(operation);
            throw null;
        }
        // A connect operation is announced with its own target device, since the manager may not
        // have a device yet. Every other type needs bleManager.device; without one it is marked
        // invalid and the queue is forced onward, so a request made while unconnected fails fast
        // instead of blocking the queue.
        if (operation.type == 2) {
            ConnectOperation connectOperation = (ConnectOperation) operation;
            connectOperation.notifyStarted(connectOperation.device);
        } else {
            BluetoothDevice bluetoothDevice = bleManager.device;
            if (bluetoothDevice == null) {
                operation.notifyInvalid();
                continueQueue();
                return;
            }
            operation.notifyStarted(bluetoothDevice);
        }
        switch (StateCodes.ordinal(operation.type)) {
            case 0:
                UnsupportedRequests.fail(operation);
                throw null;
            // currentRequest is cleared and the request is parked in connectRequest instead. The
            // connect is then resolved by processQueue's setup-finished branch on success, or by
            // handleConnectionState and handleServicesDiscovered on failure, not by the
            // per-operation callbacks.
            case 1: {
                ConnectOperation connectOperation = (ConnectOperation) operation;
                bleManager.connectRequest = connectOperation;
                bleManager.currentRequest = null;
                success = BleManager.connect(bleManager, connectOperation.device, connectOperation);
                break;
            }
            // Disconnect counts as issued at once; its outcome arrives later through the
            // connection-state callback and onLinkLost.
            case 2:
                bleManager.disconnect();
                success = true;
                break;
            // A null device leaves success false, so the request fails through the common path
            // below. An already bonded device (bond state 12, BOND_BONDED) succeeds immediately
            // and forces the queue on; otherwise createBond's return value decides whether the
            // request is treated as started.
            case 3: {
                BluetoothDevice bluetoothDevice = bleManager.device;
                if (bluetoothDevice == null) {
                    break;
                }
                if (bluetoothDevice.getBondState() == 12) {
                    bleManager.currentRequest.notifySuccess(bluetoothDevice);
                    bleManager.requestHandler.processQueue(true);
                    success = true;
                    break;
                }
                success = bluetoothDevice.createBond();
                break;
            }
            case 4:
                success = BleManager.removeBond(bleManager);
                break;
            case 5: {
                // complete is set and the payload recorded in sentData before writing. When
                // onCharacteristicWrite arrives, the handler therefore sees complete and reports
                // success instead of re-queueing. If the characteristic is null, the GATT call is
                // skipped and the request fails below.
                WriteOperation writeOperation = (WriteOperation) operation;
                BluetoothGattCharacteristic bluetoothGattCharacteristic = operation.characteristic;
                if (bluetoothGattCharacteristic != null) {
                    writeOperation.complete = true;
                    bluetoothGattCharacteristic.setValue(writeOperation.sentData = writeOperation.data);
                    bluetoothGattCharacteristic.setWriteType(writeOperation.writeType);
                }
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                // The 0xc mask accepts PROPERTY_WRITE (8) or PROPERTY_WRITE_NO_RESPONSE (4). A
                // characteristic with properties 0x02 (read only) gives 0x02 & 0x0c = 0, so
                // nothing is written and the request fails with a code from the block at the end.
                if (bluetoothGatt != null && bluetoothGattCharacteristic != null && bleManager.connected
                        && (bluetoothGattCharacteristic.getProperties() & 0xc) != 0) {
                    Objects.toString(bluetoothGattCharacteristic.getUuid());
                    bluetoothGattCharacteristic.getWriteType();
                    Objects.toString(bluetoothGattCharacteristic.getUuid());
                    success = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                }
                break;
            }
            case 6:
                success = bleManager.readCharacteristic(operation.characteristic);
                break;
            case 7:
                break;
            case 8:
                break;
            // beginReliableWrite has no completion callback, so success is reported here and the
            // queue forced on. A begin issued while a reliable write is already open counts as
            // success without calling the stack again.
            case 9: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected) {
                    if (bleManager.reliableWriteInProgress) {
                        success = true;
                    } else {
                        success = bluetoothGatt.beginReliableWrite();
                        bleManager.reliableWriteInProgress = success;
                    }
                }
                if (success) {
                    bleManager.currentRequest.notifySuccess(bleManager.device);
                    continueQueue();
                    return;
                }
                break;
            }
            // Execute and abort require a reliable write started by the begin case. Execute's
            // result arrives in handleReliableWriteCompleted, which clears
            // reliableWriteInProgress.
            case 10: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected && bleManager.reliableWriteInProgress) {
                    success = bluetoothGatt.executeReliableWrite();
                }
                break;
            }
            case 11: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected && bleManager.reliableWriteInProgress) {
                    bluetoothGatt.abortReliableWrite();
                    success = true;
                }
                break;
            }
            case 12:
                success = bleManager.enableNotifications(operation.characteristic);
                break;
            case 13:
                success = bleManager.enableIndications(operation.characteristic);
                break;
            case 14:
                success = bleManager.disableNotifications(operation.characteristic);
                break;
            case 15:
                success = bleManager.disableNotifications(operation.characteristic);
                break;
            // The status characteristic is read from STATUS_SERVICE. If the service is missing the
            // request fails below; otherwise the result comes back through
            // handleCharacteristicRead.
            case 18: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected) {
                    BluetoothGattService service = bluetoothGatt.getService(BleManager.STATUS_SERVICE);
                    if (service != null) {
                        success = bleManager.readCharacteristic(service.getCharacteristic(BleManager.STATUS_CHARACTERISTIC));
                    }
                }
                break;
            }
            case 19:
                success = BleManager.setStatusNotifications(bleManager, true);
                break;
            case 20:
                success = BleManager.setStatusNotifications(bleManager, false);
                break;
            // Service-changed indications are enabled only on a bonded link (bond state 12). Such
            // indications are handled in handleNotification, which discards the queue and restarts
            // discovery.
            case 21: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected && bluetoothGatt.getDevice().getBondState() == 12) {
                    BluetoothGattService service = bluetoothGatt.getService(BleManager.GENERIC_ATTRIBUTE_SERVICE);
                    if (service != null) {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleManager.SERVICE_CHANGED_CHARACTERISTIC);
                        if (characteristic != null) {
                            success = bleManager.enableIndications(characteristic);
                        }
                    }
                }
                break;
            }
            // No MTU exchange is sent when the requested size already equals the current one. For
            // example, with mtu at its default 23 and a request for 23, the value callback
            // receives 23 right away and success is reported. Any other size waits for
            // handleMtuChanged.
            case 22: {
                MtuOperation mtuOperation = (MtuOperation) operation;
                int currentMtu = bleManager.mtu;
                int requestedMtu = mtuOperation.mtu;
                if (currentMtu != requestedMtu) {
                    BluetoothGatt bluetoothGatt = bleManager.gatt;
                    if (bluetoothGatt != null && bleManager.connected) {
                        success = bluetoothGatt.requestMtu(requestedMtu);
                    }
                    break;
                }
                success = bleManager.connected;
                if (success) {
                    BluetoothDevice bluetoothDevice = bleManager.device;
                    mtuOperation.handler.post(new CallbackAction(mtuOperation, bluetoothDevice, currentMtu, 9));
                    mtuOperation.notifySuccess(bleManager.device);
                    continueQueue();
                    return;
                }
                break;
            }
            case 23:
                UnsupportedRequests.fail(operation);
                throw null;
            case 24:
                UnsupportedRequests.fail(operation);
                throw null;
            case 25:
                UnsupportedRequests.fail(operation);
                throw null;
            // The RSSI result arrives in handleRssiRead, which notifies the request and advances
            // the queue.
            case 26: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null && bleManager.connected) {
                    success = bluetoothGatt.readRemoteRssi();
                }
                break;
            }
            case 27: {
                BluetoothGatt bluetoothGatt = bleManager.gatt;
                if (bluetoothGatt != null) {
                    try {
                        // refresh() is hidden, so it is called by reflection
                        success = (Boolean) bluetoothGatt.getClass().getMethod("refresh").invoke(bluetoothGatt);
                    } catch (Exception ex) {
                        Log.w("BleManager", "An exception occurred while refreshing device", ex);
                    }
                }
                // A refresh has no GATT callback. On success, completion is left to a
                // DelayedAction posted on the manager's handler 200 ms later, and busy stays set
                // until then.
                if (success) {
                    BluetoothDevice bluetoothDevice = bleManager.device;
                    bleManager.handler.postDelayed(new DelayedAction(this, operation, bluetoothDevice, 22), 200L);
                }
                break;
            }
            case 28:
                if (bleManager.device != null) {
                    UnsupportedRequests.fail(operation);
                    throw null;
                }
                break;
            default:
                break;
        }
        // Every case that leaves success false ends here with one code: -3 if still connected, -1
        // if disconnected with the adapter on, -100 if the adapter is off. For example, a write
        // attempted after the link dropped while Bluetooth stays enabled gets -1. The forced
        // continue keeps one failed request from stalling the queue.
        if (!success) {
            operation.notifyFail(bleManager.device,
                    bleManager.connected ? -3 : BluetoothAdapter.getDefaultAdapter().isEnabled() ? -1 : -100);
            continueQueue();
        }
    }

    /**
     * Resets per-link state after a disconnection: connection flags, discovery flags and mtu back
     * to 23, the default ATT size. Three cases follow: never connected, a user-requested
     * disconnect, or an unexpected loss that alerts the user and may schedule reconnection. All
     * three end by clearing the cached characteristics.
     */
    public final void onLinkLost(BluetoothDevice bluetoothDevice) {
        BleManager bleManager = this.bleManager;
        boolean wasConnected = bleManager.connected;
        bleManager.connected = false;
        bleManager.servicesDiscovered = false;
        bleManager.serviceDiscoveryRequested = false;
        this.setupMode = false;
        bleManager.mtu = 23;
        if (!wasConnected) {
            bleManager.resetState();
            bleManager.listener.onDeviceDisconnected(bluetoothDevice);
        } else if (bleManager.userDisconnected) {
            bleManager.resetState();
            bleManager.listener.onDeviceDisconnected(bluetoothDevice);
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation != null && bleOperation.type == 3) {
                bleOperation.notifySuccess(bluetoothDevice);
            }
        } else {
            // Unexpected loss. The listener must be a ConnectionListener, whose service field
            // supplies the notification, reconnect and timeout handlers used below.
            ForegroundService foregroundService = ((ConnectionListener) bleManager.listener).service;
            bluetoothDevice.getAddress();
            bluetoothDevice.getName();
            Logger.debug(new Object[0]);
            String str;
            try {
                // On API 31 and later, getName needs BLUETOOTH_CONNECT, so the name is read only
                // when that permission is granted or the SDK is older. A missing permission, a
                // null name or an exception all fall back to "watch".
                if (f1.j_2.checkSelfPermission(foregroundService.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0
                        || Build.VERSION.SDK_INT < 31) {
                    str = bluetoothDevice.getName();
                    if (str == null) {
                        str = "watch";
                    }
                } else {
                    str = "watch";
                }
            } catch (Exception ex) {
                str = "watch";
            }
            // Only a real name overwrites the stored watch type, so the "watch" fallback never
            // replaces a name learned earlier. The notification text therefore still shows the
            // last known name.
            if (!"watch".equals(str)) {
                WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
                watchConfig.type = str;
            }
            "Lost link to ".concat(str);
            Logger.debug(new Object[0]);
            String string = foregroundService.getString(R.string.loss_link);
            ServiceState watchState = ForegroundService.watchState;
            String message = string + " " + ((WatchConfig) watchState.value).type;
            // The notification uses the same id as the connected notification posted in
            // handleConnectionState. disconnectAlert decides the first argument.
            foregroundService.showNotification(ForegroundService.disconnectAlert != 0, message, -10, 263241729);
            if (ForegroundService.autoReconnect) {
                Logger.info();
                // reconnectDelay is in seconds; for example, 5 posts reconnectRunnable after 5000
                // ms. handleConnectionState removes it when a connection succeeds.
                foregroundService.reconnectHandler.postDelayed(foregroundService.reconnectRunnable, ForegroundService.reconnectDelay * 1000L);
            }
            DbHandler dbHandler = new DbHandler(foregroundService.getAppContext());
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Logs event code 5 with the watch name. The connect path logs 3 or 7 in the same
            // table.
            dbHandler.insertEvent(calendar, 5, str);
            EventBus.post(new WatchEvent(EventType.EVENT_CONNECTION, false, 0, "Lost Link", null));
            ((WatchConfig) watchState.value).enabled = false;
            System.currentTimeMillis();
            Logger.info(new Object[0]);
            // With the disconnect alert on, it follows lostTimeDelay seconds later, also after the
            // reconnect's restart. handleConnectionState of any instance cancels it when the link
            // comes back.
            if (ForegroundService.lostState) {
                ForegroundService.timeoutHandler.postDelayed(foregroundService.lostLinkRunnable, ForegroundService.lostTimeDelay * 1000L);
            }
        }
        WearfitBleManager wearfitBleManager = this.manager;
        // These must be cleared: handleServicesDiscovered assigns txCharacteristic and
        // rxCharacteristic only while they are null, so stale objects from the old link would
        // otherwise survive into the next connection.
        wearfitBleManager.batteryCharacteristic = null;
        wearfitBleManager.nameCharacteristic = null;
        wearfitBleManager.rxCharacteristic = null;
        wearfitBleManager.txCharacteristic = null;
        wearfitBleManager.alertCharacteristic = null;
        WearfitBleManager.connecting = false;
    }

    /**
     * Handles incoming notifications and indications without touching busy or the queue, except
     * for the service-changed indication, which restarts discovery.
     */
    public final void handleNotification(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        byte[] value = bluetoothGattCharacteristic.getValue();
        boolean equals = BleManager.SERVICE_CHANGED_CHARACTERISTIC.equals(bluetoothGattCharacteristic.getUuid());
        BleManager bleManager = this.bleManager;
        if (equals) {
            // A service-changed indication invalidates every cached handle. Both queues are
            // dropped and busy is held true, so nothing is issued against the old layout until
            // handleServicesDiscovered rebuilds setup and forces the queue.
            this.busy = true;
            this.queue.clear();
            this.pendingOps = null;
            bluetoothGatt.discoverServices();
        } else {
            BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(BleManager.CLIENT_CONFIG_DESCRIPTOR);
            if (descriptor != null && descriptor.getValue() != null && descriptor.getValue().length == 2) {
                byte config = descriptor.getValue()[0];
            }
            HexLogger.toHex(value);
            Objects.toString(bluetoothGattCharacteristic.getUuid());
            // Other values go only to a handler registered for this exact characteristic object. A
            // value for a characteristic with no handler or no callback is dropped, and the
            // callback runs on the handler's thread through DataDispatcher.
            CharacteristicHandler characteristicHandler = (CharacteristicHandler) bleManager.notificationCallbacks.get(bluetoothGattCharacteristic);
            if (characteristicHandler != null) {
                BluetoothDevice device = bluetoothGatt.getDevice();
                we.b_2 resultCallback = characteristicHandler.callback;
                if (resultCallback != null) {
                    EventData eventData = new EventData(value);
                    DataDispatcher dispatcher = new DataDispatcher(resultCallback, device, eventData, 2);
                    characteristicHandler.handler.post(dispatcher);
                }
            }
        }
    }

    /**
     * Completes a read. Only a current NotifyOperation is notified; its value callback is posted
     * before notifySuccess, and the queue is then forced on.
     */
    public final void handleCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        byte[] value = bluetoothGattCharacteristic.getValue();
        BleManager bleManager = this.bleManager;
        if (i == 0) {
            Objects.toString(bluetoothGattCharacteristic.getUuid());
            HexLogger.toHex(value);
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation instanceof NotifyOperation) {
                NotifyOperation notifyOperation = (NotifyOperation) bleOperation;
                BluetoothDevice device = bluetoothGatt.getDevice();
                we.b_2 resultCallback = (we.b_2) notifyOperation.valueCallback;
                if (resultCallback != null) {
                    EventData eventData = new EventData(value);
                    notifyOperation.handler.post(new DataDispatcher(resultCallback, device, eventData, 0));
                }
                notifyOperation.notifySuccess(bluetoothGatt.getDevice());
            }
        } else {
            // For status 5, 8 or 137 the method returns without calling processQueue, so busy
            // stays set and the current request is never completed here. The bonding error is
            // reported only when the bond state is not 10 (BOND_NONE). With bond state 10 the
            // status is silently ignored.
            if (i == 5 || i == 8 || i == 137) {
                if (bluetoothGatt.getDevice().getBondState() != 10) {
                    Log.w("BleManager", "Phone has lost bonding information");
                    bleManager.listener.onError(bluetoothGatt.getDevice(), "Phone has lost bonding information", i);
                }
                return;
            }
            Log.e("BleManager", "onCharacteristicRead error " + i);
            BleOperation bleOperation2 = bleManager.currentRequest;
            if (bleOperation2 instanceof NotifyOperation) {
                bleOperation2.notifyFail(bluetoothGatt.getDevice(), i);
            }
            // Other errors both fail the read request and go to the listener through reportError,
            // then the queue advances.
            reportError(bluetoothGatt.getDevice(), "Error on reading characteristic", i);
        }
        processQueue(true);
    }

    /**
     * Completes a write. notifyDataSent runs on every successful callback. A WriteOperation still
     * marked incomplete goes back to the head of the queue and is issued again; processQueue marks
     * it complete when it writes, so success is normally reported on the first callback.
     */
    public final void handleCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        byte[] value = bluetoothGattCharacteristic.getValue();
        BleManager bleManager = this.bleManager;
        if (i == 0) {
            Objects.toString(bluetoothGattCharacteristic.getUuid());
            HexLogger.toHex(value);
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation instanceof WriteOperation) {
                WriteOperation writeOperation = (WriteOperation) bleOperation;
                writeOperation.notifyDataSent(bluetoothGatt.getDevice(), value);
                if (!writeOperation.complete) {
                    enqueueFirst(writeOperation);
                } else {
                    writeOperation.notifySuccess(bluetoothGatt.getDevice());
                }
            }
        } else {
            // Same bonding rule as reads: for status 5, 8 or 137 the queue is not advanced and
            // busy stays set.
            if (i == 5 || i == 8 || i == 137) {
                if (bluetoothGatt.getDevice().getBondState() != 10) {
                    Log.w("BleManager", "Phone has lost bonding information");
                    bleManager.listener.onError(bluetoothGatt.getDevice(), "Phone has lost bonding information", i);
                }
                return;
            }
            Log.e("BleManager", "onCharacteristicWrite error " + i);
            BleOperation bleOperation2 = bleManager.currentRequest;
            if (bleOperation2 instanceof WriteOperation) {
                bleOperation2.notifyFail(bluetoothGatt.getDevice(), i);
            }
            reportError(bluetoothGatt.getDevice(), "Error on writing characteristic", i);
        }
        processQueue(true);
    }

    /**
     * Handles status i and new state i2. Status 0 with state 2 (STATE_CONNECTED) is a successful
     * connection. State 0 (STATE_DISCONNECTED) either retries a failed connect or tears the link
     * down. Any other state, or a disconnect that never connected with a non-zero status, ends in
     * listener.onError.
     */
    public final void handleConnectionState(BluetoothGatt bluetoothGatt, int i, int i2) {
        BleManager bleManager = this.bleManager;
        Handler handler = bleManager.handler;
        int errorCode = -1;
        if (i == 0 && i2 == 2) {
            // No device means the manager already let go of this link, so the late connection is
            // closed at once instead of being set up.
            if (bleManager.device == null) {
                Log.e("BleManager", "Device received notification after disconnection.");
                try {
                    bluetoothGatt.close();
                } catch (Throwable ignored) {
                }
                return;
            }
            bluetoothGatt.getDevice().getAddress();
            bleManager.connected = true;
            bleManager.connectionTime = 0L;
            DeviceListener deviceListener = bleManager.listener;
            BluetoothDevice device = bluetoothGatt.getDevice();
            ForegroundService foregroundService = ((ConnectionListener) deviceListener).service;
            device.getAddress();
            device.getName();
            Logger.debug(new Object[0]);
            String str;
            try {
                if (f1.j_2.checkSelfPermission(foregroundService.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0
                        || Build.VERSION.SDK_INT < 31) {
                    str = device.getName();
                    if (str == null) {
                        str = "watch";
                    }
                } else {
                    str = "watch";
                }
            } catch (Exception ex) {
                str = "watch";
            }
            if (!"watch".equals(str)) {
                WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
                watchConfig.type = str;
            }
            "onDeviceConnected ".concat(str);
            Logger.debug(new Object[0]);
            // Connected notification, using the same id as the lost-link notification in
            // onLinkLost.
            foregroundService.showNotification(false, foregroundService.getString(R.string.connected) + " "
                    + ((WatchConfig) ForegroundService.watchState.value).type, -1, 263241729);
            DbHandler dbHandler = new DbHandler(foregroundService.getAppContext());
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            boolean connectedBefore = foregroundService.connectedBefore;
            // Event code 3 is logged for the first connection of this service, and 7 afterwards.
            // connectedBefore is set true below, so every later connect logs 7.
            dbHandler.insertEvent(calendar, connectedBefore ? 7 : 3, str);
            Logger.info();
            // Cancels the pending auto-reconnect and clears timeoutHandler, which removes the
            // lostLinkRunnable scheduled by onLinkLost along with anything else queued on that
            // handler.
            foregroundService.reconnectHandler.removeCallbacks(foregroundService.reconnectRunnable);
            ForegroundService.cancelNotification(foregroundService.getAppContext(), 263241733);
            Logger.info();
            ForegroundService.timeoutHandler.removeCallbacksAndMessages(null);
            foregroundService.connectedBefore = true;
            // Discovery is scheduled once per connection. Example: a bonded watch waits 1600 ms
            // and an unbonded one 300 ms. The incremented connectionCount is passed to the delayed
            // action together with the gatt.
            if (!bleManager.serviceDiscoveryRequested) {
                // bonded devices get more time before service discovery
                int delay = bluetoothGatt.getDevice().getBondState() == 12 ? 1600 : 300;
                int count = ++bleManager.connectionCount;
                handler.postDelayed(new CallbackAction(this, count, bluetoothGatt, 8), delay);
            }
        } else {
            if (i2 == 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long connectionTime = bleManager.connectionTime;
                boolean connecting = connectionTime > 0L;
                // connectionTime above 0 marks an attempt in progress, and more than 20 s since
                // then counts as timed out. Example: connectionTime 100000 and now 125000 gives
                // 125000 > 120000, so the attempt timed out.
                boolean timedOut = connecting && elapsedRealtime > connectionTime + 20000L;
                if (i != 0) {
                    Integer.toHexString(i);
                }
                // A failed attempt that has not timed out retries while retries remain. With
                // retries 2, two more attempts run before giving up. Each retry posts GattRunnable
                // after retryDelay ms and returns without any cleanup, so queues and requests
                // survive the retry.
                if (i != 0 && connecting && !timedOut) {
                    ConnectOperation connectOperation = bleManager.connectRequest;
                    if (connectOperation != null) {
                        boolean retry;
                        int retries = connectOperation.retries;
                        if (retries > 0) {
                            connectOperation.retries = retries - 1;
                            retry = true;
                        } else {
                            retry = false;
                        }
                        if (retry) {
                            int retryDelay = connectOperation.retryDelay;
                            handler.postDelayed(new GattRunnable(13, this, bluetoothGatt), retryDelay);
                            return;
                        }
                    }
                }
                // Teardown: queues are dropped and ready cleared while busy blocks new work.
                // wasConnected is captured before onLinkLost resets connected, because the
                // reconnect decision below needs the old value.
                this.busy = true;
                this.queue.clear();
                this.pendingOps = null;
                bleManager.ready = false;
                boolean wasConnected = bleManager.connected;
                onLinkLost(bluetoothGatt.getDevice());
                BleOperation bleOperation = bleManager.currentRequest;
                if (bleOperation != null) {
                    int type = bleOperation.type;
                    // Type 3 requests are already completed by onLinkLost. Type 5 requests are
                    // also left untouched. Any other pending request fails with the status, or -1
                    // when the status is 0.
                    if (type != 3 && type != 5) {
                        bleOperation.notifyFail(bluetoothGatt.getDevice(), i == 0 ? -1 : i);
                        bleManager.currentRequest = null;
                    }
                }
                ConnectCallback connectCallback = bleManager.connectRequest;
                if (connectCallback != null) {
                    if (bleManager.servicesDiscovered) {
                        errorCode = -2;
                    } else if (i != 0) {
                        errorCode = i == 133 && timedOut ? -5 : i;
                    }
                    connectCallback.notifyFail(bluetoothGatt.getDevice(), errorCode);
                    bleManager.connectRequest = null;
                }
                this.busy = false;
                // busy is cleared first so the non-forced processQueue can run. A link that was up
                // and has reconnect set reconnects immediately; otherwise the reconnect flag is
                // cleared.
                if (wasConnected && bleManager.reconnect) {
                    BleManager.connect(bleManager, bluetoothGatt.getDevice(), null);
                } else {
                    bleManager.reconnect = false;
                    processQueue(false);
                }
                // Ordinary disconnects stop here. Only an attempt that never connected and failed
                // with a non-zero status goes on to report an error.
                if (wasConnected || i == 0) {
                    return;
                }
            } else if (i != 0) {
                Integer.toHexString(i);
            }
            // Also reached directly for states other than connected and disconnected, and for a
            // state 2 callback with a non-zero status.
            bleManager.listener.onError(bluetoothGatt.getDevice(), "Error on connection state change", i);
        }
    }

    /**
     * Descriptor reads follow the same rules as handleCharacteristicRead, including holding the
     * queue on status 5, 8 or 137.
     */
    public final void handleDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        byte[] value = bluetoothGattDescriptor.getValue();
        BleManager bleManager = this.bleManager;
        if (i == 0) {
            Objects.toString(bluetoothGattDescriptor.getUuid());
            HexLogger.toHex(value);
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation instanceof NotifyOperation) {
                NotifyOperation notifyOperation = (NotifyOperation) bleOperation;
                BluetoothDevice device = bluetoothGatt.getDevice();
                we.b_2 resultCallback = (we.b_2) notifyOperation.valueCallback;
                if (resultCallback != null) {
                    EventData eventData = new EventData(value);
                    notifyOperation.handler.post(new DataDispatcher(resultCallback, device, eventData, 0));
                }
                notifyOperation.notifySuccess(bluetoothGatt.getDevice());
            }
        } else {
            if (i == 5 || i == 8 || i == 137) {
                if (bluetoothGatt.getDevice().getBondState() != 10) {
                    Log.w("BleManager", "Phone has lost bonding information");
                    bleManager.listener.onError(bluetoothGatt.getDevice(), "Phone has lost bonding information", i);
                }
                return;
            }
            Log.e("BleManager", "onDescriptorRead error " + i);
            BleOperation bleOperation2 = bleManager.currentRequest;
            if (bleOperation2 instanceof NotifyOperation) {
                bleOperation2.notifyFail(bluetoothGatt.getDevice(), i);
            }
            reportError(bluetoothGatt.getDevice(), "Error on reading descriptor", i);
        }
        processQueue(true);
    }

    /**
     * Descriptor writes follow the same rules as handleCharacteristicWrite, including re-queueing
     * an incomplete WriteOperation and holding the queue on status 5, 8 or 137.
     */
    public final void handleDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        byte[] value = bluetoothGattDescriptor.getValue();
        BleManager bleManager = this.bleManager;
        if (i == 0) {
            Objects.toString(bluetoothGattDescriptor.getUuid());
            HexLogger.toHex(value);
            if (!BleManager.SERVICE_CHANGED_CHARACTERISTIC.equals(bluetoothGattDescriptor.getCharacteristic().getUuid())
                    && BleManager.CLIENT_CONFIG_DESCRIPTOR.equals(bluetoothGattDescriptor.getUuid())
                    && value != null && value.length == 2 && value[1] == 0) {
                byte config = value[0];
            }
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation instanceof WriteOperation) {
                WriteOperation writeOperation = (WriteOperation) bleOperation;
                writeOperation.notifyDataSent(bluetoothGatt.getDevice(), value);
                if (!writeOperation.complete) {
                    enqueueFirst(writeOperation);
                } else {
                    writeOperation.notifySuccess(bluetoothGatt.getDevice());
                }
            }
        } else {
            if (i == 5 || i == 8 || i == 137) {
                if (bluetoothGatt.getDevice().getBondState() != 10) {
                    Log.w("BleManager", "Phone has lost bonding information");
                    bleManager.listener.onError(bluetoothGatt.getDevice(), "Phone has lost bonding information", i);
                }
                return;
            }
            Log.e("BleManager", "onDescriptorWrite error " + i);
            BleOperation bleOperation2 = bleManager.currentRequest;
            if (bleOperation2 instanceof WriteOperation) {
                bleOperation2.notifyFail(bluetoothGatt.getDevice(), i);
            }
            reportError(bluetoothGatt.getDevice(), "Error on writing descriptor", i);
        }
        processQueue(true);
    }

    /**
     * Called from processQueue once setup operations are exhausted. gatt must be non-null at that
     * point. It records the watch as enabled, and when ForegroundService.bleManager is set it
     * pushes sync and info packets, a once-a-day settings sync, mode and raise-to-wake. It then
     * handles the pending check, saves the watch, sends icon states and resends queued
     * notifications.
     */
    public final void onDeviceReady() {
        BleManager bleManager = this.bleManager;
        DeviceListener deviceListener = bleManager.listener;
        BluetoothDevice device = bleManager.gatt.getDevice();
        ForegroundService foregroundService = ((ConnectionListener) deviceListener).service;
        device.getAddress();
        device.getName();
        Logger.debug(new Object[0]);
        String str;
        try {
            if (f1.j_2.checkSelfPermission(foregroundService.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0
                    || Build.VERSION.SDK_INT < 31) {
                str = device.getName();
                if (str == null) {
                    str = "watch";
                }
            } else {
                str = "watch";
            }
        } catch (Exception ex) {
            str = "watch";
        }
        "FG - Device ready ".concat(str);
        Logger.info(new Object[0]);
        UploadFragment.uploadOngoing = false;
        if (!"watch".equals(str)) {
            WatchConfig watchConfig = (WatchConfig) ForegroundService.watchState.value;
            watchConfig.type = str;
        }
        ServiceState watchState = ForegroundService.watchState;
        WatchConfig watchConfig = (WatchConfig) watchState.value;
        String address = device.getAddress();
        // The watch address is stored in the config's text field, which saveWatch reads back
        // below.
        watchConfig.text = address;
        ((WatchConfig) watchState.value).enabled = true;
        System.currentTimeMillis();
        DbHandler dbHandler = new DbHandler(foregroundService.getAppContext());
        SharedPreferences preferences = PrefsUtil.getPreferences(foregroundService.getAppContext());
        if (ForegroundService.bleManager != null) {
            ForegroundService.sendData(PacketFactory.syncPacket(WearfitBleManager.mode, true), false);
            ForegroundService.sendData(PacketFactory.infoPacket(WearfitBleManager.mode), false);
            SharedPreferences dayPreferences = PrefsUtil.getPreferences(foregroundService);
            int savedDay = dayPreferences.getInt("today", 0);
            // Day of year (Calendar field 6) is compared with the stored "today" value. A first
            // run reads 0, so the sync always runs once.
            int today = Calendar.getInstance(Locale.getDefault()).get(6);
            if (savedDay != today) {
                int watchType = ForegroundService.watchId;
                // full settings sync once per day
                if (watchType != 5 && watchType != -1) {
                    DbHandler dbHandler2 = new DbHandler(foregroundService);
                    foregroundService.sendUserInfo(dbHandler2.getUserData(), ForegroundService.userProfile, ForegroundService.unitSettings);
                    SharedPreferences settingsPreferences = PrefsUtil.getPreferences(foregroundService);
                    foregroundService.applyDisplaySettings(ForegroundService.displaySettings);
                    ForegroundService.raiseToWake = settingsPreferences.getBoolean("raise_to_wake", false);
                    ArrayList wakeSchedule = dbHandler2.getSchedule(4);
                    // Raise-to-wake stays on unless the quiet-hours window from schedule 4
                    // applies. Indices 1 to 4 hold start hour, start minute, end hour and end
                    // minute, and index 5 equal to 0 disables the check. It is switched off when
                    // isWithinQuietHours returns true.
                    if (ForegroundService.raiseToWake) {
                        Integer state = (Integer) wakeSchedule.get(5);
                        if (state == null || state.intValue() != 0) {
                            int startHour = ((Number) wakeSchedule.get(1)).intValue();
                            int startMinute = ((Number) wakeSchedule.get(2)).intValue();
                            int endHour = ((Number) wakeSchedule.get(3)).intValue();
                            int endMinute = ((Number) wakeSchedule.get(4)).intValue();
                            ForegroundService.raiseToWake = !WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, endMinute);
                        }
                    }
                    foregroundService.setRaiseToWake(ForegroundService.raiseToWake);
                    ArrayList alarms = dbHandler2.getAlarms();
                    if (!alarms.isEmpty()) {
                        for (AlarmData alarmData : (ArrayList<AlarmData>) alarms) {
                            // Alarms with status 128 are not sent.
                            if (alarmData.status != 128) {
                                foregroundService.sendAlarm(alarmData);
                            }
                        }
                    }
                    ArrayList reminderSchedule = dbHandler2.getSchedule(1);
                    if (!reminderSchedule.isEmpty()) {
                        foregroundService.sendReminderSchedule(reminderSchedule);
                    }
                    ArrayList alertSchedule = dbHandler2.getSchedule(2);
                    if (!alertSchedule.isEmpty()) {
                        foregroundService.sendAlertSchedule(alertSchedule);
                    }
                    ArrayList primarySchedule = dbHandler2.getSchedule(0);
                    ArrayList secondarySchedule = dbHandler2.getSchedule(3);
                    Integer primaryState = (Integer) primarySchedule.get(5);
                    int flags;
                    // Bit 0 of the alert flags comes from schedule 0's state at index 5 being 1,
                    // and bit 1 from schedule 3's. Example: both states 1 gives flags 3; only
                    // schedule 3 gives 2.
                    if (primaryState == null || primaryState.intValue() != 1) {
                        flags = 0;
                    } else {
                        flags = 1;
                    }
                    Integer secondaryState = (Integer) secondarySchedule.get(5);
                    foregroundService.setAlertFlags(secondaryState == null || secondaryState.intValue() != 1 ? flags : flags | 2);
                    if (!primarySchedule.isEmpty()) {
                        foregroundService.sendPrimarySchedule(primarySchedule);
                    }
                    if (!secondarySchedule.isEmpty()) {
                        foregroundService.sendSecondarySchedule(secondarySchedule);
                    }
                    foregroundService.sendMode(ForegroundService.currentMode);
                    if (ForegroundService.sosEnabled) {
                        ArrayList contacts = dbHandler2.loadContacts();
                        int sosContact = settingsPreferences.getInt("sos_contact", 0);
                        new ContactsFragment();
                        ContactsFragment.sendContacts(contacts, sosContact);
                    }
                    // The day is stored only after the full sync has run, so a ready cut short
                    // before this point repeats the sync on the next ready.
                    dayPreferences.edit().putInt("today", today).apply();
                }
            }
            // Mode and raise-to-wake are sent on every ready, not only during the daily sync,
            // using the same quiet-hours rule.
            foregroundService.sendMode(ForegroundService.currentMode);
            ForegroundService.raiseToWake = preferences.getBoolean("raise_to_wake", false);
            ArrayList wakeSchedule = dbHandler.getSchedule(4);
            if (ForegroundService.raiseToWake) {
                Integer state = (Integer) wakeSchedule.get(5);
                if (state == null || state.intValue() != 0) {
                    int startHour = ((Number) wakeSchedule.get(1)).intValue();
                    int startMinute = ((Number) wakeSchedule.get(2)).intValue();
                    int endHour = ((Number) wakeSchedule.get(3)).intValue();
                    int endMinute = ((Number) wakeSchedule.get(4)).intValue();
                    ForegroundService.raiseToWake = !WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, endMinute);
                }
            }
            foregroundService.setRaiseToWake(ForegroundService.raiseToWake);
            ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 146, 128, 1), false);
        }
        SharedPreferences.Editor editor = preferences.edit();
        ServiceState watchState2 = ForegroundService.watchState;
        editor.putString("watch_name", ((WatchConfig) watchState2.value).type).apply();
        EventBus.post(new WatchEvent(EventType.EVENT_SEND_WEATHER, false, 0, "Weather", null));
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (ForegroundService.pendingCheck) {
            // The check is due only inside the first half hour of pendingHour (fields 11 and 12
            // are hour of day and minute). Example: pendingHour 14 is due at 14:20 but not at
            // 14:40. The flag is cleared either way, so the check is tried once.
            boolean due = ForegroundService.pendingHour == calendar.get(11) && calendar.get(12) <= 30;
            Calendar calendar2 = Calendar.getInstance(Locale.getDefault());
            int dueHour = ForegroundService.pendingHour;
            ForegroundService.pendingCheck = false;
            ForegroundService.pendingHour = -1;
            if (due && ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 1), false)) {
                // A sent check logs event 11 and schedules a ReminderTask 60 s later on the main
                // looper. A missed or unsent check logs event 16 with the same hour.
                dbHandler.insertEventValue(calendar2, 11, dueHour);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new ReminderTask(24, foregroundService, dbHandler), 60000L);
            } else {
                dbHandler.insertEventValue(calendar2, 16, dueHour);
            }
        }
        WatchConfig currentWatch = (WatchConfig) watchState2.value;
        String watchAddress = currentWatch.text;
        String watchName = currentWatch.type;
        int watchType = ForegroundService.watchId;
        dbHandler.saveWatch(new WatchData(watchAddress, watchName, watchType, "", "", ""));
        int hour = calendar.get(11);
        // The daily dial is applied only when a ready happens during hour 2 with the flag set. A
        // ready at any other hour clears the flag.
        if (ForegroundService.dialUpdatePending && hour == 2) {
            new DialsFragment();
            DialsFragment.Companion.applyDailyDial(foregroundService.getAppContext());
        } else {
            ForegroundService.dialUpdatePending = false;
        }
        for (WatchFaceInfo watchFaceInfo : (ArrayList<WatchFaceInfo>) IconsFragment.allIcons) {
            BarcodeProtocol proto = WearfitBleManager.mode;
            int id = watchFaceInfo.id;
            int enabled = watchFaceInfo.enabled ? 1 : 0;
            byte[] packet;
            // Only the protocol mapped to case 1 encodes the icon id and enabled bit. Other
            // protocols build an empty array, which is still passed to sendData.
            switch (WearfitSwitchMap.$SwitchMap$app$protocol$BarcodeProtocol[proto.ordinal()]) {
                case 1:
                    packet = WatchUtilsKt.toByteArray(171, 0, 5, 255, 114, 128, id, enabled);
                    break;
                default:
                    packet = WatchUtilsKt.toByteArray();
                    break;
            }
            ForegroundService.sendData(packet, false);
        }
        String connectedName = ((WatchConfig) ForegroundService.watchState.value).type;
        EventBus.post(new WatchEvent(EventType.EVENT_CONNECTION, true, 0, connectedName, null));
        ArrayList pending = ForegroundService.pendingNotifications;
        if (!pending.isEmpty()) {
            pending.size();
            Logger.info(new Object[0]);
            if (ForegroundService.bleManager != null) {
                // resend recent notifications; anything done or too old is marked 5
                for (TimedRecord record : (ArrayList<TimedRecord>) pending) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // index counts the resends. Example: a record 10 minutes old with index 0 whose
                    // send fails becomes 1,
                    // then 2 on the next ready. On the one after, index < 2 fails, it is set to
                    // 5 and nothing is sent. sendData runs only when the first three conditions
                    // hold.
                    record.index = record.index < 2 && record.timestamp > currentTimeMillis - 3600000 && ForegroundService.resendEnabled
                            && !ForegroundService.sendData(PacketFactory.notificationPacket(WearfitBleManager.mode,
                            ForegroundService.showDevicePrefix ? ForegroundService.deviceName + ':' : "",
                            ForegroundService.useDefaultTitle ? ForegroundService.defaultTitle : record.name, record.message,
                            ForegroundService.notificationIcon),
                            ForegroundService.notificationResponse) ? record.index + 1 : 5;
                }
            }
            // Records marked 5 (sent, given up or too old) are dropped.
            ForegroundService.pendingNotifications.removeIf(record -> ((TimedRecord) record).index == 5);
        }
        Logger.info(new Object[0]);
    }

    /**
     * Forwards to the listener's onError. The completion handlers call it after failing the
     * current request.
     */
    public final void reportError(BluetoothDevice bluetoothDevice, String str, int i) {
        Integer.toHexString(i);
        BleManager bleManager = this.bleManager;
        bleManager.listener.onError(bluetoothDevice, str, i);
    }

    /**
     * On success the negotiated size becomes mtu and a current MtuOperation gets it through its
     * value callback. On failure mtu keeps its previous value. Both paths advance the queue.
     */
    public final void handleMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        BleManager bleManager = this.bleManager;
        if (i2 == 0) {
            bleManager.mtu = i;
            EventBus.post(new WatchEvent(EventType.EVENT_MTU_RECEIVED, true, i, "MTU", null));
            BleOperation bleOperation = bleManager.currentRequest;
            if (bleOperation instanceof MtuOperation) {
                BleOperation mtuOperation = (MtuOperation) bleOperation;
                BluetoothDevice device = bluetoothGatt.getDevice();
                mtuOperation.handler.post(new CallbackAction(mtuOperation, device, i, 9));
                bleManager.currentRequest.notifySuccess(bluetoothGatt.getDevice());
            }
        } else {
            Log.e("BleManager", "onMtuChanged error: " + i2 + ", mtu: " + i);
            BleOperation bleOperation2 = bleManager.currentRequest;
            if (bleOperation2 instanceof MtuOperation) {
                bleOperation2.notifyFail(bluetoothGatt.getDevice(), i2);
            }
            reportError(bluetoothGatt.getDevice(), "Error on mtu request", i2);
        }
        processQueue(true);
    }

    /**
     * PHY reads only report errors and then advance the queue.
     */
    public final void handlePhyRead(BluetoothGatt bluetoothGatt, int i, int i2, int i3) {
        BleManager bleManager = this.bleManager;
        if (i3 != 0) {
            bleManager.listener.onError(bluetoothGatt.getDevice(), "Error on PHY read", i3);
        }
        processQueue(true);
    }

    /**
     * PHY updates report errors but never touch the queue.
     */
    public final void handlePhyUpdate(BluetoothGatt bluetoothGatt, int i, int i2, int i3) {
        BleManager bleManager = this.bleManager;
        if (i3 != 0) {
            bleManager.listener.onError(bluetoothGatt.getDevice(), "Error on PHY update", i3);
        }
    }

    /**
     * Each override only forwards to its handle method. All of them can reach processQueue, which
     * is synchronized, so a callback thread and another caller cannot start two operations at
     * once.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        handleNotification(bluetoothGatt, bluetoothGattCharacteristic);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        handleCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, i);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        handleCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, i);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        handleConnectionState(bluetoothGatt, i, i2);
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        handleDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, i);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        handleDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, i);
    }

    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        handleMtuChanged(bluetoothGatt, i, i2);
    }

    @Override
    public final void onPhyRead(BluetoothGatt bluetoothGatt, int i, int i2, int i3) {
        handlePhyRead(bluetoothGatt, i, i2, i3);
    }

    @Override
    public final void onPhyUpdate(BluetoothGatt bluetoothGatt, int i, int i2, int i3) {
        handlePhyUpdate(bluetoothGatt, i, i2, i3);
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int i, int i2) {
        handleRssiRead(bluetoothGatt, i, i2);
    }

    @Override
    public final void onReliableWriteCompleted(BluetoothGatt bluetoothGatt, int i) {
        handleReliableWriteCompleted(bluetoothGatt, i);
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        handleServicesDiscovered(bluetoothGatt, i);
    }

    /**
     * An RSSI result reaches a current RssiOperation through its value callback; an error fails it
     * and is reported. Either way the queue advances.
     */
    public final void handleRssiRead(BluetoothGatt gatt, int rssi, int status) {
        BleManager ble = this.bleManager;
        if (status == 0) {
            BleOperation bleOperation = ble.currentRequest;
            if (bleOperation instanceof RssiOperation) {
                BleOperation rssiOperation = (RssiOperation) bleOperation;
                BluetoothDevice device = gatt.getDevice();
                rssiOperation.handler.post(new CallbackAction(rssiOperation, device, rssi, 10));
                ble.currentRequest.notifySuccess(gatt.getDevice());
            }
        } else {
            BleOperation bleOperation2 = ble.currentRequest;
            if (bleOperation2 instanceof RssiOperation) {
                bleOperation2.notifyFail(gatt.getDevice(), status);
            }
            ble.listener.onError(gatt.getDevice(), "Error on RSSI read", status);
        }
        processQueue(true);
    }

    /**
     * currentRequest must be non-null here, because its type is read unconditionally.
     * reliableWriteInProgress is cleared whatever the status, so a failed execute also ends the
     * reliable write.
     */
    public final void handleReliableWriteCompleted(BluetoothGatt gatt, int status) {
        BleManager bleManager = this.bleManager;
        BleOperation bleOperation = bleManager.currentRequest;
        boolean z = bleOperation.type == 11;
        bleManager.reliableWriteInProgress = false;
        if (status == 0) {
            if (z) {
                bleOperation.notifySuccess(gatt.getDevice());
            } else {
                bleOperation.notifySuccess(gatt.getDevice());
                gatt.getDevice();
                throw null;
            }
        } else {
            Log.e("BleManager", "onReliableWriteCompleted execute " + z + ", error " + status);
            bleManager.currentRequest.notifyFail(gatt.getDevice(), status);
            reportError(gatt.getDevice(), "Error on Execute Reliable Write", status);
        }
        processQueue(true);
    }

    /**
     * serviceDiscoveryRequested is cleared first so a later connection can schedule discovery
     * again. On success it logs the service layout, picks the characteristics and protocol mode,
     * then either queues setup and returns, or reports that the required service is missing. Every
     * path that does not return from setup disconnects at the end.
     */
    public final void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        BleManager ble = this.bleManager;
        ble.serviceDiscoveryRequested = false;
        if (status == 0) {
            ble.servicesDiscovered = true;
            String report = com.google.android.gms.internal.firebase_auth_api.a_2.j(
                    com.google.android.gms.internal.firebase_auth_api.a_2.j(
                            com.google.android.gms.internal.firebase_auth_api.a_2.o(
                                    com.google.android.gms.internal.firebase_auth_api.a_2.o(
                                            "-----------------------------------\nDevice Name: " + gatt.getDevice().getName(),
                                            "\nDevice Address: ").append(gatt.getDevice().getAddress()).toString(),
                                    "\nDevice Bond State: ").append(gatt.getDevice().getBondState()).toString(),
                            "\n-----------------------------------"), "\nService List");
            List<BluetoothGattService> services = gatt.getServices();
            for (BluetoothGattService bluetoothGattService : services) {
                report = report + "\nService - " + bluetoothGattService.getUuid();
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                for (BluetoothGattCharacteristic next : characteristics) {
                    next.getUuid();
                    next.getDescriptors();
                    next.getService().getType();
                    // Properties are written as 16 binary digits. Example: properties 26 gives
                    // "11010", padded to "0000000000011010".
                    String padded = String.format("%16s",
                            Arrays.copyOf(new Object[]{Integer.toBinaryString(next.getProperties())}, 1));
                    String properties = padded.replace(' ', '0');
                    report = com.google.android.gms.internal.firebase_auth_api.a_2.o(report, "\n--- Characteristics - ")
                            .append(next.getUuid()).append(' ').append(properties).toString();
                }
            }
            WearfitBleManager wearfitBleManager = this.manager;
            // The report is handed to a ReminderTask on a new thread, so it is not processed on
            // the callback thread.
            ReminderTask reportTask = new ReminderTask(6, wearfitBleManager, report);
            new Thread(reportTask).start();
            BluetoothGattService service = gatt.getService(WearfitBleManager.WEARFIT_SERVICE);
            // tx and rx come from the first of the three services below that has them, since each
            // later lookup runs only while the field is still null. tx is given write type 1,
            // WRITE_TYPE_NO_RESPONSE.
            if (wearfitBleManager.txCharacteristic == null) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic = service != null ? service.getCharacteristic(WearfitBleManager.WEARFIT_TX) : null;
                if (bluetoothGattCharacteristic != null) {
                    bluetoothGattCharacteristic.setWriteType(1);
                }
                wearfitBleManager.txCharacteristic = service != null ? service.getCharacteristic(WearfitBleManager.WEARFIT_TX) : null;
            }
            if (wearfitBleManager.rxCharacteristic == null) {
                wearfitBleManager.rxCharacteristic = service != null ? service.getCharacteristic(WearfitBleManager.WEARFIT_RX) : null;
            }
            Logger.warn(new Object[0]);
            if (service != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null) {
                WearfitBleManager.mode = BarcodeProtocol.WEARFIT;
                Logger.info();
            }
            BluetoothGattService service2 = gatt.getService(WearfitBleManager.AUX_SERVICE);
            wearfitBleManager.batteryCharacteristic = service2 != null ? service2.getCharacteristic(WearfitBleManager.AUX_CHARACTERISTIC) : null;
            BluetoothGattService service3 = gatt.getService(WearfitBleManager.INFO_SERVICE);
            wearfitBleManager.nameCharacteristic = service3 != null ? service3.getCharacteristic(WearfitBleManager.INFO_CHARACTERISTIC) : null;
            Logger.info();
            BluetoothGattService service4 = gatt.getService(WearfitBleManager.EXTENDED_SERVICE);
            wearfitBleManager.alertCharacteristic = service4 != null ? service4.getCharacteristic(WearfitBleManager.EXTENDED_CHARACTERISTIC) : null;
            BluetoothGattService service5 = gatt.getService(WearfitBleManager.FITPRO_SERVICE);
            if (wearfitBleManager.txCharacteristic == null) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic2 = service5 != null ? service5.getCharacteristic(WearfitBleManager.FITPRO_TX) : null;
                if (bluetoothGattCharacteristic2 != null) {
                    bluetoothGattCharacteristic2.setWriteType(1);
                }
                wearfitBleManager.txCharacteristic = service5 != null ? service5.getCharacteristic(WearfitBleManager.FITPRO_TX) : null;
            }
            if (wearfitBleManager.rxCharacteristic == null) {
                wearfitBleManager.rxCharacteristic = service5 != null ? service5.getCharacteristic(WearfitBleManager.FITPRO_RX) : null;
            }
            if (service5 != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null) {
                WearfitBleManager.mode = BarcodeProtocol.FITPRO;
                Logger.info();
            }
            BluetoothGattService service6 = gatt.getService(WearfitBleManager.RDFIT_SERVICE);
            if (wearfitBleManager.txCharacteristic == null) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic3 = service6 != null ? service6.getCharacteristic(WearfitBleManager.RDFIT_TX) : null;
                if (bluetoothGattCharacteristic3 != null) {
                    bluetoothGattCharacteristic3.setWriteType(1);
                }
                wearfitBleManager.txCharacteristic = service6 != null ? service6.getCharacteristic(WearfitBleManager.RDFIT_TX) : null;
            }
            if (wearfitBleManager.rxCharacteristic == null) {
                wearfitBleManager.rxCharacteristic = service6 != null ? service6.getCharacteristic(WearfitBleManager.RDFIT_RX) : null;
            }
            if (service6 != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null) {
                WearfitBleManager.mode = BarcodeProtocol.RDFIT;
                Logger.info();
            }
            // connecting simply reflects whether the extended alert characteristic was found.
            WearfitBleManager.connecting = wearfitBleManager.alertCharacteristic != null;
            // the detected protocol's own service must have both characteristics
            int ordinal = WearfitBleManager.mode.ordinal();
            boolean found;
            // Ordinal 2 needs service5, ordinal 4 needs service6, and ordinals 1 and 5 need the
            // first service, each with both tx and rx present. Any other ordinal counts as not
            // found.
            if (ordinal == 2) {
                found = service5 != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null;
            } else if (ordinal == 4) {
                found = service6 != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null;
            } else if (ordinal == 1 || ordinal == 5) {
                found = service != null && wearfitBleManager.rxCharacteristic != null && wearfitBleManager.txCharacteristic != null;
            } else {
                found = false;
            }
            if (found) {
                BluetoothDevice device = gatt.getDevice();
                device.getAddress();
                device.getName();
                Logger.debug();
                // setupMode and a fresh pendingOps make enqueueFirst target the setup queue. busy
                // makes any non-forced processQueue return, so nothing starts until the forced
                // call at the end of this block.
                this.setupMode = true;
                this.busy = true;
                this.pendingOps = null;
                this.pendingOps = new LinkedBlockingDeque<>();
                int sdkInt = Build.VERSION.SDK_INT;
                // On SDK levels below 23 and on 26 to 28, a type 22 operation is put at the head
                // of setup.
                if (sdkInt < 23 || sdkInt == 26 || sdkInt == 27 || sdkInt == 28) {
                    WriteOperation serviceChangedOperation = new WriteOperation(22, null);
                    serviceChangedOperation.setManager(ble);
                    enqueueFirst(serviceChangedOperation);
                }
                Logger.debug(new Object[0]);
                SharedPreferences preferences = PrefsUtil.getPreferences(this.context);
                be.m_2 mtuSize = new be.m_2();
                // The stored MTU is clamped to 23..517. Example: 600 becomes 517 and 10 becomes
                // 23. An MTU request is queued only when "mtu_request" is enabled.
                mtuSize.a = preferences.getInt("mtu_size", 512);
                if (mtuSize.a < 23) {
                    mtuSize.a = 23;
                }
                if (mtuSize.a > 517) {
                    mtuSize.a = 517;
                }
                NotificationListener.active = false;
                if (preferences.getBoolean("mtu_request", false)) {
                    int requestedMtu = mtuSize.a;
                    MtuOperation mtuOperation = new MtuOperation(requestedMtu);
                    mtuOperation.attach(wearfitBleManager);
                    mtuOperation.doneCallback = new TaskCallback(27);
                    mtuOperation.invalidCallback = new TaskCallback(3);
                    mtuOperation.beforeCallback = new TaskCallback(4);
                    mtuOperation.failCallback = new TaskBinding(mtuSize, 16);
                    mtuOperation.valueCallback = new ValueHolder(1);
                    mtuOperation.enqueue();
                }
                // The rx characteristic always gets a registered callback and a type 13
                // WriteOperation. The battery, name and alert characteristics are added only if
                // discovery found them.
                WearfitBleManager.getCharacteristicState(wearfitBleManager, wearfitBleManager.rxCharacteristic).callback = new EventHandler(3);
                BluetoothGattCharacteristic rxCharacteristic = wearfitBleManager.rxCharacteristic;
                WriteOperation writeOperation = new WriteOperation(13, rxCharacteristic);
                writeOperation.setManager(wearfitBleManager);
                writeOperation.doneCallback = new TaskCallback(5);
                writeOperation.failCallback = new TaskCallback(6);
                writeOperation.enqueue();
                BluetoothGattCharacteristic batteryCharacteristic = wearfitBleManager.batteryCharacteristic;
                if (batteryCharacteristic != null) {
                    WearfitBleManager.getCharacteristicState(wearfitBleManager, batteryCharacteristic).callback = new EventHandler(4);
                    WriteOperation writeOperation2 = new WriteOperation(13, wearfitBleManager.batteryCharacteristic);
                    writeOperation2.setManager(wearfitBleManager);
                    writeOperation2.doneCallback = new TaskCallback(7);
                    writeOperation2.failCallback = new TaskCallback(28);
                    writeOperation2.enqueue();
                    NotifyOperation readOperation = new NotifyOperation(wearfitBleManager.batteryCharacteristic);
                    readOperation.attach(wearfitBleManager);
                    readOperation.valueCallback = new EventHandler(0);
                    readOperation.failCallback = new TaskCallback(29);
                    readOperation.enqueue();
                }
                BluetoothGattCharacteristic nameCharacteristic = wearfitBleManager.nameCharacteristic;
                if (nameCharacteristic != null) {
                    NotifyOperation readOperation = new NotifyOperation(nameCharacteristic);
                    readOperation.attach(wearfitBleManager);
                    readOperation.valueCallback = new EventHandler(1);
                    readOperation.failCallback = new TaskCallback(0);
                    readOperation.enqueue();
                }
                BluetoothGattCharacteristic alertCharacteristic = wearfitBleManager.alertCharacteristic;
                if (alertCharacteristic != null) {
                    WearfitBleManager.getCharacteristicState(wearfitBleManager, alertCharacteristic).callback = new EventHandler(2);
                    WriteOperation writeOperation3 = new WriteOperation(13, wearfitBleManager.alertCharacteristic);
                    writeOperation3.setManager(wearfitBleManager);
                    writeOperation3.doneCallback = new TaskCallback(1);
                    writeOperation3.failCallback = new TaskCallback(2);
                    writeOperation3.enqueue();
                }
                // Setup is closed and the queue forced to start. When the setup operations run
                // out, processQueue calls onDeviceReady. The return skips the disconnect at the
                // end.
                this.setupMode = false;
                processQueue(true);
                return;
            }
            DeviceListener deviceListener = ble.listener;
            BluetoothDevice device = gatt.getDevice();
            ForegroundService foregroundService = ((ConnectionListener) deviceListener).service;
            device.getAddress();
            device.getName();
            Logger.debug();
            try {
                if (f1.j_2.checkSelfPermission(foregroundService.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0
                        || Build.VERSION.SDK_INT < 31) {
                    device.getName();
                }
            } catch (Exception ignored) {
            }
            Logger.info(new Object[0]);
            EventBus.post(new WatchEvent(EventType.EVENT_SERVICE_NOT_FOUND, false, 0, "Required service not found", null));
            DbHandler dbHandler = new DbHandler(foregroundService.getAppContext());
            Calendar instance = Calendar.getInstance(Locale.getDefault());
            // Logs event 23, marks the watch disabled and announces the disconnection before the
            // link is dropped below.
            dbHandler.insertEvent(instance, 23, "");
            ((WatchConfig) ForegroundService.watchState.value).enabled = false;
            System.currentTimeMillis();
            EventBus.post(new WatchEvent(EventType.EVENT_CONNECTION, false, 0, "Disconnected", null));
        } else {
            Log.e("BleManager", "onServicesDiscovered error " + status);
            reportError(gatt.getDevice(), "Error on discovering services", status);
            // A failed discovery fails the held connect request with -4 before disconnecting.
            ConnectCallback connectCallback = ble.connectRequest;
            if (connectCallback != null) {
                connectCallback.notifyFail(gatt.getDevice(), -4);
                ble.connectRequest = null;
            }
        }
        ble.disconnect();
    }
}
