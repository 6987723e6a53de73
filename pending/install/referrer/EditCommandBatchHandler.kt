/*
 * Serves as one callback object for several unrelated roles, and the two untyped fields hold
 * different objects in each role. For text editing, state holds an EditingState and originalOffset
 * the previous EditResult; each batch replaces that result, so an EditResult must already be
 * stored before the first batch. For encoder futures, state holds an EncoderHolder and
 * originalOffset a ResultListener, which is removed on either outcome. For install referrer setup,
 * state holds a PendingContinuation and originalOffset the InstallReferrerClient, and the
 * continuation is resumed with the parsed referrer map or an empty one.
 */
package install.referrer

import android.media.MediaCodec
import android.os.Handler
import androidx.camera.video.internal.encoder.e_2
import app.core.parseQueryMap
import async.PendingContinuation
import callbacks.ResultCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import editing.EditingState
import edits.EditResult
import edits.TextEditCommand
import media.DispatchTask
import media.EncoderHolder
import media.ResultListener
import referrer.ReferrerStateListener
import text.CopyableText
import text.SelectionRange
import transforms.BatchErrorTransform
import values.TextValue

/**
 * Shared callback holder: what [originalOffset] and [state] contain depends on
 * which of the callbacks below it is used for.
 */
internal class EditCommandBatchHandler : ResultCallback<Void?>, ReferrerStateListener, InstallReferrerStateListener {

    var originalOffset: Any? = null

    public var state: Any? = null

    public fun applyEditCommands(
        commands: List<TextEditCommand>
    ): EditResult {
        // Remembers the command being applied when an exception escapes, so the error message can
        // mark it.
        var lastCommand: TextEditCommand? = null
        try {
            for (i in commands.indices) {
                val editCommand = commands[i]
                lastCommand = editCommand
                // Commands are applied in list order to the same buffer, and the first exception
                // stops the rest of the batch.
                editCommand.applyTo(state as EditingState)
            }
        } catch (ex: Exception) {
            val editingState = state as EditingState
            // The wrapper message gives buffer length, composition and selection, then every
            // command of the batch one per line, and keeps the original exception as its cause.
            throw RuntimeException(buildString {
                append(
                    "Error while applying EditCommand batch to buffer (length=${editingState.buffer.length}, " +
                            "composition=${editingState.composition}, " +
                            "selection=${SelectionRange.pack(editingState.selectionStart, editingState.selectionEnd).toDebugString()}):"
                )
                append('\n')
                commands.joinTo(
                    this,
                    separator = "\n",
                    transform = BatchErrorTransform(17, lastCommand, this@EditCommandBatchHandler)
                )
            }, ex)
        }

        val editingState = state as EditingState
        val finalText = editingState.buffer.toString()
        val copyableText = CopyableText(finalText)
        val selection = SelectionRange.pack(editingState.selectionStart, editingState.selectionEnd)
        // Keep the direction of the previous selection
        val finalSelection = if (!(originalOffset as EditResult).selection.isReversed) {
            selection
        } else {
            // Example: if the previous selection was reversed and the new one has min 2 and max 5,
            // the result is packed as start 5, end 2.
            SelectionRange.pack(selection.max, selection.min)
        }
        val finalComposition = editingState.composition

        val result = EditResult(copyableText, finalSelection, finalComposition)
        // Stored so the next batch copies this result's selection direction.
        originalOffset = result
        return result
    }

    override fun onSuccess(result: Void?) {
        (state as EncoderHolder).encoder.n.remove(originalOffset as ResultListener)
    }

    fun postToHandler(value: TextValue) {
        val handler = originalOffset as Handler?
        if (handler != null) {
            // Nothing is posted when no Handler is stored; otherwise a DispatchTask carrying this
            // object and the value is posted.
            handler.post(DispatchTask(11, this, value))
        }
    }

    override fun onFailure(t: Throwable) {
        val encoder: e_2 = (state as EncoderHolder).encoder
        encoder.n.remove(originalOffset as ResultListener)
        // The listener is removed first in both cases, then a MediaCodec.CodecException passes 1
        // to a and any other throwable passes 0.
        if (t is MediaCodec.CodecException) {
            encoder.a(1, t.message, t)
            return
        }
        encoder.a(0, t.message, t)
    }

    /**
     * Disconnection is ignored; the continuation is resumed only from setup completion.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val continuation = state as PendingContinuation
        val client = originalOffset as InstallReferrerClient
        // On a failed setup the connection is closed and an empty map is delivered, but only while
        // the continuation is still active.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            client.endConnection()
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(emptyMap<String, String>()))
                return
            }
        } else {
            // Any exception while reading or parsing the referrer, including a null referrer
            // string hitting !!, yields an empty map; the finally block closes the connection in
            // every case.
            val map: Map<String, String> = try {
                val installReferrer = client.installReferrer.installReferrer!!
                parseQueryMap(installReferrer)
            } catch (e: Exception) {
                emptyMap()
            } finally {
                client.endConnection()
            }
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(map))
            }
        }
    }
}
