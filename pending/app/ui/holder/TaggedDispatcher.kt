/*
 * Routes calls from many unrelated callback interfaces through one class. The tag given at
 * construction picks the branch that a multi-purpose method takes, and captured is cast to
 * whatever type that branch expects. Methods with a single behaviour ignore the tag and only cast
 * captured, so a captured object of the wrong type fails with ClassCastException when the method
 * is called, not when the object is built. Nothing is kept between calls beyond what captured
 * itself holds.
 */
package app.ui.holder

import actions.TaggedAction
import adapters.FutureAdapter
import analytics.PlaybackMetricsListener
import android.util.Log
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.media3.common.PlaybackException
import arch.ValueFunction
import callbacks.ResultCallback
import camera.CameraState
import camera.ConfigTracker
import camera.FrameAnalyzer
import camera.ImageFrame
import camera.RotationProvider
import camera.StateObserver
import camera.SurfaceProvider
import camera.SurfaceRequest
import cameraimpl.ConfigObserver
import cameraimpl.ConfigUpdate
import cameraimpl.MutableTagBundle
import cameraimpl.SessionConfigBuilder
import capture.SurfaceUpdateCallback
import cct.CctTransportBackend
import cea.CeaUtil
import com.facebook.FacebookException
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerViewModel
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.encoders.EncodingException
import app.ecommerce.ui.ComposeLambda
import concurrent.FutureResolver
import credentials.CredentialResultHandler
import errorreport.ErrorReportData
import app.social.FeatureCallback
import fetch.FetchTask
import fetch.TaggedCallback
import futures.AsyncFunction
import futures.ImmediateFuture
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonDataEncoderBuilder
import json.JsonValueObjectEncoderContext
import app.ui.MultiCaseLambda
import listeners.ListenerEvent
import app.transport.encoders.BatchedLogRequest
import logs.LogResponse
import media.ParsableByteArray
import media.SeiConsumer
import mp4.FragmentedMp4Extractor
import player.PlayerListener
import player.TrackGroup
import app.provider.ValueProvider
import recording.VideoEncoderCallback
import resolvers.TaggedResolver
import results.ResultListener
import runnables.TaggedRunnable
import tasks.SuccessListener
import trackselection.SelectorParameters
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import transport.HttpRequest
import util.CameraXExecutors
import util.InstrumentUtility
import util.Logging

/**
 * One implementation of several callback interfaces; [tag] selects the behaviour of a call
 * and [captured] holds the object it works on.
 */
class TaggedDispatcher(val tag: Int, val captured: Any?) :
    SeiConsumer,
    StateObserver,
    ListenerEvent,
    AsyncFunction,
    ValueFunction,
    FutureResolver,
    SuccessListener,
    SurfaceProvider,
    FrameAnalyzer,
    ConfigObserver,
    FeatureCallback,
    TrackInfoFactory,
    ResultListener {

    /**
     * Puts the incoming surface request into the view model's UI state; every other field comes
     * through copy() unchanged.
     */
    override fun onSurfaceRequested(
        request: SurfaceRequest,
    ) {
        val viewModel = this.captured as ReceiptScannerViewModel
        val uiState = viewModel.uiState
        // compare-and-set loop: retries until the new state replaces the one it was built from
        while (true) {
            val value = uiState.value
            // The value is read again on each pass, so the copy is always built from the latest
            // state rather than a stale one.
            if (uiState.l(value, value.copy(surfaceRequest = request))) {
                break
            }
        }
    }

    /**
     * Delegates to the captured provider and casts what it returns. A null result passes through
     * as a null future, while a non-future result throws ClassCastException.
     */
    override fun apply(
        input: Any?,
    ): ListenableFuture<*>? {
        return (this.captured as ValueProvider).invoke(input) as ListenableFuture<*>?
    }

    override fun onSuccess(
        result: Any?,
    ) {
        // Tag 11 hands a nullable handler and the result to the static helper on
        // CredentialProviderPlayServicesImpl. Tags 18 and 23 both call a ResultCallback, and any
        // other tag expects captured to be a MultiCaseLambda.
        when (this.tag) {
            11 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(
                this.captured as CredentialResultHandler?,
                result
            )

            18 -> (this.captured as ResultCallback).invoke(result)

            23 -> (this.captured as ResultCallback).invoke(result)
            else -> (this.captured as MultiCaseLambda).invoke(result)
        }
    }

    override fun consume(
        presentationTimeUs: Long,
        seiBuffer: ParsableByteArray
    ) {
        // Passes the timestamp and SEI payload to CeaUtil together with the extractor's CEA track
        // outputs, which are the destinations for what it extracts.
        CeaUtil.consume(presentationTimeUs, seiBuffer, (this.captured as FragmentedMp4Extractor).ceaTrackOutputs)
    }

    /**
     * Forwards each frame unchanged to the captured analyzer.
     */
    override fun analyze(
        frame: ImageFrame,
    ) {
        (this.captured as FrameAnalyzer).analyze(frame)
    }

    override fun onCompleted(
        enabled: Boolean,
    ) {
        val message = this.captured as String?
        val random: SecureRandom = FacebookException.d
        // When enabled is false nothing happens. When it is true, the captured string is parsed as
        // a report.
        if (enabled) {
            try {
                val report = ErrorReportData(message)
                // The report is written to its own file only if both the message and the timestamp
                // were recovered. Any exception raised while parsing or writing is caught here, so
                // nothing escapes to the caller.
                if (report.errorMessage != null && report.timestamp != null) {
                    InstrumentUtility.writeFile(report.filename, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds one TrackInfo per track, in track order, pairing track i with formatSupport[i]. For a
     * group of length 3 the list holds indices 0, 1 and 2. formatSupport must have at least that
     * many entries. An empty group gives an empty immutable list.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupport: IntArray,
    ): List<*> {
        val parameters = this.captured as SelectorParameters
        val builder = ImmutableList.builder<TrackInfo>()
        var trackIndex = 0
        while (trackIndex < trackGroup.length) {
            builder.add(TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex]))
            trackIndex++
        }
        return builder.build()
    }

    override fun attachCompleter(
        completer: androidx.concurrent.futures.b_2,
    ): Any {
        // Each branch ties the completer to some asynchronous work and returns a label string for
        // that future.
        return when (this.tag) {
            9 -> {
                val recorder = this.captured as androidx.camera.video.d_2
                val encoder = recorder.s
                val callback = VideoEncoderCallback(recorder, completer, false)
                val executor = recorder.d
                // The callback and the second value are both set while holding the encoder's lock,
                // so other code using that lock sees either both or neither.
                synchronized(encoder.b) {
                    encoder.t = callback
                    encoder.u = executor
                }
                "videoEncodingFuture"
            }

            10 -> {
                val builder = this.captured as SessionConfigBuilder
                // The completer's hash is stored under the stream-update key in the capture
                // config's tag bundle. The format call below prints the same hash.
                val hash = completer.hashCode()
                (builder.captureConfigBuilder.tagBundle as MutableTagBundle).tagMap.put(
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    hash
                )
                val surfaceUpdateComplete = AtomicBoolean(false)
                val callback = SurfaceUpdateCallback(surfaceUpdateComplete, completer, builder)
                // The cleanup runnable is attached to the completer on the direct executor before
                // the callback is registered with the builder. It shares the surfaceUpdateComplete
                // flag with the callback.
                completer.a(TaggedRunnable(surfaceUpdateComplete, builder, callback, 26), CameraXExecutors.directExecutor())
                builder.captureConfigBuilder.addCameraCaptureCallback(callback)
                // Label is the key followed by the hash in hex; for example, hash 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }

            13 -> {
                val cameraX = this.captured as androidx.camera.core.b_2
                cameraX.n.f()
                // The rotation provider is only touched if it is already initialized, so shutdown
                // never creates it just to disable it. Rotation is reset to -1 and its listeners
                // are dropped under the provider's lock.
                if (cameraX.o.isInitialized()) {
                    val rotationProvider = cameraX.o.value as RotationProvider
                    synchronized(rotationProvider.lock) {
                        rotationProvider.orientationListener.disable()
                        rotationProvider.listeners.clear()
                        rotationProvider.rotation = -1
                    }
                }
                val repository = cameraX.a
                val future: ListenableFuture<*> = synchronized(repository.lock) {
                    // With no cameras, a pending deinit future is reused; otherwise an already
                    // completed future is returned.
                    if (repository.cameras.isEmpty()) {
                        repository.deinitFuture ?: ImmediateFuture.NULL_FUTURE
                    } else {
                        var deinitFuture = repository.deinitFuture
                        // The deinit future is created only once and stored, so a repeated
                        // shutdown while release is in progress shares it.
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapter.getFuture(TaggedResolver(3, repository))
                            repository.deinitFuture = deinitFuture
                        }
                        // Cameras move to the releasing set before any release starts. Each
                        // release gets a TaggedCallback holding the repository and that camera.
                        // The map is cleared afterwards, so later lookups find no cameras.
                        repository.releasingCameras.addAll(repository.cameras.values)
                        for (cameraInternal in repository.cameras.values) {
                            cameraInternal.release().addListener(
                                TaggedCallback(
                                    19,
                                    repository,
                                    cameraInternal
                                ), CameraXExecutors.directExecutor()
                            )
                        }
                        repository.cameras.clear()
                        deinitFuture
                    }
                }
                // Once the deinit future finishes, a TaggedAction holding the completer runs on an
                // executor taken from cameraX.
                future.addListener(TaggedAction(6, cameraX, completer), cameraX.d)
                "CameraX shutdownInternal"
            }

            else -> {
                val task = this.captured as FetchTask
                // Any other tag runs the fetch task on its worker's executor; the action receives
                // the completer so it can finish the future.
                task.worker.executor.execute(TaggedAction(26, task, completer))
                "fetchData"
            }
        }
    }

    @Throws(IOException::class)
    fun send(
        request: HttpRequest,
    ): com.google.crypto.tink.shaded.protobuf.d_2 {
        // Sends the batched log request as gzipped JSON and turns the outcome into a result of
        // status code, optional URL and wait millis. Connection and host failures give 500,
        // encoding or I/O failures while writing give 400, and other non-200 codes are returned as
        // they are. A 301, 302 or 307 carries its Location.
        val backend = this.captured as CctTransportBackend
        val url = request.url as URL
        val requestTag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this
        // tag.
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        with(connection) {
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            this.connectTimeout = 30000
            this.readTimeout = backend.readTimeout
            this.doOutput = true
            // Redirects are not followed here; 301, 302 and 307 are returned below with their
            // Location header as the URL.
            this.instanceFollowRedirects = false
            this.requestMethod = "POST"
            this.setRequestProperty(
                "User-Agent",
                "datatransport/3.3.0 android/",
            )
            this.setRequestProperty(
                "Content-Encoding",
                "gzip",
            )
            this.setRequestProperty(
                "Content-Type",
                "application/json",
            )
            this.setRequestProperty(
                "Accept-Encoding",
                "gzip",
            )
        }
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty(
                "X-Goog-Api-Key",
                apiKey,
            )
        }
        // ConnectException and UnknownHostException are subclasses of IOException, so they must be
        // caught before it to map to 500 instead of 400.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.dataEncoder
                    val body = request.requestBody as BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val builder = dataEncoder.builder as JsonDataEncoderBuilder
                    val context = JsonValueObjectEncoderContext(
                        writer,
                        builder.objectEncoders,
                        builder.valueEncoders,
                        builder.fallbackEncoder,
                        builder.ignoreNullValues,
                    )
                    context.add(body)
                    // Closing the context ends the JSON document and flush pushes the buffered
                    // text into the gzip stream. Leaving the use blocks then finishes the gzip
                    // trailer and closes the connection's output.
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return com.google.crypto.tink.shaded.protobuf.d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return com.google.crypto.tink.shaded.protobuf.d_2(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return com.google.crypto.tink.shaded.protobuf.d_2(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return com.google.crypto.tink.shaded.protobuf.d_2(400, null, 0L)
        }
        // Reading responseCode waits for the server's reply; an IOException raised here is not
        // caught and propagates to the caller.
        val statusCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(
                statusTag,
                4,
            )
        ) {
            Log.i(
                statusTag,
                String.format(
                    "Status Code: %d",
                    statusCode,
                ),
            )
        }
        Logging.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type"),
        )
        Logging.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"),
        )
        // Any status that is not 200 and not one of the three redirect codes is returned at once,
        // without reading the body.
        if (statusCode != 302 && statusCode != 301 && statusCode != 307) {
            if (statusCode != 200) {
                return com.google.crypto.tink.shaded.protobuf.d_2(statusCode, null, 0L)
            }
            val inputStream = connection.inputStream
            return inputStream.use {
                // The body is decompressed only when the response says it is gzip, and is read as
                // plain JSON otherwise. Its nextRequestWaitMillis is returned; for example, a
                // value of 5000 yields a wait of 5000.
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    com.google.crypto.tink.shaded.protobuf.d_2(statusCode, null, nextRequestMillis)
                }
            }
        }
        return com.google.crypto.tink.shaded.protobuf.d_2(
            statusCode,
            URL(connection.getHeaderField("Location")),
            0L,
        )
    }

    override fun invoke(
        listener: Any?,
    ) {
        // Tag 0 delivers the captured cues to a player listener, tag 2 adds a bandwidth sample to
        // the metrics, and any other tag stores a possibly null pending error.
        when (this.tag) {
            0 -> {
                val cues = this.captured as List<*>?
                (listener as PlayerListener).onCues(cues)
            }

            2 -> {
                val sample = this.captured as BandwidthSample
                val metrics = listener as PlaybackMetricsListener
                // Totals accumulate across calls. For example, samples of 100 ms/50,000 bytes and
                // 200 ms/70,000 bytes leave 300 ms and 120,000 bytes.
                metrics.bandwidthTimeMs += sample.loadTimeMs
                metrics.bandwidthBytes += sample.bytesLoaded
            }

            else -> {
                val error = this.captured as PlaybackException?
                (listener as PlaybackMetricsListener).pendingPlayerError = error
            }
        }
    }

    /**
     * Forwards each camera state unchanged to the captured object from the flow package.
     */
    override fun onChanged(
        state: CameraState,
    ) {
        (this.captured as kotlinx.coroutines.flow.l_2<Any?>).m(state)
    }

    override fun onUpdate(
        update: ConfigUpdate,
    ) {
        val tracker = this.captured as ConfigTracker
        // Only the increment is done under the tracker's lock. handleUpdate runs after the lock is
        // released.
        synchronized(tracker.lock) {
            tracker.updateCount++
        }
        tracker.handleUpdate(update)
    }

    // The second argument is not kept.
    constructor(tag: Int, ignored: Any?, captured: Any?) : this(tag, captured)

    override fun transform(input: Any?): Any? {
        // Tag 8 runs the compose lambda and casts its result to Void?. Any other tag requires the
        // input to be a Long and passes it to the captured encoder object.
        return when (this.tag) {
            8 -> (this.captured as ComposeLambda).invoke(input) as Void?
            else -> (this.captured as androidx.camera.video.internal.encoder.e_2).k(input as Long)
        }
    }
}
