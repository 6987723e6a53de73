/*
 * Hosts the splash screen. It hands its SplashViewModel to the base class and renders
 * SplashScreenCompose. Any fragment result posted under the cookies key, whatever its bundle,
 * makes the view model proceed to the next screen.
 */
package com.renneno.ecommerce.ui.modules.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.splash.SplashFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class SplashFragment : SplashFragmentBase() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener(
            "cookies_next_result_code",
        ) { _, _ -> viewModel.proceedToNextScreen() }
        // The empty observer only keeps liveData active while the view exists; its values are not
        // used here.
        viewModel.liveData.observe(viewLifecycleOwner) { }
    }

    @Composable
    override fun renderContent() {
        SplashScreenCompose(viewModel)
    }
}
