/*
 * Adapts a Play services task success listener to a Kotlin one-argument function, passing the
 * task's result straight to it and discarding the function's return value. Every branch of the
 * switch, default included, makes the same call, so kind changes nothing about behaviour and only
 * tells instances apart.
 */
package app.chronos.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements OnSuccessListener<Object> {
    /**
     * Receives each success result. It is never null-checked here, so a null callback throws
     * NullPointerException on the first success.
     */
    public final Function1 callback;
    public final int kind;

    public SuccessCallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The result is forwarded exactly as received, including null, with no cast or check.
     */
    @Override public final void onSuccess(Object obj) {
        switch (kind) {
            case 0: callback.invoke(obj); return;
            case 1: callback.invoke(obj); return;
            case 2: callback.invoke(obj); return;
            case 3: callback.invoke(obj); return;
            case 4: callback.invoke(obj); return;
            case 5: callback.invoke(obj); return;
            case 6: callback.invoke(obj); return;
            case 7: callback.invoke(obj); return;
            case 8: callback.invoke(obj); return;
            case 9: callback.invoke(obj); return;
            case 10: callback.invoke(obj); return;
            case 11: callback.invoke(obj); return;
            case 12: callback.invoke(obj); return;
            case 13: callback.invoke(obj); return;
            case 14: callback.invoke(obj); return;
            case 15: callback.invoke(obj); return;
            case 16: callback.invoke(obj); return;
            case 17: callback.invoke(obj); return;
            case 18: callback.invoke(obj); return;
            case 19: callback.invoke(obj); return;
            case 20: callback.invoke(obj); return;
            case 21: callback.invoke(obj); return;
            case 22: callback.invoke(obj); return;
            case 23: callback.invoke(obj); return;
            case 24: callback.invoke(obj); return;
            default: callback.invoke(obj); return;
        }
    }
}
