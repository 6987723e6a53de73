/*
 * Stores the result of feedbackFormRepository.getFeedbackForm() in the view model's dorneVo
 * property.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.search

private suspend fun FavShowroomSearchViewModel.preloadDorneVo() {
    dorneVo = feedbackFormRepository.getFeedbackForm()
}
