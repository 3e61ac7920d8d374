package c0;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** File reading and writing (UTF-8 text), ranges, small collection builders and scopes. */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static String readText(File file) throws IOException {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    public static ArrayList<String> readLines(File file) throws IOException {
        return new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    public static void writeText(File file, String text) throws IOException {
        writeBytes(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the text to the stream; the stream stays open. */
    public static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * from up to, not including, to (Kotlin's until): the callers slice byte records with it, e.g.
     * range(4, 24) is the 20 bytes 4..23.
     */
    public static IntRange range(int from, int to) {
        return until(from, to);
    }

    /** from up to, not including, to; empty when to <= from. */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... values) {
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... values) {
        return arrayListOf(values);
    }

    /** The values as a set, in their order. */
    @SafeVarargs
    public static <T> Set<T> register(T... values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }

    /** The values a chart shows, as a list. */
    @SafeVarargs
    public static List<Float> recordValues(Float... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** One value for a donut chart. */
    public static List<Float> toDonutValue(float value) {
        return Collections.singletonList(value);
    }

    public static void addSuppressed(Throwable failure, Throwable suppressed) {
        if (failure != suppressed) {
            failure.addSuppressed(suppressed);
        }
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    /** A new scope running on the context, such as a dispatcher. */
    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return scope(context);
    }
}
