/*
 * Turns events from the product stores screen into view-model actions: retrying, posting
 * navigation commands, or filtering the store list again. The availability filter reads the full
 * store list from the view model, filters it and writes both the checkbox state and the mapped
 * store models to uiState in one update.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores

import app.ecommerce.ui2.ActionProductStoresToProductStoresMap
import app.ecommerce.ui2.ActionProductStoresToRegistration
import app.ecommerce.ui2.FilterOnlyAvailableChanged
import app.ecommerce.ui2.OpenRegistration
import app.ecommerce.ui2.OpenStoresMap
import app.ecommerce.ui2.ProductStoresEvent
import app.ecommerce.ui2.ProductDetailViewModel as ProductStoresViewModel
import app.ecommerce.ui2.Retry
import app.navigation.toProductStoreUiModel
import app.storemap.filterAvailableStores
import kotlinx.coroutines.flow.update

internal class ProductStoresEventHandler(private val viewModel: ProductStoresViewModel) : (ProductStoresEvent) -> Unit {
    override fun invoke(event: ProductStoresEvent) {
        when (event) {
            Retry -> viewModel.retry()
            OpenRegistration -> viewModel.postCommand(ActionProductStoresToRegistration())
            // The map destination gets the product SKU from the view model's navigation args, so
            // the map opens for the same product.
            OpenStoresMap -> viewModel.postCommand(ActionProductStoresToProductStoresMap(viewModel.args.productSku))
            is FilterOnlyAvailableChanged -> {
                val storesAllData = viewModel.items
                val isChecked = event.isChecked
                val idFilter = ""
                // Filtering starts from viewModel.items rather than the stores already shown in
                // uiState, so each toggle works on the same source list.
                val filteredStores = filterAvailableStores(idFilter, storesAllData, isChecked)

                // The flag and the new list are written in one update, so they change together;
                // stores whose UI mapping returns null are left out.
                viewModel.uiState.update {
                    it.copy(
                        isFilterOnlyAvailable = isChecked,
                        stores = filteredStores.mapNotNull { it.toProductStoreUiModel() }
                    )
                }
            }
        }
    }

}
