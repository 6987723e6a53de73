/*
 * Turns the integer result of the loyalty card template preview into a message button. It
 * publishes that button on the view model's messageEvents and leaves the display to whatever
 * observes it.
 */
package app.events

import android.os.Bundle
import app.core.MessageDialogButton
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment
import pl.com.renneno.ecommerce.R

// Shows the outcome of the loyalty card template preview as a message: 1 success, 2 error, 3 already active
class RennenoEventDetailsResultListener(private val fragment: RennenoEventDetailsFragment) : (String, Bundle) -> Unit{

    override operator fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        // The request key is ignored. A missing result key reads as 0, which matches no branch, so
        // nothing is published.
        val result = bundle.getInt("loyalty_template_preview_result_key")
        when (result) {
            1 -> {
                // Only the success message attaches a callback, and that callback refreshes the
                // events.
                val button = MessageDialogButton(
                    title = R.string.loyalty_card_template_preview_success,
                    button = R.string.general_show,
                    onButtonClicked = { viewModel.refreshEvents() }
                )
                viewModel.messageEvents.setValue(button)
            }
            2 -> {
                val button = MessageDialogButton(
                    color = R.color.complementary_red,
                    title = R.string.loyalty_card_template_preview_error,
                    button = R.string.general_ok
                )
                viewModel.messageEvents.setValue(button)
            }
            3 -> {
                val button = MessageDialogButton(
                    title = R.string.loyalty_card_template_preview_already_active,
                    button = R.string.general_ok
                )
                viewModel.messageEvents.setValue(button)
            }
        }
    }
}
