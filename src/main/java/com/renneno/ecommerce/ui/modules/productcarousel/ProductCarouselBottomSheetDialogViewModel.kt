package com.renneno.ecommerce.ui.modules.productcarousel

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.product.carousel.ActionToDrasaRio
import app.product.carousel.AddToCartClick
import app.product.carousel.CartOverviewDefaultEvent
import app.product.carousel.ProductCarouselBottomSheetArgs
import app.product.carousel.ProductCarouselUiState
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import javax.inject.Inject

/**
 * The product carousel's view model (declared nowhere in the first commit; written from its dialog and screen): the
 * products of the carousel's query link (e.g. a cart line's similar products, "categoryId=20"), shown under the
 * dialog's title; a long-pressed product asks its size in the size chooser, and the chosen size goes into the cart.
 */
class ProductCarouselBottomSheetDialogViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartUseCases: CartUseCases,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val args = ProductCarouselBottomSheetArgs.fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    /** The loaded page of products; nothing until the stand-in answers. */
    private val page = MutableLiveData<ProductCarouselUiState>()
    val pagination: LiveData<ProductCarouselUiState> = page

    /** The product whose size the size chooser is asked for. */
    private var sizeChooserProduct: Product? = null

    init {
        launchInViewModelScope("load_product_carousel") {
            val products = productRepository.getProducts(queryLink = args.queryLink).items
            page.postValue(ProductCarouselUiState(false, false, args.dialogTitle, products, null))
        }
    }

    fun navigateTo(directions: NavDirections) = postCommand(directions)

    fun onEvent(event: CartOverviewDefaultEvent) {
        if (event is AddToCartClick) {
            sizeChooserProduct = event.product
            postCommand(ActionToDrasaRio(event.product, 0))
        }
    }

    /** Adds the variant of [sizeId] (the chosen variant's product id) of the product asked about to the cart. */
    fun addToCart(sizeId: Int) {
        val product = sizeChooserProduct ?: return
        val variant = product.variants.orEmpty().find { it.product?.id == sizeId } ?: return
        launchInViewModelScope("product_carousel_add_to_cart") {
            postCommand(cartUseCases.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.UNKNOWN, null) as NavDirections)
        }
    }
}
