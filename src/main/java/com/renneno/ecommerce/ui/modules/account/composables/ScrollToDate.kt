/*
 * Animates a lazy calendar list to the row for a date, searching only the paging items loaded so
 * far. An exact match scrolls to its index. Otherwise a date before the first loaded day goes to
 * index 0, and one after the last goes to the final index. Every scroll passes -offset as the
 * scroll offset.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import app.compose.lambdas.DayModel
import java.time.LocalDate

suspend fun scrollToDate(
    calendarState: LazyPagingItems<DayModel>,
    listState: LazyListState,
    offset: Int,
    date: LocalDate,
) {
    val initialItemIndex = calendarState.itemSnapshotList.indexOfFirst { it?.date == date }
    val first = calendarState.itemSnapshotList.firstOrNull()
    val last = calendarState.itemSnapshotList.lastOrNull()

    if (initialItemIndex >= 0) {
        listState.animateScrollToItem(initialItemIndex, -offset)
    } else if (first != null && last != null) {
        // A date between the loaded bounds that has no matching item fits neither branch, so no
        // scroll happens.
        when {
            first.date > date -> {
                listState.animateScrollToItem(0, -offset)
            }

            last.date < date -> {
                listState.animateScrollToItem(calendarState.itemCount - 1, -offset)
            }
        }
    }
}
