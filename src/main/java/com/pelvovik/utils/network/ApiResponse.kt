/*
 * Holds a network call's state from the companion factories: loading carries nothing, success only
 * its JSON data, error only its Throwable, the other field staying null.
 */
package com.pelvovik.utils.network

import com.google.gson.JsonElement

class ApiResponse(
    val status: Status,
    val data: JsonElement?,
    val error: Throwable?
)
{

    companion object {

        fun loading(): ApiResponse {
            return ApiResponse(Status.LOADING,null,null)
        }

        fun success(data: JsonElement): ApiResponse {
            return ApiResponse(Status.SUCCESS,data, null)
        }

        fun error(error: Throwable): ApiResponse {
            return ApiResponse(Status.ERROR,null, error)
        }
    }

}
