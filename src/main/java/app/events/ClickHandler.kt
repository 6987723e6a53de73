/*
 * Turns a fixed numeric kind into a navigation command and posts it to the event details view
 * model each time it is invoked.
 */
package app.events

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsViewModel
import app.navigation7.ActionGlobalToLoyaltyCardPreview
import app.navigation7.ActionGlobalToTaxonomy

/**
 * Being a () -> Unit, an instance can be passed wherever a no-argument click callback is expected.
 */
class ClickHandler(
    private val viewModel: RennenoEventDetailsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind 0 opens the loyalty card preview, any other kind posts the categories action
        when (kind) {
            // The preview command is built with arguments constructed with no parameters.
            0 -> viewModel.postCommand(
                ActionGlobalToLoyaltyCardPreview(
                    LoyaltyCardPreviewNavArgs()
                )
            )
            else -> viewModel.postCommand(ActionGlobalToTaxonomy(false))
        }
    }
}
