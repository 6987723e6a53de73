/*
 * Handles a fragment result from the size chooser by reading a product, a variant and a request
 * code from the result bundle and, for request code 7002, adding that variant to the cart through
 * the fragment's view model. The add runs in the view model's coroutine scope, sets the loading
 * flag around the use case call and posts the use case's result as a command.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import android.os.Bundle
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.flow.update
import app.util.getParcelableCompat

internal class CouponGroupsSizeChooserListener(
    val fragment: CouponGroupsFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        val product = getParcelableCompat(bundle, "size_chooser_product", Product::class.java)
        val variant = getParcelableCompat(bundle, "size_chooser_variant", ProductVariant::class.java)
        val requestCode = bundle.getInt("size_chooser_request_code")

        // If either parcelable is missing, the result is dropped without checking the request
        // code.
        if ((product != null) && (variant != null)) {
            when (requestCode) {
                7002 -> {
                    viewModel.launchInViewModelScope("add_to_cart", false) {
                        viewModel.mutableState.update { it.copy(isLoading = true) }
                        try {
                            viewModel.postCommand(
                                viewModel.addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
                                    product,
                                    variant,
                                    AnalyticsScreenName.ADD_REVIEW,
                                    null,
                                )
                            )
                        } catch (e: Exception) {
                            viewModel.handleCoroutineException(e)
                        } finally {
                            // Runs on success, failure and cancellation alike, so the loading flag
                            // set above is cleared.
                            viewModel.mutableState.update { it.copy(isLoading = false) }
                        }
                    }
                }

                else -> {
                    // Any other request code throws once both values are present.
                    throw IllegalStateException("Unknown request code: $requestCode")
                }
            }
        }
    }
}
