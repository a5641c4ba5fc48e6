package com.valratra.n18file.chatbox

import io.reactivex.Single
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
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service::class.java)
        }
    }
}
