/*
 * One return day: its date, display label and whether it can be picked.
 */
package returns

import java.time.LocalDate

data class ReturnDateUiModel(
    val date: LocalDate,
    val label: String,
    val isAvailable: Boolean,
)
