package com.renneno.ecommerce.ui.modules.account.portimao.info

import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Portimao info's view model (declared nowhere; written from the fragment and its loader): the current feedback
 * form (`GET /v1/feedback_forms/current`), null while none is loaded or after a failure.
 */
class PortimaoInfoViewModel(val repository: FeedbackFormRepository) : BaseViewModel() {

    internal val _state = MutableStateFlow<FeedbackForm?>(null)
    val state: StateFlow<FeedbackForm?> = _state

    init {
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("loadData", allowInterrupt = true) { loadDataBody() }
    }
}

/** The loader's fetched form (declared nowhere; written from its call): the current form, null when there is none. */
class PortimaoForm(val content: FeedbackForm?)

internal suspend fun FeedbackFormRepository.fetchFeedbackForm() = PortimaoForm(getCurrentFeedbackForm())
