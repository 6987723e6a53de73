/*
 * Fills a lazy list with one item per calendar day, keyed by date. It delegates the UI of each
 * item to a single shared CalendarItemContent.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * Implementing the function type lets an instance be passed directly where a LazyListScope content
 * lambda is expected.
 */
class CalendarRowContent(
    val selectedIndex: Int,
    val listState: LazyListState,
    val eventHandler: CoroutineScope,
    val selectedDate: LocalDate,
    val onDateClick: (LocalDate) -> Unit,
    val calendar: LazyPagingItems<DayModel>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val calendar = this.calendar
        // One item renderer serves every index of this invocation, so all cells share the same
        // selection state and click handler.
        val itemContent = CalendarItemContent(
            selectedIndex = selectedIndex,
            listState = listState,
            eventHandler = eventHandler,
            selectedDate = selectedDate,
            onDateClick = onDateClick,
            calendar = calendar,
        )
        // Keys come from each day's date, so scroll position and item state follow the day as
        // pages load. All items share the content type "day", which allows composition reuse.
        scope.items(
            calendar.itemCount,
            calendar.itemKey { it.date },
            calendar.itemContentType { "day" },
        ) { index ->
            itemContent.Content(index)
        }
    }
}
