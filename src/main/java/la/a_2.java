package la;

import java.util.LinkedHashMap;
import java.util.Map;

import ta.t_2;

/** A set of writes at several paths (CompoundWrite under its short name). */
public final class a_2 {
    public final Map<g_2, t_2> a;

    private a_2(Map<g_2, t_2> writes) {
        this.a = writes;
    }

    public static a_2 h(Map<g_2, t_2> writes) {
        return new a_2(new LinkedHashMap<>(writes));
    }
}
