/*
 * Splits a byte array into fixed-size blocks and sends each block as its own packet through
 * ForegroundService.sendData. Packet numbering starts at an offset computed from the whole array's
 * length, so that this run continues an index sequence. Each packet begins with a four-value
 * header (174, payload length plus 2, index high part, index low part). Each data byte is then
 * passed with the packet to ie.i_2.X, and the result replaces the packet. After blockCount full
 * blocks, one shorter packet carries tailSize bytes when tailSize is nonzero.
 */
package app.chronos.support;

import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.services.ForegroundService;

import kotlin.jvm.functions.Function0;

import app.logging.Logger2;
import kotlin.jvm.internal.Lambda;

import logging.LoggerHolder;

public final class BlockSender extends Lambda implements Function0 {
    public final byte[] data;
    public final int blockSize;
    public final int blockStride;
    public final byte[] header;
    public final int blockCount;
    public final ForegroundService service;
    public final int tailSize;

    public BlockSender(byte[] data, int blockSize, int blockStride, byte[] header, int blockCount, ForegroundService service, int tailSize) {
        super(0);
        this.data = data;
        this.blockSize = blockSize;
        this.blockStride = blockStride;
        this.header = header;
        this.blockCount = blockCount;
        this.service = service;
        this.tailSize = tailSize;
    }

    @Override
    public final Object invoke() {
        byte[] data = this.data;
        double length = data.length;
        int blockSize = this.blockSize;
        // The division is done in double so that a partial final block rounds up instead of
        // truncating. For example, 100 bytes with blockSize 16 gives ceil(6.25) = 7, and with
        // blockStride 3 the first index is 21.
        int startIndex = (int) (Math.ceil(length / blockSize) * this.blockStride);
        Logger2 logger2 = LoggerHolder.logger;
        WatchUtilsKt.formatBytes(this.header);
        Object[] logArgs = new Object[0];
        logger2.getClass();
        Logger2.warn(logArgs);
        ForegroundService service = this.service;
        int blockCount = this.blockCount;

        // Block index reads data from index * blockSize, so data must hold at least blockCount *
        // blockSize bytes or the inner loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < blockCount; index++) {
            // Packet header: command 174, payload length + 2, then the packet index in base 256
            int packetIndex = startIndex + index;
            // For example, packetIndex 300 becomes the header values 1 and 44.
            byte[] packet = WatchUtilsKt.toByteArray(new int[]{174, blockSize + 2, packetIndex / 256, packetIndex % 256});

            for (int offset = 0; offset < blockSize; offset++) {
                packet = ie.i_2.X(data[index * blockSize + offset], packet);
            }

            boolean processing = ForegroundService.processing;
            service.getClass();
            ForegroundService.sendData(packet, false);
        }

        int tailSize = this.tailSize;
        // The tail packet takes the next index after the last full block and reads tailSize bytes
        // starting right after the full blocks. With tailSize 0 no tail packet is sent.
        if (tailSize != 0) {
            int packetIndex = startIndex + blockCount;
            byte[] packet = WatchUtilsKt.toByteArray(new int[]{174, tailSize + 2, packetIndex / 256, packetIndex % 256});

            for (int offset = 0; offset < tailSize; offset++) {
                packet = ie.i_2.X(data[blockCount * blockSize + offset], packet);
            }

            boolean processing = ForegroundService.processing;
            service.getClass();
            ForegroundService.sendData(packet, false);
        }

        // Function0 must return an object, so the Kotlin Unit singleton is returned.
        return kotlin.Unit.INSTANCE;
    }
}
