/*
 * Hosts the login screen. The base class inflates the layout and provides the binding, a Compose
 * view inside it renders LoginScreen, and two buttons start social sign-in through
 * SocialLoginClickListener. Compose, data binding and the listeners all use the same
 * fragment-scoped LoginViewModel.
 */
package com.renneno.ecommerce.ui.modules.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.fragment.app.viewModels
import app.auth.HiltLoginFragment
import com.renneno.ecommerce.util.SocialLoginHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class LoginFragment : HiltLoginFragment(R.layout.fragment_login) {

    override val viewModel by viewModels<LoginViewModel>()

    @Inject
    lateinit var socialLoginHelper: SocialLoginHelper

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Activates the account when the screen was opened with an activation token
        if (bundle == null) {
            // This runs only on a fresh creation, so rotation or restoring from saved state does
            // not trigger activation again.
            viewModel.runActivation()
        }
    }

    override fun showMessage(message: String) {
        // Intentionally empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call inflates the layout and creates the binding, so it must come before any
        // use of binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // This ties the composition to the view's lifecycle, so it is disposed when the view is
        // destroyed even if the fragment stays on the back stack.
        binding.composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            LoginScreen(viewModel)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The view lifecycle owner stops layout LiveData updates once the view is gone.
            lifecycleOwner = viewLifecycleOwner
            state = viewModel
            // The Compose view is disabled while loading is true to block repeated input.
            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                composeView.isEnabled = !isLoading
            }

            // Mode defaults to 0, so the Google button (login_google) starts the Google sign-in.
            actionButton.setOnClickListener(SocialLoginClickListener(this@LoginFragment))
            // Any non-zero mode routes to Facebook, so the Facebook button (login_facebook) starts the Facebook
            // sign-in.
            backButton.setOnClickListener(SocialLoginClickListener(this@LoginFragment, mode = 1))
        }
    }
}
