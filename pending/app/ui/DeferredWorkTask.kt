/*
 * Casts five untyped slots to the types the chosen job needs, so a mismatched slot fails with
 * ClassCastException before any work starts. Kind 0 scans RecyclerView positions for holders whose
 * tag parses to the first element's id and scrolls to each match. Kind 1 measures text within a
 * nested mutable snapshot, and kind 2 runs a block and publishes its outcome to a live data and a
 * future. Any other kind reads a JSON document over HTTP and then signals a thread that waits on a
 * condition of a shared lock.
 */
package app.ui

import android.os.Trace
import android.util.Log
import android.widget.ImageView
import androidx.compose.ui.unit.LayoutDirection
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ReaderText
import app.util.Tracing
import auth.OpenIdKeyProvider
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.common.viewholders.DescriptionContent
import font.FontResolver
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import operation.OperationFailure
import operation.OperationRunner
import org.json.JSONObject
import paragraph.ParagraphMeasurer
import recycler.SnapCalculator
import snapshot.MutableStateSnapshot
import snapshot.SnapshotManager
import snapshot.StateSnapshot
import text.TextStyleModel
import text.TextStyleResolver
import unit.DensityInfo

/**
 * Runs one of several deferred tasks; [kind] selects the task and the meaning of the captured values.
 */
class DeferredWorkTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Scrolls to every visible item whose tag matches the first element's id
            0 -> {
                val layoutManager = first as LinearLayoutManager
                val recyclerView = second as RecyclerView
                val uiModel = third as StylizationUiModel
                val snapCalculator = fourth as SnapCalculator
                val view = fifth as ImageView
                // The loop covers start through end inclusive; when end is below start, no
                // position is visited.
                val start = layoutManager.b1()
                val end = layoutManager.d1()
                var i = start
                while (i <= end) {
                    // A position without a holder yields a null tag, and a tag whose text is not a
                    // whole number yields a null currentId.
                    val holder = recyclerView.I(i)
                    val tag = holder?.itemView?.tag
                    // With an empty element list targetId is null too, so it then equals currentId
                    // at any position with a missing or non-numeric tag.
                    val targetId = (uiModel.elements.firstOrNull() as PageElement?)?.id
                    val currentId = tag?.toString()?.toIntOrNull()
                    // There is no break, so every matching position gets the call, a posted snap
                    // runnable and the scrolled flag.
                    if (targetId == currentId) {
                        recyclerView.i0(i)
                        recyclerView.post(ScrollToTagRunnable(layoutManager, i, snapCalculator, recyclerView, view, uiModel))
                        // The flag is keyed by the UI model id, not by the position that matched.
                        DescriptionContent.scrolledStates[uiModel.id] = true
                    }
                    i++
                }
            }

            // Measures the text inside a nested mutable snapshot off the main thread
            1 -> {
                val textStyle = first as TextStyleModel
                val layoutDirection = second as LayoutDirection
                val text = third as String
                val density = fourth as DensityInfo
                val resolver = fifth as FontResolver
                // The trace section is closed in the outermost finally, so it ends even when
                // snapshot creation, measuring or applying throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val snapshot = (SnapshotManager.currentSnapshot() as? MutableStateSnapshot)
                        ?.takeNestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // makeCurrent returns the snapshot that was current before, and restoring
                        // it in finally leaves the thread's current snapshot unchanged after a
                        // measuring error.
                        val previous = snapshot.makeCurrent()
                        try {
                            // The measured width is not kept; only the measuring run itself
                            // happens here.
                            ParagraphMeasurer(
                                text,
                                TextStyleResolver.resolveDefaults(textStyle, layoutDirection),
                                emptyList(),
                                emptyList(),
                                resolver,
                                density,
                            ).measureWidth()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (error: Throwable) {
                        // On failure the nested snapshot is disposed without being applied, and
                        // the original error propagates.
                        snapshot.dispose()
                        throw error
                    }
                    // Changes made during measurement are applied to the parent, and check()
                    // throws if the apply did not succeed; the snapshot is disposed either way.
                    try {
                        snapshot.apply().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }

            // Runs the block and reports success or failure to both the live data and the future
            2 -> {
                val name = second as String
                val runnable = third as Function0<*>
                val liveData = fourth as androidx.lifecycle.n0_2<Any?>
                val future = fifth as androidx.concurrent.futures.b_2<Any?>
                // Tracing is checked once, so the end call runs only when the begin call was made,
                // even if tracing is toggled during the block.
                val tracing = Tracing.isEnabled()
                try {
                    if (tracing) {
                        Tracing.beginSection(name)
                    }
                    try {
                        // Failures from the block go to both sinks instead of propagating: the
                        // live data gets an OperationFailure wrapping the error, and the future
                        // gets the error itself.
                        runnable()
                        val success = OperationRunner.SUCCESS
                        liveData.k(success)
                        future.b(success)
                    } catch (error: Throwable) {
                        liveData.k(OperationFailure(error))
                        future.d(error)
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }

            // Fetches the public key document and signals the waiting thread
            else -> {
                val url = first as URL
                val resultRef = second as Ref.ObjectRef<String>
                val keyName = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val response = ReaderText.readAll(
                        connection.inputStream.bufferedReader(),
                    )
                    connection.inputStream.close()
                    // resultRef is written only after the whole body is read and parsed; on any
                    // error it keeps its earlier value.
                    resultRef.element = JSONObject(response).optString(keyName)
                } catch (e: Exception) {
                    // Read and parse errors are logged at debug level under the key provider's
                    // class name and are not rethrown.
                    Log.d(OpenIdKeyProvider::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // The signal is sent in finally while holding the lock, as Condition.signal
                    // requires, so the waiting thread is woken on success and failure alike, after
                    // the connection is closed.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
        }
    }
}
