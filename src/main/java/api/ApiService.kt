package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The dials server's API (Retrofit; base URL from api.DialsServer.baseUrl()): one developer's
 * dials as JSON {"data": [dial, ...]}, with the stored token sent as authorization.
 */
interface ApiService {

    @GET("api/dials")
    suspend fun developerDials(
        @Header("Authorization") token: String,
        @Query("author") author: String
    ): retrofit2.Response<ResponseBody>
}
