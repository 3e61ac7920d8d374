package la;

import java.util.Collections;
import java.util.List;

/** The user's writes (WriteTree under its short name): a the visible ones; a(path, ...) the complete cache at a path. */
public final class o0_2 {
    public a_2 a = a_2.h(Collections.emptyMap());

    /**
     * The node at path seen with the visible writes laid over serverCache (null: none known);
     * null when neither gives a complete node. Every write is visible here, so writeIdsToExclude
     * and includeHiddenWrites change nothing.
     */
    public ta.t_2 a(g_2 path, ta.t_2 serverCache, List<Long> writeIdsToExclude, boolean includeHiddenWrites) {
        ta.t_2 shadowing = a.l(path);
        if (shadowing != null) {
            return shadowing;
        }
        a_2 below = a.g(path);
        if (below.a.isEmpty()) {
            return serverCache;
        }
        if (serverCache == null && below.a.a == null) {
            return null;
        }
        return below.d(serverCache != null ? serverCache : ta.k_2.e);
    }
}
