/*
 * Packs many unrelated deferred jobs into one Runnable. The type code picks a branch in run(),
 * which casts target and argument to what that branch expects and then does the job. Callers build
 * an instance from a code and two objects, then hand it to an executor, handler or thread. A
 * mismatched pair only fails, with ClassCastException, once run() executes. Some branches create
 * further work: code 16 starts a thread running code 17, and code 14 registers a receiver. Any
 * code above 28 falls into the last branch, which sets up a dual-input surface.
 */
package app.dispatch

import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.webkit.WebResourceRequest
import androidx.recyclerview.widget.RecyclerView
import app.camera.FrameSurfaceProcessor
import app.camera.InputSurfaceListener
import app.camera.SurfaceOutputEntry
import app.dispatch2.TaskDispatcher
import app.event.EventMetadata
import app.flow.CaptureCallbackHolder
import app.room.invalidation.LockedHolder
import app.tasks.TaskCompletionHelper
import app.ui.PageContainerViewHolder2
import app.ui.ScrollToViewRunnable
import audio.AudioManagerHolder
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentFragment
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.a_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o_2
import common.StateHolder
import concurrent.CompletableTask
import concurrent.ThreadSettings
import consumers.ResultConsumer
import crash.CrashReporterCore
import data.NotificationsRepository
import data.PreferencesRepository
import effects.DualSurfaceListener
import effects.DualSurfaceProcessor
import gl.GlThreadChecks
import holders.TaskHolder
import inject.ValueProvider
import jobs.BackgroundJob
import json.WakeLockReleaser
import listeners.SurfaceEventListener
import media.ConditionSignal
import media.HandlerWrapper
import media.NetworkTypeMonitor
import media.StateRunnable
import media.TelephonyNetworkCheck
import power.WakeLockHolder
import receivers.DispatchingReceiver
import requests.PendingRequest
import requests.RequestRunnable
import results.SettableResult
import scheduling.ScheduledWorker
import state.AppContext
import state.ContextChange
import surface.FrameSurfaceRequest
import surface.OutputEvent
import surface.SurfaceResult
import threading.ExecutionTracker
import transforms.StateTransform
import workers.BaseWorker
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * target and argument are untyped and are only checked by the casts in the branch that type
 * selects, so a caller must pair them with the right code.
 */
class TaskDispatcher2(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Builds a code 10 task; the Int parameter is not stored or read.
     */
    constructor(future: d_2, unusedIndex: Int, input: ListenableFuture<*>) : this(10, future, input)

    /**
     * Builds a code 24 task, which reports the throwable through the crash reporter when run.
     */
    constructor(core: CrashReporterCore, error: Throwable) : this(24, core, error) {
        val emptyMap = Collections.EMPTY_MAP
    }

    override fun run() {
        when (type) {
            0 -> {
                val job = target as BackgroundJob
                val latch = argument as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // if the job throws.
                try {
                    job.run()
                } finally {
                    latch.countDown()
                }
            }
            1 -> {
                val holder = target as PageContainerViewHolder2
                val recyclerView = argument as RecyclerView
                // Walks the adapter positions between the two values read from the layout manager.
                // It looks for the item whose view tag, parsed as an Int, equals the id of the
                // first element.
                val first = holder.linearLayoutManager.b1()
                val last = holder.linearLayoutManager.d1()
                for (position in first..last) {
                    val viewHolder = recyclerView.I(position)
                    // A position with no view holder gives a null itemView. Its tag then becomes
                    // the string "null", toIntOrNull returns null, and the position is skipped.
                    val itemView = viewHolder?.itemView
                    // holder.elements must not be empty, or indexing 0 throws.
                    val firstElementId = holder.elements[0].id
                    val tag = itemView?.tag.toString().toIntOrNull()
                    if (tag == null || firstElementId != tag) {
                        continue
                    }
                    val binding = holder.binding
                    // The scroll to the position happens first; then the follow-up scroll is
                    // posted so it runs on a later frame. The container is recorded in
                    // scrollRestored, and the loop continues over the rest of the range.
                    binding.recyclerView.i0(position)
                    binding.recyclerView.post(ScrollToViewRunnable(holder, position, true, binding))
                    PageContainerViewHolder2.scrollRestored.put(holder.containerId, true)
                }
            }
            2 -> (target as ResultConsumer).accept(argument as SurfaceResult)
            3 -> {
                val repository = target as NotificationsRepository
                val provider = argument as ValueProvider
                // provide() may succeed once. A second call sees a provider already set and throws
                // before touching the lock.
                if (repository.provider !== NotificationsRepository.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the repository lock, together
                // with storing the provider. The handler is then invoked outside the lock.
                val handler = synchronized(repository) {
                    val pendingHandler = repository.pendingHandler
                    repository.pendingHandler = null
                    repository.provider = provider
                    pendingHandler
                }
                // A pending handler must already be registered, since a null one throws here.
                handler!!.handle(provider)
            }
            4 -> {
                val repository = target as PreferencesRepository
                val provider = argument as ValueProvider
                // Until values exists, providers are queued in pendingCallbacks; afterwards each
                // provider is resolved at once and its value added.
                synchronized(repository) {
                    val values = repository.values
                    if (values == null) {
                        repository.pendingCallbacks.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            5 -> {
                val settings = target as ThreadSettings
                val runnable = argument as Runnable
                // Priority and StrictMode policy apply to the calling thread, so this must run on
                // the thread the wrapped runnable is meant to configure, before that runnable
                // starts.
                Process.setThreadPriority(settings.priority)
                val threadPolicy = settings.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            6 -> {
                val callable = target as Callable<*>
                val result: SettableResult = (argument as TaskHolder).future as CompletableTask
                try {
                    // The callable's return value completes the result; a thrown Exception
                    // completes it exceptionally instead. Errors are not caught and escape run().
                    result.set(callable.call())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            7 -> {
                val context = target as Context
                val signal = argument as ConditionSignal
                // The AudioManager is published before the signal opens, so any thread waiting on
                // the signal finds it set.
                AudioManagerHolder.audioManager = context.getSystemService("audio") as AudioManager?
                signal.open()
            }
            8 -> {
                val messaging = target as FirebaseMessaging
                val completion = argument as TaskCompletionHelper
                FirebaseMessaging.k
                try {
                    // Any Exception from the call is routed into the completion helper rather than
                    // thrown.
                    completion.setResult(messaging.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            9 -> {
                val source = target as o_2
                val completion = argument as TaskCompletionHelper
                try {
                    // Same pattern as code 8: the helper gets either the value or the exception.
                    completion.setResult(source.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            // Codes 10 and 11 only forward the argument to the target; 10 is what the
            // three-argument constructor builds.
            10 -> (target as d_2).t(argument as ListenableFuture<*>)
            11 -> (target as d_2).q(argument as ImmutableCollection<*>)
            12 -> {
                val runnable = target as Runnable
                val lockedHolder = argument as LockedHolder
                // The lock holder is released in finally whether or not the runnable throws.
                try {
                    runnable.run()
                } finally {
                    lockedHolder.release()
                }
            }
            13 -> {
                val stateHolder = target as StateHolder
                // The transform receives the current state and its result replaces it before the
                // StateRunnable is built, so the posted runnable carries the new state.
                val newState = (argument as StateTransform).apply(stateHolder.state)
                stateHolder.state = newState
                val runnable = StateRunnable(stateHolder, newState, 0)
                val handlerWrapper = stateHolder.handlerWrapper as HandlerWrapper
                // Only post while the handler's thread is still running
                if (handlerWrapper.handler.looper.thread.isAlive) {
                    handlerWrapper.post(runnable)
                }
            }
            14 -> {
                val monitor = target as NetworkTypeMonitor
                val context = argument as Context
                val filter = IntentFilter()
                // The receiver is built with code 2 around the monitor, so connectivity broadcasts
                // reach that monitor.
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(DispatchingReceiver(2, monitor), filter)
            }
            15 -> {
                val receiver = target as DispatchingReceiver
                val context = argument as Context
                val monitor = receiver.target as NetworkTypeMonitor
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Derives a network type code from the active connection and its mobile subtype
                val networkType = run resolve@{
                    if (connectivityManager == null) {
                        return@resolve 0
                    }
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@resolve 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@resolve 1
                    }
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 gives 9 only on API 29 or newer, and 0 below that.
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API 31+ a result of 5 is not stored directly; TelephonyNetworkCheck is asked
                // to update the monitor instead. Every other result goes straight to
                // updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    TelephonyNetworkCheck.update(context, monitor)
                } else {
                    monitor.updateNetworkType(networkType)
                }
            }
            16 -> {
                val releaser = target as WakeLockReleaser
                val shouldRelease = argument as AtomicBoolean
                val wakeLockHolder = releaser.manager as WakeLockHolder
                // The flag is read here and again under the holder's lock in code 17. If it is
                // cleared in between, the new thread releases nothing.
                if (shouldRelease.get()) {
                    val task = TaskDispatcher2(17, wakeLockHolder, shouldRelease)
                    // The release runs on a newly started thread, not the caller's.
                    Thread(task, "ExoPlayer:WakeLockManager").start()
                }
            }
            17 -> {
                val wakeLockHolder = target as WakeLockHolder
                val shouldRelease = argument as AtomicBoolean
                // Locking the holder serialises the check and release with other code that
                // synchronises on it. A null wake lock is skipped.
                synchronized(wakeLockHolder) {
                    if (shouldRelease.get()) {
                        val wakeLock = wakeLockHolder.wakeLock as PowerManager.WakeLock?
                        wakeLock?.release()
                    }
                }
            }
            18 -> {
                val fragment = target as OrderPaymentFragment
                val request = argument as WebResourceRequest
                val viewModel = fragment.viewModel
                val url = request.url
                // The intercept result is not used here; only the call's side effects matter.
                viewModel.shouldInterceptUri(url)
            }
            19 -> {
                val callbackHolder = target as CaptureCallbackHolder
                val session = argument as CameraCaptureSession
                // The sequence id passed on is -1 rather than a real sequence number.
                callbackHolder.callback.onCaptureSequenceAborted(session, -1)
            }
            20 -> (target as AppContext).update(argument as ContextChange)
            21 -> {
                val surface = target as Surface
                val texture = argument as SurfaceTexture
                // The Surface is released before the SurfaceTexture it was created from.
                surface.release()
                texture.release()
            }
            22 -> {
                val tracker = target as ExecutionTracker
                val runnable = argument as Runnable
                val insideTask = tracker.insideTask
                // The flag is set only for the duration of the runnable and removed in finally.
                // Code running inside the task sees true, and after it returns the flag is gone
                // even if the task threw.
                insideTask.set(true)
                try {
                    runnable.run()
                } finally {
                    insideTask.remove()
                }
            }
            // Forwards the string with false to the target.
            23 -> (target as a_2).c(argument as String, false)
            24 -> {
                val core = target as CrashReporterCore
                val throwable = argument as Throwable
                val map = Collections.emptyMap<String, String>()
                val controller = core.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handlerState = controller.n
                // The event is written only when the controller's handler state is absent or not
                // currently handling. Otherwise the throwable is dropped without logging.
                if (handlerState == null || !handlerState.handling.get()) {
                    // Milliseconds are truncated to whole seconds, e.g. 12,345 ms gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // With no value from the controller, a warning is logged and the event is
                    // discarded.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, map)
                        val coordinator = controller.m
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is only emitted when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is persisted with type "error", the metadata built above and
                        // an empty custom-key map.
                        coordinator.persistEvent(throwable, thread, "error", metadata, false)
                    }
                }
            }
            25 -> {
                val processor = target as FrameSurfaceProcessor
                val output = argument as SurfaceOutputEntry
                // The surface is obtained on the processor's executor with a listener bound to
                // this output. It is registered with the renderer and then stored in
                // outputSurfaces under the output, for later lookup.
                val surface = output.getSurface(processor.executor, SurfaceEventListener(1, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            26 -> {
                val processor = target as FrameSurfaceProcessor
                val request = argument as FrameSurfaceRequest
                // The input count is bumped before the GL checks, so it rises even if a check
                // throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // Both checks must pass before a SurfaceTexture is created on the renderer's
                // external texture id. Creation therefore only happens on an initialised renderer
                // on its GL thread.
                GlThreadChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlThreadChecks.checkGlThread(renderer.glThread as Thread)
                val textureId = renderer.externalTextureId
                val texture = SurfaceTexture(textureId)
                val resolution = request.resolution
                // The buffer size is set to the requested resolution before the Surface wraps the
                // texture, so the producer writes frames of that size.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val executor = processor.executor
                request.setTransformationListener(executor, TaskDispatcher(6, processor, request))
                request.provideSurface(surface, executor, InputSurfaceListener(processor, request, texture, surface))
                // Frame callbacks are delivered on the GL handler, where the renderer's checks
                // expect to run.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            27 -> {
                // Reads whatever consumer the atomic reference holds at run time and passes it an
                // event for this output.
                val output = target as SurfaceOutputEntry
                ((argument as AtomicReference<*>).get() as ResultConsumer).accept(OutputEvent(output))
            }
            28 -> {
                val worker: BaseWorker = target as ScheduledWorker
                val request = argument as PendingRequest
                // The request is not run here; it is wrapped and submitted to the worker's own
                // executor.
                worker.executor.execute(RequestRunnable(0, request, worker))
            }
            else -> {
                val processor = target as DualSurfaceProcessor
                val request = argument as FrameSurfaceRequest
                processor.inputCount++
                val renderer = processor.renderer
                // Primary requests use the renderer's primary texture id and secondary ones the
                // secondary id. Both pass the same initialisation and GL-thread checks first.
                val isPrimary = request.isPrimary
                val resolution = request.resolution
                GlThreadChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlThreadChecks.checkGlThread(renderer.glThread as Thread)
                val textureId = if (isPrimary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.executor, DualSurfaceListener(processor, texture, surface))
                // The new texture is stored in the slot matching the request. Only the secondary
                // texture gets a frame-available listener on the GL handler; the primary one gets
                // none here.
                if (isPrimary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
        }
    }
}
