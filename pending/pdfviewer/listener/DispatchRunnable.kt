/*
 * Packs many small deferred actions into one Runnable: taskType, fixed at construction, selects a
 * branch in run(), and that branch casts target to the type it expects before acting on it.
 * Because of that cast, each code must be paired with a target of the matching type, or run()
 * fails with ClassCastException. Any taskType without its own branch falls through to the last
 * branch, which expects a Toolbar. Branch 20 is the only loop: it drains a dispatcher's queue,
 * holding the dispatcher's lock around each hand-off and running the task bodies outside it.
 */
package pdfviewer.listener

import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import i7.v0_2
import app.util.wc_2
import v1.j1_2
import java.io.IOException
import java.util.logging.Level

// Runs one of several deferred actions on target, chosen by taskType
class DispatchRunnable(private val taskType: Int, private val target: Any) : Runnable{

    constructor(client: px.p_2, target: bb0.l_2) : this(24, target)

    override fun run() {
        // Several codes share a target type and then behave the same, since each of these branches
        // only calls run(): 2, 8, 10 and 13 take a StoreRepository, 3, 7 and 12 a
        // MeasurementService, and 4 and 5 a ViewerStateRunnable.
        when (taskType) {
            0 -> {
                val runnable = target as i3.d_2
                runnable.run()
            }

            1 -> {
                val runnable = target as ViewerActionRunnable
                runnable.run()
            }

            2 -> {
                val runnable = target as StoreRepository
                runnable.run()
            }

            3 -> {
                val runnable = target as MeasurementService
                runnable.run()
            }

            4 -> {
                val runnable = target as ViewerStateRunnable
                runnable.run()
            }

            5 -> {
                val runnable = target as ViewerStateRunnable
                runnable.run()
            }

            6 -> {
                val runnable = target as ZeroIndexSpec
                runnable.run()
            }

            7 -> {
                val runnable = target as MeasurementService
                runnable.run()
            }

            8 -> {
                val runnable = target as StoreRepository
                runnable.run()
            }

            9 -> {
                val runnable = target as ComponentUtils
                runnable.run()
            }

            10 -> {
                val runnable = target as StoreRepository
                runnable.run()
            }

            11 -> {
                val runnable = target as ViewerEventRunnable
                runnable.run()
            }

            12 -> {
                val runnable = target as MeasurementService
                runnable.run()
            }

            13 -> {
                val runnable = target as StoreRepository
                runnable.run()
            }

            14 -> {
                val taskCompletionSource = target as hz.g_2
                // The warning is logged only when c(...) returns true for the IOException built
                // here; when it returns false, the branch ends silently.
                if (taskCompletionSource.c(IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response")
                }
            }

            15 -> {
                val materialTextInputPicker = target as TextInputLayout
                val editText = materialTextInputPicker.i.B0
                editText.performClick()
                editText.jumpDrawablesToCurrentState()
            }

            16 -> {
                lf.q_2.e().a(nf.c_2.e, "onInitializeTasks(): Rescheduling work")
                (target as nf.c_2).c.c()
            }

            17 -> {
                val dialogFragment = target as oa.p_2
                dialogFragment.v1.onDismiss(dialogFragment.D1)
            }

            18 -> {
                val fragment = target as Fragment
                if (fragment.d1 != null) {
                    fragment.f()
                }
            }

            19 -> {
                val fragmentManager = target as androidx.fragment.app.f_2
                fragmentManager.A(true)
            }

            20 -> {
                // Only the hand-offs hold the dispatcher's monitor: g is incremented and b() is
                // read in one synchronized block, and the same lock guards each result report
                // below, while the task bodies run without it.
                val taskDispatcher = target as ob0.d_2
                var nextTask: ob0.a_2?
                synchronized(taskDispatcher) {
                    taskDispatcher.g++
                    nextTask = taskDispatcher.b()
                }
                if (nextTask == null) {
                    return
                }
                val currentThread = Thread.currentThread()
                // The thread name is saved here and restored in the finally block on every exit,
                // including the early returns, since the loop renames the thread to each task's a
                // value.
                val name2 = currentThread.name
                try {
                    while (true) {
                        val loggingTask = nextTask!!
                        try {
                            currentThread.name = loggingTask.a
                            val taskLogger = taskDispatcher.b
                            val task = loggingTask.c!!
                            // Read once per task, so the start message and the finish or failure
                            // message are either both written or both skipped for that run.
                            val loggable = taskLogger.isLoggable(Level.FINE)
                            val startNanos: Long
                            if (loggable) {
                                startNanos = System.nanoTime()
                                wc_2.a(taskLogger, loggingTask, task, "starting")
                            } else {
                                startNanos = -1L
                            }
                            // The long returned by a() is reported below as the delay; a throw
                            // from it is logged as a failed run when loggable, then rethrown to
                            // the outer catch.
                            val delayNanos: Long = try {
                                loggingTask.a()
                            } catch (th2: Throwable) {
                                if (loggable) {
                                    wc_2.a(
                                        taskLogger,
                                        loggingTask,
                                        task,
                                        "failed a run in " + wc_2.c(System.nanoTime() - startNanos)
                                    )
                                }
                                throw th2
                            }
                            if (loggable) {
                                wc_2.a(
                                    taskLogger,
                                    loggingTask,
                                    task,
                                    "finished run in " + wc_2.c(System.nanoTime() - startNanos)
                                )
                            }
                            synchronized(taskDispatcher) {
                                // A successful run is reported with its returned delay and true,
                                // and the next task is fetched under the same lock, so the report
                                // and the fetch form one step.
                                ob0.d_2.a(taskDispatcher, loggingTask, delayNanos, true)
                                nextTask = taskDispatcher.b()
                            }
                            if (nextTask == null) {
                                return
                            }
                        } catch (th3: Throwable) {
                            // Any throwable from the task or its logging lands here; the task is
                            // reported with -1 and false before the exception type is examined.
                            synchronized(taskDispatcher) {
                                ob0.d_2.a(taskDispatcher, loggingTask, -1L, false)
                            }
                            // InterruptedException is not rethrown: the interrupt flag is set
                            // again and the loop ends, while every other throwable propagates
                            // after the report.
                            if (th3 !is InterruptedException) {
                                throw th3
                            }
                            Thread.currentThread().interrupt()
                            return
                        }
                    }
                } finally {
                    currentThread.name = name2
                }
            }

            21 -> {
                (target as px.r_2).h()
            }

            22 -> {
                val abstractGoogleApiClient = (target as mb.v_2).e as px.r_2
                val client = abstractGoogleApiClient.f
                client.c(client.javaClass.getName() + " disconnecting because it was signed out.")
            }

            23 -> {
                (target as px.c0_2).l.g(ConnectionResult(4, null, null))
            }

            24 -> {
                throw NullPointerException()
            }

            25 -> {
                val baseLanding = target as v0_2
                baseLanding.c = false
                val behavior = baseLanding.e as BottomSheetBehavior<*>
                val dragHelper = behavior.O
                // The c flag is cleared first; c(b) runs when the drag helper exists and h()
                // returns true, otherwise J(b) runs only when N equals 2, and in any other state
                // nothing further happens.
                if (dragHelper != null && dragHelper.h()) {
                    baseLanding.c(baseLanding.b)
                } else if (behavior.N == 2) {
                    behavior.J(baseLanding.b)
                }
            }

            26 -> {
                val loaderCallback = target as ub.i_2
                val mergingMediaSource = loaderCallback as androidx.media3.exoplayer.source.b_2
                // Each source gets q(true), and if its h is set, w(e) is called on it before h and
                // g are cleared, so a later pass skips sources already detached.
                for (mediaSource in mergingMediaSource.L0) {
                    mediaSource.q(true)
                    val handler = mediaSource.h
                    if (handler != null) {
                        handler.w(mediaSource.e)
                        mediaSource.h = null
                        mediaSource.g = null
                    }
                }
                val extractorHolder = mergingMediaSource.D0
                val extractor = extractorHolder.i as yb.n_2?
                if (extractor != null) {
                    extractor.b()
                    extractorHolder.i = null
                }
                extractorHolder.v = null
            }
            27 -> {
                val view = target as j1_2
                view.G0 = null
                view.drawableStateChanged()
            }

            28 -> {
                val androidSearchView = target as SearchView.SearchAutoComplete
                // The keyboard is requested only while A0 is set, and A0 is cleared afterwards, so
                // a repeated run of the same action does nothing.
                if (androidSearchView.A0) {
                    val inputMethodManager =
                            androidSearchView.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(androidSearchView, 0)
                    androidSearchView.A0 = false
                }
            }

            else -> {
                // Reached for every taskType without its own branch; n() is called only when the
                // toolbar's d and that object's O0 are both non-null.
                val popupWindow = (target as Toolbar).d
                if (popupWindow != null && (popupWindow.O0 != null)) {
                    popupWindow.O0!!.n()
                }
            }
        }
    }
}
