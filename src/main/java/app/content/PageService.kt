package app.content

import app.converters.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The dials server's API (Retrofit; built by ApiClient on api.DialsServer.baseUrl()). Every call
 * sends the stored token as authorization and answers the whole reply as an HttpResult (status and
 * body, whatever the status); replies are JSON {"success": ..., "data": [...]}. It also carries
 * api.ApiService's and DialApi's calls, so the one service ApiClient builds serves those callers
 * too.
 */
interface PageService : api.ApiService, DialApi {

    /** The signed-in developer's own record. */
    @GET("api/developer/me")
    suspend fun fetchByOneString(
        @Header("Authorization") token: String
    ): HttpResult

    /** Every row of one of the server's tables. */
    @GET("api/{table}")
    suspend fun fetchByTwoStringsA(
        @Path("table") table: String,
        @Header("Authorization") token: String
    ): HttpResult

    /** One published dial's details (name, size, downloads, ...) by its md5. */
    @GET("api/dials")
    suspend fun fetchByTwoStringsE(
        @Query("md5") table: String,
        @Header("Authorization") token: String
    ): HttpResult

    /** Whether a user may publish dials from this watch: the developer lookup. */
    @GET("api/developer")
    suspend fun fetchByThreeStrings(
        @Query("username") type: String,
        @Query("watch") table: String,
        @Header("Authorization") token: String
    ): HttpResult

    /** Posts one record (a report, a rating...) of the given kind about a dial. */
    @FormUrlEncoded
    @POST("api/{type}")
    suspend fun fetchByFiveStrings(
        @Path("type") type: String,
        @Field("user_id") user_id: String,
        @Field("post_id") post_id: String,
        @Field("data") data: String,
        @Header("Authorization") token: String
    ): HttpResult

    /**
     * Publishes a dial: its preview image and binary as file parts, then name, description,
     * author, width, height, watch, mode and version as plain parts.
     */
    @Multipart
    @POST("api/dials/upload")
    suspend fun uploadMultipart(
        @Header("Authorization") token: String,
        @Part video: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        @Part("name") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("author") languageTag: RequestBody,
        @Part("width") student: RequestBody,
        @Part("height") date: RequestBody,
        @Part("watch") time: RequestBody,
        @Part("mode") body: RequestBody,
        @Part("version") category: RequestBody
    ): HttpResult
}
