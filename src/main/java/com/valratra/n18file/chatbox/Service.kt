/*
 * Retrofit interface for the paged chats endpoint: getData sends page and pageSize as query
 * parameters and returns a Single of ChatListDataPojo parsed by Gson. getService builds a new
 * Retrofit instance on every call, using an OkHttp client that carries ServerOverrideInterceptor
 * and the RxJava2 call adapter that supports the Single return type.
 */
package com.valratra.n18file.chatbox

import com.valratra.n18file.network.ServerOverrideInterceptor
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Service {

    @GET("api/v1/chats")
    fun getData(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ChatListDataPojo>

    companion object {
        fun getService(): Service {
            return Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .client(OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service::class.java)
        }
    }
}
