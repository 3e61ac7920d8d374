package df;

import androidx.recyclerview.widget.DiffUtil;

import diff.DiffCallback;

/**
 * Short-named helpers. d() computes the changes between the two lists of a diff callback
 * (DiffUtil.calculateDiff, with move detection).
 */
public final class a_2 {
    private a_2() {
    }

    public static c3.l_2 d(DiffCallback callback) {
        return new c3.l_2(DiffUtil.calculateDiff(callback, true));
    }

    /** The text encrypted for the app's cache files (*.cje), as DeviceListener.decrypt reads it. */
    public static byte[] n(String text) {
        return DeviceListener.encrypt(text);
    }

    /** Rethrows the failure a resumed coroutine step carries (Kotlin's Result.throwOnFailure). */
    public static void w0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The initial capacity of a hash map or set meant to hold this many entries. */
    public static int X(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** The handler as an object of the interface (a proxy), or null without a handler. */
    public static Object f(Class<?> type, java.lang.reflect.InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** All lines a reader gives, up to its end (readLines). */
    public static java.util.List<String> j0(java.io.Reader reader) {
        return kotlin.io.TextStreamsKt.readLines(reader);
    }
}
