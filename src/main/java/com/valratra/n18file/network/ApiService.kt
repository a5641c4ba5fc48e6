/*
 * Declares the app's HTTP endpoints for Retrofit and builds the client that runs them. Almost
 * every method takes the full path through @Url, so a relative value resolves against the base URL
 * and an absolute one replaces it. Responses come back as raw Gson JsonElement trees or model
 * classes, wrapped in RxJava 2 Observable or Single, or returned directly from suspend functions.
 * Each request passes ServiceInterceptor, then the header logger, then ServerOverrideInterceptor,
 * in the order they are added.
 */
package com.valratra.n18file.network

import com.google.gson.JsonElement
import com.valratra.n18file.chatbox.ChatListDataPojo
import com.valratra.n18file.chatroom.SubmitChatMessage
import com.valratra.n18file.editProfile.OnUpdateDetailsPojo
import com.valratra.n18file.editProfile.ResetPasswordPojo
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.DeletePhotoGallery
import com.valratra.n18file.hyperlocal.model.ProcessMediaBulletinModel
import com.valratra.n18file.hyperlocal.model.ProcessMultipleMediaBulletinModel
import com.valratra.n18file.hyperlocal.model.SubmitPostBulletinModel
import com.valratra.n18file.preview.model.DeleteMediaModel
import com.valratra.n18file.preview.model.LiveUPostStreamModel
import com.valratra.n18file.preview.model.SubmitPostModel
import com.valratra.n18file.preview.model.SubmitPostNewSuccessModel
import com.valratra.n18file.preview.model.SubmitPostSuccessModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateYtStatusModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * This generic GET is used by both ViewModels; a non-2xx answer reaches onError as an
     * HttpException from the Rx adapter.
     */
    @GET
    fun getData(@Url url: String): Observable<JsonElement>

    @GET
    fun getmsgList(@Url url:String):Single<JsonElement>
    @GET
    fun dashboard(@Url url:String):Observable<JsonElement>

    @GET
    fun faqlist(@Url url: String): Observable<JsonElement>

    @GET
    fun applyFilter(@Url url: String): Observable<JsonElement>

    @GET
    fun dashboardTab(@Url url: String): Observable<JsonElement>

    @GET
    fun hitBulletinEditApi(@Url url: String): Observable<JsonElement>

    @GET
    fun getBulletinData(@Url url: String): Observable<JsonElement>

    @GET
    fun sendNotificationRegistarionId(@Url url: String): Observable<String>
    /**
     * The No-Authentication header makes ServiceInterceptor add no bearer token; email and
     * password go as form fields, while employee is appended to the query string.
     */
    @FormUrlEncoded
    @Headers("No-Authentication: true")
    @POST
    fun login(@Url url: String, @Field("email") email:String,@Field("password") password:String,@Query("employee") employee:Int): Observable<JsonElement>

    @GET
    fun logoutApi(@Url url: String): Single<JsonElement>

    @GET
    fun hitGetRejectList(@Url url: String): Observable<JsonElement>

    @GET
    fun hitGetStateDistrictListApi(@Url url: String): Observable<JsonElement>

    @GET
    fun hitGetDueListApi(@Url url: String): Observable<JsonElement>

    /**
     * Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST
    fun updateNotificationRegistarionId(@Url url: String, @FieldMap map:HashMap<String,String>): Single<JsonElement>

    /**
     * The suspend variant returns the whole Response, so HTTP error codes arrive as an
     * unsuccessful Response instead of an exception, while network failures still throw.
     */
    @POST
    suspend fun cmsCategory(@Url url: String): Response<JsonElement>
    @POST
    fun mediadraftpost(@Url url: String?,@Body body: SubmitPostSuccessModel?): Single<JsonElement>
    @POST
    fun mediadraftnewpost(@Url url: String?,@Body body: SubmitPostNewSuccessModel?): Single<JsonElement>
    @FormUrlEncoded
    @POST
    suspend fun cmsCategoryMultipleStates(@Url url: String,@Field("state") state:String): Response<JsonElement>

    @GET
    fun hitBulletinGetEditLockApi(@Url url: String): Observable<JsonElement>

    @FormUrlEncoded
    @POST
    fun hitEditLock(@Url url: String, @Field("editlock_datetime") editLockDatetime:String): Single<JsonElement>

    @GET
    fun hitGetReporterName(@Url url: String):Observable<JsonElement>

    @POST
    fun hitDeleteMedia(@Url url: String,@Body body: DeleteMediaModel):Single<JsonElement>
    @GET
    fun userDetails(@Url url: String):Single<JsonElement>

    @POST
    fun updateDetails(@Url url: String,@Body body: OnUpdateDetailsPojo): Single<JsonElement>

    @POST
    fun resetPassword(@Url url: String,@Body body: ResetPasswordPojo): Single<JsonElement>

    @GET
    fun auditloglist(@Url url: String): Observable<JsonElement>
    @GET
    fun getUpdate(@Url url: String): Observable<JsonElement>
    /**
     * The caller's header map is added on top of the No-Authentication marker, so this request
     * also goes out without a bearer token.
     */
    @GET
    @Headers("No-Authentication: true")
    fun getConfigData(@HeaderMap headers: Map<String, String>, @Url url: String): Observable<JsonElement>
    @GET
    fun getSidebarData(@Url url: String):Observable<JsonElement>
    @GET
    fun getHomeFragmentData(@Url url: String):Observable<JsonElement>
    @POST
    fun message(@Url url: String, @Body body: SubmitChatMessage):Single<JsonElement>

      /**
       * This overloads the one-argument getData by arity; page and pageSize are added as query
       * parameters, and Gson decodes the body straight into ChatListDataPojo.
       */
      @GET
      fun getData(@Url url: String?,@Query("page") page: Int,@Query("pageSize") size: Int): Single<ChatListDataPojo>
    @POST
     fun postLiveUStreaming(@Url url: String?,@Body postModelSubmit: LiveUPostStreamModel?) : Single<JsonElement>
    @POST
    fun submitPost(@Url url: String?,@Body postModelSubmit: SubmitPostModel?) : Observable<JsonElement>
    @POST
    fun submitSuccessPost(@Url url: String?,@Body postModelSubmitSuccess: SubmitSuccessModel?) : Observable<JsonElement>

    @POST
     fun submitSuccessBulletin(@Url url: String?,@Body postModelSubmitBulletin: SubmitPostBulletinModel?) : Observable<JsonElement>

    @FormUrlEncoded
    @POST
    fun submitBulletin(@Url url: String?,@FieldMap fields: HashMap<String, String>?) : Observable<JsonElement>

    /**
     * The list is serialised as a JSON array body.
     */
    @POST
    fun submitSuccessBulletinPh(@Url url: String,@Body body: ArrayList<AlbumStory>): Observable<JsonElement>

    @POST
    fun hitUpdateStatus(@Url url: String,@Body body: UpdateStatusModel): Single<JsonElement>

    @POST
    fun hitUpdateYtStatus(@Url url: String,@Body body: UpdateYtStatusModel): Single<JsonElement>

    @POST
    fun multiMediaBulletinPost(@Url url: String,@Body body: ProcessMultipleMediaBulletinModel): Single<JsonElement>

    @POST
    fun mediabulletinpost(@Url url: String?,@Body body: ProcessMediaBulletinModel?): Single<JsonElement>

    @POST
    fun resendToYt(@Url url: String?) : Single<JsonElement>

    @POST
    fun hitDeletePhotoGallery(@Url url: String,@Body body: DeletePhotoGallery):Single<JsonElement>


    @DELETE
    fun applyDelete(@Url url: String): Observable<JsonElement>

    companion object {

        // Builds a fresh OkHttpClient and Retrofit instance on every call, so each caller, such as
        // each ViewModel, holds its own client with its own connection pool.
        fun getApiService(): ApiService {
            val interceptor = HttpLoggingInterceptor()
            // The HEADERS level logs request and response lines and headers, but never bodies.
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // keep the bearer token out of the HTTP log
            interceptor.redactHeader("Authorization")

            // Application interceptors run in the order they are added, so the logger sees the
            // Authorization header that ServiceInterceptor has just added, which is why that
            // header is redacted above. Each timeout is five minutes, so a stalled connect, read
            // or write fails only after that long.
            val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(ServiceInterceptor())
                .addInterceptor(interceptor)
                .addInterceptor(ServerOverrideInterceptor())
                .readTimeout(5L, TimeUnit.MINUTES)
                .writeTimeout(5L, TimeUnit.MINUTES)
                .connectTimeout(5L, TimeUnit.MINUTES)

            val client = okHttpClientBuilder.build()

            // RxJava2CallAdapterFactory.create() runs calls synchronously on the subscribing
            // thread, which is why callers add subscribeOn(Schedulers.io()).
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.example/api/v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            // Retrofit checks each annotated method when it is first used, not here.
            return retrofit.create(ApiService::class.java)
        }
    }
}
