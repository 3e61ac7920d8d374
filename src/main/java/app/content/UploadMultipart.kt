/*
 * Uploads a video and a thumbnail as multipart parts, along with eight text bodies and a token,
 * through the service, then reports the result to the callback, or null on any caught Exception.
 */
package app.content

import app.converters.HttpResult
import logging.LoggerHolder
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun uploadMultipart(
    service: PageService,
    token: String,
    video: MultipartBody.Part,
    thumbnail: MultipartBody.Part,
    title: RequestBody,
    description: RequestBody,
    languageTag: RequestBody,
    student: RequestBody,
    date: RequestBody,
    time: RequestBody,
    bodyPart: RequestBody,
    category: RequestBody,
    callback: (HttpResult?) -> Unit
) {
    try {
        // bodyPart is sent as the service's body parameter, and every other argument keeps its own
        // name.
        val response = service.uploadMultipart(
            token = token,
            video = video,
            thumbnail = thumbnail,
            title = title,
            description = description,
            languageTag = languageTag,
            student = student,
            date = date,
            time = time,
            body = bodyPart,
            category = category
        )
        LoggerHolder.logger.log()
        callback(response)
    } catch (e: Exception) {
        e.toString()
        LoggerHolder.logger.log()
        // If the callback throws after a success, it is called a second time here with null.
        callback(null)
    }
}
