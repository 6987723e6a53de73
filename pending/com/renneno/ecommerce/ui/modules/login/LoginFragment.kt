/*
 * Hosts the login screen, which is a data-bound layout with an embedded Compose view. Activation
 * starts in onCreate, before any view exists. onCreateView lets the base class inflate the
 * binding, then fills its compose view with LoginScreen, passing the view model's
 * communicationsConsent. onViewCreated attaches the view model to the binding, sends each email
 * focus change back to the view model together with the injected preferences, and routes the
 * reset-password and help buttons to it.
 */
package com.renneno.ecommerce.ui.modules.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.util.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoginBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
internal class LoginFragment :
    BaseFragment(R.layout.fragment_login) {

    private val loginViewModel by viewModels<LoginViewModel>()

    @Inject
    lateinit var preferences: AppPreferences

    override fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate rather than onViewCreated, so it is not repeated when only the view
        // is recreated while the fragment instance survives.
        getViewModel().runActivation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs first because getBinding() below relies on the layout the base class inflates here.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        (getBinding() as FragmentLoginBinding).composeView.apply {
            setViewCompositionStrategy(s_2.a)
            setContent {
                Theme {
                    LoginScreen(getViewModel().communicationsConsent)
                }
            }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = getBinding() as FragmentLoginBinding
        // The view's lifecycle is used rather than the fragment's, so data-bound observers stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()

        // The observed focus value is fed back into the view model along with preferences, so the
        // view model handles changes to its own focus LiveData.
        getViewModel().onEmailFocusChanged.observe(viewLifecycleOwner) { hasFocus ->
            getViewModel().onEmailFocusChanged(hasFocus, preferences)
        }

        binding.resetPasswordButton.setOnClickListener {
            getViewModel().onResetPasswordClicked()
        }

        binding.helpButton.setOnClickListener {
            getViewModel().onHelpClicked()
        }
    }

    // Messages are intentionally not displayed on this screen.
    override fun onMessage(text: String) {
    }

    companion object {
        const val FLAG_UNSET: Int = 0
    }
}
