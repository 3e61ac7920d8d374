package hex;

/** Formats bytes for the log as upper-case hex pairs joined by dashes, e.g. "AB-00-04". */
public final class HexLogger {
    private HexLogger() {
    }

    public static String toHex(byte[] value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length * 3);
        for (int i = 0; i < value.length; i++) {
            if (i > 0) {
                builder.append('-');
            }
            builder.append(String.format("%02X", value[i] & 0xff));
        }
        return builder.toString();
    }
}
