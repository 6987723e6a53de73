package app.elrinia.ui

import android.content.res.ColorStateList
import android.widget.TextView

import app.core.ClickListener
import app.core.MessageDialogState
import app.dispatch4.Snackbar
import app.dispatch4.SnackbarLayout
import app.event2.EventItemUiModel
import app.ui.MiscHelpers
import app.util2.DimensionUtils

import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaFragment

import pl.com.renneno.ecommerce.R

/**
 * Mode 0 shows a message snackbar; any other mode adds the event to the device calendar.
 */
class ElriNiaEffectHandler(
    @JvmField val fragment: ElriNiaFragment,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val state = o as MessageDialogState
                // Throws if the fragment's view is gone, so this must only run while the view
                // exists.
                val view = fragment.requireView()
                val snackbar: Snackbar = MiscHelpers.makeSnackbar(state.messageRes, 0, view, view)
                val snackbarView: SnackbarLayout = snackbar.view
                val backgroundColor = state.backgroundColorRes
                // A null colour keeps the default snackbar background.
                if (backgroundColor != null) {
                    // The colour value is a resource id; it is resolved through the snackbar's
                    // context.
                    snackbarView.backgroundTintList = ColorStateList.valueOf(snackbar.context.getColor(backgroundColor.toInt()))
                }
                snackbar.setAction(state.actionText, ClickListener(state, 1))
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
                val title = event.title
                val description = event.description
                val startDate = event.startDate
                // A missing start or end date is passed on as null rather than rejected.
                val startInstant = startDate?.toInstant()
                val endDate = event.endDate
                DimensionUtils.addToCalendar(context, title, description, startInstant, endDate?.toInstant())
                return Unit
            }
        }
    }
}
