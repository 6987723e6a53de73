/*
 * Runs one of several unrelated small jobs on whatever thread executes it, picking the job by the
 * integer type fixed at construction. The two untyped fields primary and secondary carry that
 * job's arguments, and each branch of run casts them to the classes it expects. The convenience
 * constructors fix the type themselves, so callers only supply arguments, while the general
 * constructors take any type. Jobs cover completing task sources, resuming continuations, timing
 * out IPC requests, swapping list contents, starting item animations, forwarding service
 * connection events and finishing loader background actions. The toString output is only
 * customised for type 0.
 */
package app.dispatch3

import android.app.Application
import android.content.ComponentName
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.loader.content.ModernAsyncTask
import app.camera.ListenerRegistry
import app.checks.Preconditions
import app.core2.TaggedHolder
import app.coroutines.Continuation
import app.coroutines.ResultValue
import app.credentials.CredentialContext
import app.dates.DateConverter
import app.delayed.DelayedAction
import app.fonts.DataHolder
import app.futures.FailureAwareFuture
import app.jobs.JobUtils
import app.lifecycle.ActivityTracker
import app.listeners.Listener
import app.logging.Logger2
import app.measurement2.AppComponents
import app.measurement2.AppContext
import app.measurement2.MeasurementService
import app.measurement2.PendingFlag
import app.measurement2.RemoteService
import app.measurement2.ScreenEvent
import app.measurement2.ServiceConnectionHolder
import app.measurement2.ServiceContext
import app.messaging.PendingRequest
import app.messaging.RequestQueue
import app.receivers.ResultReceiver2
import app.recycler.AnimationBatch
import app.recycler.AnimatorListener
import app.recycler.ChangeSet
import app.recycler.ChangeSetState
import app.recycler.SetListener
import app.recycler.ViewChange
import app.results.ResultHolder
import app.room.invalidation.LockedHolder
import app.scheduling.WorkScheduler
import app.strings.ToStringHelper
import app.suspension.SuspendedCall
import app.tasks.ExecutorTaskListener
import app.tasks.ForwardingTaskListener
import app.tasks.SuccessCallback
import app.tasks.TaskCompletionHelper
import app.tasks.TaskCompletionSource
import app.typeface.FontCallback
import app.util.DebugDescriptor
import app.util2.CartRepository
import app.util2.WorkSpec
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.internal.measurement.i6_2
import com.google.android.gms.internal.measurement.xe
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.b_2
import com.google.android.gms.measurement.internal.d_2
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.h_2
import com.google.mlkit.common.MlKitException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that picks one of several small tasks by [type] and runs it with
 * [primary] and [secondary] as its arguments.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; values 0 through 26 each have their own branch, and any other
     * value falls into the final branch that finishes a DelayedAction.
     */
    val type: Int
    /**
     * Meaning and class depend on type; run casts it without checking, so a value of the wrong
     * class for the chosen type ends in a ClassCastException at run time.
     */
    val primary: Any?
    val secondary: Any?

    constructor(secondary: Any?, flag: Boolean, primary: Any?, type: Int) {
        // The flag argument is not stored, so this constructor behaves like the general one with
        // its arguments reordered.
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fixes type 9, which sends the current screen to the remote service.
     */
    constructor(service: MeasurementService?, event: ScreenEvent?) {
        this.type = 9
        this.primary = event
        this.secondary = service
        // Fails construction with a NullPointerException when service is null, although the fields
        // are already assigned by then.
        Objects.requireNonNull(service)
    }

    /**
     * Fixes type 12; the credential argument is not kept, only the engine and the task to queue on
     * it.
     */
    constructor(credential: CredentialContext?, engine: d_2?, task: Runnable?) {
        this.type = 12
        this.primary = engine
        this.secondary = task
    }

    /**
     * Fixes type 18, which passes the future's outcome to the continuation.
     */
    constructor(futureToObserve: ListenableFuture<*>, continuation: Continuation<*>) {
        this.type = 18
        this.primary = futureToObserve
        this.secondary = continuation
    }

    /**
     * Fixes type 24 and starts the reference empty, so run does nothing until some caller stores a
     * Listener into primary.
     */
    constructor(registry: ListenerRegistry?) {
        this.type = 24
        this.primary = AtomicReference<Listener?>(null)
        this.secondary = registry
    }

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Used by type 25; the release in finally runs even when the task throws, so the holder is
     * released on both paths before any exception propagates.
     */
    private fun runAndRelease() {
        try {
            (secondary as Runnable).run()
        } finally {
            // The release is done while holding the holder's own lock, so it is serialised with
            // other code that synchronises on that lock.
            synchronized((primary as LockedHolder).lock) {
                (primary as LockedHolder).release()
            }
        }
    }

    override fun run() {
        when (type) {
            0 -> {
                val callback = secondary as TaggedHolder
                val future = primary as ListenableFuture<*>
                // A future that already knows its failure reports it without waiting.
                if (future is FailureAwareFuture) {
                    val failure = future.tryGetFailure()
                    if (failure != null) {
                        callback.onRegisterFailure(failure)
                        return
                    }
                }
                try {
                    // An ExecutionException from h_2.b is reported as its cause, and any other
                    // Throwable is reported unchanged; each failure path returns before any state
                    // is touched.
                    h_2.b(future)
                } catch (e: ExecutionException) {
                    callback.onRegisterFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onRegisterFailure(e)
                    return
                }
                val frontend = callback.element2 as b_2
                frontend.e1()
                val appContext = frontend.e as AppContext
                val triggerStore = appContext.triggerStore
                AppContext.checkStore(triggerStore)
                val triggerUris = triggerStore.loadTriggerUris()
                val trigger = callback.element1 as zzoh
                // Records the trigger's i value as key and its e value as the entry before the
                // whole map is written back as a bundle.
                triggerUris.put(trigger.i, trigger.e)

                val store = appContext.triggerStore
                AppContext.checkStore(store)
                // Flattens the map into two parallel arrays by position; for entries {1: 100L, 3:
                // 250L} this gives uriSources [1, 3] and uriTimestamps [100, 250], so index k in
                // one array matches index k in the other.
                val sources = IntArray(triggerUris.size())
                val timestamps = LongArray(triggerUris.size())
                for (index in 0 until triggerUris.size()) {
                    sources[index] = triggerUris.keyAt(index)
                    // Every stored value must be a Long, or this cast throws.
                    timestamps[index] = triggerUris.valueAt(index) as Long
                }
                val bundle = Bundle()
                bundle.putIntArray("uriSources", sources)
                bundle.putLongArray("uriTimestamps", timestamps)
                // The bundle is stored only after both arrays are filled, so the store never holds
                // arrays of different lengths.
                store.triggerUriBundle.set(bundle)
                // B0 and C0 are set only on the success path, after the bundle is saved, and
                // before the success message is logged and D1 is called.
                frontend.B0 = false
                frontend.C0 = 1
                val errorLogger = appContext.logger
                AppContext.checkLogger(errorLogger)
                errorLogger.verbose.logWith(trigger.d, "Successfully registered trigger URI")
                frontend.D1()
            }
            1 -> {
                val changeSet = secondary as ChangeSet
                val state = changeSet.state as ChangeSetState
                // Only the newest change set is applied: with maxGeneration 3, a change set of
                // generation 2 is dropped, because a later list was submitted after it started.
                if (state.maxGeneration == changeSet.generation) {
                    val newList = changeSet.newList as List<*>
                    val setListener = primary as SetListener
                    val runnable = changeSet.commitCallback as Runnable?
                    val previousList = state.readOnlyList
                    state.list = newList
                    // Callers only get an unmodifiable wrapper, while list keeps the same backing
                    // list for internal use.
                    state.readOnlyList = Collections.unmodifiableList(newList)
                    // Updates are sent to the callback before onListChanged runs, and the commit
                    // callback goes along with the previous list.
                    setListener.dispatchTo(state.updateCallback)
                    state.onListChanged(previousList, runnable)
                }
            }
            2 -> {
                val animationBatch = secondary as AnimationBatch
                val changes = primary as ArrayList<*>
                for (item in changes) {
                    val change = item as ViewChange
                    // Each holder is added to changeAnimations before its animation starts, so the
                    // batch tracks it as running until the AnimatorListener handles its end.
                    val pendingAnimations = animationBatch.changeAnimations
                    val duration = animationBatch.changeDuration
                    val oldHolder = change.oldHolder
                    val view = oldHolder?.itemView
                    val newHolder = change.newHolder
                    val newView = newHolder?.itemView
                    if (view != null) {
                        val animator = view.animate().setDuration(duration)
                        pendingAnimations.add(change.oldHolder)
                        // The old view moves by the change's offset while fading to zero; a move
                        // from x 10 to x 40 gives translationX 30.
                        animator.translationX((change.toX - change.fromX).toFloat())
                        animator.translationY((change.toY - change.fromY).toFloat())
                        animator.alpha(0.0f).setListener(
                            AnimatorListener(animationBatch, change, animator, view, 0)
                        ).start()
                    }
                    if (newView != null) {
                        val animator = newView.animate()
                        pendingAnimations.add(change.newHolder)
                        // The new view is animated back to zero translation and full alpha, so it
                        // ends at its laid out position fully visible.
                        animator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(AnimatorListener(animationBatch, change, animator, newView, 1)).start()
                    }
                }
                // The list is emptied and then removed from changesList, so these changes are not
                // started again.
                changes.clear()
                animationBatch.changesList.remove(changes)
            }
            3 -> {
                val dataHolder = primary as DataHolder
                // The typeface may be null and is passed on unchanged; when no callback is set
                // nothing happens.
                val typeface = secondary as Typeface?
                val callback = dataHolder.callback as FontCallback?
                callback?.onTypefaceReady(typeface)
            }
            4 -> {
                val components = primary as AppComponents
                // Initialisation is ensured before the thread check, on both the posting path and
                // the working path.
                components.ensureInitialized()
                if (DateConverter.isMainThread()) {
                    // On the thread that isMainThread reports as main, the runnable only re-posts
                    // itself to the handler from appSettings(), so the flag work below always
                    // happens in a later run on another thread.
                    components.appSettings().post(this)
                } else {
                    val pendingFlag = secondary as PendingFlag
                    // Zero means not pending: with pendingSince 1500 the flag is cleared and fire
                    // runs once, and a second run sees 0 and does nothing.
                    val wasPending = pendingFlag.pendingSince != 0L
                    pendingFlag.pendingSince = 0L
                    if (wasPending) pendingFlag.fire()
                }
            }
            5 -> {
                val measurementService = (secondary as AppMeasurementDynamiteService).e.measurementService()
                val event = primary as i6_2?
                measurementService.checkOnWorkerThread()
                measurementService.checkInitialized()
                val appInfo = measurementService.buildAppInfo(false)
                measurementService.enqueue(xe(9, measurementService, appInfo, event, false))
            }
            6 -> {
                val manager = (secondary as ServiceContext).manager
                manager.T()
                val conditional = primary as zzah
                // Picks manager.Y when f() on the conditional's i field returns null, otherwise
                // manager.X; in both paths the app id must be non-empty, and nothing is done when
                // N returns no app info for it.
                if (conditional.i.f() == null) {
                    val appId = conditional.d
                    Preconditions.checkNotEmpty(appId)
                    val appInfo = manager.N(appId)
                    if (appInfo != null) manager.Y(conditional, appInfo)
                } else {
                    val appId = conditional.d
                    Preconditions.checkNotEmpty(appId)
                    val appInfo = manager.N(appId)
                    if (appInfo != null) manager.X(conditional, appInfo)
                }
            }
            7 -> {
                (secondary as b_2).v1(primary as Boolean?, true)
            }
            8 -> {
                val eventInterceptionListener = (secondary as AppMeasurementDynamiteService).e.frontend
                AppContext.checkFrontend(eventInterceptionListener)
                val cartRepository = primary as CartRepository?
                eventInterceptionListener.e1()
                eventInterceptionListener.f1()
                val current = eventInterceptionListener.w
                // Allows setting the same instance again or setting any value when none is set;
                // replacing one interceptor with a different one, null included, fails the state
                // check with the message shown.
                if (cartRepository !== current) {
                    Preconditions.checkState("EventInterceptor already set.", current == null)
                }
                eventInterceptionListener.w = cartRepository
            }
            9 -> {
                val measurementService = secondary as MeasurementService
                val remoteService = measurementService.remoteService
                val appContext = measurementService.appContext as AppContext
                // Without a connected remote service the screen is only logged as not sent, and
                // the idle timer is not restarted.
                if (remoteService == null) {
                    val errorLogger = appContext.logger
                    AppContext.checkLogger(errorLogger)
                    errorLogger.error.log("Failed to send current screen to service")
                } else {
                    try {
                        val screenEvent = primary as ScreenEvent?
                        if (screenEvent == null) {
                            // A null event still reports to the service, with instance id 0 and no
                            // screen name or class.
                            remoteService.sendCurrentScreen(0L, null, null, appContext.context.packageName)
                        } else {
                            remoteService.sendCurrentScreen(
                                screenEvent.instanceId,
                                screenEvent.screenName,
                                screenEvent.screenClass,
                                appContext.context.packageName
                            )
                        }
                        // The idle timer restarts only after a send that did not throw.
                        measurementService.restartIdleTimer()
                    } catch (e: RemoteException) {
                        // A RemoteException is logged rather than rethrown, so the runnable
                        // completes normally.
                        val errorLogger = (measurementService.appContext as AppContext).logger
                        AppContext.checkLogger(errorLogger)
                        errorLogger.error.logWith(e, "Failed to send current screen to the service")
                    }
                }
            }
            10 -> {
                (secondary as ServiceConnectionHolder).service.onServiceDisconnected(primary as ComponentName?)
            }
            11 -> {
                val serviceConnectionHolder = secondary as ServiceConnectionHolder
                // Holding the holder's lock keeps the connecting flag and the service binding
                // consistent with other code that locks the same holder.
                synchronized(serviceConnectionHolder) {
                    serviceConnectionHolder.connecting = false
                    val measurementService = serviceConnectionHolder.service
                    // An already connected service keeps its current binding; only an unconnected
                    // one takes primary as its remote service and then runs the tasks queued while
                    // waiting.
                    if (!measurementService.isConnected()) {
                        val errorLogger = (measurementService.appContext as AppContext).logger
                        AppContext.checkLogger(errorLogger)
                        errorLogger.verbose.log("Connected to remote service")
                        val remoteService = primary as RemoteService?
                        measurementService.checkOnWorkerThread()
                        measurementService.remoteService = remoteService
                        measurementService.restartIdleTimer()
                        measurementService.runPendingTasks()
                    }
                }
                // The executor is shut down and cleared outside the lock, whether or not the
                // remote service was just stored.
                val connectedService = (secondary as ServiceConnectionHolder).service
                val executor = connectedService.executor
                if (executor != null) {
                    executor.shutdownNow()
                    connectedService.executor = null
                }
            }
            12 -> {
                val engine = primary as d_2
                engine.T()
                val task = secondary as Runnable?
                engine.C0().e1()
                // The list is created lazily on first use, so it is only built when a task is
                // actually queued.
                if (engine.H0 == null) {
                    engine.H0 = ArrayList()
                }
                engine.H0.add(task)
                // l is called after each addition, including the first.
                engine.l()
            }
            13 -> {
                val forwardingTaskListener = secondary as ForwardingTaskListener
                val task = primary as Task<*>
                // When i() on the task returns true the source is cancelled and the continuation
                // is never called.
                if (task.i()) {
                    forwardingTaskListener.source.cancel()
                } else {
                    val result = try {
                        forwardingTaskListener.continuation.continueWith(task)
                    } catch (e: RuntimeExecutionException) {
                        // RuntimeExecutionException is unwrapped so the source gets the underlying
                        // exception; only a cause that is not an Exception leaves the wrapper
                        // itself.
                        val cause = e.cause
                        if (cause is Exception) {
                            forwardingTaskListener.source.setException(cause)
                            return
                        }
                        forwardingTaskListener.source.setException(e)
                        return
                    } catch (e: Exception) {
                        forwardingTaskListener.source.setException(e)
                        return
                    }
                    // Reached only when continueWith returned normally.
                    forwardingTaskListener.source.setResult(result)
                }
            }
            14 -> {
                val taskListener = secondary as ExecutorTaskListener
                // The listener is read and called under the lock, so a listener cleared under the
                // same lock is not called afterwards; when it is null nothing happens.
                synchronized(taskListener.lock) {
                    val listener = taskListener.listener as OnCompleteListener<Any?>?
                    listener?.onComplete(primary as Task<Any?>)
                }
            }
            15 -> {
                val executorTaskListener = secondary as ExecutorTaskListener
                synchronized(executorTaskListener.lock) {
                    val callback = executorTaskListener.listener as SuccessCallback?
                    callback?.onSuccess((primary as Task<*>).result)
                }
            }
            16 -> {
                val completionSource = primary as TaskCompletionSource
                try {
                    // Completes the source with whatever the Callable returns, null included.
                    completionSource.setResult((secondary as Callable<*>).call())
                } catch (e: Exception) {
                    completionSource.setException(e)
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in a
                    // RuntimeException because the source only accepts Exceptions.
                    completionSource.setException(RuntimeException(e))
                }
            }
            17 -> {
                (secondary as Continuation<Unit>).resumeUndispatched(primary as ResultValue, Unit)
            }
            18 -> {
                val continuation = secondary as Continuation<Any?>
                val future = primary as ListenableFuture<*>
                // A cancelled future cancels the continuation with no cause instead of reading a
                // value.
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        // Wait through interrupts and restore the interrupt flag afterwards.
                        var interrupted = false
                        val value = try {
                            var result: Any? = null
                            while (true) {
                                try {
                                    // An interrupt while blocked does not abandon the wait; the
                                    // loop calls get again until it returns or throws
                                    // ExecutionException.
                                    result = future.get()
                                    break
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                }
                            }
                            result
                        } finally {
                            if (interrupted) {
                                // Restored in finally, so the interrupt is seen by later code on
                                // this thread even when get fails.
                                Thread.currentThread().interrupt()
                            }
                        }
                        continuation.resumeWith(Result.success(value))
                    } catch (e: ExecutionException) {
                        // The continuation resumes with the underlying cause rather than the
                        // ExecutionException wrapper.
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }
            19 -> {
                val requestQueue = primary as RequestQueue
                val requestId = (secondary as PendingRequest).requestId
                synchronized(requestQueue) {
                    // A request that has already been answered and removed is not found, so a late
                    // timeout does nothing.
                    val pendingRequest = requestQueue.pendingRequests.get(requestId) as PendingRequest?
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $requestId")
                        requestQueue.pendingRequests.remove(requestId)
                        // The entry is removed before the failure is delivered, and unbindIfIdle
                        // runs only after that removal.
                        pendingRequest.fail(zzt("Timed out waiting for response", null))
                        requestQueue.unbindIfIdle()
                    }
                }
            }
            20 -> {
                val logger = Logger2.get()
                val tag = WorkScheduler.TAG
                val workSpec = primary as WorkSpec
                // Logs the spec id before handing the spec to the scheduler.
                logger.debug(tag, "Scheduling work " + workSpec.id)
                (secondary as WorkScheduler).scheduler.schedule(workSpec)
            }
            21 -> {
                val resultHolder = primary as ResultHolder
                val resultReceiver2 = secondary as ResultReceiver2?
                val value = resultHolder.value
                // Nothing is delivered when the holder's value is null; a value is only delivered
                // when a receiver is given.
                if (value != null) resultReceiver2!!.receive(value)
            }
            22 -> {
                val call = JobUtils.intercepted(primary as SuspendedCall<Any?>)
                // Resumes the intercepted call with secondary as the failure.
                call.resumeWith(Result.failure(secondary as Throwable))
            }
            23 -> {
                (primary as Application).unregisterActivityLifecycleCallbacks(secondary as ActivityTracker?)
            }
            24 -> {
                val value = (primary as AtomicReference<*>).get() as Listener?
                if (value != null) {
                    // Each registered function is called with the current listener; iterating a
                    // CopyOnWriteArrayList walks a snapshot, so functions added or removed during
                    // the loop do not affect this pass.
                    val iterator = ((secondary as ListenerRegistry).listeners as CopyOnWriteArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as (Listener) -> Any?).invoke(value)
                    }
                }
            }
            25 -> {
                // Kept in its own method so the try and finally around the task stay separate from
                // this dispatch.
                runAndRelease()
            }
            26 -> {
                val callable = primary as Callable<*>
                val completionHelper = secondary as TaskCompletionHelper
                val result = try {
                    // Whatever the Callable returns is passed to setResult.
                    callable.call()
                } catch (e: MlKitException) {
                    // An MlKitException is passed on as is, while any other Exception is wrapped
                    // with a generic internal-error message.
                    completionHelper.setException(e)
                    return
                } catch (e: Exception) {
                    completionHelper.setException(
                        MlKitException("Internal error has occurred when executing ML Kit tasks", e)
                    )
                    return
                }
                completionHelper.setResult(result)
            }
            else -> {
                // Every type outside 0 through 26 is handled here, finishing a DelayedAction on
                // behalf of its loader with primary as the result.
                val delayedAction = secondary as DelayedAction
                val result = primary
                // A cancelled action only matters if it is the loader's current cancelling task;
                // clearing that slot lets the loader start the task waiting behind it.
                if (delayedAction.cancelled.get()) {
                    val handler = delayedAction.loader
                    if (handler.cancellingTask === delayedAction) {
                        SystemClock.uptimeMillis()
                        handler.cancellingTask = null
                        handler.executePendingTask()
                    }
                } else {
                    val handler = delayedAction.loader
                    // The result is delivered only when this action is still the loader's current
                    // task and the loader has not been abandoned; otherwise it is dropped.
                    if (handler.task === delayedAction) {
                        if (!handler.abandoned) {
                            SystemClock.uptimeMillis()
                            handler.task = null
                            val listener = handler.listener
                            if (listener != null) {
                                // Calls j when running on the main looper and k on any other
                                // thread.
                                if (Looper.myLooper() == Looper.getMainLooper()) listener.j(result) else listener.k(result)
                            }
                        }
                    } else if (handler.cancellingTask === delayedAction) {
                        SystemClock.uptimeMillis()
                        handler.cancellingTask = null
                        handler.executePendingTask()
                    }
                }
                // Set on every path, so the action reports FINISHED even when its result was
                // dropped.
                delayedAction.status = ModernAsyncTask.Status.FINISHED
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            0 -> {
                // For type 0 the output names this class and shows the stored callback as its
                // single value; other types use the default Object form.
                val toStringHelper = ToStringHelper(TaskRunnable::class.java.simpleName)
                val callback = secondary as TaggedHolder?
                val debugDescriptor = DebugDescriptor()
                (toStringHelper.tail as DebugDescriptor).next = debugDescriptor
                toStringHelper.tail = debugDescriptor
                debugDescriptor.value = callback
                toStringHelper.toString()
            }
            else -> super.toString()
        }
    }
}
