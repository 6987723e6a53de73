/*
 * Handles clicks on the in-store return success screen and picks a navigation from the id given at
 * construction. Id 0 goes to the dashboard. Id 1 opens return details for the fragment's rmaId.
 * Any other id goes to the dashboard. Those last two branches then also open the NPS survey when
 * the fragment has a feedback form.
 */
package ui.returnstore.success

import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment

import app.navigation7.ActionGlobalToDashboard
import navhelpers.NavExtensions
import support.FragmentNavigation
import support.NpsSurveyDirections

class ReturnStoreSuccessClickListener(
	@JvmField val fragment: ReturnStoreSuccessFragment,
	@JvmField val id: Int
) : Function0<Unit> {

	override fun invoke() {
		when (id) {
			0 -> NavExtensions.navigate(
					FragmentNavigation.findNavController(fragment),
					ActionGlobalToDashboard(),
					null)

			1 -> {
				val navController = FragmentNavigation.findNavController(fragment)
				val rmaId = fragment.args.rmaId
				NavExtensions.navigate(navController, ActionToReturnDetails(rmaId), null)
				val surveyNavController = FragmentNavigation.findNavController(fragment)
				val feedbackForm = fragment.feedbackForm
				// The survey is navigated after the first destination, so it is pushed on top of
				// it. With a null form the user stays on the first destination.
				if (feedbackForm != null) {
					NavExtensions.navigate(
							surveyNavController,
							NpsSurveyDirections.toDorneVo(
									feedbackForm, DorneVoSource.RETURN_STORE_SUCCESS),
							null)
				}
			}

			else -> {
				NavExtensions.navigate(
						FragmentNavigation.findNavController(fragment),
						ActionGlobalToDashboard(),
						null)
				val surveyNavController = FragmentNavigation.findNavController(fragment)
				val feedbackForm2 = fragment.feedbackForm
				if (feedbackForm2 != null) {
					NavExtensions.navigate(
							surveyNavController,
							NpsSurveyDirections.toDorneVo(
									feedbackForm2, DorneVoSource.RETURN_STORE_SUCCESS),
							null)
				}
			}
		}
	}
}
