package w;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply on this device; a() gives the one of a class, or null. */
public final class k_2 {
    public static final List<Object> quirks = new ArrayList<>();

    private k_2() {
    }

    public static Object a(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
