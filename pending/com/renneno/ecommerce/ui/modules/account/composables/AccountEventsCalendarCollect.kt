/*
 * Reports which calendar row sits at the top of a lazy list to a month collector. The snapshotFlow
 * re-reads the list layout on each change and emits the index of the first visible item, or of the
 * second one when the computed offset is positive. It emits null when nothing is visible or no
 * second item exists. The emitted values go to a CalendarMonthCollector built with calendarState
 * and monthCount.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import app.compose.lambdas.CalendarMonthCollector
import app.compose.lambdas.DayModel
import java.time.LocalDate
import kotlin.math.ceil
import kotlin.math.max
import selection.DateSelection

suspend fun accountEventsCalendarCollect(
    listState: LazyListState,
    rowCount: Int,
    rowFraction: Float,
    calendarState: LazyPagingItems<DayModel>,
    date: LocalDate,
    selectedDate: DateSelection,
) {
    // The value is rowCount divided by rowFraction and rounded up, so 7 rows at 2f gives ceil(3.5)
    // = 4.
    val monthCount = ceil(rowCount / rowFraction).toInt()
    snapshotFlow {
        val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            ?: return@snapshotFlow null

        // Division binds before addition, so offset -30, size 120 and 4 visible items give max(0,
        // -30 + 30) = 0, and the first item is kept.
        val offset = max(0, firstVisibleItem.offset + firstVisibleItem.size / listState.layoutInfo.visibleItemsInfo.size)

        val item = if (offset == 0) {
            firstVisibleItem
        } else {
            listState.layoutInfo.visibleItemsInfo.getOrNull(1)
                ?: return@snapshotFlow null
        }
        return@snapshotFlow item.index
    }.collect(
        CalendarMonthCollector(
            collector = switchingCollector(
                visibleDate = date,
                selectedDate = selectedDate,
            ),
            calendarState = calendarState,
            monthCount = monthCount,
        )
    )
}
