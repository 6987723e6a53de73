/*
 * Wraps a view model in an action with no arguments that posts a navigation command. Type 0 posts
 * the global loyalty card preview action with default args, and any other type posts
 * LandingPageDirections.
 */
package app.ui.landingpage

import app.navigation7.ActionGlobalToLoyaltyCardPreview
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel

class LandingPageNavigationAction(private val viewModel: LandingPageViewModel, private val type: Int) :
  Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> viewModel.postCommand(ActionGlobalToLoyaltyCardPreview(LoyaltyCardPreviewNavArgs()))
      else -> viewModel.postCommand(LandingPageDirections())
    }
  }
}
