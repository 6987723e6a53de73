/*
 * Adapts coroutine jobs to futures and to other jobs, computes width constraints for text layout,
 * and cuts text around a TextFieldValue selection. The selection helpers clamp their ranges so
 * that large maxChars values cannot overflow Int.
 */
package app.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    // The future mirrors the Deferred. Normal completion passes getCompleted(), cancellation
    // cancels the future, and any other failure becomes its exception. The returned string only
    // labels the future for debugging.
    return CallbackToFutureAdapter.getFuture<T> { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        "Deferred.asListenableFuture"
    }
}

/**
 * Width limits for laid out text: the width is only bounded when the text wraps or is
 * ellipsized and the incoming constraints have a bounded width.
 */
fun textLayoutConstraints(
    maxIntrinsicWidth: Float,
    overflow: TextOverflow,
    constraints: Constraints,
    softWrap: Boolean,
): Constraints {
    val maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis ||
                overflow == TextOverflow.StartEllipsis || overflow == TextOverflow.MiddleEllipsis) &&
        constraints.hasBoundedWidth
    ) {
        constraints.maxWidth
    } else {
        Int.MAX_VALUE
    }
    // When minWidth equals maxWidth the width is fixed. Otherwise the intrinsic width is clamped:
    // with min 0, max 200 and softWrap it lands in 0..200.
    val width = if (constraints.minWidth != maxWidth) {
        app.compose.ComposeCompiled.ceilToIntPx(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
    } else {
        maxWidth
    }
    // Only the width is constrained; minHeight resets to 0 and maxHeight passes through.
    return Constraints(minWidth = 0, maxWidth = width, minHeight = 0, maxHeight = constraints.maxHeight)
}

/**
 * selection.min and max put a reversed selection, whose start is after its end, back in order.
 */
fun TextFieldValue.selectedText(): AnnotatedString =
    annotatedString.subSequence(selection.min, selection.max)

fun TextFieldValue.textAfterSelection(maxChars: Int): AnnotatedString {
    val start = selection.max
    val end = start + maxChars
    val length = annotatedString.text.length
    // On Int overflow the end falls back to the text length.
    val safeEnd = if (((maxChars xor end) and (start xor end)) < 0) length else end
    return annotatedString.subSequence(start, min(safeEnd, length))
}

fun TextFieldValue.textBeforeSelection(maxChars: Int): AnnotatedString {
    val end = selection.min
    val start = end - maxChars
    // On Int overflow the start falls back to zero.
    val safeStart = if (((end xor start) and (maxChars xor end)) < 0) 0 else start
    return annotatedString.subSequence(max(0, safeStart), end)
}

fun Job.propagateCompletionTo(destination: CompletableJob) {
    // Any non-null cause, cancellation included, fails the destination with that same cause.
    invokeOnCompletion { cause ->
        if (cause == null) {
            destination.complete()
        } else {
            destination.completeExceptionally(cause)
        }
    }
}
