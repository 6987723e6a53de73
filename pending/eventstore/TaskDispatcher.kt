/*
 * Routes callbacks from many listener and function interfaces through one class that holds a kind
 * code, a target and an argument. Each method casts target and arg back to the types it needs and
 * forwards to them. Methods shared by several uses (onFailure, create, attachCompleter, then)
 * choose a branch by kind, and the rest ignore kind. The class keeps no state beyond its three
 * fields, so the caller must pair kind, target and arg consistently: a mismatch surfaces only as a
 * ClassCastException at the cast. Branches cover remote config fetch bookkeeping, batched event
 * loading with a metadata join, sign-in failure mapping, GL renderer setup and realtime stream
 * connection handling.
 */
package eventstore

import analytics.AnalyticsHub
import analytics.EventStamp
import analytics.MetricsCollector
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import androidx.camera.core.processing.util.GLUtils
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import androidx.work.DirectExecutor
import beginsignin.BeginSignInController
import beginsignin.BeginSignInResultAction
import camera.DynamicRangeSpec
import camera.FrameSurfaceRequest
import camera.SurfaceOutputHandle
import camera.TransformInfo
import camera.TransformInfoListener
import cancelcheck.CancellationCheck
import cancellation.CancelFlagAction
import codec.CodecEntry
import codec.CodecLookup
import codec.CodecScore
import com.appsflyer.internal.p_2
import com.google.android.datatransport.Priority
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import completion.CompleterResolver
import components.ComponentSpec
import components.InstanceFactory
import container.ComponentLookup
import coroutinebridge.BridgedDeferred
import credentialerrors.ErrorCodes
import deferral.DeferralHandler
import deferral.DeferralValue
import filework.FileSource
import filework.FileWorker
import file.callback.FileCallback
import glchecks.GlChecks
import glprocessing.GlSurfaceNode
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jobs.JobRequest
import jobs.JobRunner
import keyed.KeyedMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.c_2
import app.ui.MultiLambda
import listeners.IterationFinishedEvent
import listeners.ListenerEvent
import listeners.ValueConsumer
import logging.Logger
import media.LoadData
import media.SourceListener
import pairs.TaggedPair
import pipeline.InfoItem
import pipeline.ResultConsumer
import player.EventFlags
import player.PlayerHandle
import playerevents.PlayerEvents
import remoteconfig.ConfigCache
import remoteconfig.ConfigSnapshot
import remoteconfig.FetchHandler
import remoteconfig.FetchMetadata
import remoteconfig.RealtimeStream
import runnables.MultiRunnable
import signinintent.SignInIntentController
import signinintent.SignInIntentResultAction
import sourceevents.SourceEvents
import surfacemerge.DualGlSurfaceNode
import taskcallbacks.FailureHandler
import taskcallbacks.SuccessStep
import taskcallbacks.TaskStep
import app.ui5.TaskUtils
import transport.TransportTarget
import versionextract.VersionExtractors
import versions.VersionEntry

/** Shared callback object; [kind] selects which behaviour the callbacks run for. */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : EventStoreFunction, CompleterResolver, DeferralHandler, OnCompleteListener<Any?>, TaskStep,
    TransformInfoListener, FileCallback, InstanceFactory, FailureHandler, SuccessStep,
    IterationFinishedEvent, ValueConsumer, CodecScore, ResultConsumer, ListenerEvent {

    /**
     * Fixes kind 7 so attachCompleter takes the GlSurfaceNode branch and casts target and arg back
     * to these types.
     */
    constructor(node: GlSurfaceNode, dynamicRange: DynamicRangeSpec) : this(7, node, dynamicRange)

    /**
     * Fixes kind 10, which sends attachCompleter to the DualGlSurfaceNode branch.
     */
    constructor(node: DualGlSurfaceNode, dynamicRange: DynamicRangeSpec) : this(10, node, dynamicRange)

    /**
     * Fixes kind 19, which makes attachCompleter run the function on the executor with a shared
     * cancellation flag.
     */
    constructor(executor: Executor, function: Function0<*>) : this(19, executor, function)

    constructor(context: CoroutineContext, function: Function2<*, *, *>) : this(22, context, function)

    /**
     * Stores a fetch outcome in shared preferences under metadata.lock. Success writes status -1
     * plus a fetch time, a throttled failure writes 2, and any other exception writes 1. A failed
     * task whose exception is null writes nothing. The same task is returned in every case so the
     * call can sit inside a chain.
     */
    private fun saveFetchResult(task: Task<*>): Task<*> {
        val handler = target as FetchHandler
        val fetchTime = arg as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            synchronized(metadata.lock) {
                // The time stored is the Date held in arg, not the time the task completed.
                metadata.prefs.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
            return task
        }
        val exception = task.exception
        // An unsuccessful task with no exception leaves the stored status as it was.
        if (exception == null) {
            return task
        }
        // Throttling is checked before the generic failure path so it gets its own status value.
        if (exception is FirebaseRemoteConfigFetchThrottledException) {
            val metadata = handler.metadata
            synchronized(metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", 2).apply()
            }
            return task
        }
        val metadata = handler.metadata
        synchronized(metadata.lock) {
            metadata.prefs.edit().putInt("last_fetch_status", 1).apply()
        }
        return task
    }

    /**
     * Caches a completed task holding the snapshot while holding the cache's monitor, so readers
     * that synchronize on the cache see the new task. It returns a separate completed task with
     * the same snapshot. The incoming value is ignored.
     */
    override fun afterSuccess(value: Any?): Task<*> {
        val cache = target as ConfigCache
        val snapshot = arg as ConfigSnapshot
        synchronized(cache) {
            cache.cachedTask = TaskUtils.forResult(snapshot)
        }
        return TaskUtils.forResult(snapshot)
    }

    /**
     * Kind 12 logs the error and finishes the job request. Kind 26 handles begin-sign-in failures,
     * and every other kind is treated as a sign-in-intent failure.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                val runner = target as JobRunner
                val request = arg as JobRequest
                Logger.instance.log(e)
                runner.finish(request)
            }
            26 -> {
                val controller = target as BeginSignInController
                val signal = arg as CancellationSignal
                // Only an ApiException whose status code is in ErrorCodes.retryable counts as
                // interrupted. Any other exception, including non-API ones, becomes
                // no-credentials. For example, a retryable code yields
                // GetCredentialInterruptedException with the prefixed message.
                val reason = if (e is ApiException && ErrorCodes.retryable.contains(e.statusCode)) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val message = "During begin sign in, failure response from one tap: " + e.message
                val exception: GetCredentialException = when (reason) {
                    "GET_CANCELED_TAG" -> GetCredentialCancellationException(message)
                    "GET_INTERRUPTED" -> GetCredentialInterruptedException(message)
                    "GET_NO_CREDENTIALS" -> NoCredentialException(message)
                    else -> GetCredentialUnknownException(message)
                }
                val resultAction = BeginSignInResultAction(controller, exception, 0)
                // The result is delivered only while the signal is not cancelled, so a cancelled
                // request receives no callback at all.
                if (!CancellationCheck.isCancelled(signal)) {
                    resultAction.invoke()
                }
            }
            else -> {
                val controller = target as SignInIntentController
                val signal = arg as CancellationSignal
                // Uses the same mapping as the begin-sign-in branch, but the message prefix and
                // the result action target the sign-in-intent controller.
                val reason = if (e is ApiException && ErrorCodes.retryable.contains(e.statusCode)) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val message = "During get sign-in intent, failure response from one tap: " + e.message
                val exception: GetCredentialException = when (reason) {
                    "GET_CANCELED_TAG" -> GetCredentialCancellationException(message)
                    "GET_INTERRUPTED" -> GetCredentialInterruptedException(message)
                    "GET_NO_CREDENTIALS" -> NoCredentialException(message)
                    else -> GetCredentialUnknownException(message)
                }
                val resultAction = SignInIntentResultAction(controller, exception, 0)
                if (!CancellationCheck.isCancelled(signal)) {
                    resultAction.invoke()
                }
            }
        }
    }

    /**
     * Sets both source and file on the worker before running its onReady hook, so the hook can
     * read them. With no hook, the values are just stored.
     */
    override fun onFile(file: File) {
        val worker = target as FileWorker
        val source = arg as FileSource
        worker.source = source
        worker.file = file
        val onReady = worker.onReady
        if (onReady != null) {
            onReady.run()
        }
    }

    /**
     * Passes the window index and period id from the captured events to the listener, along with
     * the captured load data.
     */
    override fun accept(value: Any?) {
        val events = target as SourceEvents
        val loadData = arg as LoadData
        (value as SourceListener).onFormatChanged(events.windowIndex, events.periodId, loadData)
    }

    /**
     * Fills one batch of up to batchSize events. It loads the target's own priority first, then
     * tops up from the other priorities in enum order, then attaches metadata rows. For example,
     * with batchSize 100 and 60 events at the own priority, the next priority may add at most 40;
     * once the list holds 100, remaining is 0 and the loop stops.
     */
    override fun apply(value: Any?): Any? {
        val store = target as SqlEventStore
        val transportTarget = arg as TransportTarget
        val database = value as SQLiteDatabase
        val config = store.config
        val list = store.loadEvents(database, transportTarget, config.batchSize)
        for (priority in Priority.values()) {
            // The target's own priority was already loaded above, so it is skipped here.
            if (priority != transportTarget.priority) {
                val remaining = config.batchSize - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, transportTarget.withPriority(priority), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds a comma-separated id list. Ids 4 and 7 give "event_id IN (4,7)".
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until list.size) {
            builder.append((list[index] as StoredEvent).id)
            if (index < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups metadata rows by event id, creating a set the first time an id appears.
                var entries = metadataById[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadataById[eventId] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close()
        }
        // Attach the loaded metadata to each event that has any.
        val iterator = list.listIterator()
        // Events are replaced in place through the list iterator, which keeps batch order
        // unchanged.
        while (iterator.hasNext()) {
            val stored = iterator.next() as StoredEvent
            val eventId = stored.id
            // Events with no metadata rows stay as loaded.
            if (!metadataById.containsKey(eventId)) {
                continue
            }
            // The event is rebuilt from a builder because metadata is added through the builder,
            // not to the stored event.
            val eventBuilder = stored.event.toBuilder()
            for (entry in metadataById[eventId]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val eventTarget = stored.target
            val event = eventBuilder.build()
            iterator.set(StoredEvent(eventId, eventTarget, event))
        }
        return list
    }

    /**
     * Scores a codec 1 when its MIME type matches the format's own or alternative type and it
     * supports both the format and adaptation. Otherwise it scores 0.
     */
    override fun score(value: Any?): Int {
        val context = target as Context
        val format = arg as androidx.media3.common.b_2
        val codec = value as CodecEntry
        val mimeType = codec.mimeType
        if (mimeType != format.o && mimeType != CodecLookup.alternativeMimeType(format)) {
            return 0
        }
        if (codec.supportsFormat(context, format, false) && codec.supportsAdaptation(format)) {
            return 1
        }
        return 0
    }

    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val hub = target as AnalyticsHub
        val player = arg as PlayerHandle
        // Combines the iteration's flags with the hub's event times, so the collector sees timing
        // alongside the flags.
        val events = PlayerEvents(flags, hub.eventTimes)
        (listener as MetricsCollector).onEvents(player, events)
    }

    /**
     * Kind 11 builds a VersionEntry from a device or app property. Any other kind runs the
     * component factory inside a trace section named by target.
     */
    override fun create(lookup: ComponentLookup): Any? {
        when (kind) {
            11 -> {
                val libraryName = target as String
                val extractor = arg as VersionExtractors
                val context = lookup.get(Context::class.java) as Context
                // The extractor's kind picks the value: 4 gives target SDK, 5 gives min SDK, 6
                // gives device form factor, and others give the installer package name. A missing
                // applicationInfo yields an empty string.
                val version: String = when (extractor.kind) {
                    4 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) {
                            applicationInfo.targetSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    5 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    6 -> {
                        // Features are tested in a fixed order and the first match wins. A device
                        // reporting both television and watch features yields "tv", and one
                        // matching none yields "".
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // When the package manager reports no installer, the version is an empty
                        // string and FirebaseCommonRegistrar.a is not called.
                        if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                return VersionEntry(libraryName, version)
            }
            else -> {
                val sectionName = target as String
                val spec = arg as ComponentSpec
                try {
                    // endSection runs in finally even if the factory throws, which keeps begin and
                    // end paired on the calling thread.
                    Trace.beginSection(sectionName)
                    return spec.factory.create(lookup)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Runs first, then second, with the same value. If first throws, second is not called.
     */
    override fun handle(value: DeferralValue) {
        val first = target as DeferralHandler
        val second = arg as DeferralHandler
        first.handle(value)
        second.handle(value)
    }

    /**
     * Hooks the completer up to the work that will finish it and returns a label that describes
     * the future. Kind 19 returns Unit instead of a string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: androidx.concurrent.futures.b_2): Any? {
        when (kind) {
            1 -> {
                val job: c_2 = target as BridgedDeferred
                val label = arg as String
                // The job receives a MultiLambda holding both the completer and the job, and the
                // caller-supplied label is returned.
                job.o0(MultiLambda(12, completer, job))
                return label
            }
            7 -> {
                val node = target as GlSurfaceNode
                val dynamicRange = arg as DynamicRangeSpec
                // The GL initialization runnable carries the completer, so finishing that runnable
                // is what completes the future.
                node.executeSafely(MultiRunnable(node, dynamicRange, completer), p_2(5))
                return "Init GlRenderer"
            }
            10 -> {
                val node = target as DualGlSurfaceNode
                val dynamicRange = arg as DynamicRangeSpec
                node.executeSafely(MultiRunnable(node, dynamicRange, completer), p_2(5))
                return "Init GlRenderer"
            }
            19 -> {
                val executor = target as Executor
                val function = arg as Function0<*>
                // The same flag goes to the cancellation action, registered on a direct executor,
                // and to the runnable, so the running work can observe a cancel.
                val cancelled = AtomicBoolean(false)
                completer.a(CancelFlagAction(cancelled, 1), DirectExecutor.INSTANCE)
                executor.execute(MultiRunnable(cancelled, completer, function))
                return Unit
            }
            23 -> {
                val cameraX = target as androidx.camera.core.b_2
                val context = arg as Context
                val executor = cameraX.d
                // The elapsed-realtime value is captured before queuing and passed into the task
                // along with the executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(androidx.camera.core.a_2(1, elapsedRealtime, context, cameraX, completer, executor))
                return "CameraX initInternal"
            }
            else -> {
                val request = target as FrameSurfaceRequest
                (arg as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    /**
     * Kind 5 removes the key from the messaging map while locked, kind 14 starts a fetch passing
     * 0L and the header map from arg, kind 15 records the fetch status, and any other kind handles
     * a realtime connection task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<*>): Any? {
        when (kind) {
            5 -> {
                val messaging = target as com.google.firebase.messaging.j_2
                val key = arg as String
                synchronized(messaging) {
                    (messaging.b as KeyedMap).remove(key)
                }
                return task
            }
            14 -> return (target as FetchHandler).fetch(task, 0L, arg as HashMap<String, String>)
            15 -> {
                saveFetchResult(task)
                return task
            }
            else -> {
                val stream = target as RealtimeStream
                val connectionTask = arg as Task<*>
                var input: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is rethrown as IOException, so it follows the same
                    // catch path as stream errors.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    stream.connection = connectionTask.result as HttpURLConnection
                    input = stream.connection.inputStream
                    errorStream = stream.connection.errorStream
                    responseCode = stream.connection.responseCode
                    // On status 200, retries are reset to 8, stored backoff is cleared, and the
                    // listener created for this connection is run.
                    if (responseCode == 200) {
                        synchronized(stream) {
                            stream.retriesRemaining = 8
                        }
                        stream.metadata.saveRealtimeBackoff(0, FetchMetadata.NO_BACKOFF)
                        val listener = stream.createListener(stream.connection)
                        stream.listener = listener
                        listener.listen()
                    }
                } catch (ex: IOException) {
                    // In the background, a failure resets retries to 8 and logs nothing. In the
                    // foreground, it is logged.
                    if (stream.inBackground) {
                        synchronized(stream) {
                            stream.retriesRemaining = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            ex
                        )
                    }
                } finally {
                    // Whatever happened, streams are closed and the connecting flag is cleared
                    // before deciding on a retry.
                    val code = responseCode
                    stream.closeStreams(input, errorStream)
                    synchronized(stream) {
                        stream.connecting = false
                    }
                    // A failed connection is retried unless the app is in the background or the status is final.
                    val retry = !stream.inBackground && (code == null || RealtimeStream.isRetryableStatus(code))
                    if (retry) {
                        stream.recordFailureTime(Date(System.currentTimeMillis()))
                    }
                    // When code is null the connection never produced a status; in the foreground
                    // retry covers it, and in the background it is neither retried nor reported.
                    if (retry || code == 200) {
                        // A 200 response also leads here, so a stream that ended normally is
                        // reconnected after the backoff. A background failure with, for example,
                        // status 403 skips this and falls to the error branch.
                        stream.retryWhenBackoffEnds()
                    } else if (code != null) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        // For 403, the detail comes from the connection's error stream. Any other
                        // code uses the formatted text, for example "...HTTP status code: 500".
                        val detail = if (code == 403) {
                            RealtimeStream.readErrorMessage(stream.connection.errorStream)
                        } else {
                            message
                        }
                        FirebaseRemoteConfigServerException(code, detail, 0)
                        stream.reportServerError()
                    }
                }
                // Connection and listener references are cleared after the finally block, and a
                // completed null task is returned.
                stream.connection = null
                stream.listener = null
                return TaskUtils.forResult(null)
            }
        }
    }

    /**
     * Does nothing when the stamp has no period id. Otherwise it pairs the load's format with the
     * session id resolved from the stamp's timeline and period.
     */
    override fun invoke(listener: Any?) {
        val stamp = target as EventStamp
        val loadData = arg as LoadData
        val collector = listener as MetricsCollector
        val periodId = stamp.periodId
        if (periodId != null) {
            val format = loadData.format
            val sessions = collector.sessions
            val timeline = stamp.timeline
            val sessionId = sessions.sessionFor(timeline, periodId)
            val pending = TaggedPair(18, format, sessionId)
            // Track types 0 and 2 share the video slot.
            when (loadData.trackType) {
                // Track types other than 0 to 3 leave all three pending slots unchanged.
                0, 2 -> collector.pendingVideo = pending
                1 -> collector.pendingAudio = pending
                3 -> collector.pendingText = pending
            }
        }
    }

    override fun onTransformInfo(info: TransformInfo) {
        val node = target as GlSurfaceNode
        val request = arg as FrameSurfaceRequest
        // The YUV input format is chosen only when the request's dynamic range is HDR and the info
        // carries a transform.
        val format = if (request.dynamicRange.isHdr() && info.hasTransform) {
            GLUtils.InputFormat.YUV
        } else {
            GLUtils.InputFormat.DEFAULT
        }
        val renderer = node.renderer
        // The renderer must be initialized and this must be its GL thread before its program is
        // touched.
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        // The program is rebuilt only when the format actually changes, which avoids a rebuild on
        // every transform update.
        if ((renderer.inputFormat as GLUtils.InputFormat) != format) {
            renderer.inputFormat = format
            renderer.rebuildProgram(renderer.activeSurface)
        }
    }

    /**
     * The info item is ignored. The wrapped consumer receives the captured output handle instead.
     */
    override fun consume(item: InfoItem) {
        val handle = target as SurfaceOutputHandle
        val consumer = arg as ResultConsumer
        consumer.consume(handle)
    }

    /**
     * The task's result and status are not inspected: the captured intent is handed to the target
     * on every completion.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as com.google.firebase.messaging.g_2).a(arg as Intent)
    }
}
