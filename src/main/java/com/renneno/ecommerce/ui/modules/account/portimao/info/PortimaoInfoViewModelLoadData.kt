package com.renneno.ecommerce.ui.modules.account.portimao.info

import kotlinx.coroutines.flow.update

internal suspend fun PortimaoInfoViewModel.loadDataBody() {
    try {
        val portimaoForm = repository.fetchFeedbackForm()
        // The fetched content replaces the whole state.
        _state.update { portimaoForm.content }
    } catch (e: Exception) {
        // Clear the shown content before reporting the failure
        _state.update { null }
        handleError(e)
    }
}
