/*
 * Provides two-argument operations used as fold and combine steps over coroutine context elements
 * and store messages. There is one shared static instance per index, and invoke switches on that
 * index. Indexes 3 and 4 fold an element into an accumulated ContextSet through foldElement. The
 * other indexes join element strings, count elements, return one argument unchanged, or fail a
 * pending update. Instances hold no state beyond index, so the constants can be shared.
 */
package app.dashboard;

import java.util.concurrent.CancellationException;

import coroutines.CombinedContextSet;
import coroutines.ContextElement;
import coroutines.ContextSet;
import coroutines.EmptyContext;
import coroutines.Interceptor;
import deferred.CompletableResult;
import kotlin.jvm.functions.Function2;
import lambdas.FunctionBase;
import logging.LoggerHolder;
import app.logging.LogHelper;
import scopes.ContextState;
import app.logging.Logger2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContextOps extends FunctionBase implements Function2 {

    public static final ContextOps ERROR_HANDLER = new ContextOps(0);
    public static final ContextOps NOOP_UPDATE = new ContextOps(1);
    public static final ContextOps STRING_JOIN = new ContextOps(2);
    public static final ContextOps CONTEXT_MINUS = new ContextOps(3);
    public static final ContextOps CONTEXT_PLUS = new ContextOps(4);
    public static final ContextOps BOOL_ACCEPT = new ContextOps(5);
    public static final ContextOps INCREMENT = new ContextOps(6);
    public static final ContextOps SECOND_VALUE = new ContextOps(7);
    public static final ContextOps DISCARD = new ContextOps(8);
    public static final ContextOps PICK_SECOND = new ContextOps(9);
    /**
     * Fixed at construction. Values 0 to 8 have their own cases; any other value, such as
     * PICK_SECOND's 9, reaches the default, which returns the first argument.
     */
    public final int index;

    public ContextOps(int i) {
        super(2);
        this.index = i;
    }

    /**
     * Index 3 rebuilds the context by hand; every other index, including CONTEXT_PLUS, falls to
     * acc.plus(element).
     */
    public final ContextSet foldElement(ContextElement element, ContextSet acc) {
        ContextSet result = element;
        switch (this.index) {
            case 3:
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key first means the new element replaces any existing
                // element with the same key. If nothing else remains, the element alone is the
                // result.
                ContextSet minusKey = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (minusKey != empty) {
                    // Keep the interceptor as the outermost element of the combined context
                    LogHelper logHelper = LogHelper.INSTANCE_A;
                    Interceptor interceptor = (Interceptor) minusKey.get(logHelper);
                    if (interceptor == null) {
                        result = new CombinedContextSet(element, minusKey);
                    } else {
                        ContextSet minusKey2 = minusKey.minusKey(logHelper);
                        if (minusKey2 == empty) {
                            result = new CombinedContextSet(interceptor, element);
                        } else {
                            result = new CombinedContextSet(interceptor, new CombinedContextSet(element, minusKey2));
                        }
                    }
                }
                return result;
            default:
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                StoreMessage message = (StoreMessage) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only SuspendRunner messages carry a completion to fail; other message types are
                // ignored.
                if (message instanceof SuspendRunner) {
                    SuspendRunner suspendRunner = (SuspendRunner) message;
                    // A null cause still has to complete the pending result with an error, so a
                    // CancellationException is supplied.
                    if (th == null) {
                        th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    ((CompletableResult) suspendRunner.completion).completeWithError(th);
                }
                return unit;
            case 1:
                ((Boolean) obj).booleanValue();
                ((Number) obj2).intValue();

                LoggerHolder.logger.getClass();
                Logger2.log(new Object[0]);

                return unit;
            case 2:
                String str = (String) obj;
                ContextElement element = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins element strings with ", ". Joining "" and A gives "A", and then "A" and B
                // gives "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 3:
                ContextSet acc = (ContextSet) obj;
                return foldElement((ContextElement) obj2, acc);
            case 4:
                ContextSet acc2 = (ContextSet) obj;
                return foldElement((ContextElement) obj2, acc2);
            case 5:
                // Returns the boolean unchanged; the cast of the second argument still throws if
                // it is not a ContextElement.
                boolean booleanValue = (Boolean) obj;
                ContextElement element2 = (ContextElement) obj2;
                return booleanValue;
            case 6:
                int intValue = ((Number) obj).intValue();
                ContextElement element3 = (ContextElement) obj2;
                // Counts elements: an accumulator of 2 becomes 3.
                return Integer.valueOf(intValue + 1);
            case 7:
                ContextElement element4 = (ContextElement) obj2;
                // Returns the first argument and ignores the element.
                return obj;
            case 8:
                com.google.android.gms.internal.firebase_auth_api.a_2.v(obj);
                ContextElement element5 = (ContextElement) obj2;
                return null;
            default:
                ContextState state = (ContextState) obj;
                ContextElement element6 = (ContextElement) obj2;
                return state;
        }
    }
}
