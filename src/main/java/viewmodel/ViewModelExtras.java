package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory, by key. */
public final class ViewModelExtras {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
