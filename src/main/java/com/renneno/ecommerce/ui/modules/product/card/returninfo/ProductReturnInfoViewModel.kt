/*
 * Holds the state for the return information screen and turns its UI events into navigation. When
 * created, it loads the store config once and copies its return period into returnDays. It keeps
 * that state in a private MutableStateFlow, which the screen reads through the read-only state.
 * Events never change the state. Each event either navigates back or posts a command to the base
 * class.
 */
package com.renneno.ecommerce.ui.modules.product.card.returninfo

import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navigation5.ProductReturnInfoUiState
import app.navigation5.ProductReturnInfoToOrderListAction
import app.navigation5.Destinations

class ProductReturnInfoViewModel(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * The initial state is shown until loadData updates it. Only returnDays is replaced here.
     */
    private val mutableState = MutableStateFlow<ProductReturnInfoUiState>(
        ProductReturnInfoUiState(false, "", "")
    )
    val state = mutableState.asStateFlow()

    init {
        // The load starts in init, so each view model instance fetches the store config exactly
        // once.
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val storeConfig = storeRepository.getStoreConfig()
            mutableState.update {
                // A null rmaPolicyReturnPeriod becomes an empty string, so returnDays always holds
                // a non-null value.
                it.copy(returnDays = storeConfig.rmaPolicyReturnPeriod.orEmpty())
            }
        }
    }

    /** My orders and creating a return open the order list (the screen's only action); a link opens in the web view. */
    fun onEvent(event: ProductReturnInfoEvent) {
        when (event) {
            ProductReturnInfoEvent.BackClicked -> navigateBack()
            ProductReturnInfoEvent.ReturnsInShopClicked, ProductReturnInfoEvent.MyOrdersClicked ->
                postCommand(ProductReturnInfoToOrderListAction())
            is ProductReturnInfoEvent.LinkClicked -> postCommand(Destinations.createWebDestination(event.url))
        }
    }
}
