package app.devices;

import logging.LoggerHolder;

/**
 * Byte helpers for watch commands: byte arrays from int values (each taken as its low byte), the
 * payload decoding of WatchUtilsKt, and a hex dump to the log.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] byteArrayOfInts(int... values) {
        return WatchUtilsKt.toByteArray(values);
    }

    public static byte[] toBytes(int... values) {
        return WatchUtilsKt.toByteArray(values);
    }

    public static byte[] bytesOf(int... values) {
        return WatchUtilsKt.toByteArray(values);
    }

    public static byte[] decodePayload(byte[] input) {
        return WatchUtilsKt.decodePayload(input);
    }

    /** Logs the bytes as space-separated hex, e.g. "AB 00 04". */
    public static String dump(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b & 0xFF));
        }
        String text = builder.toString();
        LoggerHolder.debug(text);
        return text;
    }
}
