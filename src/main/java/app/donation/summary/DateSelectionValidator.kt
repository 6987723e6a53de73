package app.donation.summary

import androidx.compose.material3.SelectableDates
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset

/**
 *
 * Validator for available dates in a date picker.
 *
 * @param yearRange range of years available for selection
 * @param uiState state of the UI, which contains the dates selection from-to range
 *
 */
internal class DateSelectionValidator(
    private val yearRange: IntRange,
    private val uiState: DonationSummaryUiState
) : SelectableDates {

    /**
     * @param utcTimeMillis time in milliseconds to be checked
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // The millis mark UTC midnight of the picked day, so they are read in UTC to get the
        // calendar day.
        val selectedTime =
            Instant
                .ofEpochMilli(utcTimeMillis)
                .atZone(ZoneOffset.UTC)
        val from = uiState.dateSelectionFrom
        val to = uiState.dateSelectionTo
        // Holidays match by calendar date only, and the time of day is ignored.
        val isHoliday = uiState.holidaysDates.contains(selectedTime.toLocalDate())
        // Both bounds are inclusive; if from is after to, the range is empty and no date is
        // selectable.
        val isInRange = selectedTime.toLocalDate() in from..to
        val isBetweenMondayThroughFriday =
            selectedTime.toLocalDate().dayOfWeek != DayOfWeek.SATURDAY &&
                selectedTime.toLocalDate().dayOfWeek != DayOfWeek.SUNDAY
        // A date must be in range, on a weekday and not a holiday.
        return isInRange && isBetweenMondayThroughFriday && !isHoliday
    }

    /**
     * @param year value to check
     */
    override fun isSelectableYear(year: Int) = year in yearRange
}
