package prefs;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the state of a stored key (slot 0 the universal key, 1 the watch's own key, as PrefsUtil
 * stores them): whether it is switched on and whether it is still within its period.
 */
public final class PrefsReader {

    /** A stored key's state. */
    public static final class State {
        public final boolean enabled;
        public final long issuedAt;
        public final long period;

        public State(boolean enabled, long issuedAt, long period) {
            this.enabled = enabled;
            this.issuedAt = issuedAt;
            this.period = period;
        }

        /** True while the key is within its period: issued, and less than period ms ago. */
        public boolean isAvailable() {
            return issuedAt > 0 && System.currentTimeMillis() - issuedAt < period;
        }
    }

    private PrefsReader() {
    }

    public static State readState(Context context, int index) {
        String json = PrefsUtil.readKeyOptions(context, index);
        if (json == null) {
            return new State(false, 0L, 0L);
        }
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        boolean enabled = read(object, "enabled") != null && read(object, "enabled").getAsBoolean();
        long issuedAt = longOf(object, "issuedAt", "timestamp");
        long period = longOf(object, "period", "duration");
        return new State(enabled, issuedAt, period);
    }

    private static JsonElement read(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    private static long longOf(JsonObject object, String name, String otherName) {
        JsonElement value = read(object, name);
        if (value == null) {
            value = read(object, otherName);
        }
        return value == null ? 0L : value.getAsLong();
    }
}
