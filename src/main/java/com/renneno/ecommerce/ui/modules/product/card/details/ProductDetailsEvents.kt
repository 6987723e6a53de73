/*
 * Routes product details UI events to view model actions. Most events update uiStateFlow or post a
 * navigation command directly. The description checkbox is also saved to preferences. URL clicks
 * are resolved in a coroutine before anything is posted.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import kotlinx.coroutines.flow.update
import app.ui.productdetails.ActionProductDetailsToProductFornalInfo
import app.ui.productdetails.FornalDescriptionChecked
import app.ui.productdetails.PageSelected
import app.ui.productdetails.ProductDetailsEvent
import app.ui.productdetails.Retry
import app.ui.productdetails.ShowFornalInfo
import app.ui.productdetails.UrlLinkClicked
import extensions.saveBoolean

internal fun ProductDetailsViewModel.handleEvent(event: ProductDetailsEvent) {
    when (event) {
        is Retry -> retry()
        ShowFornalInfo -> postCommand(ActionProductDetailsToProductFornalInfo())
        is PageSelected -> uiStateFlow.update { it.copy(selectedPage = event.page) }
        is UrlLinkClicked -> onUrlLinkClicked(url = event.url)
        is FornalDescriptionChecked -> {
            uiStateFlow.update { it.copy(isFornalDescriptionChecked = event.checked) }
            // Besides the UI state, the checked flag is written to preferences under this key.
            preferencesRepository.preferences.saveBoolean(
                "is_fornal_product_description_enabled", event.checked,
            )
        }
    }
}

private fun ProductDetailsViewModel.onUrlLinkClicked(url: String) {
    launchInViewModelScope(tag = "onUrlLinkClicked", allowInterrupt = true) {
        // A failed resolution goes to handleCoroutineException. A null command falls back to
        // posting the raw url as a message.
        runCatching { urlClickUseCase.resolveUrl(url) }
            .onFailure { handleCoroutineException(it) }
            .onSuccess { command ->
                if (command != null) postCommand(command) else postMessage(url)
            }
    }
}
