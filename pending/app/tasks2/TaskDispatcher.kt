/*
 * Routes callbacks from several interfaces to one target object, casting target to the type each
 * callback needs, so a mismatched target fails with ClassCastException. Where one interface covers
 * several jobs, kind picks the branch. provideValue runs event-store work: purging expired events
 * while recording per-transport drop counts, reading dropped-event rows into a batch, clearing
 * those rows and stamping the upload time, or dispatching loaded events. resolveFuture hands its
 * completer to the target or to a background task. Both fields are fixed at construction, and the
 * class keeps no other state.
 */
package app.tasks2

import aa.LoyaltyProgramRepository
import android.os.SystemClock
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.b_2
import app.dispatch2.DroppedEventRowMapper
import app.dispatch2.EventStore
import app.dispatch2.EventStoreHolder
import app.dispatch2.EventStoreSource
import app.provider.ValueProvider
import cb.CameraTrace
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.t_2
import d4.PinchScaleEvent
import eb.ResultConsumer
import i8.ImageAvailableListener
import kotlinx.coroutines.flow.update
import app.dispatch7.EventDispatchHolder
import pe.ToStringHelper
import app.camera2.Handler2
import app.camera2.ViewfinderSource
import tw.PendingEvent
import app.util.BackgroundExecutor
import app.util.ZoomGesture
import u3.IntentLauncher
import app.ui.pagecontainer.ContainerUtils
import app.ui5.CameraLog
import app.util2.EventStats
import app.events2.EventBatch
import x2.DisableNotifications
import x2.FragmentCallback
import x2.InfoItem
import x3.TextureViewImpl
import app.navigation7.EventDispatcher
import y00.ResultHandler

public class TaskDispatcher(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
) : ResultConsumer, FragmentCallback, ImageAvailableListener, Handler2, ValueProvider {

    /**
     * Forwards the result, cast to Analytics, to the target's ResultHandler.
     */
    override fun accept(t: Any?) {
        (target as ResultHandler).onResult(t as Analytics)
    }

    override fun onSurfaceRequest(newSurfaceRequest: ViewfinderSource) {
        val viewModel = target as StickersScannerViewModel
        // update retries the copy if uiState changes concurrently, so only surfaceRequest is
        // replaced and other fields set meanwhile survive.
        viewModel.uiState.update { uiState -> uiState.copy(surfaceRequest = newSurfaceRequest) }
    }

    fun onPinchZoom(gesture: ZoomGesture) {
        val previewView = target as PreviewView
        when (gesture) {
            is PinchScaleEvent -> {
                val controller = previewView.C0
                if (controller != null) {
                    val scale = gesture.scale
                    // Zoom is applied only once use cases are attached and pinch zoom is enabled;
                    // otherwise the gesture is just logged.
                    if (!controller.isAttached()) {
                        CameraLog.warn("CameraController", "Use cases not attached to camera.")
                    } else if (!controller.zoomEnabled) {
                        CameraLog.info("CameraController", "Pinch to zoom disabled.")
                    } else {
                        CameraLog.info("CameraController", "Pinch to zoom with scale: $scale")
                        CameraTrace.begin()
                        // With no zoom state published yet, the gesture is dropped.
                        val zoomState = controller.zoomState.value
                        if (zoomState != null) {
                            val zoomRatio = zoomState.zoomRatio
                            // A pinch-in (scale ≤ 1) doubles the shrink: scale 0.9 gives 1 - 2 *
                            // 0.1 = 0.8, so a current ratio of 2.0 becomes 1.6. Scale 1 leaves the
                            // ratio unchanged, and scale 0.4 gives -0.2, which the clamp below
                            // lifts to minZoomRatio.
                            val scaledZoom =
                                if (scale > 1f) {
                                    ContainerUtils.mapRange(scale, 1f, 2f, 1f)
                                } else {
                                    1f - 2 * (1f - scale)
                                }
                            // The product with the current ratio is clamped into the camera's
                            // [minZoomRatio, maxZoomRatio] range.
                            controller.setZoomRatio(
                                Math.min(
                                    Math.max(scaledZoom * zoomRatio, zoomState.minZoomRatio),
                                    zoomState.maxZoomRatio,
                                ),
                            )
                        }
                    }
                }
            }

            else -> {
                val i = PreviewView.K0
            }
        }
    }

    override fun provideValue(): Any? {
        return when (kind) {
            9 -> {
                val store = (target as EventStoreHolder) as EventStore
                // Events older than maxAgeMs before now count as expired: now 1,000,000 ms with
                // maxAgeMs 600,000 gives a limit of 400,000, and rows with timestamp_ms below that
                // are counted and deleted.
                val expirationLimit = store.clock.elapsedRealtime() - store.config.maxAgeMs

                val db = store.openDatabase()
                // Counting and deleting share one transaction, so the counted rows are the ones
                // removed. If anything throws before setTransactionSuccessful, endTransaction
                // rolls the work back.
                db.beginTransaction()
                try {
                    val arg = arrayOf(expirationLimit.toString())
                    val expiredByTarget = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        arg, // msg too old exclusion
                    )
                    try {
                        // There is one row per transport_name, and each group's count is reported
                        // as a MESSAGE_TOO_OLD drop for that transport.
                        while (expiredByTarget.moveToNext()) {
                            val eventDroppedCount = expiredByTarget.getInt(0)
                            val transportName = expiredByTarget.getString(1)
                            store.recordDrop(
                                eventDroppedCount,
                                LogEventDropped.Reason.MESSAGE_TOO_OLD,
                                transportName,
                            )
                        }
                    } finally {
                        // The cursor is closed in finally before the delete, so it is released
                        // even if reporting a drop throws.
                        expiredByTarget.close()
                    }
                    val deletedRows = db.delete("events", "timestamp_ms < ?", arg)
                    db.setTransactionSuccessful()
                    // The number of deleted rows is the value this branch returns.
                    deletedRows
                } finally {
                    db.endTransaction()
                }
            }

            8 -> {
                val store = (target as EventStoreSource) as EventStore
                val emptyFlag = EventBatch.emptyFlag
                val stats = EventStats()
                // The stats start with null fields, an empty namespace and a new list; they and
                // the fresh map go to the row mapper along with the store.
                stats.timeWindow = null
                stats.sourceMetrics = ArrayList()
                stats.globalState = null
                stats.appNamespace = ""
                val map = HashMap<Any?, Any?>()

                val db = store.openDatabase()
                db.beginTransaction()
                try {
                    // Every log_event_dropped row (source, reason, count) goes through the mapper,
                    // and withCursor's result, cast to EventBatch, is returned.
                    val result = EventStore.withCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        DroppedEventRowMapper(store, map, stats, 2),
                    ) as EventBatch
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
            }

            10 -> {
                val holder = (target as EventDispatchHolder).source
                val store = (holder as EventStoreSource) as EventStore

                val db = store.openDatabase()
                db.beginTransaction()
                try {
                    // Clearing the dropped counts and writing the current clock time as
                    // last_metrics_upload_ms happen together or not at all; the branch returns
                    // null.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.elapsedRealtime()}").execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }

            else -> {
                // The target's i field is cast to the store and its v field to the dispatcher.
                // Every loaded pending event is dispatched with 1 and false, and the branch
                // returns null.
                val launchAfterDelay = (target as t_2)
                val store = (launchAfterDelay.i as EventStoreHolder) as EventStore
                for (pendingEvent in store.loadEvents(LoyaltyProgramRepository(2)) as Iterable<PendingEvent>) {
                    (launchAfterDelay.v as EventDispatcher).dispatch(pendingEvent, 1, false)
                }
                null
            }
        }
    }

    override fun resolveFuture(completer: b_2): Any? {
        when (kind) {
            3 -> {
                val repository1 = target as DisableNotifications
                // The completer is assigned while holding the target's lock, so other code
                // synchronizing on that lock sees it set.
                synchronized(repository1.lock) {
                    repository1.completer = completer
                    return "CameraRepository-deinit"
                }
            }

            4 -> {
                val handler = target as ToStringHelper
                // The completer is passed to an IntentLauncher run on the background executor. The
                // returned text is the handler's toString plus the current uptime, e.g. "Node
                // [fetch@52310]".
                BackgroundExecutor.executor().execute(IntentLauncher(23, handler, completer));
                return handler.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }

            else -> {
                val imageImpl = target as TextureViewImpl
                // Stores the completer in the target's nextFrame.
                imageImpl.nextFrame.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun onImageAvailable(imageReader0: InfoItem) {
        val imageReader = imageReader0
        val captureNode = target as ToStringHelper
        // An IllegalStateException from acquiring, logging or closing the image is caught and
        // ignored, so such a failure does not escape the callback.
        try {
            // Any image acquired here is unwanted: it is logged as discarded and closed at once.
            val image = imageReader.image()
            val captureRequest = null
            CameraLog.info(
                "CaptureNode",
                "OnImageAvailableListener: mCurrentRequest ID = " + captureRequest + ", image.isNull = " + (image == null),
            )
            if (image != null) {
                CameraTrace.begin()
                CameraLog.warn(
                    "CaptureNode",
                    "Discarding ImageProxy which was inadvertently acquired: $image",
                )
                image.close()
            }
        } catch (illegalStateException: IllegalStateException) {
        }
    }
}
