/*
 * Handles the size chooser's result by reading the product, variant and request code from the
 * bundle. For request code 7000, it adds the chosen variant to the cart inside the view model's
 * scope and shows loading meanwhile. If the product or variant is missing, nothing happens.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import android.os.Bundle
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import app.util.getParcelableCompat
import kotlinx.coroutines.flow.update

internal class SizeChooserResultListener(
    private val fragment: RmaHistoryFragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        key: String,
        bundle: Bundle,
    ) {
        val viewModel = fragment.viewModel
        val product: Product? = getParcelableCompat(bundle, "size_chooser_product", Product::class.java)
        val variant: ProductVariant? = getParcelableCompat(bundle, "size_chooser_variant", ProductVariant::class.java)
        // getInt gives 0 when the key is absent, so a missing code falls into the error branch
        // below.
        val requestCode: Int = bundle.getInt("size_chooser_request_code")
        if (product != null && variant != null) {
            requestCode.let {
                if (it != 7000) {
                    // error throws IllegalStateException from the listener, outside the view model
                    // scope.
                    error("Unknown request code: $it")
                } else {
                    viewModel.launchInViewModelScope("add_to_cart", false) {
                        viewModel.state.update { state -> state.copy(isLoading = true) }

                        val cmd =
                            try {
                                viewModel.addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
                                    product = product,
                                    selectedVariant = variant,
                                    screenName = AnalyticsScreenName.RETURNS_LIST,
                                    actionName = null,
                                )
                            } catch (err: Throwable) {
                                viewModel.handleCoroutineException(err)
                                null
                            }
                        // Posts the command only when the use case returned one.
                        cmd?.let(viewModel::postCommand)

                        viewModel.state.update { state -> state.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
