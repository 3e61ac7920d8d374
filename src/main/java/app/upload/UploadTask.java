/*
 * Runs one of several small deferred jobs, chosen by the mode number given at construction, so a
 * single Runnable type can be posted to handlers, executors or threads. The modes cover camera
 * callback forwarding, result dispatch, progress display, upload-screen refresh, a device command
 * with a database record, a full multi-file upload to the watch, and Bluetooth follow-ups for
 * service discovery, MTU, RSSI and failure callbacks. Every mode reads the same three inputs: an
 * owner object, an integer value and a payload, each cast to whatever that mode expects. The
 * upload mode shares static flags with ForegroundService (ackReceived, retryCount), so only one
 * upload should run at a time. Any throwable, including checked ones, leaves run unchanged via
 * sneakyThrow.
 */
package app.upload;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import app.binding.DashboardBinding;
import ble.BleConfig;
import app.ble.DefaultListenerHolder;
import app.ble.GattCallbackHandler;
import app.ble.ValueHolder;
import events.EventBus;
import ie.ByteArrayOps;
import common.Encodings;
import app.chronos.support.DbHandler;
import app.logging.LogHelper;
import ble.BleManager;
import ble.BleOperation;
import ble.MtuOperation;
import ble.RssiOperation;
import results.ResultDispatcher;
import results.ResultHost;
import tracing.Tracer;
import app.ui.UploadFragmentTask;
import app.devices.ByteUtils;
import report.DeviceInfo;
import app.watchface.EventType;
import app.watchface.FileContent;
import app.watchface.UploadItem;
import app.watchface.WatchEvent;

// Deferred action; the mode selects which of the bundled tasks runs.
public final class UploadTask implements Runnable {
    /**
     * Selects the branch of run. The first two constructors take it from the caller; the third
     * always sets 5. Any value not matched by a case (11 and above, or negative) falls to the
     * failure-callback branch.
     */
    public final /* synthetic */ int mode;
    /**
     * Integer argument whose meaning depends on mode: capture sequence id (0), camera error code
     * (1), result code (2, 3), percent (4), face count seen by the caller (5), stored event value
     * (6), upload variant (7), connection count (8), RSSI (10), failure code (default).
     */
    public final /* synthetic */ int value;
    /**
     * Receiver of the action; run casts it to a mode-specific type, so a mismatched type surfaces
     * as a ClassCastException thrown from run.
     */
    public final /* synthetic */ Object owner;
    /**
     * Argument handed to the owner, or the second object a mode needs, such as the ProgressBar in
     * mode 4 or the ForegroundService in mode 7.
     */
    public final /* synthetic */ Object payload;

    /**
     * Takes the integer before the payload; otherwise identical to the next constructor, so
     * callers can use either argument order.
     */
    public /* synthetic */ UploadTask(Object owner, int value, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.payload = payload;
    }

    /**
     * Same fields as the previous constructor, with payload and integer in the opposite order.
     */
    public /* synthetic */ UploadTask(Object owner, Object payload, int value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Builds the upload-screen refresh (mode 5), with the fragment as owner and the context as
     * payload.
     */
    public UploadTask(int name, Context context, UploadFragment fragment) {
        this.mode = 5;
        this.value = name;
        this.owner = fragment;
        this.payload = context;
    }

    @Override
    public final void run() {
        // Every branch runs inside this try so that checked exceptions, such as
        // InterruptedException from the sleeps in mode 7, can be rethrown without a throws clause.
        try {
            switch (this.mode) {
                case 0:
                    CaptureCallbackWrapper captureWrapper = (CaptureCallbackWrapper) this.owner;
                    // Forwards a camera sequence abort to the wrapped callback, passing value as
                    // the sequence id.
                    captureWrapper.captureCallback.onCaptureSequenceAborted((CameraCaptureSession) this.payload, this.value);
                    return;
                case 1:
                    DeviceStateCallbackWrapper deviceWrapper = (DeviceStateCallbackWrapper) this.owner;
                    // Forwards a camera device error to the wrapped state callback, passing value
                    // as the error code.
                    deviceWrapper.stateCallback.onError((CameraDevice) this.payload, this.value);
                    return;
                case 2:
                    ((ResultHost) this.owner).target.dispatch(this.value, this.payload);
                    return;
                case 3:
                    ((ResultDispatcher) this.owner).dispatch(this.value, this.payload);
                    return;
                case 4:
                    TextView textView = (TextView) this.owner;
                    ProgressBar progressBar = (ProgressBar) this.payload;
                    // Example: value 42 shows "42%" and moves the bar to 42. No clamping is done
                    // here, so the caller must supply a value in the bar's range.
                    textView.setText(this.value + "%");
                    progressBar.setProgress(this.value);
                    return;
                case 5:
                    UploadFragment this$0 = (UploadFragment) this.owner;
                    Context context = (Context) this.payload;
                    // When the count the caller saw differs from the current static list size, a
                    // background refresh task (code 11) is started; the on-screen updates below
                    // still run immediately with the current size.
                    if (this.value != UploadFragment.onlineFaces.size()) {
                        new Thread(new UploadFragmentTask(11, context, this$0)).start();
                    }
                    // Shows the title only when no online faces exist and hides it otherwise;
                    // every binding access is null-checked because the view binding may be gone
                    // when this runs.
                    if (UploadFragment.onlineFaces.isEmpty()) {
                        DashboardBinding dashboardBinding = this$0.binding;
                        View titleText = dashboardBinding != null ? dashboardBinding.titleText : null;
                        if (titleText != null) {
                            titleText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        DashboardBinding dashboardBinding2 = this$0.binding;
                        View titleText2 = dashboardBinding2 != null ? dashboardBinding2.titleText : null;
                        if (titleText2 != null) {
                            titleText2.setVisibility(View.GONE);
                        }
                    }
                    DashboardBinding dashboardBinding3 = this$0.binding;
                    TextView captionText = dashboardBinding3 != null ? dashboardBinding3.captionText : null;
                    if (captionText != null) {
                        captionText.setText(this$0.getString(R.string.synced_online));
                    }
                    DashboardBinding dashboardBinding4 = this$0.binding;
                    TextView subtitleText = dashboardBinding4 != null ? dashboardBinding4.subtitleText : null;
                    if (subtitleText != null) {
                        // Shows the current number of online faces, for example "7" when the list
                        // holds seven items.
                        subtitleText.setText(String.valueOf(UploadFragment.onlineFaces.size()));
                    }
                    DashboardBinding dashboardBinding5 = this$0.binding;
                    View loadingBarOne = dashboardBinding5 != null ? dashboardBinding5.loadingBarOne : null;
                    if (loadingBarOne != null) {
                        // INVISIBLE, unlike GONE, keeps the loading bar's space in the layout.
                        loadingBarOne.setVisibility(View.INVISIBLE);
                    }
                    // A pending verification is resolved against the face list just displayed: on
                    // a hit the flag is cleared, on a miss an alert event is posted and the flag
                    // stays set.
                    if (UploadFragment.verificationPending) {
                        UploadItem uploadItem = UploadFragment.findFaceByMd5(UploadFragment.pendingMd5);
                        if (uploadItem != null) {
                            UploadFragment.verificationPending = false;
                            // The upload and detail screen are triggered only when all three hold:
                            // newVersion at most 51, appSecure set, and the connected device's
                            // name listed in binarySupport. Otherwise the match is consumed
                            // silently. The cast assumes watchState currently holds a DeviceInfo.
                            if (UploadFragment.newVersion <= 51 && UploadFragment.appSecure
                                    && UploadFragment.binarySupport.contains(((DeviceInfo) ForegroundService.watchState.value).name)) {
                                uploadItem.upload(context);
                                this$0.showFaceDetail(0, uploadItem);
                                return;
                            }
                            return;
                        }
                        EventBus eventBus = EventBus.instance;
                        EventType eventType = EventType.EVENT_ALERT;
                        String string = this$0.getString(R.string.watchface_not_found);
                        // The alert is posted with a zero value and the localized not-found text.
                        EventBus.post(new WatchEvent(eventType, true, 0, string, null));
                        return;
                    }
                    return;
                case 6:
                    ForegroundService service = (ForegroundService) this.owner;
                    DbHandler dbHandler = (DbHandler) this.payload;
                    boolean acknowledged = ForegroundService.ackReceived;
                    ForegroundService.sendData(ByteUtils.bytesOf(171, 0, 4, 255, 50, 128, 0), false);
                    Calendar instance = Calendar.getInstance(Locale.getDefault());
                    // Records the current time with type 12 and this task's value, after the
                    // command has been handed to sendData.
                    dbHandler.insertEventValue(instance, 12, this.value);
                    return;
                case 7:
                    // Uploads a list of files to the watch as a strict request/acknowledge
                    // sequence: start packet, then per file a header, data blocks and an end
                    // marker, then a finish packet. After each step, run waits for
                    // ForegroundService.ackReceived. Sleeps block the current thread for the whole
                    // upload. Once failed is set, no further data is sent, but the stop command is
                    // still sent.
                    List<FileContent> face = (List<FileContent>) this.owner;
                    ForegroundService uploadService = (ForegroundService) this.payload;
                    boolean ackState = ForegroundService.ackReceived;
                    // Sum of all file sizes, which goes into the start packet and the progress
                    // divisor. Example: files of 1000 and 2600 bytes give 3600.
                    int total = 0;
                    for (FileContent content : face) {
                        total += content.data.length;
                    }
                    // The total is written as four little-endian bytes. Example: 70000 becomes
                    // 112, 17, 1, 0. Variant 2 puts 0 in one field; every other variant puts 3
                    // there.
                    byte[] start = ByteUtils.bytesOf(4, 0, 11, 0, 0, 0, 7, 0, this.value == 2 ? 0 : 3, 0, 2, total & 255, (total >> 8) & 255, (total >> 16) & 255, (total >> 24) & 255);
                    // Only variant 1 sends these extra commands before the start packet, and only
                    // variant 1 waits for the final acknowledgement and sends the closing commands
                    // at the end. For protocols other than AB_HEADER, the begin command is an
                    // empty array.
                    if (this.value == 1) {
                        ForegroundService.sendData(ByteUtils.bytesOf(173, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), false);
                        byte[] beginCommand;
                        switch (BleConfig.protocol) {
                            case AB_HEADER:
                                beginCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 1);
                                break;
                            default:
                                beginCommand = ByteUtils.bytesOf();
                                break;
                        }
                        ForegroundService.sendData(beginCommand, false);
                    }
                    Tracer.trace(new Object[0]);
                    // The single-argument sendData reports success as a boolean; a false result
                    // marks the upload failed, which also skips the wait loop below.
                    boolean failed = !ForegroundService.sendData(start);
                    ByteUtils.dump(start);
                    Tracer.mark();
                    Tracer.mark();
                    // Wait for the watch to acknowledge, giving up after the retry limit.
                    while (!ForegroundService.ackReceived && !failed) {
                        // retryCount is a static shared with ForegroundService and counts polls.
                        // The start packet allows 50 polls two seconds apart (about 100 seconds);
                        // after that, a failure event and an abort command are sent.
                        int retries = ForegroundService.retryCount;
                        if (retries < 50) {
                            retries++;
                            ForegroundService.retryCount = retries;
                        } else {
                            EventBus failureBus = EventBus.instance;
                            EventType failureType = EventType.EVENT_UPLOAD_FAILED;
                            EventBus.post(new WatchEvent(failureType, false, 0, "Upload Failed", null));
                            byte[] abortCommand;
                            switch (BleConfig.protocol) {
                                case AB_HEADER:
                                    abortCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                    break;
                                default:
                                    abortCommand = ByteUtils.bytesOf();
                                    break;
                            }
                            ForegroundService.sendData(abortCommand, false);
                            failed = true;
                        }
                        Thread.sleep(2000L);
                    }
                    // Both shared flags are reset after every wait, so the next step needs a fresh
                    // acknowledgement and gets its own retry budget.
                    ForegroundService.retryCount = 0;
                    ForegroundService.ackReceived = false;
                    int sentChunks = 0;
                    for (FileContent content : face) {
                        // The path is encoded with Encodings.DEFAULT, and its byte length, not its
                        // character count, is used in the header.
                        byte[] pathBytes = content.path.getBytes(Encodings.DEFAULT);
                        byte[] data = content.data;
                        int length = data.length;
                        // Two-byte fields are written low byte first. Example: a 20-byte path
                        // gives 30,0 then 26,0, then the file length in four bytes, then 20,0 and
                        // the path bytes. LogHelper.splitIntoChunks then cuts the header into
                        // packets.
                        ArrayList<byte[]> headerChunks = LogHelper.splitIntoChunks(ByteArrayOps.concat(ByteUtils.bytesOf((pathBytes.length + 10) % 256,
                                (pathBytes.length + 10) / 256, 2, 0, (pathBytes.length + 6) % 256, (pathBytes.length + 6) / 256,
                                length & 255, (length >> 8) & 255, (length >> 16) & 255, (length >> 24) & 255,
                                pathBytes.length % 256, pathBytes.length / 256), pathBytes));
                        // The |= keeps failed true once any chunk send fails; later chunks are
                        // still attempted in the same loop.
                        if (!failed) {
                            for (byte[] chunk : headerChunks) {
                                failed |= !ForegroundService.sendData(chunk);
                            }
                        }
                        // Waits for the header acknowledgement: 10 polls one second apart, then
                        // failure and abort, the same as every later wait.
                        while (!ForegroundService.ackReceived && !failed) {
                            int retries = ForegroundService.retryCount;
                            if (retries < 10) {
                                retries++;
                                ForegroundService.retryCount = retries;
                            } else {
                                EventBus failureBus = EventBus.instance;
                                EventType failureType = EventType.EVENT_UPLOAD_FAILED;
                                EventBus.post(new WatchEvent(failureType, false, 0, "Upload Failed", null));
                                byte[] abortCommand;
                                switch (BleConfig.protocol) {
                                    case AB_HEADER:
                                        abortCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                        break;
                                    default:
                                        abortCommand = ByteUtils.bytesOf();
                                        break;
                                }
                                ForegroundService.sendData(abortCommand, false);
                                failed = true;
                            }
                            Thread.sleep(1000L);
                        }
                        ForegroundService.retryCount = 0;
                        ForegroundService.ackReceived = false;
                        // Split the file content into blocks of at most 1024 bytes.
                        ArrayList<byte[]> blocks = new ArrayList<>();
                        int dataLength = data.length;
                        int blockEnd;
                        // Example: 2500 bytes give blocks of 1024, 1024 and 452. An empty file
                        // gives no blocks, so only its header and end marker are sent.
                        for (int blockStart = 0; blockStart < dataLength; blockStart = blockEnd) {
                            int blockSize = dataLength - blockStart;
                            if (blockSize > 1024) {
                                blockSize = 1024;
                            }
                            blockEnd = blockSize + blockStart;
                            blocks.add(ByteArrayOps.copyRange(blockStart, data, blockEnd));
                        }
                        // Block numbers restart at 1 for each file and are written as two
                        // little-endian bytes, so numbering wraps after 65535 blocks.
                        int blockIndex = 1;
                        for (byte[] block : blocks) {
                            // Each block gets a ten-byte header (lengths block+8 and block+4,
                            // block index, two zero bytes) before being cut into packets.
                            ArrayList<byte[]> packets = LogHelper.splitIntoChunks(ByteArrayOps.concat(ByteUtils.bytesOf((block.length + 8) % 256,
                                    (block.length + 8) / 256, 4, 0, (block.length + 4) % 256, (block.length + 4) / 256,
                                    blockIndex % 256, blockIndex / 256, 0, 0), block));
                            if (!failed) {
                                for (byte[] packet : packets) {
                                    failed |= !ForegroundService.sendData(packet);
                                    sentChunks++;
                                    // Progress counts packets across all files against total/18 in
                                    // integer division. Example: total 3600 gives 200, so packet
                                    // 50 reports 25%. A total under 18 gives a zero divisor, so
                                    // the double result is infinite and clamps to 100%.
                                    double ratio = (double) sentChunks / (total / 18);
                                    if (ratio < 0.0) {
                                        ratio = 0.0;
                                    } else if (ratio > 1.0) {
                                        ratio = 1.0;
                                    }
                                    double percent = ratio * 100;
                                    EventBus progressBus = EventBus.instance;
                                    EventType progressType = EventType.EVENT_PROGRESS;
                                    String path = content.path;
                                    EventBus.post(new WatchEvent(progressType, false, (int) percent, path, null));
                                }
                            }
                            blockIndex++;
                            // Each block needs its own acknowledgement before the next one is
                            // sent.
                            while (!ForegroundService.ackReceived && !failed) {
                                int retries = ForegroundService.retryCount;
                                if (retries < 10) {
                                    retries++;
                                    ForegroundService.retryCount = retries;
                                } else {
                                    EventBus failureBus = EventBus.instance;
                                    EventType failureType = EventType.EVENT_UPLOAD_FAILED;
                                    EventBus.post(new WatchEvent(failureType, false, 0, "Upload Failed", null));
                                    byte[] abortCommand;
                                    switch (BleConfig.protocol) {
                                        case AB_HEADER:
                                            abortCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                            break;
                                        default:
                                            abortCommand = ByteUtils.bytesOf();
                                            break;
                                    }
                                    ForegroundService.sendData(abortCommand, false);
                                    failed = true;
                                }
                                Thread.sleep(1000L);
                            }
                            ForegroundService.retryCount = 0;
                            ForegroundService.ackReceived = false;
                        }
                        // Marks the end of one file; it is acknowledged like a block before the
                        // next file's header.
                        byte[] fileEnd = ByteUtils.bytesOf(4, 0, 4, 0, 6, 0, 0, 0);
                        if (!failed) {
                            failed = !ForegroundService.sendData(fileEnd);
                        }
                        while (!ForegroundService.ackReceived && !failed) {
                            int retries = ForegroundService.retryCount;
                            if (retries < 10) {
                                retries++;
                                ForegroundService.retryCount = retries;
                            } else {
                                EventBus failureBus = EventBus.instance;
                                EventType failureType = EventType.EVENT_UPLOAD_FAILED;
                                EventBus.post(new WatchEvent(failureType, false, 0, "Upload Failed", null));
                                byte[] abortCommand;
                                switch (BleConfig.protocol) {
                                    case AB_HEADER:
                                        abortCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                        break;
                                    default:
                                        abortCommand = ByteUtils.bytesOf();
                                        break;
                                }
                                ForegroundService.sendData(abortCommand, false);
                                failed = true;
                            }
                            Thread.sleep(1000L);
                        }
                        ForegroundService.retryCount = 0;
                        ForegroundService.ackReceived = false;
                    }
                    // Sent once after all files, only if nothing has failed.
                    byte[] finish = ByteUtils.bytesOf(4, 0, 4, 0, 8, 0, 0, 0);
                    if (!failed) {
                        failed = !ForegroundService.sendData(finish);
                    }
                    Tracer.trace(new Object[0]);
                    // For variant 1, the finish acknowledgement is awaited, then the follow-up
                    // commands are sent, including one built from the five faceConfig values held
                    // by ForegroundService.
                    if (this.value == 1) {
                        Tracer.mark();
                        while (!ForegroundService.ackReceived && !failed) {
                            int retries = ForegroundService.retryCount;
                            if (retries < 10) {
                                retries++;
                                ForegroundService.retryCount = retries;
                            } else {
                                EventBus failureBus = EventBus.instance;
                                EventType failureType = EventType.EVENT_UPLOAD_FAILED;
                                EventBus.post(new WatchEvent(failureType, false, 0, "Upload Failed", null));
                                byte[] abortCommand;
                                switch (BleConfig.protocol) {
                                    case AB_HEADER:
                                        abortCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                        break;
                                    default:
                                        abortCommand = ByteUtils.bytesOf();
                                        break;
                                }
                                ForegroundService.sendData(abortCommand, false);
                                failed = true;
                            }
                            Thread.sleep(1000L);
                        }
                        ForegroundService.retryCount = 0;
                        ForegroundService.ackReceived = false;
                        ForegroundService.sendData(ByteUtils.bytesOf(173, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1), false);
                        ForegroundService.sendData(ByteUtils.bytesOf(171, 0, 7, 255, 156, ForegroundService.faceConfig1,
                                ForegroundService.faceConfig2, ForegroundService.faceConfig3, ForegroundService.faceConfig4,
                                ForegroundService.faceConfig5), false);
                        byte[] closeCommand;
                        switch (BleConfig.protocol) {
                            case AB_HEADER:
                                closeCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                                break;
                            default:
                                closeCommand = ByteUtils.bytesOf();
                                break;
                        }
                        ForegroundService.sendData(closeCommand, false);
                    }
                    // The stop command is sent on success and failure alike; for protocols other
                    // than AB_HEADER it is an empty array.
                    byte[] stopCommand;
                    switch (BleConfig.protocol) {
                        case AB_HEADER:
                            stopCommand = ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 0);
                            break;
                        default:
                            stopCommand = ByteUtils.bytesOf();
                            break;
                    }
                    ForegroundService.sendData(stopCommand, false);
                    // Success is posted with value 100 only when every send and acknowledgement
                    // succeeded; failures were already posted inside the wait loops.
                    if (!failed) {
                        EventBus successBus = EventBus.instance;
                        EventType successType = EventType.EVENT_UPLOAD_SUCCESS;
                        EventBus.post(new WatchEvent(successType, true, 100, "file.path", null));
                    }
                    return;
                case 8:
                    GattCallbackHandler gattHandler = (GattCallbackHandler) this.owner;
                    BluetoothGatt gatt = (BluetoothGatt) this.payload;
                    BleManager bleManager = gattHandler.bleManager;
                    // Discovery starts only when value matches the manager's current
                    // connectionCount and it is still connected, so a task queued for an earlier
                    // connection does nothing.
                    if (this.value == bleManager.connectionCount && bleManager.connected) {
                        // Skips discovery while the device reports bond state 11
                        // (BluetoothDevice.BOND_BONDING); the flag is set before discoverServices
                        // so the manager knows a discovery was asked for.
                        if (gatt.getDevice().getBondState() != 11) {
                            bleManager.serviceDiscoveryRequested = true;
                            gatt.discoverServices();
                            return;
                        }
                        return;
                    }
                    return;
                case 9:
                    BleOperation mtuOperation = (MtuOperation) this.owner;
                    BluetoothDevice it = (BluetoothDevice) this.payload;
                    Object mtuCallback = mtuOperation.valueCallback;
                    if (mtuCallback != null) {
                        // Both outcomes only emit a trace; the MTU callback receives nothing from
                        // this branch.
                        switch (((ValueHolder) mtuCallback).value) {
                            case 0:
                                Tracer.trace(new Object[0]);
                                return;
                            default:
                                Tracer.trace(new Object[0]);
                                return;
                        }
                    }
                    return;
                case 10:
                    BleOperation rssiOperation = (RssiOperation) this.owner;
                    BluetoothDevice it2 = (BluetoothDevice) this.payload;
                    // Nothing happens when no callback is registered; otherwise the RSSI is posted
                    // as an event and passed to the listener with TRUE.
                    Object rssiCallback = rssiOperation.valueCallback;
                    if (rssiCallback != null) {
                        Function2 function2 = ((DefaultListenerHolder) rssiCallback).listener;
                        int rssi = this.value;
                        EventBus rssiBus = EventBus.instance;
                        EventType rssiType = EventType.EVENT_RSSI;
                        // String.valueOf turns a null device name into "null", so the event always
                        // carries a string.
                        String name = String.valueOf(it2.getName());
                        EventBus.post(new WatchEvent(rssiType, true, rssi, name, null));
                        function2.invoke(Boolean.TRUE, Integer.valueOf(rssi));
                        Tracer.trace(new Object[0]);
                        return;
                    }
                    return;
                default:
                    // Any mode without its own case passes the device and value to the operation's
                    // failure callback, if one is set.
                    BleOperation bleOperation = (BleOperation) this.owner;
                    BluetoothDevice device = (BluetoothDevice) this.payload;
                    we.d_2 deviceCallback = bleOperation.failCallback;
                    if (deviceCallback != null) {
                        deviceCallback.d(device, this.value);
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached. It exists only so the
            // compiler sees the catch block end abruptly.
            throw UploadTask.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable (such as InterruptedException from Thread.sleep) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
