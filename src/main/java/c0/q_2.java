package c0;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin library helpers under their short names: a(context) a coroutine scope, d(elements) an
 * ArrayList, Z(file) a file's text.
 */
public final class q_2 {
    private q_2() {
    }

    /** A coroutine scope over context (with its own job). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A new ArrayList holding the given elements in order (arrayListOf). */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> d(T... elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }

    /** The whole file read as UTF-8 text. */
    public static String Z(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
