/*
 * Describes one calendar day cell: its date, its badges and whether it is greyed out.
 */
package app.compose.lambdas

import java.time.LocalDate

data class DayModel(
    val date: LocalDate,
    val badges: ArrayList<Any>,
    val isGrayedOut: Boolean,
) {
    /**
     * The output is labelled EventsCalendarDayUiModel instead of DayModel.
     */
    override fun toString(): String =
        "EventsCalendarDayUiModel(date=$date, badges=$badges, isGrayedOut=$isGrayedOut)"
}
