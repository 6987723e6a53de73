/*
 * Works as a date-selection callback: it passes the chosen date to onDateSelected first, then
 * launches a coroutine in the given scope that calls scrollToDate with the stored calendar state,
 * list state, index and that date.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.lazy.LazyListState
import calendar.AccountEventsCalendarState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountEventsCalendarDateListener(
    val onDateSelected: (LocalDate) -> Unit,
    val scope: CoroutineScope,
    val state: AccountEventsCalendarState,
    val listState: LazyListState,
    val scrollIndex: Int
) : (LocalDate) -> Unit {

    override fun invoke(newDate: LocalDate) {
        onDateSelected(newDate)
        // onDateSelected has already run and returned before this coroutine is launched, so it
        // never waits on the scroll.
        scope.launch {
            scrollToDate(
                state = state,
                listState = listState,
                scrollToIndex = scrollIndex,
                date = newDate
            )
        }
    }

}
