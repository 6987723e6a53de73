package logging

import timber.log.Timber

/**
 * The app's log: every call goes to Timber at the level its name gives.
 */
object Logger {

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun d(error: Throwable) = Timber.d(error)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(tag: String, message: String) = Timber.tag(tag).d(message)

    @JvmStatic
    fun e(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun e(error: Throwable, message: String) = Timber.e(error, message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun error(error: Throwable, message: String) = Timber.e(error, message)

    @JvmStatic
    fun exception(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun logError(error: Throwable) = Timber.e(error)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun logInfo(message: String) = Timber.i(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(tag: String, message: String) = Timber.tag(tag).d(message)

    @JvmStatic
    fun logMessageToCrashlytics(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)
}
