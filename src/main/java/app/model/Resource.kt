package app.model

data class Resource<out T>(val status: Status2, val data: T?, val message: String) {
    companion object {
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status2.SUCCESS, data, "")
        }

        fun <T> error(msg: String = "خطا در برقراری ارتباط با سرور"): Resource<T> {
            return Resource(Status2.ERROR, null, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status2.LOADING, null, "")
        }
    }
}
