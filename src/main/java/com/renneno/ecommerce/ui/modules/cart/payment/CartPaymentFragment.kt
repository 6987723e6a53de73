package com.renneno.ecommerce.ui.modules.cart.payment

import adapter.CartItemAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.navigation7.ActionGlobalToWebview
import cartpayment.PaymentItemCallback
import com.renneno.ecommerce.ui.modules.cartpayment.CartPaymentAgreementAdapter
import com.renneno.ecommerce.R
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartPaymentBinding

@AndroidEntryPoint
class CartPaymentFragment : BaseFragment<FragmentCartPaymentBinding, CartPaymentViewModel>(R.layout.fragment_payment) {

	override val viewModel: CartPaymentViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.vm = viewModel

		val cartAdapter = CartItemAdapter(PaymentItemCallback, 15)
		binding.recyclerView.adapter = cartAdapter
		viewModel.cartItems.observe(viewLifecycleOwner, cartAdapter::submitList)

		// payment agreements: the chosen method's, each ticked at the view model; a link in one opens its page
		val agreementAdapter = CartPaymentAgreementAdapter()
		agreementAdapter.onAgreementCheckListener = viewModel::toggleAgreement
		agreementAdapter.onLinkClickedListener = { url -> viewModel.postCommand(ActionGlobalToWebview("", url, false, false)) }
		binding.paymentAgreementRecyclerView.adapter = agreementAdapter
		// Observed before the texts, so that the agreement lists it rests on (mediators of the cart) are live when
		// agreementsTexts reads them.
		viewModel.termsAccepted.observe(viewLifecycleOwner) {}
		// The adapter's pair is the text and whether it is required; the view model's, the text and whether it is ticked,
		// and it needs every one ticked.
		viewModel.agreementsTexts.observe(viewLifecycleOwner) { texts -> agreementAdapter.submitList(texts?.map { it.first to true }) }

		// Tied to the view lifecycle. While it is active, back is handled by the view model
		// instead of popping the screen.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			viewModel.onBackPressed()
		}

		// The bundle is read through InvoiceResult, so the sender must build it the same way, or
		// the selection cannot be read back.
		setFragmentResultListener("cart_payment_invoice_key") { _, bundle ->
			val result = InvoiceResult.deserialize(bundle)
			viewModel.onInvoiceSelected(result.requestForInvoice)
		}

		// The bundle is ignored. Any result under this key only triggers a bank reload.
		setFragmentResultListener("cart_payment_bank_refresh") { _, _ ->
			viewModel.refreshBanks()
		}
	}

}
