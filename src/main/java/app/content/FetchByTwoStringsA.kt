/*
 * Passes table and token to the service's fetchByTwoStringsA and hands the result to the callback,
 * or null once any Exception is caught.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder

suspend fun fetchByTwoStringsA(
    service: PageService,
    table: String,
    token: String,
    callback: (HttpResult?) -> Unit
) {
    try {
        val response = service.fetchByTwoStringsA(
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
