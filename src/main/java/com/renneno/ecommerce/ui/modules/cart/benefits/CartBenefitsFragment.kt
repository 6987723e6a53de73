/*
 * Displays the cart benefits screen by binding the layout to the view model. A list adapter is
 * refilled with the screen's elements each time the view model publishes a loaded screen.
 */
package com.renneno.ecommerce.ui.modules.cart.benefits

import adapter.BenefitsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.renneno.ecommerce.ui.base.BaseFragment
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentCartBenefitsBinding

@AndroidEntryPoint
class CartBenefitsFragment :
    BaseFragment<FragmentCartBenefitsBinding>(R.layout.fragment_cart_benefits) {

    override val viewModel: CartBenefitsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This lets binding expressions observe LiveData only while the fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartBenefitsFragment.viewModel

            val benefitsAdapter = BenefitsAdapter()
            benefitsList.adapter = benefitsAdapter
            // Observing with the view's lifecycle drops this observer when the view is destroyed.
            // Each new screen replaces the adapter's items.
            this@CartBenefitsFragment.viewModel.benefitsScreen.observe(viewLifecycleOwner) {
                benefitsAdapter.setItems(it.elements)
            }
        }
    }
}
