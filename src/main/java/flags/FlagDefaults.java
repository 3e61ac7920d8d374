package flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The flags that have default values; read before a flag value is supplied. */
public final class FlagDefaults {
    public static final List values = Collections.synchronizedList(new ArrayList());

    private FlagDefaults() {
    }
}
