/*
 * Shows the cart delivery step, with an address list and a shipping-method list, both fed by view
 * model LiveData. Loading starts in onCreate, once per fragment instance, while onViewCreated
 * rebuilds the adapters and observers for each new view. Tapping an address sets it as the cart's
 * shipping and billing address. Tapping new or edit posts an AddressEvent to navigationEvent.
 * selectedCart drives both the address highlight and the method list, and shippingMethodMissing
 * switches on the method list's error state.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentCartDeliveryBinding
import delivery.AddressEvent
import delivery.BaseFragment
import pl.com.renneno.ecommerce.R

class CartDeliveryFragment : BaseFragment<FragmentCartDeliveryBinding>(R.layout.fragment_cart_delivery) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override val viewModel: CartDeliveryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so a view recreated from the back stack
        // does not trigger another load.
        viewModel.loadCartAndAddresses()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Using the view's lifecycle stops the layout's LiveData bindings when the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartDeliveryFragment.viewModel
        }
        val addressAdapter = CartDeliveryAddressAdapter().apply {
            onAddressClickListener = viewModel::setShippingAndBillingAddress
            // A null address asks for a new address, and the edit callback passes the tapped one.
            onNewAddressClickListener = { viewModel.navigationEvent.value = AddressEvent(null) }
            onEditAddressClickListener = { viewModel.navigationEvent.value = AddressEvent(it) }
        }
        binding.addressRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The list's own size does not depend on its contents, so changes to the items skip a
            // full relayout of the RecyclerView.
            setHasFixedSize(true)
            adapter = addressAdapter
        }
        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            addressAdapter.addresses = addresses
            // The adapter has no item diffing, so every change redraws the whole list.
            addressAdapter.notifyDataSetChanged()
        }
        // The highlight follows the cart's shipping address, which matches an address only when
        // the two are equal.
        viewModel.selectedCart.observe(viewLifecycleOwner) { cart ->
            addressAdapter.selectedAddress = cart.shippingAddress
            addressAdapter.notifyDataSetChanged()
        }
        val methodAdapter = CartDeliveryMethodAdapter().apply {
            onItemClickListener = viewModel::setShippingMethodInCart
        }
        binding.deliveryMethodRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = methodAdapter
        }
        viewModel.selectedCart.observe(viewLifecycleOwner) { cart ->
            methodAdapter.selectedMethod = cart.shippingMethod
            // The methods offered for the cart's address (nothing else fills the list), drawn again with the chosen one.
            methodAdapter.items = cart.shippingAddresses.firstOrNull()?.availableShippingMethods.orEmpty()
            methodAdapter.notifyDataSetChanged()
        }
        // When shippingMethodMissing is true, the method list draws its error state.
        viewModel.shippingMethodMissing.observe(viewLifecycleOwner) { shippingMethodMissing ->
            methodAdapter.errorEnabled = shippingMethodMissing
            methodAdapter.notifyDataSetChanged()
        }
        // The cart is handed over as a Publisher tied to the view lifecycle, so this subscription
        // ends together with the current view.
        viewModel.initializeCartObserver(viewModel.cart.toPublisher(viewLifecycleOwner))
    }
}
