/*
 * Reacts to one upload acknowledgement from the watch on behalf of ForegroundService, whose static
 * fields hold all shared upload state: the handler and pending timeout, the uploading flag,
 * lastIndex and repeatCount for counting retries, and the packet and chunk sizes. Each run decodes
 * a block index and a done flag from the EventData, then resends, gives up, or finishes. Results
 * reach the rest of the app as WatchEvent posts on EventBus and, for some protocol modes, as
 * commands sent through ForegroundService.sendData.
 */
package app.chronos.support;

import packets.EventData;

import android.content.Context;
import android.os.Handler;

import com.cyrevia.chronos.services.ForegroundService;

import d0.Checksum;
import app.devices.WatchUtilsKt;

import events.EventBus;

import java.util.Collection;

import n6.o_2;

import app.protocol.BarcodeProtocol;

import app.ble.WearfitBleManager;

import tasks.TimeoutRunnable;

import app.watchface.EventType;
import app.watchface.WatchEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one block acknowledgement from the watch. Actions 0 and 1 resend through sendBlock, and
 * any other value cuts and sends the firmware block itself. Every path
 * cancels the pending timeout, resends a block that is not done, and reports failure after
 * repeated acknowledgements of the same index.
 */
public final class UploadCompletionTask implements Runnable {
    /**
     * Fixed at construction; any value other than 0 and 1 takes the branch that slices the
     * firmware here.
     */
    public final int action;
    /**
     * The acknowledgement packet; a null is caught only when run() starts, not in the constructor.
     */
    public final EventData data;
    public final ForegroundService service;

    public UploadCompletionTask(EventData data, ForegroundService service, int action) {
        this.action = action;
        this.data = data;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                boolean done;
                ForegroundService foregroundService = service;
                EventData received = data;
                boolean running = ForegroundService.running;
                // Null data or a null service throws here, before any shared state is touched.
                Intrinsics.checkNotNullParameter(received, "$data");
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                Byte high = received.b(2);
                // A null value here throws and ends the run before the timeout is cancelled or any
                // shared field changes.
                Intrinsics.checkNotNull(high);
                byte byteValue = high;
                kotlin.text.Regex defaults = WatchUtilsKt.macPattern;
                // Bytes 2-3 carry the acknowledged block index, byte 4 the completion flag
                int index = (byteValue & 0xff) * 256
                        + (com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 3) & 0xff);
                // Both bytes are masked with 0xff, so a negative Java byte counts as 0 to 255:
                // high 1 and low 44 give 300, and high -1 and low 44 give 255*256+44 = 65324. Only
                // a flag of exactly 1 marks the upload done; 0 or any other value means the block
                // is not done.
                if ((com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 4) & 0xff) == 1) {
                    done = true;
                } else {
                    done = false;
                }
                // handler and timeoutRunnable must be set before the first acknowledgement; if
                // either is null, the else branches below throw
                // UninitializedPropertyAccessException and nothing else runs.
                Handler handler = ForegroundService.handler;
                if (handler != null) {
                    TimeoutRunnable timeout = ForegroundService.timeoutRunnable;
                    if (timeout != null) {
                        // Removes the timeout armed for this block so it cannot fire once its
                        // acknowledgement has arrived; this happens for done and not-done
                        // acknowledgements alike.
                        handler.removeCallbacks(timeout);
                        // Cleared on every acknowledgement before the outcome is checked,
                        // including on the done path.
                        ForegroundService.uploading = false;
                        if (!done) {
                            o_2 logger = gf.a_2.a;
                            Object[] logArgs = new Object[0];
                            logger.getClass();
                            o_2.w(logArgs);
                            // Consecutive not-done acknowledgements for one index count up, and a
                            // different index resets the count to 0. E.g. acknowledgements for
                            // block 7 after block 6: counts 0, 1, 2, 3 and 4 each resend, and the
                            // sixth acknowledgement in a row reaches 5 and fails.
                            if (ForegroundService.lastIndex == index) {
                                ForegroundService.repeatCount++;
                            } else {
                                ForegroundService.repeatCount = 0;
                            }
                            ForegroundService.lastIndex = index;
                            int repeats = ForegroundService.repeatCount;
                            if (repeats < 5) {
                                // From the third not-done acknowledgement of block 0 in a row
                                // (count 2, 3 or 4), packetSize drops to 1280, retryCount becomes
                                // 14, and the mode command ending in 1 goes out before the same
                                // block is resent.
                                if (repeats > 1 && index == 0) {
                                    ForegroundService.packetSize = 1280;
                                    ForegroundService.retryCount = 14;
                                    BarcodeProtocol protocol = WearfitBleManager.mode;
                                    Intrinsics.checkNotNullParameter(protocol, "proto");
                                    byte[] command;
                                    // The Kotlin enum mapping is indexed by the protocol's
                                    // ordinal; only modes that map to 1 get the seven-value
                                    // command, and every other mode gets toByteArray() called with
                                    // no values.
                                    switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                        case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                                        default -> command = WatchUtilsKt.toByteArray();
                                    }
                                    ForegroundService.sendData(command, false);
                                }
                                // Runs for every count below 5, whether or not the block-0 change
                                // above fired.
                                foregroundService.sendBlock(foregroundService.getAppContext(), index);
                            } else {
                                Object bus = EventBus.INSTANCE;
                                // The failure event always carries index 0 and false, whichever
                                // block failed; the mode command that follows ends in 0 rather
                                // than 1.
                                EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_FAILED, false, 0, "Upload Failed", null));
                                BarcodeProtocol protocol = WearfitBleManager.mode;
                                Intrinsics.checkNotNullParameter(protocol, "proto");
                                byte[] command;
                                switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                    case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 0);
                                    default -> command = WatchUtilsKt.toByteArray();
                                }
                                ForegroundService.sendData(command, false);
                            }
                        } else {
                            o_2 logger = gf.a_2.a;
                            Object[] logArgs = new Object[0];
                            logger.getClass();
                            o_2.w(logArgs);
                            // Progress is set to 100 through both service helpers before the
                            // success event, which carries the final acknowledged index.
                            ForegroundService.showProgressNotification(foregroundService.getAppContext(), "Finishing up", 100);
                            ForegroundService.updateProgress(foregroundService.getAppContext(), 100);
                            Object bus = EventBus.INSTANCE;
                            EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_SUCCESS, true, index, "Background Upload Complete", null));
                            // new Handler() binds to the calling thread's Looper, so this run must
                            // happen on a thread with a Looper or the constructor throws. After
                            // 5000 ms, ForegroundServiceTask action 4 falls into its default
                            // branch and cancels notification 263241730.
                            new Handler().postDelayed(new ForegroundServiceTask(foregroundService, 4), 5000);
                            // Carries ForegroundService's hour, minute, second, day and month as
                            // they stand when the acknowledgement arrives, each passed to
                            // toByteArray as an int.
                            ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 7, 255, 156, ForegroundService.hour, ForegroundService.minute, ForegroundService.second, ForegroundService.day, ForegroundService.month), false);
                            BarcodeProtocol protocol = WearfitBleManager.mode;
                            Intrinsics.checkNotNullParameter(protocol, "proto");
                            byte[] command;
                            switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 0);
                                default -> command = WatchUtilsKt.toByteArray();
                            }
                            // The closing mode command ends in 0, the same value the failure path
                            // sends.
                            ForegroundService.sendData(command, false);
                        }
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("runnable");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
            // Same flow as action 0, except that it logs before the handler check, sets chunkSize
            // to 23 when stuck on block 0, resends through sendBlock, and sends no 156
            // command on success.
            case 1 -> {
                boolean done;
                ForegroundService foregroundService = service;
                EventData received = data;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(received, "$data");
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                Byte high = received.b(2);
                Intrinsics.checkNotNull(high);
                byte byteValue = high;
                kotlin.text.Regex defaults = WatchUtilsKt.macPattern;
                int index = (byteValue & 0xff) * 256
                        + (com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 3) & 0xff);
                if ((com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 4) & 0xff) == 1) {
                    done = true;
                } else {
                    done = false;
                }
                // Logs for every acknowledgement here, before the handler check, so the log runs
                // even when the handler is missing.
                o_2 logger = gf.a_2.a;
                Object[] logArgs = new Object[0];
                logger.getClass();
                o_2.w(logArgs);
                Handler handler = ForegroundService.handler;
                if (handler != null) {
                    TimeoutRunnable timeout = ForegroundService.timeoutRunnable;
                    if (timeout != null) {
                        handler.removeCallbacks(timeout);
                        ForegroundService.uploading = false;
                        if (!done) {
                            if (ForegroundService.lastIndex == index) {
                                ForegroundService.repeatCount++;
                            } else {
                                ForegroundService.repeatCount = 0;
                            }
                            ForegroundService.lastIndex = index;
                            int repeats = ForegroundService.repeatCount;
                            if (repeats < 5) {
                                if (repeats > 1 && index == 0) {
                                    // Unlike action 0, only chunkSize changes; packetSize and
                                    // retryCount keep their values.
                                    ForegroundService.chunkSize = 23;
                                    BarcodeProtocol protocol = WearfitBleManager.mode;
                                    Intrinsics.checkNotNullParameter(protocol, "proto");
                                    byte[] command;
                                    switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                        case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                                        default -> command = WatchUtilsKt.toByteArray();
                                    }
                                    ForegroundService.sendData(command, false);
                                }
                                foregroundService.sendBlock(foregroundService.getAppContext(), index);
                            } else {
                                Object bus = EventBus.INSTANCE;
                                EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_FAILED, false, 0, "Upload Failed", null));
                                BarcodeProtocol protocol = WearfitBleManager.mode;
                                Intrinsics.checkNotNullParameter(protocol, "proto");
                                byte[] command;
                                switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                    case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 0);
                                    default -> command = WatchUtilsKt.toByteArray();
                                }
                                ForegroundService.sendData(command, false);
                            }
                        } else {
                            ForegroundService.showProgressNotification(foregroundService.getAppContext(), "Finishing up", 100);
                            ForegroundService.updateProgress(foregroundService.getAppContext(), 100);
                            Object bus = EventBus.INSTANCE;
                            // The message differs from action 0's; the index again carries the
                            // final acknowledged block.
                            EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_SUCCESS, true, index, "Binary Upload Complete", null));
                            // Action 3 reaches the same cancel of notification 263241730 as
                            // actions 2 and 4.
                            new Handler().postDelayed(new ForegroundServiceTask(foregroundService, 3), 5000);
                            BarcodeProtocol protocol = WearfitBleManager.mode;
                            Intrinsics.checkNotNullParameter(protocol, "proto");
                            byte[] command;
                            switch (BarcodeProtocol.WhenMappings.$EnumSwitchMapping$0[protocol.ordinal()]) {
                                case 1 -> command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 0);
                                default -> command = WatchUtilsKt.toByteArray();
                            }
                            // Sent after the delayed task is scheduled; the mode command ends in
                            // 0, as on failure.
                            ForegroundService.sendData(command, false);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("runnable");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
            default -> {
                boolean done;
                ForegroundService foregroundService = service;
                EventData received = data;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(received, "$data");
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                Byte high = received.b(2);
                Intrinsics.checkNotNull(high);
                byte byteValue = high;
                kotlin.text.Regex defaults = WatchUtilsKt.macPattern;
                int index = (byteValue & 0xff) * 256
                        + (com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 3) & 0xff);
                if ((com.google.android.gms.internal.firebase_auth_api.a_2.e(received, 4) & 0xff) == 1) {
                    done = true;
                } else {
                    done = false;
                }
                o_2 logger = gf.a_2.a;
                Object[] logArgs = new Object[0];
                logger.getClass();
                // As in action 1, the log runs before the handler check.
                o_2.w(logArgs);
                Handler handler = ForegroundService.handler;
                if (handler != null) {
                    TimeoutRunnable timeout = ForegroundService.timeoutRunnable;
                    if (timeout != null) {
                        handler.removeCallbacks(timeout);
                        ForegroundService.uploading = false;
                        if (!done) {
                            if (ForegroundService.lastIndex == index) {
                                ForegroundService.repeatCount++;
                            } else {
                                ForegroundService.repeatCount = 0;
                            }
                            ForegroundService.lastIndex = index;
                            if (ForegroundService.repeatCount < 5) {
                                Context appContext = foregroundService.getAppContext();
                                byte[] firmware = ForegroundService.firmwareData;
                                int length = firmware.length;
                                // chunkSize must be larger than 8: each payload is chunkSize minus
                                // 8, and a payload of 0 makes the divisions in the PacketSender
                                // arguments throw ArithmeticException. E.g. chunkSize 23 gives
                                // 15-byte payloads.
                                int payloadSize = ForegroundService.chunkSize - 8;
                                int end = 1024 * (index + 1);
                                int lastBlock;
                                // When the block reaches the end of the image, end is clamped to
                                // the length and lastBlock becomes 1. E.g. for a 2500-byte image
                                // at index 2, end 3072 is at least 2500, so end becomes 2500 and
                                // lastBlock 1; at index 1, end 2048 is below 2500 and lastBlock is
                                // 0.
                                if (end >= length) {
                                    end = length;
                                    lastBlock = 1;
                                } else {
                                    lastBlock = 0;
                                }
                                // Cut the requested 1 KiB block out of the firmware image
                                byte[] block = java.util.Arrays.copyOfRange(firmware, index * 1024, end);
                                // index*1024 must not exceed the length: if it does, copyOfRange
                                // throws IllegalArgumentException because from is greater than to,
                                // and if it equals the length the block is empty. In the index 2
                                // example the block is bytes 2048 to 2499, 452 bytes, and ceil is
                                // the block count, 3 for 2500 bytes.
                                double ceil = Math.ceil(((double) length) / 1024.0d);
                                // The checksum covers only this block's bytes, not the header or
                                // the whole image.
                                Checksum checksum = new Checksum();
                                checksum.update(block);
                                // The header reads finish() at index 1 and then index 0. For the
                                // 452-byte block at index 2 of 2500: size bytes 1 and 196, index
                                // bytes 0 and 2, length bytes 0, 0, 9 and 196, and progress
                                // (int)(2/3.0*100) = 66. At chunkSize 23, the PacketSender gets
                                // 452/15 = 30 full payloads and 452%15 = 2 leftover bytes.
                                byte[] finish = checksum.finish();
                                // Block header: size, index, checksum, last-block flag and total length
                                foregroundService.sendPacket(WatchUtilsKt.toByteArray(202, block.length / 256, block.length % 256, index / 256, index % 256, finish[1], finish[0], lastBlock, (length >> 24) & 255, (length >> 16) & 255, (length >> 8) & 255, length & 255), (int) ((float) index / ceil * 100), appContext, new PacketSender(block.length / payloadSize, payloadSize, block, foregroundService, block.length % payloadSize, 0));
                                // Called only on the resend path; the success and failure branches
                                // schedule no further block.
                                ForegroundService.scheduleNextBlock();
                            } else {
                                // This branch sends only the failure event, with no mode command
                                // afterwards.
                                Object bus = EventBus.INSTANCE;
                                EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_FAILED, false, 0, "Upload Failed", null));
                            }
                        } else {
                            ForegroundService.showProgressNotification(foregroundService.getAppContext(), "Finishing up", 100);
                            ForegroundService.updateProgress(foregroundService.getAppContext(), 100);
                            Object bus = EventBus.INSTANCE;
                            EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_SUCCESS, true, index, "Binary Upload Complete", null));
                            // Action 2 cancels notification 263241730 after 5000 ms, like the
                            // other success paths; this branch sends no mode command.
                            new Handler().postDelayed(new ForegroundServiceTask(foregroundService, 2), 5000);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("runnable");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
        }
    }
}
