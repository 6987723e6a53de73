package app.store

/**
 * State holding the exception that was raised while reading the data.
 *
 * @param readException exception caught while reading.
 */
class ReadFailure(val readException: Throwable, code: Int) : DataState(code)
