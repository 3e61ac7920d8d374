package app.ui

import android.content.Context
import com.cyrevia.chronos.fragments.ExtractFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that the extract screen's button launches (ClickDispatcher kind 4): the parts of the
 * face named name (the selected file without ".bin") are read from it and listed (ExtractCallback);
 * when modified parts wait in the backup folder, they are patched in and the rebuild result is
 * shown (showRebuildDialog). The last constructor argument is the launcher's continuation slot;
 * it is always null.
 */
class ExtractTask(
    private val fragment: ExtractFragment,
    private val context: Context,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ExtractDataCoroutine(fragment, null).invokeSuspend(Unit)
        ExtractCallback(fragment).onExtracted(null, "$name.bin")
        if (fragment.pngNames.isNotEmpty()) {
            showRebuildDialog(fragment, context, name)
        }
    }
}
