package app.content

import app.converters.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import okhttp3.MultipartBody
import okhttp3.RequestBody

// The blocks that the Java screens launch (z.d_2.u / FloatRoundKt.launch) to make one dials
// server call: each runs its fetch function with its arguments in the order the callers give
// them. The last constructor argument is the launcher's continuation slot; it is always null.

/** One dial's details by md5 (the developer screen's online dial dialog). */
class FetchByTwoStringsE(
    private val service: PageService,
    private val token: String,
    private val md5: String,
    private val callback: (HttpResult?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchByTwoStringsE(service, table = md5, token = token, callback = callback)
    }
}

/** The developer lookup for a username and a watch address. */
class FetchByThreeStrings(
    private val service: PageService,
    private val token: String,
    private val username: String,
    private val watch: String,
    private val callback: (HttpResult?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchByThreeStrings(service, type = username, table = watch, token = token, callback = callback)
    }
}

/** Publishes a dial: image and binary files, then its name, description, author and sizes. */
class UploadMultipart(
    private val service: PageService,
    private val token: String,
    private val image: MultipartBody.Part,
    private val binary: MultipartBody.Part,
    private val name: RequestBody,
    private val description: RequestBody,
    private val author: RequestBody,
    private val width: RequestBody,
    private val height: RequestBody,
    private val watch: RequestBody,
    private val mode: RequestBody,
    private val version: RequestBody,
    private val callback: (HttpResult?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadMultipart(
            service, token, image, binary, name, description, author, width, height, watch, mode,
            version, callback
        )
    }
}
