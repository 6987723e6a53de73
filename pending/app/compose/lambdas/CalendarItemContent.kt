/*
 * Renders one day cell of a paged calendar row. When a day is tapped, it reports the date and then
 * animates the list so that the tapped day sits at the row's opening offset. CalendarRowContent
 * builds one instance per invocation and calls Content for each index.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.renneno.ecommerce.ui.modules.account.composables.EventsCalendarDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

class CalendarItemContent(
    val selectedIndex: Int,
    val listState: LazyListState,
    val eventHandler: CoroutineScope,
    val selectedDate: LocalDate,
    val onDateClick: (LocalDate) -> Unit,
    val calendar: LazyPagingItems<DayModel>,
) {
    @Composable
    fun Content(index: Int) {
        // Reading through LazyPagingItems also signals page access. A null placeholder throws
        // IllegalStateException, so paging must run without placeholders.
        val dayModel = calendar[index] ?: error("Placeholders are not supported")
        // The callback is rebuilt only when one of these keys changes. selectedDate is not a key
        // because the callback never reads it.
        val onDateSelected = remember(onDateClick, eventHandler, calendar, listState, selectedIndex) {
            { date: LocalDate ->
                onDateClick(date)
                // Scrolls the tapped day to the place the row was opened at.
                val position = calendar.itemSnapshotList.indexOfFirst { it?.date == date }
                // indexOfFirst returns -1 when the date is not in the loaded snapshot. In that
                // case only onDateClick runs and the list does not scroll.
                if (position >= 0) {
                    // animateScrollToItem suspends, so it is launched on the given scope. For
                    // example, position 12 with selectedIndex 2 runs animateScrollToItem(12, -2).
                    eventHandler.launch { listState.animateScrollToItem(position, -selectedIndex) }
                }
            }
        }
        // A cell is drawn as selected only when its date equals selectedDate.
        EventsCalendarDay(dayModel, selectedDate == dayModel.date, onDateSelected)
    }
}
