/*
 * Wraps a request outcome as a status plus either a JSON payload or an error; each factory fills
 * only the field matching its status.
 */
import com.google.gson.JsonElement

class ApiResponse(val status: Status, val data: JsonElement?, val error: Throwable?) {

    companion object {
        fun loading(): ApiResponse {
            return ApiResponse(Status.LOADING, null, null)
        }

        fun success(data: JsonElement): ApiResponse {
            return ApiResponse(Status.SUCCESS, data, null)
        }

        fun error(error: Throwable): ApiResponse {
            return ApiResponse(Status.ERROR, null, error)
        }
    }
}
