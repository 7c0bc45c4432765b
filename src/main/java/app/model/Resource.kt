/*
 * Pairs a Status with optional data and a message; success keeps data, error keeps only a message,
 * and non-error states use an empty message.
 */
package app.model

data class Resource<out T>(val status: Status, val data: T?, val message: String) {
    companion object {
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, "")
        }

        fun <T> error(msg: String = "خطا در برقراری ارتباط با سرور"): Resource<T> {
            return Resource(Status.ERROR, null, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, "")
        }
    }
}
