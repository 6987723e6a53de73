package com.renneno.ecommerce.ui.modules.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.base2.BaseFragment

class SplashFragment : BaseFragment() {

    override val viewModel by viewModels<SplashViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires when a result arrives under this key, moving on past the splash.
        setFragmentResultListener(
            "cookies_next_result_code",
        ) { _, _ -> viewModel.proceedToNextScreen() }
        // An empty observer still keeps the LiveData active while the view exists.
        viewModel.liveData.observe(viewLifecycleOwner) { }
    }

    @Composable
    override fun Content() {
        SplashScreenCompose(viewModel)
    }
}
