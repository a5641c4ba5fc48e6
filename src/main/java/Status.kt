/**
 * States an ApiResponse can carry: in progress, succeeded, or failed.
 */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
