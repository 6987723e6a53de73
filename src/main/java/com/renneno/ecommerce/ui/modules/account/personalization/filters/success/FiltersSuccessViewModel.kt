/*
 * Holds the current feedback form for the filters success dialog and starts fetching it from the
 * repository as soon as the view model is created.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.success

import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FiltersSuccessViewModel @Inject constructor(
    private val feedbackFormRepository: FeedbackFormRepository,
) : BaseViewModel() {

    /**
     * Stays null until the fetch assigns it, so any reader must cope with the form not being
     * loaded yet.
     */
    var feedbackForm: FeedbackForm? = null

    init {
        launchInViewModelScope("preload_nps_survey") {
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }
}
