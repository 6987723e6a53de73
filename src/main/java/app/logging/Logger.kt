package app.logging

import timber.log.Timber

/** The app's log as the page rows call it (BannerHolder: Logger.instance.log): a debug line to Timber. */
class Logger private constructor() {
    fun log(message: String) = Timber.d(message)

    companion object {
        @JvmStatic
        val instance = Logger()
    }
}
