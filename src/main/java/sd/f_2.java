package sd;

import kotlin.coroutines.CoroutineContext;

/** The short name for an element of a coroutine context (CoroutineContext.Element). */
public interface f_2 extends CoroutineContext.Element {
    @Override
    g_2 getKey();
}
