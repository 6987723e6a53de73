/*
 * Handles two effect modes for the events screen. Mode 0 shows a Snackbar from a
 * MessageDialogState, with an optional background tint, an action button and multi-line text. Any
 * other mode adds the given event to the calendar with its name, subtitle and date range. Both
 * branches return Unit.
 */
package app.elrinia.ui

import android.content.res.ColorStateList
import android.widget.TextView

import app.core.MessageDialogState
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import app.event2.EventItemUiModel
import app.ui.MiscHelpers
import app.util2.addCalendarEvent

import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaFragment

import pl.com.renneno.ecommerce.R

class ElriNiaEffectHandler(
    @JvmField val fragment: ElriNiaFragment,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val state = o as MessageDialogState
                val view = fragment.requireView()
                val snackbar: Snackbar = MiscHelpers.createSnackbarMessage(state.messageRes, 0, view, view)
                val snackbarView = snackbar.view as SnackbarLayout
                val backgroundColor = state.backgroundColorRes
                // The default Snackbar background stays unless a color resource is supplied.
                if (backgroundColor != null) {
                    snackbarView.backgroundTintList = ColorStateList.valueOf(snackbar.context.getColor(backgroundColor))
                }
                // The empty listener only adds the button. Tapping a Snackbar action dismisses it.
                snackbar.setAction(state.okButtonTextRes) {}
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                if (textView != null) {
                    // Allow long messages to wrap over several lines
                    textView.setSingleLine(false)
                    textView.maxLines = Int.MAX_VALUE
                }
                snackbar.show()
                return Unit
            }
            else -> {
                val event = o as EventItemUiModel
                val context = fragment.requireContext()
                val title = event.name
                val description = event.subtitle
                val startDate = event.dateFrom
                // A missing start or end date is passed on as a null instant.
                val startInstant = startDate?.toInstant()
                val endDate = event.dateTo
                context.addCalendarEvent(title, description, startInstant, endDate?.toInstant())
                return Unit
            }
        }
    }
}
