package qb;

import java.util.HashSet;
import java.util.Set;

/**
 * The library versions registered at run time (GlobalLibraryVersionRegistrar under its short
 * name): b the one instance (made on first use), a the versions.
 */
public final class c_2 {
    public static volatile c_2 b;

    public final Set<a_2> a = new HashSet<>();

    /** kind picks the variant; 0, the registrar, is the only one made. */
    public c_2(int kind) {
    }
}
