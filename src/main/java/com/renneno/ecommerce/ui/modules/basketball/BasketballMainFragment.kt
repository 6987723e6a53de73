package com.renneno.ecommerce.ui.modules.basketball

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ComposeHostBinding as FragmentBasketballMainBinding
import dagger.hilt.android.AndroidEntryPoint
import com.renneno.ecommerce.ui.modules.basketball.Hilt_BasketballMainFragment as BindingFragment
import pl.com.renneno.ecommerce.R

/**
 * Hilt entry point, so the viewModels() delegate can get a Hilt-provided view model.
 */
@AndroidEntryPoint
class BasketballMainFragment :
    BindingFragment<FragmentBasketballMainBinding>(R.layout.fragment_basketball_main) {
    override val viewModel: BasketballMainViewModel by viewModels()

    /**
     * The Compose content is set only after super.onViewCreated, so the binding already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            BasketballMainScreen(viewModel = viewModel)
        }
    }
}
