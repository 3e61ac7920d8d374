package sd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The short name for Kotlin's Continuation: what a suspended step resumes with its result. */
public interface d_2 extends Continuation<Object> {

    /** c itself when it already is a d_2, else a d_2 that hands everything on to c. */
    @SuppressWarnings("unchecked")
    static d_2 of(Continuation<?> c) {
        if (c == null || c instanceof d_2) {
            return (d_2) c;
        }
        Continuation<Object> target = (Continuation<Object>) c;
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
