/*
 * Declares the paged comments endpoint and builds a Retrofit client that returns responses as
 * RxJava Singles parsed by Gson.
 */
package com.valratra.n18file.chatroom

import com.valratra.n18file.network.ServerOverrideInterceptor
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface NetworkService {

    @GET("api/v1/comments/2")
    fun getData(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<DataPojo>

    companion object {
        fun getService(): NetworkService {
            // Each call builds a new Retrofit and OkHttp client, and every request goes through
            // ServerOverrideInterceptor.
            return Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .client(OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(NetworkService::class.java)
        }
    }
}
