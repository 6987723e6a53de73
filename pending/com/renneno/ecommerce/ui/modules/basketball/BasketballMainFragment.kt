package com.renneno.ecommerce.ui.modules.basketball

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import bindings.FragmentBasketballMainBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base2.BindingFragment
import pl.com.renneno.ecommerce.R

/**
 * Hilt entry point, so the viewModels() delegate can get a Hilt-provided view model.
 */
@AndroidEntryPoint
class BasketballMainFragment :
    BindingFragment<FragmentBasketballMainBinding>(R.layout.fragment_basketball_main) {
    private val viewModel: BasketballMainViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The Compose content is set only after super.onViewCreated, so the binding already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.basketballMainContent.setContent {
            BasketballMainScreen(viewModel = viewModel)
        }
    }
}
