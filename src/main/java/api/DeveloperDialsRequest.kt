package api

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.converters.HttpResult
import logging.LoggerHolder

/**
 * Fetches a developer's dials from the dials server (ApiService.developerDials) as the block of a
 * launched coroutine. The callback gets the reply as an HttpResult (its body JSON
 * {"success": true, "data": [...]}), or null when the call fails; the exception is not passed on.
 */
class DeveloperDialsRequest(
    private val service: ApiService,
    private val token: String,
    private val author: String,
    private val callback: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: HttpResult? = try {
            val reply = service.developerDials(token, author)
            HttpResult(reply.raw(), reply.body())
        } catch (e: Exception) {
            LoggerHolder.debug(e.toString())
            null
        }
        @Suppress("UNCHECKED_CAST")
        (callback as? Function1<Any?, Any?>)?.invoke(result)
    }
}
