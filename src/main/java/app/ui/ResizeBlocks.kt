package app.ui

import android.content.Context
import android.widget.TextView
import app.watchface.BinaryFace
import app.watchface.ComparisonState
import com.cyrevia.chronos.fragments.UploadFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The blocks that ActionClickListener launches for the upload dialog's resize steps: each runs
// its suspend function (ResizeUploadCoroutine.kt, PythonResizeCoroutine.kt) with the arguments in
// the order the caller gives them. The last constructor argument is the launcher's continuation
// slot; it is always null.

/** Resizes the chosen face's image with the Python "resize" module and uploads it. */
class ResizeUploadCoroutine(
    private val context: Context,
    private val fragment: UploadFragment,
    private val imageEntry: BinaryFace,
    private val statusText: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resizeUpload(context, fragment, imageEntry, statusText)
    }
}

/** Resizes a face file whose header asks for another size, with the Python "resize" module. */
class PythonResizeCoroutine(
    private val context: Context,
    private val fragment: UploadFragment,
    private val bin: BinaryFace,
    private val state: ComparisonState,
    private val view: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pythonResizeCoroutine(context, fragment, bin, state, view)
    }
}
