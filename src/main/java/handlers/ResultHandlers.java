package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared result callbacks. viewsHandler takes the snapshot of a dial's view count; the developer
 * dial dialog shows no view count, so the value is only logged.
 */
public final class ResultHandlers {
    public static final Function1 viewsHandler = new Function1() {
        @Override
        public Object invoke(Object snapshot) {
            n6.o_2.r(new Object[]{snapshot instanceof ga.a_2 ? ((ga.a_2) snapshot).d() : snapshot});
            return Unit.INSTANCE;
        }
    };

    private ResultHandlers() {
    }
}
