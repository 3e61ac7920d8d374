package be;

import kotlin.jvm.internal.Lambda;

/**
 * The short name for Kotlin's Lambda: the base of a lambda class of the given arity (the number of
 * parameters of its invoke).
 */
public abstract class g_2 extends Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
