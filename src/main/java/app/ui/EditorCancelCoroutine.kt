/*
 * Loads a BitmapHolder on the IO dispatcher through EditorBitmapLoader and applies it to the given
 * face. On cancellation it shows the cancelled text instead, and the logger is flushed on both
 * paths.
 */
package app.ui

import app.editor.holder.TaggedHolder
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.EditorFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder

suspend fun editorCancelCoroutine(face: TaggedHolder, fragment: EditorFragment) {
    try {
        val holder = withContext(Dispatchers.IO) {
            // The result is cast to BitmapHolder, and a ClassCastException here is not caught
            // below.
            EditorBitmapLoader(fragment, null).invokeSuspend(Unit) as app.devices.BitmapHolder
        }
        face.applyFaceEdit(holder)
        LoggerHolder.logger.flush()
    } catch (e: CancellationException) {
        fragment.binding?.subtitleText?.text = fragment.getString(R.string.editor_cancelled)
        LoggerHolder.logger.flush()
    }
}
