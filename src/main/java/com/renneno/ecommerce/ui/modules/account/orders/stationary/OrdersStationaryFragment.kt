/*
 * Displays an orders list in a RecyclerView and routes every user action from it to the view
 * model. The layout binding gets the fragment's view model, and each adapter callback is a method
 * reference into that view model. Observed items and bestsellers are pushed into the adapter.
 * Results from the size chooser are unpacked from their bundle and handed to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.orders.stationary

import adapters.OrdersAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import databinding.FragmentOrdersStationaryBinding

public class OrdersStationaryFragment : BaseFragment<FragmentOrdersStationaryBinding, OrdersStationaryViewModel>(pl.com.renneno.ecommerce.R.layout.fragment_orders_stationary) {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the
     * fragment stays alive.
     */
    override val viewModel: OrdersStationaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Using the view lifecycle lets LiveData bound in the layout update, and stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OrdersStationaryFragment.viewModel
        }

        val ordersAdapter = OrdersAdapter(true).apply {
            onOrderClick = viewModel::navigateToOrderDetails
            onProductClick = viewModel::navigateToProduct
            onBestsellerClick = viewModel::openBestsellerCategory
            onAddToCartClick = viewModel::onAddProductToCart
            onWishListClick = viewModel::toggleProductToWishList
            isOnWishList = viewModel::isOnWishList
            onReceiptStartClick = viewModel::navigateToReceiptStart
        }

        binding.recyclerView.adapter = ordersAdapter

        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not add a second one.
        viewModel.items.observe(viewLifecycleOwner) {
            ordersAdapter.submitList(it)
        }

        viewModel.bestsellers.observe(viewLifecycleOwner) {
            // Bestsellers are assigned as a property rather than merged into the submitted list.
            ordersAdapter.bestsellers = it
        }

        // Result of the size chooser: the picked variant is added to the cart
        setFragmentResultListener("size_chooser_selected") { _, bundle ->
            val product = if (Build.VERSION.SDK_INT >= 34) {
                // From SDK 34 onward the class-typed overload is used; older versions fall back to
                // the untyped call with a nullable cast, so a missing key gives null either way.
                bundle.getSerializable("size_chooser_product", Product::class.java)
            } else {
                bundle.getSerializable("size_chooser_product") as Product?
            }
            val variant = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getSerializable("size_chooser_variant", ProductVariant::class.java)
            } else {
                bundle.getSerializable("size_chooser_variant") as ProductVariant?
            }

            // getInt returns 0 when the bundle has no request code.
            val requestCode = bundle.getInt("size_chooser_request_code")

            // Product and variant may be null here, and they are forwarded unchanged.
            viewModel.productVariantClicked(
                product,
                variant,
                requestCode,
            )
        }
    }
}
