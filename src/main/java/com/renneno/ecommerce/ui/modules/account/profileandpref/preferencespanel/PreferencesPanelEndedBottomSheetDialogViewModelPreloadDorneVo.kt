/*
 * Suspends to fetch the current feedback form, then stores it on the view model.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel

internal suspend fun PreferencesPanelEndedBottomSheetDialogViewModel.preloadDorneVo() {
    feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
}
