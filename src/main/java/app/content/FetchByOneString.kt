/*
 * Calls the service's token-only fetch and hands its result to the callback, or null when any
 * Exception is caught.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder

suspend fun fetchByOneString(
    service: PageService,
    token: String,
    callback: (HttpResult?) -> Unit
) {
    // Unlike the other fetches, this one also logs before the request is made.
    LoggerHolder.logger.log()
    try {
        val response = service.fetchByOneString(token = token)
        LoggerHolder.logger.log()
        callback(response)
    } catch (e: Exception) {
        e.toString()
        LoggerHolder.logger.log()
        callback(null)
    }
}
