/*
 * Sends a byte array as a run of packets through ForegroundService.sendData: one packet per full
 * block, plus a tail packet when tailSize is nonzero. Each packet starts from a five-value header
 * built by WatchUtilsKt.toByteArray, whose last value is the block number. Each data byte is then
 * passed with the packet to ie.i_2.X, and the result replaces the packet. Bytes 1 and 2 are
 * rewritten afterwards with the finished length. mode chooses the first header byte of full-block
 * packets: 203 for mode 0 and 175 for anything else. The tail packet always starts with 175.
 */
package app.chronos.support;

import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.services.ForegroundService;

import kotlin.jvm.functions.Function0;

import app.logging.Logger2;
import kotlin.jvm.internal.Lambda;

import logging.LoggerHolder;

/**
 * Passes arity 0 to Lambda because invoke takes no arguments.
 */
public final class PacketSender extends Lambda implements Function0 {
        public final int mode;
        public final int blockCount;
        public final int blockSize;
        public final byte[] data;
        public final ForegroundService service;
        public final int tailSize;

        public PacketSender(int blockCount, int blockSize, byte[] data, ForegroundService service, int tailSize, int mode) {
            super(0);
            this.mode = mode;
            this.blockCount = blockCount;
            this.blockSize = blockSize;
            this.data = data;
            this.service = service;
            this.tailSize = tailSize;
        }

        /**
         * data must hold at least blockCount * blockSize + tailSize bytes, or the copying loops
         * throw ArrayIndexOutOfBoundsException.
         */
        public final void send() {
            int mode = this.mode;
            int tailSize = this.tailSize;
            int blockCount = this.blockCount;
            int blockSize = this.blockSize;
            ForegroundService service = this.service;
            byte[] data = this.data;
            switch (mode) {
                case 0:
                    for (int block = 0; block < blockCount; block++) {
                        // The 2, 2 placeholders are overwritten below once the packet's final
                        // length is known.
                        byte[] packet = WatchUtilsKt.toByteArray(203, 2, 2, 0, block);
                        for (int offset = 0; offset < blockSize; offset++) {
                            packet = ie.i_2.X(data[block * blockSize + offset], packet);
                        }
                        // Bytes 1 and 2 carry the total packet length
                        packet[1] = (byte) (packet.length / 256);
                        // The length counts the header too. For example, 5 header bytes plus 300
                        // data bytes gives 305, stored as 1 and 49.
                        packet[2] = (byte) (packet.length % 256);
                        Logger2 logger2 = LoggerHolder.logger;
                        WatchUtilsKt.formatBytes(packet);
                        Object[] logArgs = new Object[0];
                        logger2.getClass();
                        Logger2.debug(logArgs);
                        boolean processing = ForegroundService.processing;
                        service.getClass();
                        ForegroundService.sendData(packet, false);
                    }

                    // The tail packet carries the next block number after the last full block, so
                    // its data starts right after the full blocks.
                    if (tailSize != 0) {
                        byte[] packet = WatchUtilsKt.toByteArray(175, 0, 0, 0, blockCount);
                        for (int offset = 0; offset < tailSize; offset++) {
                            packet = ie.i_2.X(data[blockCount * blockSize + offset], packet);
                        }
                        packet[1] = (byte) (packet.length / 256);
                        packet[2] = (byte) (packet.length % 256);
                        Logger2 logger2 = LoggerHolder.logger;
                        WatchUtilsKt.formatBytes(packet);
                        Object[] logArgs = new Object[0];
                        logger2.getClass();
                        Logger2.debug(logArgs);
                        boolean processing = ForegroundService.processing;
                        service.getClass();
                        ForegroundService.sendData(packet, false);
                    }
                    return;
                default:
                    // This matches mode 0 except that full blocks also start with 175, so every
                    // packet in this mode shares one first byte.
                    for (int block = 0; block < blockCount; block++) {
                        byte[] packet = WatchUtilsKt.toByteArray(175, 2, 2, 0, block);
                        for (int offset = 0; offset < blockSize; offset++) {
                            packet = ie.i_2.X(data[block * blockSize + offset], packet);
                        }
                        packet[1] = (byte) (packet.length / 256);
                        packet[2] = (byte) (packet.length % 256);
                        Logger2 logger2 = LoggerHolder.logger;
                        WatchUtilsKt.formatBytes(packet);
                        Object[] logArgs = new Object[0];
                        logger2.getClass();
                        Logger2.debug(logArgs);
                        boolean processing = ForegroundService.processing;
                        service.getClass();
                        ForegroundService.sendData(packet, false);
                    }

                    if (tailSize != 0) {
                        byte[] packet = WatchUtilsKt.toByteArray(175, 0, 0, 0, blockCount);
                        for (int offset = 0; offset < tailSize; offset++) {
                            packet = ie.i_2.X(data[blockCount * blockSize + offset], packet);
                        }
                        packet[1] = (byte) (packet.length / 256);
                        packet[2] = (byte) (packet.length % 256);
                        Logger2 logger2 = LoggerHolder.logger;
                        WatchUtilsKt.formatBytes(packet);
                        Object[] logArgs = new Object[0];
                        logger2.getClass();
                        Logger2.debug(logArgs);
                        boolean processing = ForegroundService.processing;
                        service.getClass();
                        ForegroundService.sendData(packet, false);
                    }
                    return;
            }

        }

        /**
         * Both branches call send the same way, so mode affects only the packet bytes and not
         * whether sending happens.
         */
        @Override
    public final Object invoke() {
            Object unit = kotlin.Unit.INSTANCE;
            switch (mode) {
                case 0:
                    this.send();
                    return unit;
                default:
                    this.send();
                    return unit;
            }
        }
}
