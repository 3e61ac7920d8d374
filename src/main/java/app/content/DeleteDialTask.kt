package app.content

import app.converters.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.LoggerHolder

/**
 * Removes one of the developer's published dials (by md5) from the dials server, as the block of
 * a launched coroutine. The callback gets the reply, or null when the call throws; the exception
 * is not passed on. The last constructor argument is the launcher's continuation slot (null).
 */
class DeleteDialTask(
    private val api: DialApi,
    private val token: String,
    private val username: String,
    private val watch: String,
    private val name: String,
    private val md5: String,
    private val callback: (HttpResult?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            api.deleteDial(token, username, watch, name, md5)
        } catch (e: Exception) {
            LoggerHolder.debug(e.toString())
            null
        }
        callback(response)
    }
}
