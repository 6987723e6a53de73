package errors

/** An error to show with its title and message (declared nowhere; written from the favourite showroom search's call): shown as its message. */
class ErrorData(val title: String, message: String?) : Exception(message) {
    companion object {
        fun create(title: String, message: String?) = ErrorData(title, message)
    }
}
