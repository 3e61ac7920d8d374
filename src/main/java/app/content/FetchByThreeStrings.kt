/*
 * Passes type, table and token to the service's three-string fetch and gives the result to the
 * callback, with null standing for a thrown Exception.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder

suspend fun fetchByThreeStrings(
    service: PageService,
    type: String,
    table: String,
    token: String,
    callback: (HttpResult?) -> Unit
) {
    try {
        val response = service.fetchByThreeStrings(
            type = type,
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
