/*
 * Builds the list of return days offered for picking and emits a tapped day's date as a one-off
 * event. The list is fixed in init from today's date and the app language in preferences;
 * eventFlow's collector receives each date that onDateClicked sends.
 */
package returns

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import app.cart5.AppPreferences

class ReturnDateViewModel(
    preferencesRepository: AppPreferences
) : BaseViewModel() {

    /**
     * With no capacity given the channel has no buffer, so send suspends until a collector takes
     * the value, and receiveAsFlow hands each value to one collector only.
     */
    private val events = Channel<Any>()

    val eventFlow = events.receiveAsFlow()

    val days: ArrayList<ReturnDateUiModel>

    init {
        val locale = Locale.forLanguageTag(preferencesRepository.getAppLanguage())
        var day = LocalDate.now()

        // Lists days until 10 weekdays are collected; weekend days in between are unavailable
        val list = ArrayList<ReturnDateUiModel>()
        var availableCount = 0
        while (availableCount < 10) {
            // Starting on a Friday, the list runs Fri, Sat, Sun and then nine more weekdays,
            // ending on a Thursday: 14 entries, 10 of them available.
            val isAvailable = day.dayOfWeek != DayOfWeek.SATURDAY
                    && day.dayOfWeek != DayOfWeek.SUNDAY
            val weekdayName = day.dayOfWeek
                .getDisplayName(TextStyle.SHORT, locale)
                .replace(".", "")
            val date = day.format(
                DateTimeFormatter.ofPattern("dd.MM", locale)
            )

            list.add(
                ReturnDateUiModel(
                    date = day,
                    label = "$weekdayName $date",
                    isAvailable = isAvailable
                )
            )

            if (isAvailable) {
                availableCount++
            }
            day = day.plusDays(1)
        }
        days = list
    }

    /** Sends the picked day's date to the dialog, which hands it back and closes (declared nowhere; written from the dialog's call). */
    fun onDateClicked(day: ReturnDateUiModel) {
        viewModelScope.launch { events.send(day.date) }
    }
}
