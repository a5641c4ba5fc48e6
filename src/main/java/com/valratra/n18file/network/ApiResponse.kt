/*
 * Wraps a request's state with its JSON payload or its error; the factories set data only on
 * SUCCESS and error only on ERROR.
 */
package com.valratra.n18file.network

import com.google.gson.JsonElement

class ApiResponse(val status: Status, val data: JsonElement?, val extraParam: String, val error: Throwable?) {
    companion object {
        fun loading(): ApiResponse {
            return ApiResponse(Status.LOADING, null, "",null)
        }

        /**
         * extraParam defaults to an empty string.
         */
        fun success(data: JsonElement,extraParam:String=""): ApiResponse {
            return ApiResponse(Status.SUCCESS, data, extraParam,null)
        }

        fun error(error: Throwable): ApiResponse {
            return ApiResponse(Status.ERROR, null, "",error)
        }
    }
}
