package la;

import java.util.HashMap;
import java.util.List;

/**
 * The registrations to remove together (ZombieEventManager under its short name): b the one
 * instance, a the registrations grouped by registration; read and changed while holding a.
 */
public final class p0_2 {
    public static final p0_2 b = new p0_2();

    public final HashMap<e_2, List<e_2>> a = new HashMap<>();

    private p0_2() {
    }
}
