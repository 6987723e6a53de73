/*
 * Shows the added-to-cart dialog's Compose screen and listens for the size chooser's result. A
 * result carrying both a product and a variant starts the add-to-cart flow on the view model,
 * which also backs the base class.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.cart.AddedToCartDialogFragmentBase
import app.util.FragmentResultBus
import app.util.getParcelableCompat
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class AddedToCartDialogFragment : AddedToCartDialogFragmentBase() {

    private val viewModel: AddedToCartViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the parent's fragment manager with this fragment as lifecycle owner.
        // Results are delivered only while the fragment is started, and the listener is removed
        // when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "size_chooser_request_key",
            this,
        ) { _, bundle ->
            val product =
                getParcelableCompat(bundle, "size_chooser_product", Product::class.java)
            val variant =
                getParcelableCompat(bundle, "size_chooser_variant", ProductVariant::class.java)

            // A bundle that lacks either parcelable is ignored without any loading state or error
            // being shown.
            if (product != null && variant != null) {
                viewModel.launchInViewModelScope("product_add_to_cart", false) {
                    // The add runs inside the view model's scope, so it continues after this
                    // listener returns.
                    viewModel.productVariantClicked(product, variant)
                }
            }
        }
    }

    @Composable
    override fun renderContent() {
        AddedToCartScreen(viewModel = viewModel)
    }

    override val baseViewModel: BaseViewModel get() = viewModel
}
