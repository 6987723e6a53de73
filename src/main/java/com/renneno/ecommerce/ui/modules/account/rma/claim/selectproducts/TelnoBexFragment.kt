package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import telnobex.TelnoBexFragmentBase

class TelnoBexFragment : TelnoBexFragmentBase() {

    /**
     * Scoped to this fragment, so the selection in the state outlives recomposition and
     * configuration changes.
     */
    override val viewModel by viewModels<TelnoBexViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back (the view model's retry) leaves the product pick; the retry of a picked
        // quantity pops only the quantity dialog, the top of the back stack then.
        viewModel.retries.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    @Composable
    override fun handleNavigation() {
        TelnoBexScreen(viewModel)
    }
}
