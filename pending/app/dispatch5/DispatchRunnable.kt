/*
 * Runs one of many small deferred actions, chosen by an integer type, each applying the stored
 * argument to the stored target, so callers can queue varied work on executors and handlers as a
 * single Runnable. Each branch casts both fields to the types it expects, so a mismatched pair
 * fails with a ClassCastException only when the runnable runs. Some branches lead to further work:
 * type 17 posts a new type 18 instance onto a handler, type 23 runs a task and then asks its
 * runner for the next one, and type 25 hands a task to an executor. Every type not matched by 0 to
 * 28 falls through to the final branch.
 */
package app.dispatch5

import adapters.ChatRoot
import adapters.HdmiAudio
import adapters.ProxyAdapter
import android.content.Context
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.util.LongSparseArray
import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput.SourceState
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogger
import app.analytics.EventTracker
import app.async.ContentSession
import app.async.CoroutineBuilders
import app.async.TaskScope
import app.asyncresult.AsyncResult
import app.bottomnav.BottomNavItem
import app.bottomnav.MediaTimeline
import app.camera.SurfaceHandle
import app.cameracore.RequestHandle
import app.cameracore.SessionConfig
import app.components.ComponentUtils
import app.event.AppComponent
import app.eventdata.CapturedData
import app.executors.SerialRunner
import app.features.ResolvedFeatureGroup
import app.jobs.JobStopper
import app.logging.Logger
import app.media.MediaUtil
import app.mediaid.MediaPeriodKey
import app.metrics.EventAction
import app.metrics.TrackBuilder
import app.player.ChatScreen
import app.ui.holder.ExoPlayer
import app.player.ItemActionCoroutine
import app.player.PlaybackLock
import app.player.PlaybackState
import app.player.PlaylistEntry
import app.player.PlaylistTimeline
import gcm.JsonReaderOptions
import app.records.MediaStoreRecord
import app.sound.SoundEffects
import app.spec.SpecHolder
import app.transport.DeliveryRuntime
import app.ui.callbacks.BoundActionFunction
import app.util.Preconditions
import app.util2.AudioRouteHandler
import app.util2.DownloadNotificationHelper
import app.util2.TaggedHolder
import app.util2.WorkGenerationalId
import app.workspec.WorkSpec
import com.google.android.datatransport.Priority
import kotlin.jvm.internal.Ref
import lifecycle.CallbackProvider
import pdfviewer.listener.PdfViewerListener
import scheduling.ExecutionListener
import scheduling.Token
import usecase.ResultConsumer
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * The type picks the branch in run; target and argument are untyped and only gain meaning from the
 * casts inside that branch, so the three values must be built together as a matching set.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        val dispatcher = this
        val kind = dispatcher.type
        val subject = dispatcher.target
        val payload = dispatcher.argument
        // Negative types and types above 28 all reach the else branch, which treats the pair as a
        // CallbackProvider and an Exception rather than failing on the type.
        when (kind) {
            0 -> {
                val descriptionContent = subject as DescriptionContent
                val surfaceHandle = payload as SurfaceHandle

                // The surface is obtained on the content's executor with a ResultConsumer bound to
                // this content and handle, then registered with the renderer before being recorded
                // under its handle.
                val surface =
                    surfaceHandle.obtainSurface(descriptionContent.executor, ResultConsumer(2, descriptionContent, surfaceHandle))

                descriptionContent.renderer.registerOutputSurface(surface)
                // Storing the surface under its handle lets later work find the surface that
                // belongs to a given handle.
                descriptionContent.outputSurfaces[surfaceHandle] = surface
            }

            1 -> {
                val contentCaptureSession = subject as androidx.compose.ui.contentcapture.b_2
                val longSparseArray = payload as LongSparseArray<*>
                SoundEffects.dispatchResponses(contentCaptureSession, longSparseArray)
            }

            2 -> {
                val capturedData = subject as CapturedData
                val list = payload as List<*>
                (capturedData.receiver as AppComponent).receive(capturedData.key as String, list)
            }

            3 -> {
                val contentSession = subject as ContentSession
                val result = payload as AsyncResult
                contentSession.handleResponse(result, Unit)
            }

            4 -> {
                val recyclerView = subject as RecyclerView
                val bindingAdapterKt = payload as BoundActionFunction
                // Without an attached layout manager the action is skipped and this dispatch does
                // nothing.
                if (recyclerView.getLayoutManager() != null) {
                    bindingAdapterKt.invoke(recyclerView)
                }
            }

            5 -> {
                val exoPlayerKt = subject as ExoPlayer
                val simpleExoPlayer = payload as ComponentUtils
                // Acknowledged operations are subtracted first, and the new playback info is
                // applied only once none remain; with 3 pending, a batch of 2 leaves 1 and applies
                // nothing, and a later batch of 1 brings it to 0 and applies.
                exoPlayerKt.pendingOperationAcks -= simpleExoPlayer.operationAcks
                val remainingAcks = exoPlayerKt.pendingOperationAcks
                // A discontinuity from any batch is kept, along with its reason, until the count
                // reaches zero, so an earlier batch's discontinuity is not lost when a later batch
                // has none.
                if (simpleExoPlayer.hasDiscontinuity) {
                    exoPlayerKt.pendingDiscontinuityReason = simpleExoPlayer.discontinuityReason
                    exoPlayerKt.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val newTimeline = (simpleExoPlayer.playbackInfo as PlaybackState).timeline
                    val wasEmpty = exoPlayerKt.playbackInfo.timeline.isEmpty()
                    var windowIndex = -1
                    // Going from a non-empty to an empty timeline resets the masking window to -1
                    // and its position to 0.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        exoPlayerKt.maskingWindowIndex = -1
                        exoPlayerKt.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = (newTimeline as PlaylistTimeline).timelines.asList()
                        // The playlist timeline must have exactly one child timeline per playlist
                        // entry; checkState throws before any entry is changed if the sizes
                        // differ.
                        Preconditions.checkState(timelines.size == exoPlayerKt.playlistEntries.size)
                        for (index in timelines.indices) {
                            (exoPlayerKt.playlistEntries[index] as PlaylistEntry).timeline = timelines[index] as MediaTimeline
                        }
                    }
                    // Starts as a changed position with no known time; the branches below either
                    // fill these in or clear the change flag.
                    var positionChanged = true
                    // -9223372036854775807L marks an unset time
                    var positionUs = -9223372036854775807L
                    if (exoPlayerKt.pendingDiscontinuity) {
                        val newInfo = simpleExoPlayer.playbackInfo as PlaybackState
                        val bothEmpty = newInfo.timeline.isEmpty() && exoPlayerKt.playbackInfo.timeline.isEmpty()
                        val samePeriod = newInfo.periodKey == exoPlayerKt.playbackInfo.periodKey
                        val samePosition = newInfo.requestedPositionUs == exoPlayerKt.playbackInfo.positionUs
                        // The position is not reported as changed when both timelines are empty,
                        // or when the period is the same and its requested position equals the
                        // current position.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            windowIndex = exoPlayerKt.currentWindowIndex()
                            // For a content period the window position is the requested period
                            // position plus the period's offset in its window, read from the
                            // shared period object after getPeriodByUid is called with it; for
                            // example, 2_000_000 requested with an offset of 500_000 gives
                            // 2_500_000. Ad periods and empty timelines use the requested position
                            // as it is.
                            if (!newTimeline.isEmpty() && !newInfo.periodKey.isAd()) {
                                val periodKey = newInfo.periodKey
                                val requestedPositionUs = newInfo.requestedPositionUs
                                val periodUid = periodKey.periodUid
                                val period = exoPlayerKt.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                positionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = newInfo.requestedPositionUs
                            }
                        }
                    } else {
                        // With no pending discontinuity, no window index or position is passed on
                        // and no position change is reported.
                        windowIndex = -1
                        positionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // The flag is cleared before the update so the next batch of acknowledgements
                    // starts without it.
                    exoPlayerKt.pendingDiscontinuity = false
                    exoPlayerKt.updatePlaybackInfo(
                        simpleExoPlayer.playbackInfo as PlaybackState,
                        1,
                        positionChanged,
                        exoPlayerKt.pendingDiscontinuityReason,
                        positionUs,
                        windowIndex
                    )
                }
            }

            6 -> {
                val queriedEvent = subject as String
                val buttonText = payload as String
                val trackedEvents = EventTracker.trackedEvents
                // Logs the event name and button text with an empty float array.
                EventLogger.logEvent(queriedEvent, buttonText, FloatArray(0))
            }

            7 -> {
                val ref = subject as Ref.ObjectRef<*>
                val ref2 = payload as Ref.ObjectRef<*>
                // Both references are read at run time, so whichever scopes they hold by then are
                // cancelled; either element may be null.
                CoroutineBuilders.cancel(ref.element as TaskScope?, null)
                CoroutineBuilders.cancel(ref2.element as TaskScope?, null)
            }

            8 -> {
                // Types 8 to 12 each forward one media metrics event to the matching static report
                // method on TrackBuilder.
                val builder = subject as TrackBuilder
                val trackChangeEvent = payload as TrackChangeEvent
                TrackBuilder.reportTrackChange(builder, trackChangeEvent)
            }

            9 -> {
                val builder2 = subject as TrackBuilder
                val networkEvent = payload as NetworkEvent
                TrackBuilder.reportNetworkEvent(builder2, networkEvent)
            }

            10 -> {
                val builder3 = subject as TrackBuilder
                val playbackErrorEvent = payload as PlaybackErrorEvent
                TrackBuilder.reportPlaybackError(builder3, playbackErrorEvent)
            }

            11 -> {
                val builder4 = subject as TrackBuilder
                val playbackMetrics = payload as PlaybackMetrics
                TrackBuilder.reportPlaybackMetrics(builder4, playbackMetrics)
            }

            12 -> {
                val builder5 = subject as TrackBuilder
                val playbackStateEvent = payload as PlaybackStateEvent
                TrackBuilder.reportPlaybackState(builder5, playbackStateEvent)
            }

            13 -> {
                val pdfViewerListener = subject as PdfViewerListener
                val bytes = payload as ByteArray
                // Every listener of the host is told about the download before the annotation
                // editor call, which passes the "downloaded" string.
                val iterator = pdfViewerListener.host.getListeners().iterator()
                while (iterator.hasNext()) {
                    iterator.next().onDownloaded(bytes)
                }
                pdfViewerListener.onAnnotationEditor("downloaded")
            }

            14 -> {
                val pdfViewerListener2 = subject as PdfViewerListener
                val error = payload as Exception
                // Each listener of the host receives the same exception; nothing else happens in
                // this branch.
                val iterator = pdfViewerListener2.host.getListeners().iterator()
                while (iterator.hasNext()) {
                    iterator.next().onError(error)
                }
            }

            15 -> {
                val jsonReaderOptions = subject as JsonReaderOptions
                val itemActionCoroutine = payload as ItemActionCoroutine
                val screen = jsonReaderOptions.callbacks as ChatScreen
                val deviceInfo = MediaUtil.deviceInfo
                // The callbacks are cast to ChatScreen, and the player's listeners are notified
                // with the coroutine item.
                DownloadNotificationHelper.notifyListeners(screen.player.listeners, itemActionCoroutine)
            }

            16 -> {
                val jsonReaderOptions2 = subject as JsonReaderOptions
                // waits until the current holder of the lock has released it
                synchronized(payload as PlaybackLock) {}
                val screen = jsonReaderOptions2.callbacks as ChatScreen
                val deviceInfo = MediaUtil.deviceInfo
                val collector = screen.player.eventCollector
                // The event is stamped with the event time of the collector's current period, and
                // sent with code 1013 and an EventAction built from 4.
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodQueue.currentPeriodId as MediaPeriodKey),
                    1013,
                    EventAction(4)
                )
            }

            17 -> {
                val audioRouteHandler = subject as AudioRouteHandler
                // Reads the current routed device and, only when one is present, moves the rest of
                // the work onto the handler as a type 18 runnable.
                val audioDeviceInfo = (payload as AudioRouting).routedDevice
                if (audioDeviceInfo != null) {
                    (audioRouteHandler.handler as Handler).post(DispatchRunnable(18, audioRouteHandler, audioDeviceInfo))
                }
            }

            18 -> {
                val audioRouteHandler2 = subject as AudioRouteHandler
                val audioDeviceInfo2 = payload as AudioDeviceInfo
                val routeOwner = audioRouteHandler2.owner
                val routeCallback = audioRouteHandler2.routingCallback

                // Nothing is updated without a routing callback and a tracker, or when the device
                // equals the one already recorded, so an unchanged route does not trigger a new
                // capability lookup.
                if (routeCallback != null) {
                    val usbManager = (routeOwner as ProxyAdapter).delegate as ChatRoot
                    val hdmiAudioDevice = usbManager.capabilityTracker
                    if (hdmiAudioDevice != null && audioDeviceInfo2 != hdmiAudioDevice.routedDevice) {
                        hdmiAudioDevice.routedDevice = audioDeviceInfo2
                        val context = hdmiAudioDevice.context as Context
                        val bottomNavItem = hdmiAudioDevice.attributes as BottomNavItem
                        val devices = hdmiAudioDevice.deviceList()
                        val hdmiAudio = HdmiAudio.defaults

                        // Registering a null receiver returns the current sticky intent for this
                        // action without installing a listener; that intent, the attributes, the
                        // routed device and the device list are then used to resolve new
                        // capabilities.
                        val stickyIntent = context.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
                        val capabilities = HdmiAudio.resolve(context, stickyIntent, bottomNavItem, audioDeviceInfo2, devices)
                        hdmiAudioDevice.update(capabilities)
                    }
                }
            }

            19 -> {
                val messagesAdapter = subject as androidx.work.impl.a_2
                val diskCacheWriteLocker = payload as WorkGenerationalId

                // Each listener is told that the work id executed with false, inside the
                // synchronized block on the target's lock object.
                synchronized(messagesAdapter.k) {
                    val iterator = (messagesAdapter.j as ArrayList<ExecutionListener>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onExecuted(diskCacheWriteLocker, false)
                    }
                }
            }

            20 -> {
                // A null target is allowed; the feature copy is then skipped.
                val resolvedFeatureGroup = subject as ResolvedFeatureGroup?

                val workSpec = payload as WorkSpec

                val jobWorkItems = HashSet<Any?>()
                if (resolvedFeatureGroup != null) {
                    jobWorkItems.addAll(resolvedFeatureGroup.features)
                }

                workSpec.config.javaClass
            }

            21 -> {
                val specHolder = subject as SpecHolder
                val countDownLatch = payload as CountDownLatch
                try {
                    val eventInternal = specHolder.sink
                    val priority = Priority.HIGHEST
                    // The sink's context is re-issued at HIGHEST priority and handed to the
                    // uploader with 1 as the second argument.
                    val message = eventInternal.context.withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.upload(message, 1)
                } catch (ignored: Exception) {
                    // the latch is released even when the upload cannot be scheduled
                }
                countDownLatch.countDown()
            }

            22 -> {
                val jobStopper = subject as JobStopper
                val jobParameters2 = payload as Token

                (jobStopper.processor as TaggedHolder).stopWork(jobParameters2, 3)
            }

            23 -> {
                val extractor = subject as SerialRunner
                val runnable = payload as Runnable

                // The finally block makes the runner schedule its next task even if this one
                // throws, so one failing task does not stall the ones after it; the exception
                // still propagates.
                try {
                    runnable.run()
                } finally {
                    extractor.scheduleNext()
                }
            }

            24 -> {
                val recorderVideo = subject as Recorder

                val recorderVideo2 = payload as SourceState

                // The previous state is read and the new one stored before they are compared, so a
                // repeated state only logs and stores the same value again.
                val recorderVideo1 = recorderVideo.w
                recorderVideo.w = recorderVideo2
                if (recorderVideo1 != recorderVideo2) {
                    Logger.debug("Recorder", "Video source has transitioned to state: $recorderVideo2")
                    // On INACTIVE, and only when q is null, a pending job is cancelled at most
                    // once: its flag is set, its future is cancelled without interrupting and
                    // cleared, the job reference is dropped, and then q() is called.
                    if (recorderVideo2 == SourceState.INACTIVE) {

                        if (recorderVideo.q == null) {
                            val job = recorderVideo.A
                            if (job != null) {
                                if (!job.cancelled) {
                                    job.cancelled = true
                                    val scheduledFuture = job.future as ScheduledFuture<*>?
                                    if (scheduledFuture != null) {
                                        scheduledFuture.cancel(false)
                                        job.future = null
                                    }
                                }
                                recorderVideo.A = null
                            }
                            recorderVideo.q()
                        }
                    } else if (recorderVideo2 == SourceState.ACTIVE_NON_STREAMING) {

                        // On ACTIVE_NON_STREAMING, the encoder is passed to Recorder.o only if the
                        // pending future is actually cancelled; cancel(false) returns false when
                        // that future has already finished or been cancelled.
                        val pendingFuture = recorderVideo.x
                        if (pendingFuture != null && pendingFuture.cancel(false)) {
                            val encoder = recorderVideo.s
                            if (encoder != null) {
                                Recorder.o(encoder)
                            }
                        }
                    }
                } else {
                    Logger.debug("Recorder", "Video source transitions to the same state: $recorderVideo2")
                }
            }

            25 -> {
                val executor = subject as Executor
                val runnable2 = payload as Runnable
                // Runs the task on the given executor; when it runs depends on that executor.
                executor.execute(runnable2)
            }

            26 -> {
                val recorderEncoder2 = subject as androidx.camera.video.e_2
                // The identity check means only the handle that is current at run time triggers
                // M(); a stale handle is ignored.
                if ((payload as RequestHandle?) === recorderEncoder2.s) {
                    recorderEncoder2.M()
                }
            }

            27 -> {
                val mediaMuxerWrapper = subject as MediaStoreRecord
                val mediaMuxerWrapper2 = payload as SessionConfig
                (mediaMuxerWrapper2.builder.callbacks as ArrayList<MediaStoreRecord>).remove(mediaMuxerWrapper)
                mediaMuxerWrapper2.listeners.remove(mediaMuxerWrapper)
            }

            28 -> {
                val mediatorLiveData = subject as CallbackProvider
                val response = payload as Ref.ObjectRef<*>

                // Passes the provider and the reference holding the response to a static helper on
                // CredentialProviderPlayServicesImpl; the else branch does the same with an
                // exception in place of the reference.
                CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(mediatorLiveData, response)
            }

            else -> {

                val mediatorLiveData2 = subject as CallbackProvider
                val failure = payload as Exception

                CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(mediatorLiveData2, failure)
            }
        }
    }
}
