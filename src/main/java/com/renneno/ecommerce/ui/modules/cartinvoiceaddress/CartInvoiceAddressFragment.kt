/*
 * Shows the invoice address form from the cart. On first creation it hands the address from the
 * navigation arguments to the view model and starts the country load. After the view is created it
 * binds the layout and observes the navigation, country and loading data.
 */
package com.renneno.ecommerce.ui.modules.cartinvoiceaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import pl.com.renneno.ecommerce.R
import androidx.databinding.ViewDataBinding
import base.BaseFragment
import app.databinding.FragmentCartInvoiceAddressBinding

class CartInvoiceAddressFragment :
    BaseFragment<ViewDataBinding, CartInvoiceAddressViewModel>(R.layout.fragment_cart_invoice_address) {

    override val viewModel by viewModels<CartInvoiceAddressViewModel>()

    private val navArgs: CartInvoiceAddressFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null country list means no load has succeeded yet in this view model. A recreated
        // fragment that shares the same view model therefore skips the reload and keeps the user's
        // edits. If an earlier load failed, the list is still null, so the load runs again.
        if (viewModel.countries.value == null) {
            viewModel.address = navArgs.address
            viewModel.loadCountriesAndAddress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentCartInvoiceAddressBinding).run {
            bindLifecycleOwner(viewLifecycleOwner)
            bindViewModel(viewModel)
        }

        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed, even if the fragment itself lives on.
        viewModel.navigateBack.observe(viewLifecycleOwner, ObserverAdapter(this, 2))

        viewModel.countries.observe(viewLifecycleOwner, ObserverAdapter(this, 1))

        viewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(this, 0))
    }

    companion object {
        const val INDEX = 0
    }

}
