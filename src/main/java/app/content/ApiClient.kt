package app.content

import api.DialsServer
import app.converters.HttpResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The one Retrofit client of the dials server (base URL api.DialsServer.baseUrl()). Its service
 * is a PageService; calls declared to answer an HttpResult get the status and body of the reply,
 * whatever the status, instead of an exception for a non-2xx reply.
 */
class ApiClient private constructor() {

    val service: PageService = Retrofit.Builder()
        .baseUrl(DialsServer.baseUrl() + "/")
        .addCallAdapterFactory(HttpResultAdapterFactory)
        .build()
        .create(PageService::class.java)

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient =
            instance ?: synchronized(this) { instance ?: ApiClient().also { instance = it } }
    }
}

/** Answers calls of type Call<HttpResult>: the reply's body is read as a plain ResponseBody. */
private object HttpResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        if (getParameterUpperBound(0, returnType) != HttpResult::class.java) return null
        return object : CallAdapter<ResponseBody, Call<HttpResult>> {
            override fun responseType(): Type = ResponseBody::class.java
            override fun adapt(call: Call<ResponseBody>): Call<HttpResult> = HttpResultCall(call)
        }
    }
}

private class HttpResultCall(private val delegate: Call<ResponseBody>) : Call<HttpResult> {

    private fun wrap(response: Response<ResponseBody>): Response<HttpResult> =
        Response.success(HttpResult(response.raw(), response.body() ?: response.errorBody()))

    override fun enqueue(callback: Callback<HttpResult>) {
        delegate.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback.onResponse(this@HttpResultCall, wrap(response))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFailure(this@HttpResultCall, t)
            }
        })
    }

    override fun execute(): Response<HttpResult> = wrap(delegate.execute())
    override fun clone(): Call<HttpResult> = HttpResultCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
