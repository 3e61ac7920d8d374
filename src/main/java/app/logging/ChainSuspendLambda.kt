/*
 * When invoked, reads the controller's store at that moment and passes its entries and the held
 * entry to LogWriter.write.
 */
package app.logging

import kotlinx.coroutines.CoroutineScope

class ChainSuspendLambda(
    private val controller: LogController,
    private val entry: LogEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = controller.store
        LogWriter.write(store.entries, entry)
    }
}
