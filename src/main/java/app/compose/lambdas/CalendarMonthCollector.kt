package app.compose.lambdas

import androidx.paging.compose.LazyPagingItems
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list position to the first day of the month of the day at that position
 * shifted by [monthOffset], or null while nothing is loaded.
 */
class CalendarMonthCollector(
    val upstream: FlowCollector<LocalDate?>,
    val calendar: LazyPagingItems<DayModel>,
    val monthOffset: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        upstream.emit(
            calendar.itemCount
                .takeIf { it > 0 && value + monthOffset < it }
                ?.let {
                    // peek reads without triggering a page load. For example, with value 5 and
                    // offset 2, a day on the 15th at position 7 emits the 1st of that month.
                    calendar.peek(value + monthOffset)
                }
                ?.date
                ?.withDayOfMonth(1),
        )
    }
}
