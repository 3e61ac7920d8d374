package gf;

import n6.o_2;

/** Holds the shared logger instance, a. */
public final class a_2 {
    public static final o_2 a = new o_2();

    private a_2() {
    }
}
