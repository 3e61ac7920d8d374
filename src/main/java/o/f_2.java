package o;

import java.util.Map;

/** A map that can be walked while entries are added (the observers of an invalidation tracker). */
public final class f_2 {
    private final Map<Object, Object> map;

    public f_2(Map<Object, Object> map) {
        this.map = map;
    }

    public e_2 iterator() {
        return new e_2(map.entrySet().iterator());
    }

    public Map<Object, Object> map() {
        return map;
    }
}
