/*
 * Fetches the feedback form from the repository and stores it in the view model's npsForm.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

internal class RmaSuccessPreloadDorneVo(
    private val outerViewModel: RmaSuccessViewModel,
) {
    suspend operator fun invoke() = outerViewModel.run {
        npsForm = feedbackRepository.getFeedbackForm()
    }
}
