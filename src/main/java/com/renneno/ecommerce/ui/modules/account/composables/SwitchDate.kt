/*
 * Moves the calendar to a month counted from a base date, clamps it to the available bounds,
 * reports it, and then scrolls the list to it.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import app.compose.lambdas.DayModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun switchDate(
    baseDate: LocalDate,
    onDateChanged: (LocalDate) -> Unit,
    scope: CoroutineScope,
    calendarState: LazyPagingItems<DayModel>,
    listState: LazyListState,
    rowCount: Int,
    monthOffset: Long,
) {
    // Moving to day 1 before adding months keeps the result on the first day, so 31 January plus
    // one month gives 1 February.
    val date = baseDate.withDayOfMonth(1).plusMonths(monthOffset)

    // Keep the new month inside the supported date range
    val validDate = when {
        // When both bounds exist, coerceIn clamps the date to either end. When only one exists,
        // only that side is limited.
        previousYearDate != null && nextYearDate != null ->
            date.coerceIn(previousYearDate, nextYearDate)

        previousYearDate != null -> maxOf(date, previousYearDate)
        nextYearDate != null -> minOf(date, nextYearDate)
        else -> date
    }

    // The caller gets the clamped date first. The scroll runs in a separate coroutine, so this
    // function returns without waiting for it.
    onDateChanged(validDate)
    scope.launch {
        // rowCount is passed as the offset, which scrollToDate negates for every scroll.
        scrollToDate(
            calendarState = calendarState,
            listState = listState,
            offset = rowCount,
            date = validDate,
        )
    }
}
