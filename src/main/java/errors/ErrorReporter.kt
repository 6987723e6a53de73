package errors

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The application's RxJava error handler: an error no subscriber could take (RxJavaPlugins' undeliverable errors) is
 * logged instead of crashing the app.
 */
class ErrorReporter(private val context: Context) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Undeliverable RxJava error")
    }
}
