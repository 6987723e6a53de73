package com.renneno.ecommerce.ui.modules.product.card.influencer

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.influencer.ProductInfluencerUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The influencer dialog's view model (written from its blocks): loads the product's outfit, and adds an outfit's
 * product to the cart (one variant at once, else through the size chooser).
 */
class ProductInfluencerViewModel(
    savedStateHandle: SavedStateHandle,
    val productRepository: ProductRepository,
    val analytics: Analytics,
    private val cartUseCases: CartUseCases,
) : BaseViewModel() {

    val sku: String = requireNotNull(savedStateHandle["productSku"])
    val credentialHelper = StylizedProductBuilder
    internal val uiState = MutableStateFlow(ProductInfluencerUiState(isLoading = true, stylization = null))
    internal val uiStateFlow: StateFlow<ProductInfluencerUiState> = uiState.asStateFlow()

    init {
        launchInViewModelScope("load_data") { LoadDataBlock(this)() }
    }

    fun onAddToCartClicked(productSku: String) = launchInViewModelScope("add_to_cart") { OnAddToCartClickedBlock(this, productSku)() }

    /** The size chooser's variant goes to the cart. */
    fun addChosenVariantToCart(product: Product, variant: ProductVariant) =
        launchInViewModelScope("add_to_cart") { AddChosenVariantToCartBlock(this, product, variant)() }

    /** Adds the variant, then the added-to-cart dialog opens. */
    suspend fun addProductToCart(product: Product, variant: ProductVariant) {
        postCommand(cartUseCases.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.PRODUCT_DETAILS, emptyList<String>()) as NavDirections)
    }

    fun showMessageRes(messageRes: Int) = showMessage(messageRes)
}
