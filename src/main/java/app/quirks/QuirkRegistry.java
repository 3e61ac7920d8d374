package app.quirks;

import java.util.ArrayList;
import java.util.List;

/** The device quirks in force; none unless registered. */
public final class QuirkRegistry {
    public static final List<Object> quirks = new ArrayList<>();

    private QuirkRegistry() {
    }

    public static void register(Object quirk) {
        quirks.add(quirk);
    }

    /** The first registered quirk of the type, or null. */
    public static <T> T find(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
