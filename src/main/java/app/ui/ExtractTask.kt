package app.ui

import android.content.Context
import com.cyrevia.chronos.fragments.ExtractFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that the extract screen's rebuild button launches (ClickDispatcher kind 4): it patches
 * the entries of the face named name (the selected file without ".bin") and shows the rebuild
 * result (showRebuildDialog). The last constructor argument is the launcher's continuation slot;
 * it is always null.
 */
class ExtractTask(
    private val fragment: ExtractFragment,
    private val context: Context,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showRebuildDialog(fragment, context, name)
    }
}
