package formatting;

import java.util.Locale;

/**
 * Turns text into a Bluetooth address "AA:BB:CC:DD:EE:FF": twelve hex digits, with or without
 * ':' or '-' between pairs, any case. Anything else gives null.
 */
public final class MacFormatter {
    private MacFormatter() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String hex = text.trim().replace(":", "").replace("-", "").toUpperCase(Locale.US);
        if (!hex.matches("[0-9A-F]{12}")) {
            return null;
        }
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                address.append(':');
            }
            address.append(hex, i, i + 2);
        }
        return address.toString();
    }
}
