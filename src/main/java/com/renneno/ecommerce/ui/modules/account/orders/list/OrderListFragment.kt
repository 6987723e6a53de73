/*
 * Shows the order list screen for its view model and listens for three fragment results: a
 * size-chooser pick that adds a product variant to the cart, a sent review, and a request to
 * refresh orders. The listeners are registered in onViewCreated, after the base class setup has
 * run.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import order.navigation.OrderListFragmentBase
import androidx.core.os.BundleCompat as BundleUtils
import app.util.FragmentResultBus

class OrderListFragment : OrderListFragmentBase() {

    override val viewModel by viewModels<OrderListViewModel>()

    @Composable
    override fun handleNavigation() {
        OrderListScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Acts only when both the product and the variant parcelables are present; a bundle that
        // lacks either one is ignored.
        FragmentResultBus.listen(this, "size_chooser_selected") { bundle ->
            BundleUtils.getParcelable(bundle, "size_chooser_product", Product::class.java)?.also { product ->
                BundleUtils.getParcelable(bundle, "size_chooser_variant", ProductVariant::class.java)
                    ?.also { productVariant ->
                        val requestCode = bundle.getInt("size_chooser_request_code")
                        // Only request code 2137 is handled; any other code throws, so a new
                        // size-chooser caller here needs its own branch.
                        when (requestCode) {
                            2137 -> {
                                viewModel.launchInViewModelScope(
                                    "add_to_cart",
                                    false,
                                ) { viewModel.addProductToCart(
                                        product,
                                        productVariant,
                                    ) }
                            }

                            else -> throw IllegalStateException("Unknown request code: $requestCode")
                        }
                    }
            }
        }
        FragmentResultBus.listen(this, "AddReviewFragmentRequestKey") {
            viewModel.onReviewSend()
        }
        // A refresh request reuses retry, the same path as the Retry event.
        FragmentResultBus.listen(this, "RefreshOrdersRequestKey") {
            viewModel.retry()
        }
    }
}
