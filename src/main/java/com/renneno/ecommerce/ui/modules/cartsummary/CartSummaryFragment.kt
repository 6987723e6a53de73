/*
 * Shows the cart summary as a list: the layout binding gets the view model, and an adapter takes
 * the view model's delivery, showroom and agreement values, with its comment, agreement and edit
 * callbacks calling view model methods directly. Each new cart value from the view model is then
 * passed to the adapter while the view exists.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import databinding.CartSummaryBinding
import pl.com.renneno.ecommerce.R

class CartSummaryFragment :
    BaseFragment<CartSummaryBinding, CartSummaryViewModel>(R.layout.fragment_cart_summary) {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment itself.
     */
    override val viewModel: CartSummaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the layout's data binding to the view's lifecycle, so bound values stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // These properties are assigned once, when the view is created.
        val summaryAdapter = CartSummaryAdapter().apply {
            inpostPoint = viewModel.inpostPoint
            salonShowroom = viewModel.selectedShowroom
            cafeShowroom = viewModel.cafeShowroom
            deliveryMethod = viewModel.savedShippingMethod
            dhlPoint = viewModel.dhlPoint
            packeteryPoint = viewModel.packeteryPoint
            onCommentListener = viewModel::setComment
            onAgreementCheckListener = viewModel::setCheckedAgreement
            onAgreementTrustmateCheckListener = viewModel::setCheckedTrustmateAgreement
            onPaymentEditClickListener = viewModel::navigateToCartPayment
            onDeliveryAddressEditClickListener = viewModel::navigateToCartDelivery
            onAgreementClickListener = viewModel::navigateToTerms
            agreementChecked = viewModel.isPolishCountry
            hasAgreement = viewModel.showVatIncluded
            hasTrustmateAgreement = viewModel.isDefaultCountry
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = summaryAdapter
        }

        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not add a second observer.
        viewModel.cart.observe(viewLifecycleOwner) { summaryAdapter.submitList(it) }
    }

    companion object {
        const val defaultValue = 0
    }
}
