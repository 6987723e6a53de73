/*
 * Runs one of several small jobs picked by an integer kind code, each reading its two inputs from
 * untyped fields that it casts to the types that kind expects. Most kinds hand a value to a
 * callback, an observer, a consumer or a completer. Others remove an entry from a collection or
 * post follow-up work to an executor. Kind 6 tears down a camera pipeline, using atomic flags so
 * each teardown step runs at most once even when called repeatedly. Kind 14 and the fallback
 * branch update media source and encoder state, and they take different paths depending on the
 * current state ordinal.
 */
package app.strictmode

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log

import androidx.camera.video.internal.BufferProvider
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.fragment.app.strictmode.Violation

import app.flow.PipeSession
import app.flow.PipeState

import buffer.FragmentCallback
import buffer.StateObserver

import camera.CameraHandle

import capture.ActionState
import capture.CaptureTask
import capture.CartOverviewDefaultEvent
import capture.Handler2
import capture.LockedExecutor
import capture.ViewfinderSource

import consumer.ResultConsumer

import credential.CredentialCallback
import credential.Failure
import credential.ResultCallback

import extractor.SeekIndex

import gcm.JsonReaderOptions

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlin.collections.emptySet
import kotlin.jvm.internal.Ref

import lazy.Lazy

import listeners.VisitListener

import pipeline.Pipeline
import pipeline.PipelineProcessor

import provider.ProviderSession

import recording.CodecListener
import recording.EncoderHolder
import recording.FormatChangeTask
import recording.LoyaltyCardRepository
import recording.MilitaryRepository

import seek.FixedSeekIndex

import selection.SelectOption
import selection.Selector

import service.ServiceSession

import task.PendingTask

import util.LogUtil

import visits.Visit

/**
 * Nothing checks kind against first and second when the task is built, so a mismatch shows up only
 * when run casts the fields and throws ClassCastException. Any kind above 28, or any negative
 * kind, falls into the final branch, which treats first and second as an EncoderHolder and a
 * MediaFormat.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    // Stops the pipeline once, then shuts down the executor and the handler thread
    private fun shutdownPipeline() {
        val state = first as androidx.camera.core.b_2
        val completer = second as androidx.concurrent.futures.b_2
        val pipeState = state.g
        // getAndSet returns the old value, so only the first caller finds false and runs the stop
        // block. Later calls skip straight to the executor shutdown and the completer.
        if (!(pipeState.stopped as AtomicBoolean).getAndSet(true)) {
            val pipeSession = pipeState.session as PipeSession
            // The running flag is cleared outside the lock, and the fields are then reset while
            // holding the session lock, so code that reads them under that lock never sees a
            // half-cleared session.
            pipeSession.running = false
            synchronized(pipeSession.lock) {
                pipeSession.current = null
                emptySet<Any?>()
                emptyMap<Any?, Any?>()
                pipeSession.entries = emptyList()
                pipeSession.count = 0
                pipeSession.pending.clear()
            }
            val cameraIdSource = pipeState.cameraIdSource as androidx.camera.camera2.adapter.c_2
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.")
            // The compareAndSet from true to false lets only one caller stop the collection, even
            // if several race here.
            if (cameraIdSource.Z.compareAndSet(true, false)) {
                val collectionJob = cameraIdSource.A0
                if (collectionJob != null) {
                    collectionJob.a(null)
                }
                // The stored job is cleared even when it was already null, so a later start sees
                // no leftover job.
                cameraIdSource.A0 = null
            }
            // The handle is used only when isInitialized reports true, so value is read only for
            // an instance that already exists.
            if ((pipeState.cameraHandle as Lazy<*>).isInitialized()) {
                val cameraHandle = (pipeState.cameraHandle as Lazy<*>).value as CameraHandle
                synchronized(cameraHandle.lock) {
                    // A handle that is already marked closed makes this throw. The completer below
                    // is then never completed for this call.
                    if (cameraHandle.closed) {
                        throw IllegalStateException("Check failed.")
                    }
                    (cameraHandle.owner.provider.get() as androidx.camera.camera2.pipe.internal.b_2).b()
                    // The handle is marked closed only after the call above returns, and still
                    // inside the lock.
                    cameraHandle.closed = true
                }
            }
        }
        // When this field is null, the executor shutdown and quit are both skipped.
        if (state.f != null) {
            val executor = state.d
            if (executor is LockedExecutor) {
                val lockedExecutor = executor as LockedExecutor
                val lock = lockedExecutor.lock
                synchronized(lock) {
                    // The isShutdown check is made under the executor's own lock, so two threads
                    // cannot both call shutdown.
                    if (!lockedExecutor.executor.isShutdown) {
                        lockedExecutor.executor.shutdown()
                    }
                }
            }
            state.f.quit()
        }
        // The completer gets null on every call that does not throw, including repeat calls where
        // the stop block was skipped.
        completer.b(null)
    }

    override fun run() {
        when (kind) {
            0 -> {
                val message = first as String
                val violation = second as Violation
                // The violation is logged and then thrown out of run, so it propagates to
                // whichever thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }
            1 -> {
                val pipeline = first as Pipeline
                val inner = second as DispatchTask
                // The check runs before the gate lock is taken. If it throws, the inner task does
                // not run at all.
                pipeline.monitor.check()
                val gate = pipeline.gate
                synchronized(gate.lock) {
                    // prepare and the inner task both run while the gate lock is held, so other
                    // code that takes this lock waits until the inner task finishes.
                    gate.prepare()
                    inner.run()
                }
            }
            2 -> {
                val processor = first as PipelineProcessor
                val result = second as JsonReaderOptions
                // The processed value replaces whatever latest held before. The call passes 0 as
                // its third argument.
                processor.latest.set(processor.process(result, processor.state, 0))
            }
            3 -> {
                val callback = first as ResultCallback
                val data = second
                (callback as CredentialCallback).deliver(data)
            }
            4 -> {
                val callback = first as ResultCallback
                val error = second as Failure
                (callback as CredentialCallback).fail(error)
            }
            5 -> {
                val pendingTask = first as PendingTask
                val completer = second as FragmentCallback
                completer.submit(pendingTask)
            }
            6 -> {
                shutdownPipeline()
            }
            7 -> {
                val task1 = first as CaptureTask
                // The second task may be null. The first always runs first, and if it throws, the
                // second never runs.
                val task2 = second as CaptureTask?
                task1.perform()
                task2?.perform()
            }
            8 -> {
                val tracker = first as ActionState
                val completer = second as FragmentCallback
                completer.submit(tracker)
            }
            9 -> {
                val handler = first as Handler2
                val cause = second as ViewfinderSource
                handler.handle(cause)
            }
            10 -> {
                val provider = first as ProviderSession
                val ref = second as Ref.ObjectRef<*>
                val cb = provider.callback()
                // The element is read when run executes, so a value stored into the ref after this
                // task was built but before it ran is the one delivered.
                val credential = ref.element
                (cb as CredentialCallback).deliver(credential)
            }
            11 -> {
                val provider = first as ProviderSession
                val request = second as GetCredentialUnknownException
                val cb = provider.callback()
                (cb as CredentialCallback).deliver(request)
            }
            12 -> {
                val provider = first as ProviderSession
                val error = second as Failure
                val cb = provider.callback()
                (cb as CredentialCallback).fail(error)
            }
            13 -> {
                val consumer = first as ResultConsumer
                val outcome = second
                // The outcome is passed through without a cast, so null is forwarded as is.
                consumer.accept(outcome)
            }
            14 -> {
                val source = first as androidx.media3.exoplayer.source.b_2
                val result = second as SeekIndex
                // -9223372036854775807 stands for an unset duration
                source.S0 = if (source.J0 == null) {
                    result
                } else {
                    FixedSeekIndex(-9223372036854775807L)
                }
                source.T0 = result.duration()
                // For example, a duration of -9223372036854775807 with b1 false gives true, and V0
                // becomes 7. Any other duration, or b1 true, gives false and V0 becomes 1.
                val durationUnset = !source.b1 && result.duration() == -9223372036854775807L
                source.U0 = durationUnset
                source.V0 = if (durationUnset) 7 else 1
                // O0 decides the path: when it is set, Y receives the duration, the index and the
                // flag; otherwise u is called instead.
                if (source.O0) {
                    source.Y.t(source.T0, result, durationUnset)
                } else {
                    source.u()
                }
            }
            15 -> {
                val selector = first as Selector
                val value = second as SelectOption
                (selector as kotlinx.coroutines.selects.b_2).h(value, Unit)
            }
            16 -> {
                val provider = first as ServiceSession
                val ref = second as Ref.ObjectRef<*>
                val cb = provider.callback()
                // As in kind 10, the ref element is read at run time, not when the task was built.
                val credential = ref.element
                (cb as CredentialCallback).deliver(credential)
            }
            17 -> {
                val provider = first as ServiceSession
                val error = second as Failure
                val cb = provider.callback()
                (cb as CredentialCallback).fail(error)
            }
            18 -> {
                val provider = first as ServiceSession
                val ex = second as GetCredentialUnsupportedException
                val cb = provider.callback()
                (cb as CredentialCallback).deliver(ex)
            }
            19 -> {
                val provider = first as ServiceSession
                val ex = second as GetCredentialUnknownException
                val cb = provider.callback()
                (cb as CredentialCallback).deliver(ex)
            }
            20 -> {
                val listeners = first as List<*>
                val visit = second as Visit
                // Listeners are notified in list order, and an empty list notifies no one. An
                // element that is not a VisitListener throws partway through, after the earlier
                // listeners have already run.
                for (listener in listeners) {
                    (listener as VisitListener).onVisit(visit.target)
                }
            }
            21 -> {
                val encoder = first as androidx.camera.video.internal.encoder.e_2
                val state = second as LoyaltyCardRepository
                encoder.m.remove(state)
            }
            22 -> {
                val pool = first as Executor
                val holder = second as EncoderHolder
                // Work on the holder is posted to the given executor rather than run on the
                // current thread.
                pool.execute(CartOverviewDefaultEvent(7, holder))
            }
            23 -> {
                val encoder = first as androidx.camera.video.internal.encoder.e_2
                val completer = second as androidx.concurrent.futures.b_2
                encoder.l.remove(completer)
            }
            24 -> {
                val entry = first as MutableMap.MutableEntry<*, *>
                val newState = second as BufferProvider.State
                // Only the entry's key is used as the observer. The entry's value is ignored.
                val listener = entry.key as StateObserver
                listener.onNewState(newState)
            }
            25 -> {
                val repository = first as MilitaryRepository
                val listener = second as StateObserver
                val registered = repository.observers
                registered.remove(listener)
            }
            26 -> {
                val repository = first as MilitaryRepository
                val completer = second as androidx.concurrent.futures.b_2
                // The completer receives the repository state as it is when this task runs, not
                // when the task was created.
                completer.b(repository.state)
            }
            27 -> {
                val listener = first as StateObserver
                val state = second as BufferProvider.State
                listener.onNewState(state)
            }
            28 -> {
                val holder = first as EncoderHolder
                val error = second as MediaCodec.CodecException
                val encoder = holder.encoder
                when (encoder.v.ordinal) {
                    0, 7, 8 -> Unit
                    // For example, ordinal 3 reports the codec error through a with code 1 and the
                    // exception's message. Ordinals 0, 7 and 8 drop the error silently, and any
                    // other ordinal throws.
                    1, 2, 3, 4, 5, 6 -> encoder.a(1, error.message, error)
                    else -> throw IllegalStateException("Unknown state: " + encoder.v)
                }
            }
            else -> {
                val holder = first as EncoderHolder
                val format = second as MediaFormat
                // Once the codec has been reset, a format change is only logged as a warning and
                // is never forwarded.
                if (holder.codecReset) {
                    LogUtil.warn(holder.encoder.a, "Receives onOutputFormatChanged after codec is reset.")
                } else {
                    when (holder.encoder.v.ordinal) {
                        0, 7, 8 -> Unit
                        1, 2, 3, 4, 5, 6 -> {
                            val callback: CodecListener
                            val executor: Executor
                            // The callback and the executor are read together under the encoder
                            // lock, so they form a matching pair. The task is posted after the
                            // lock is released.
                            synchronized(holder.encoder.b) {
                                val encoder = holder.encoder
                                callback = encoder.t
                                executor = encoder.u
                            }
                            try {
                                // The format change reaches the listener on its own executor, not
                                // on the thread running this task.
                                executor.execute(FormatChangeTask(callback, format))
                            } catch (ex: RejectedExecutionException) {
                                // A rejected post is logged and the format change is dropped; the
                                // exception does not leave run.
                                LogUtil.error(holder.encoder.a, "Unable to post to the supplied executor.", ex)
                            }
                        }
                        else -> throw IllegalStateException("Unknown state: " + holder.encoder.v)
                    }
                }
            }
        }
    }
}
