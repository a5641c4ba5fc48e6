/*
 * Adds a bearer token from stored preferences to each outgoing request that is not marked
 * No-Authentication, then passes the request on. Any failure further along the chain is rethrown
 * as an IOException with a readable message.
 */
package com.valratra.n18file.network

import android.util.Log

import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.utils.PreferenceHelper

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http2.ConnectionShutdownException

class ServiceInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        try {
            // Only the header's presence is checked, so any value of it skips the token.
            if (request.header("No-Authentication") == null) {
                val token = "Bearer " +
                        PreferenceHelper(DigitalFirstApplication.applicationContext()).getString(
                            "accesstoken")
                val requestBuilder = request.newBuilder()
                    .addHeader("Authorization", token)
                request = requestBuilder.build()

                if(request.body !=null) {
                    // log the request line and body size, not the body content
                    Log.e("!!!Request", "${request.method} ${request.url} (${request.body?.contentLength()} bytes)")
                }
            }

            // The try also covers proceed, so timeouts and DNS errors from later interceptors and
            // from the network are caught below.
            return chain.proceed(request)
        }
        catch (e: Exception) {
            e.printStackTrace()
            // replace the failure by a user-facing message
            val message = when (e) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Please check your internet"
                is ConnectionShutdownException -> "Timeout - Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                else -> e.message.toString()
            }
            // Rethrowing as IOException keeps the failure on OkHttp's normal error path, so Rx
            // subscribers get it in onError; a null message becomes the text "null".
            throw IOException(message)
        }
    }
}
