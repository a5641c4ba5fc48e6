/*
 * The three states an ApiResponse can report for a request.
 */
package com.valratra.n18file.network

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
