package z;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch under its short name: u(scope, context or null, block, defaults mask);
 * n gives a lifecycle owner's scope; A reads a long column of a document.
 */
public final class d_2 {
    private d_2() {
    }

    /** The coroutine scope tied to owner's lifecycle (lifecycleScope). */
    public static androidx.lifecycle.LifecycleCoroutineScope n(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static Job u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * A long column of a document (such as "_size"), read through the content resolver;
     * defaultValue when the document, the row or the value is missing or the query fails.
     */
    public static long A(android.content.Context context, android.net.Uri uri, String column, long defaultValue) {
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // Falls through to the default, as DocumentFile's own queries do.
        }
        return defaultValue;
    }

    /**
     * The last element of the progression from start to end by step (Kotlin's
     * getProgressionLastElement): 0, 60, 15 gives 60; 0, 50, 15 gives 45.
     */
    public static int q(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
