package sd;

import kotlin.coroutines.CoroutineContext;

/** The short name for the key of a coroutine context element (CoroutineContext.Key). */
public interface g_2 extends CoroutineContext.Key<f_2> {
}
