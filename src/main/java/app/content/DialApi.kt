package app.content

import app.converters.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The dials server's call that removes a developer's published dial (Retrofit; PageService, the
 * service ApiClient builds, carries it). The reply is answered as an HttpResult whatever its status.
 */
interface DialApi {

    @FormUrlEncoded
    @POST("api/dials/delete")
    suspend fun deleteDial(
        @Header("Authorization") token: String,
        @Field("username") username: String,
        @Field("watch") watch: String,
        @Field("name") name: String,
        @Field("md5") md5: String
    ): HttpResult
}
