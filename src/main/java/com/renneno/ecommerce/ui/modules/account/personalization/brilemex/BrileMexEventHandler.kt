/*
 * Routes each BrileMex screen event to a navigation command or a view model call. Because it is a
 * plain function type, it can be passed anywhere a (BrileMexEvent) -> Unit callback is expected.
 * Retry and search compare against single instances, while product and favourite events carry data
 * that the handler reads. A favourite click switches the loading flag on before it launches the
 * view model's favourite toggle.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex

import app.account.brilemex.ActionBrileMexToBrileMexSearch
import app.account.brilemex.FavClicked
import brilemex.BrileMexEvent
import brilemex.BrileMexViewModel
import brilemex.RetryClicked
import brilemex.SearchClicked
import app.account.brilemex.ShowProductsClicked
import kotlinx.coroutines.flow.update
import navigation.newPromotionModel

class BrileMexEventHandler(
    private val viewModel: BrileMexViewModel,
) : (BrileMexEvent) -> Unit {

    override operator fun invoke(event: BrileMexEvent) {
        // The checks are separate ifs rather than a when, so an event goes through every test,
        // although at most one matches.
        if (event == RetryClicked) viewModel.navigateBack()
        if (event == SearchClicked) viewModel.postCommand(direction = ActionBrileMexToBrileMexSearch())
        if (event is ShowProductsClicked) {
            val store = event.store
            viewModel.postCommand(
                direction = newPromotionModel(
                    query = "storeNumber=${store.wmsId}",
                    title = store.name,
                ),
            )
        }
        if (event is FavClicked) {
            // If the list is null or holds no store with that id, the click does nothing and the
            // loading flag is left unchanged.
            viewModel.brileMexList
                ?.firstOrNull { it.id == event.storeId }
                ?.let { store ->
                    viewModel.uiState.update { it.copy(isLoading = true) }
                    // With allowInterrupt set, a second favourite click can interrupt a toggle
                    // that is still running under the same tag.
                    viewModel.launchInViewModelScope(
                        tag = "removeFromFavorite",
                        allowInterrupt = true,
                    ) {
                        viewModel.onFavClicked(store)
                    }
                }
        }
    }

}
