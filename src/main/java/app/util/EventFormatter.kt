/*
 * Handles Compose stack traces, event date display and alignment strings. filterEvents reduces a
 * trace's frames by group key. reportComposeError attaches such a trace to a throwable as a
 * suppressed DiagnosticComposeException. The two range formatters render an event's start and end
 * through formatZonedDateTime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package app.util

import androidx.compose.runtime.tooling.DiagnosticComposeException
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import androidx.compose.runtime.tooling.ComposeStackTraceFrame as PageKey
import androidx.compose.runtime.tooling.ComposeStackTrace as PageResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import app.paging.formatZonedDateTime

const val DEFAULT_EVENT_FLAGS = 0

fun PageResult.filterEvents(): ArrayList<PageKey> {
    val excludedIds = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
    val outList = ArrayList<PageKey>()
    val size = frames.size
    for (index in 0 until size) {
        val key = frames[index]
        if (key.groupKey in excludedIds) {
            continue
        }

        // A frame with key 100 is never kept. If the raw frame two places ahead, excluded or not,
        // has key 1000, the frames gathered so far are returned. Otherwise the last kept frame is
        // removed, which throws when none has been kept. Example: keys 5, 100, 7, 1000 return [5];
        // keys 5, 100, 7 return [7].
        if (key.groupKey == 100) {
            // Look two entries ahead; a type 1000 there ends the filtering
            val lookAhead = index + 2
            if (lookAhead < size && frames[lookAhead].groupKey == 1000) {
                return outList
            }
            outList.removeLast()
        } else {
            outList.add(key)
        }
    }
    return outList
}

fun PageContainerEvent.toDateRangeStringOrNull(): String? {
    val fromString = dateFrom?.formatZonedDateTime("dd.MM.yyyy")
    val toString = dateTo?.formatZonedDateTime("dd.MM.yyyy")
    return when {
        // Equal formatted ends collapse to one value, a single present end is shown alone, and no
        // usable end gives null.
        !fromString.isNullOrBlank() && !toString.isNullOrBlank() && toString != fromString -> "$fromString - $toString"
        !fromString.isNullOrBlank() -> fromString
        !toString.isNullOrBlank() -> toString
        else -> null
    }
}

fun PageContainerEvent.toTimeRangeStringOrNull(): String? {
    val fromString = dateFrom?.formatZonedDateTime("HH:mm")
    val toString = dateTo?.formatZonedDateTime("HH:mm")
    return when {
        // Example: different times give "10:00 - 12:00", but equal times give just "10:00".
        !fromString.isNullOrBlank() && !toString.isNullOrBlank() && toString != fromString -> "$fromString - $toString"
        !fromString.isNullOrBlank() -> fromString
        !toString.isNullOrBlank() -> toString
        else -> null
    }
}

val String?.alignment: HorizontalAlignment
    get() = when (this) {
        "left" -> Alignment.Start
        "right" -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

val String?.alignmentIndex: Int
    get() = when (this) {
        "left" -> 5
        "right" -> 6
        else -> 3
    }

inline fun Throwable.reportComposeError(
    loggedUiState: () -> PageResult?,
): Boolean {
    // Returns false early if a diagnostic trace is already attached, so repeated calls add it only
    // once.
    for (cause in suppressedExceptions) {
        if (cause is DiagnosticComposeException) {
            return false
        }
    }

    var hasUiState = false
    // If loggedUiState throws, that throwable is attached instead and false is returned. A null or
    // frame-less trace attaches nothing and also returns false.
    val suppressed: Throwable? = try {
        val uiState = loggedUiState()
        hasUiState = uiState != null && uiState.frames.isNotEmpty()
        if (hasUiState) DiagnosticComposeException(uiState!!) else null
    } catch (throwable: Throwable) {
        throwable
    }

    if (suppressed != null) {
        addSuppressed(suppressed)
    }

    return hasUiState
}
