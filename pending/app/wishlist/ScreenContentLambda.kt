/*
 * Acts as one of two unrelated callbacks, chosen by the constructor used. Six untyped fields hold
 * different values in each mode, and invoke casts them back by mode, so each field only makes
 * sense with its own constructor's types. In mode 0 the argument is a grid scope that gets a
 * leading spanned item and, when a count exists, a footer product list. In mode 1 the argument is
 * an edit result that is filtered against the country's digit pattern, stored, and once complete
 * parsed and reported through callback.
 */
package app.wishlist

import accountevents.AccountEventsCalendarState
import com.renneno.ecommerce.ui.common.composables.FooterProductList
import gridspan.GridSpanLambda
import input.EditResult
import app.ui4.CountryInfo
import app.ui4.PhoneNumberParser
import r5.p0_2
import app.ui.layout.NumberFormatter
import w4.g_2
import java.util.Locale

/**
 * Two lambda bodies sharing one class: mode 0 fills a lazy grid,
 * mode 1 handles digit-only text input that is parsed into a date.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (Any?) -> Unit {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke runs the input branch for
     * any value other than 0.
     */
    val mode: Int
    /**
     * Holds the nullable item count in mode 0 and the CountryInfo in mode 1; the fields below also
     * change type with the mode.
     */
    val countOrFormat: Any?
    val callback: (Any?) -> Unit
    val handlerOrErrorText: Any?
    val actionOrLocale: Any?
    val handlerOrParser: Any?
    val stateOrFormatter: Any?
    val actionOrTextState: Any?

    constructor(
        itemCount: Int?,
        callback: (Any?) -> Unit,
        handler: (Any?) -> Unit,
        action: (Any?, Any?) -> Unit,
        secondHandler: (Any?) -> Unit,
        calendarState: AccountEventsCalendarState,
        onDone: () -> Unit,
    ) {
        mode = 0
        countOrFormat = itemCount
        this.callback = callback
        handlerOrErrorText = handler
        actionOrLocale = action
        handlerOrParser = secondHandler
        stateOrFormatter = calendarState
        actionOrTextState = onDone
    }

    constructor(
        format: CountryInfo,
        errorText: p0_2<String>,
        callback: (Any?) -> Unit,
        parser: PhoneNumberParser,
        locale: Locale,
        formatter: NumberFormatter,
        textState: p0_2<EditResult>,
    ) {
        // The parser goes into handlerOrParser and the locale into actionOrLocale, the slots mode
        // 0 uses for secondHandler and action; the mode 1 casts in invoke rely on this mapping.
        mode = 1
        countOrFormat = format
        handlerOrErrorText = errorText
        this.callback = callback
        handlerOrParser = parser
        actionOrLocale = locale
        stateOrFormatter = formatter
        actionOrTextState = textState
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as g_2
                // leading item with its own span
                g_2.e(scope, GridSpanLambda(2), ScreenComposables.leadingItem, 5)
                val itemCount = countOrFormat as Int?
                if (itemCount != null) {
                    FooterProductList(
                        scope,
                        callback,
                        handlerOrErrorText as (Any?) -> Unit,
                        actionOrLocale as (Any?, Any?) -> Unit,
                        handlerOrParser as (Any?) -> Unit,
                        itemCount,
                        stateOrFormatter as AccountEventsCalendarState,
                        true,
                        actionOrTextState as () -> Unit
                    )
                }
            }
            else -> {
                val format = countOrFormat as CountryInfo
                val errorText = handlerOrErrorText as p0_2<String>
                val parser = handlerOrParser as PhoneNumberParser
                val locale = actionOrLocale as Locale
                val formatter = stateOrFormatter as NumberFormatter
                val textState = actionOrTextState as p0_2<EditResult>
                val editResult = p1 as EditResult
                val text = editResult.content.text
                val pattern = format.digitPattern
                // only inputs made of digits and not longer than the pattern are accepted
                if (text.length <= pattern.length && text.all { Character.isDigit(it) }) {
                    // Only accepted edits reach textState, so a rejected edit leaves the previous
                    // text in place: with an 8-character pattern, "12a4" or nine digits change
                    // nothing, while "1234" is stored.
                    textState.value = editResult
                    val trimmed = text.trim()
                    // Incomplete input clears the error and reports null rather than showing an
                    // error, so "1234" against an 8-character pattern gives empty error text and
                    // callback(null).
                    if (trimmed.isEmpty() || trimmed.length < pattern.length) {
                        errorText.value = ""
                        callback.invoke(null)
                    } else {
                        // Complete input is parsed and the formatter's output becomes the error
                        // text; callback gets parsedDate.v only when that text is empty and
                        // parsing returned non-null, and gets null otherwise.
                        val parsedDate = parser.parse(trimmed, pattern, locale)
                        errorText.value = formatter.format(parsedDate, locale)
                        callback.invoke(if (errorText.value.isEmpty() && parsedDate != null) parsedDate.v else null)
                    }
                }
            }
        }
    }
}
