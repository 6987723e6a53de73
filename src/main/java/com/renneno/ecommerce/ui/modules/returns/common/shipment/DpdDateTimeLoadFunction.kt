/*
 * Builds a list of dates and publishes it through the view model's navigation value as a
 * ReturnsDates array. Each date becomes a ReturnsDateItem with a localized uppercase label and an
 * availability flag that is false on Saturday and Sunday. The result always holds exactly ten
 * selectable days plus any weekend days that fall between them.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import com.renneno.ecommerce.ui.modules.returns.common.date.ReturnsDateItem
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import shipment.ReturnsDates

internal class DpdDateTimeLoadFunction(
    private val viewModel: ReturnsShipmentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The locale from the language provider drives both the weekday name and the day-month
        // format below.
        val locale = Locale.forLanguageTag(viewModel.languageProvider.getLanguageTag())
        viewModel.navigation.setValue(
            ReturnsDates(
                buildList {
                    // Starting at tomorrow by the device clock means today is never offered.
                    var date = LocalDate.now().plusDays(1L)
                    var availableCounter = 0
                    // collects dates from tomorrow on until ten weekdays are included
                    do {
                        val isAvailable = when (date.dayOfWeek) {
                            DayOfWeek.SATURDAY,
                            DayOfWeek.SUNDAY,
                            -> false

                            else -> true
                        }
                        // Label example: a Monday, 3 March, in a locale whose short day name is
                        // "Mon" gives "MON 03.03"; dots in abbreviated day names are removed
                        // first.
                        add(
                            ReturnsDateItem(
                                date,
                                (
                                    date.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        locale,
                                    ).replace(".", "") + " " +
                                        date.format(DateTimeFormatter.ofPattern("dd.MM", locale))
                                    ).uppercase(),
                                isAvailable,
                            ),
                        )
                        if (isAvailable) {
                            availableCounter++
                        }
                        date = date.plusDays(1L)
                    } while (availableCounter < 10)
                }.toTypedArray(),
            ),
        )
    }
}
