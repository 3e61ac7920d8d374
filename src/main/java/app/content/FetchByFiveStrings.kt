/*
 * Sends the five strings to the service's matching suspend call and passes its result to the
 * callback, or null when any Exception is thrown.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder

suspend fun fetchByFiveStrings(
    service: PageService,
    type: String,
    user_id: String,
    post_id: String,
    data: String,
    token: String,
    callback: (HttpResult?) -> Unit
) {
    try {
        val response = service.fetchByFiveStrings(
            type = type,
            user_id = user_id,
            post_id = post_id,
            data = data,
            token = token
        )
        LoggerHolder.logger.log()
        callback(response)
    } catch (e: Exception) {
        e.toString()
        LoggerHolder.logger.log()
        // Callers see a failure only as null, because the exception is not passed on.
        callback(null)
    }
}
