/*
 * Shows the cart's delivery step. It binds the view model to the layout, feeds the view model's
 * cart items into a list adapter, and hands the back button to the view model. It reloads delivery
 * data whenever another screen posts a result under one of the listed keys: the address key
 * reloads addresses, and every other key reloads delivery parameters.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

import adapter.CartItemAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import cartdelivery.DeliveryItemCallback
import com.renneno.ecommerce.R
import delivery.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartDeliveryBinding

@AndroidEntryPoint
class CartDeliveryFragment : BaseFragment<FragmentCartDeliveryBinding>(R.layout.fragment_cart_delivery) {

	override val viewModel: CartDeliveryViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.vm = viewModel

		val cartAdapter = CartItemAdapter(DeliveryItemCallback, 9)
		binding.recyclerView.adapter = cartAdapter
		// The observer is tied to the view's lifecycle, so the list stops updating once the view
		// is destroyed.
		viewModel.cartItems.observe(viewLifecycleOwner, cartAdapter::submitList)

		// While this callback is registered, it replaces the default back handling. It is removed
		// along with the view.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			viewModel.onBackPressed()
		}

		// The result bundle is ignored. Only the signal that a result arrived matters.
		setFragmentResultListener("cart_delivery_inpost_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
		setFragmentResultListener("cart_delivery_address_refresh") { _, _ ->
			viewModel.refreshAddresses()
		}
		setFragmentResultListener("cart_showroom_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
		setFragmentResultListener("cart_packetery_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
		setFragmentResultListener("cart_dhl_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
		setFragmentResultListener("cart_meest_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
		setFragmentResultListener("cart_dpd_pickup_refresh") { _, _ ->
			viewModel.refreshDeliveryParams()
		}
	}

}
