package androidx.camera.extensions.internal.sessionprocessor;

import android.util.Log;

import app.converters.SuspendContinuation;
import kotlin.KotlinNothingValueException;
import kotlin.coroutines.Continuation;
import okio.RealBufferedSource;
import okio.Source;

/**
 * Short-named helpers the code shares: CameraX-style logging by tag (d debug, u info, v warn,
 * e and f error), okio's buffer(source) as c, and s, the suspend function that rethrows an
 * exception from a coroutine.
 */
public final class f_2 {

    /** Logs the baseline profile installer's results (ProfileInstaller's LOG_DIAGNOSTICS). */
    public static final androidx.appcompat.widget.f1_2 b =
            (code, data) -> Log.d("ProfileInstaller", "result " + code + (data == null ? "" : " " + data));

    private f_2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void u(String tag, String message) {
        Log.i(tag, message);
    }

    public static void u(String tag, String message, Throwable t) {
        Log.i(tag, message, t);
    }

    public static void v(String tag, String message) {
        Log.w(tag, message);
    }

    public static void v(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void f(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** okio's Source.buffer(). */
    public static RealBufferedSource c(Source source) {
        return new RealBufferedSource(source);
    }

    /**
     * Throws the exception from inside a coroutine. Called again with null when its continuation
     * resumes: the failure it was resumed with is thrown then.
     */
    public static Object s(Exception exception, Continuation continuation) {
        if (exception != null) {
            throw sneaky(exception);
        }
        kotlin.ResultKt.throwOnFailure(((SuspendContinuation) continuation).result);
        throw new KotlinNothingValueException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
