package threads

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The main thread's scheduler (declared nowhere; written from the newer InPost screen's calls). */
object MainThread {
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
