/*
 * Has the same shape as fetchByTwoStringsA but goes through the service's fetchByTwoStringsE; the
 * callback gets the result, or null after a caught Exception.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder

suspend fun fetchByTwoStringsE(
    service: PageService,
    table: String,
    token: String,
    callback: (HttpResult?) -> Unit
) {
    try {
        val response = service.fetchByTwoStringsE(
            table = table,
            token = token
        )
        LoggerHolder.logger.log()
        callback(response)
    } catch (e: Exception) {
        e.toString()
        LoggerHolder.logger.log()
        callback(null)
    }
}
