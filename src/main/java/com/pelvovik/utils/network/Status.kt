/*
 * Names the three states an ApiResponse can be built in.
 */
package com.pelvovik.utils.network

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
