package oe;

import kotlin.coroutines.CoroutineContext;

/** The short name for a flow's safe collector: b the context it collects in. */
public final class f_2 {
    public final CoroutineContext b;

    public f_2(CoroutineContext b) {
        this.b = b;
    }
}
