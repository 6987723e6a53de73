/*
 * Dispatches event details screen callbacks by a fixed kind chosen at construction: sharing an
 * event link, opening a location, adding an event to the calendar, or showing a message snackbar.
 * Each call casts the untyped value to the type its kind expects. It runs inside the fragment's
 * scope, so fragment members such as getString and requireContext resolve directly.
 */
package app.events

import android.content.res.ColorStateList
import android.widget.TextView
import app.core.MessageDialogButton
import app.intents.addEventToCalendar
import app.intents.openLocation
import app.intents.shareText
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment
import pl.com.renneno.ecommerce.R

// Callbacks of the event details screen; kind 0 shares, 1 opens a location, 2 adds to the calendar, any other shows a message
class RennenoEventDetailsHandler(private val fragment: RennenoEventDetailsFragment, private val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    // shareEvent
                    val event = value as String?
                    val shareMessage = getString(R.string.landing_page_event_share)
                    val eventUrl = "https://shop.example/event/$event"
                    // Uses the nullable context, so sharing is silently skipped when the fragment
                    // is detached. The other branches instead throw through requireContext or
                    // requireView.
                    context?.let { shareText(it, "$shareMessage\n$eventUrl") }
                }
                1 -> {
                    // onLocationClicked
                    val location = value as String?
                    val ctx = requireContext()
                    // The location must be non-null; a null value throws here.
                    openLocation(ctx, location!!)
                }
                2 -> {
                    // onCalendarClicked
                    val link = value as PageContainerEvent
                    val ctx = requireContext()
                    val title = link.name.orEmpty()
                    val url = link.subtitle.orEmpty()
                    // A missing start or end date stays null and is passed on as such.
                    val start = link.dateFrom?.toInstant()

                    val end = link.dateTo?.toInstant()
                    addEventToCalendar(context = ctx, title = title, description = url, start = start, end = end)
                }
                else -> {
                    //event observation on messageEvents
                    val message = value as MessageDialogButton
                    val view = requireView()
                    MiscHelpers.createSnackbarMessage(message.title, 0, view, view).apply {

                        // The snackbar is tinted only when the message carries a color resource.
                        message.color?.let { color ->
                            getView().backgroundTintList = ColorStateList.valueOf(context.getColor(color))
                        }
                        setAction(message.button) {
                            message.onButtonClicked?.invoke()
                        }
                        // Lifts the single-line limit of the snackbar text so that long messages
                        // wrap in full.
                        getView().findViewById<TextView>(R.id.snackbar_text)?.apply {
                            isSingleLine = false
                            maxLines = Int.MAX_VALUE
                        }
                        show()
                    }
                }
            }
        }
    }
}
