/*
 * Wraps RxJava's global schedulers in instance methods; ui, main and mainThread are three names
 * for the same Android main-thread scheduler.
 */
package app.core

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The RxJava schedulers the app subscribes and observes on. */
class RxSchedulers {
    fun io(): Scheduler = Schedulers.io()

    fun computation(): Scheduler = Schedulers.computation()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun main(): Scheduler = AndroidSchedulers.mainThread()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
