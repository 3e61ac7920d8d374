package c0;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin library helpers under their short names: a(context) a coroutine scope, d(elements) an
 * ArrayList, S(file) a file's bytes, Z(file) a file's text, J(elements) a list, k0(start, end) the
 * ints start until end, e0(progression, step) the progression by step.
 */
public final class q_2 {
    private q_2() {
    }

    /** A coroutine scope over context (with its own job). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Writes bytes to file, replacing what it held (writeBytes). */
    public static void m0(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /** A new ArrayList holding the given elements in order (arrayListOf). */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> d(T... elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }

    /** A fixed-size list of the elements (listOf). */
    @SafeVarargs
    public static <T> java.util.List<T> J(T... elements) {
        return java.util.Arrays.asList(elements);
    }

    /** The ints from start up to but not including end (until); empty when end <= start. */
    public static fe.f_2 k0(int start, int end) {
        return new fe.f_2(start, end - 1);
    }

    /** The same progression moving by step (step); step must be positive. */
    public static fe.d_2 e0(fe.d_2 progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new fe.d_2(progression.a, progression.b, progression.c > 0 ? step : -step);
    }

    /** The whole file's bytes. */
    public static byte[] S(File file) {
        return FilesKt.readBytes(file);
    }

    /** The whole file read as UTF-8 text. */
    public static String Z(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** Writes text to the file as UTF-8, replacing what it held (writeText). */
    public static void r0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** A priority node for the path's value (PriorityUtilities under this short name); null gives none. */
    public static ta.t_2 P(la.g_2 path, Object value) {
        return new ta.t_2(value, null);
    }
}
