/*
 * Sets up the cart payment screen by binding a view model shared across the main navigation graph
 * to the layout, then wiring two lists to it. Taps on payment methods go to the view model, and
 * that list is refreshed by observers of the cart, link events, message text and invoice choice.
 * Checked agreements go to the view model, tapped agreement links open in a web view, and that
 * list follows the payment methods. The invoice flag is reset and loading starts before any
 * observer is attached.
 */
package com.renneno.ecommerce.ui.modules.cartpayment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.renneno.ecommerce.R
import app.navigation.navigateSafe
import app.databinding.FragmentCartPaymentBinding
import base.BaseFragment as ProductReviewViewHolder
import com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel

class CartPaymentFragment :
    ProductReviewViewHolder<FragmentCartPaymentBinding, CartPaymentViewModel>(R.layout.fragment_cart_payment) {

    /**
     * Scoped to main_nav_graph, so every fragment in that graph gets this same instance and it
     * outlives this view.
     */
    override val viewModel by navGraphViewModels<CartPaymentViewModel>(R.id.main_nav_graph) { defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Cleared on each view creation because the shared view model can keep state from an
            // earlier visit.
            invoiceInitialized = false
            loadData()
        }

        binding.run {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@CartPaymentFragment.viewModel
        }

        // payment methods
        with(CartPaymentAdapter()) paymentAdapter@{
            onItemClickListener = viewModel::selectPaymentMethod

            with(binding.paymentMethodsRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@paymentAdapter
            }

            viewModel.cart.observe(viewLifecycleOwner, CartObserver(this, this@CartPaymentFragment))
            // Each of these three observers gets the same adapter and its own index, 0, 1 or 2.
            viewModel.linkEvents.observe(viewLifecycleOwner, AdapterObserver(this, 0))
            viewModel.messageText.observe(viewLifecycleOwner, AdapterObserver(this, 1))
            viewModel.invoiceChoice.observe(viewLifecycleOwner, AdapterObserver(this, 2))
        }

        // payment agreements
        with(CartPaymentAgreementAdapter()) agreementAdapter@{
            onAgreementCheckListener = viewModel::toggleAgreement
            onLinkClickedListener = { url ->
                findNavController().navigateSafe(WebViewArgs(false, false, "", url))
            }
            with(binding.paymentAgreementRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@agreementAdapter
            }
            viewModel.paymentMethods.observe(viewLifecycleOwner, PaymentAgreementsObserver(this))
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
