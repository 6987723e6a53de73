package sm

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler of the main thread, where a view model's LiveData are set (written from its callers). */
object UiSchedulers {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /** The same, as the loyalty card sign-off names it. */
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
