/*
 * Shows the registration screen: two Compose views are filled inside the data-bound layout, the
 * view model's loading state drives a loading view and error toasts, and the help, close and back
 * actions lead away from it. The skip-to-card flag from the navigation arguments is copied onto
 * the view model in onCreate, before any view exists, and decides whether leaving pops this screen
 * or posts a command to open sign-in.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.cart5.AppPreferences as AppUtils
import app.compose.ComposeCompiled
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base2.BindingFragment
import app.registration.RegistrationComposables
import app.registration.RegistrationContentLambda
import app.registration.RegistrationFragmentArgs
import app.core.LinkClickMovementMethod
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentRegistrationBinding

@AndroidEntryPoint
class RegistrationFragment :
    Hilt_RegistrationFragment<FragmentRegistrationBinding>(R.layout.fragment_registration_auth) {

    @Inject
    lateinit var appUtils: AppUtils

    override val viewModel: RegistrationViewModel by viewModels()
    private val args by navArgs<RegistrationFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the flag is in place before any click handler reads it, and set
        // again from the arguments each time the fragment is recreated.
        viewModel.isSkipToCard = args.isSkipToCard
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.formView.apply {
            // The composition is disposed with the view tree's lifecycle, so it does not outlive
            // the view while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(
                ComposeCompiled.lambda(-1442437427, true, RegistrationContentLambda(this@RegistrationFragment, 0)) as @Composable () -> Unit
            )
        }

        binding.headerView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(RegistrationComposables.footerLambda as @Composable () -> Unit)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Lets the layout's bindings observe the view model's LiveData for as long as the view
            // lives.
            this.lifecycleOwner = viewLifecycleOwner
            viewModel = this@RegistrationFragment.viewModel
            helpButton.setOnClickListener { onHelpClicked() }
            closeButton.setOnClickListener { onCloseClicked() }

            this@RegistrationFragment.viewModel.loadingState.observe(viewLifecycleOwner) { loadingState(it) }
            // The system back press does what the help button does, so back follows the same
            // skip-to-card rule.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                onHelpClicked()
            }

            emailLabel.movementMethod =
                LinkClickMovementMethod(this@RegistrationFragment.viewModel::navigateToRegulation)
        }
    }

    override fun setToolbarTitle(text: String) {
    }

    private fun loadingState(loadingModel: LoadingModel) {
        // NotInitiated leaves the loading view as it is; InProgress shows it, and any other state
        // hides it, with Error also showing its message as a toast.
        if (loadingModel is LoadingModel.NotInitiated) return
        binding.loadingView.isVisible = loadingModel is LoadingModel.InProgress
        if (loadingModel is LoadingModel.Error) showToast(loadingModel.errorMsg)
    }

    private fun onHelpClicked() {
        // With skip-to-card the screen is popped; otherwise a command opens sign-in with no
        // activation id.
        if (viewModel.isSkipToCard) navigateUp() else postCommand(ActionToLogin(acceptId = null))
    }

    private fun onCloseClicked() =
        postCommand(ActionToLogin(acceptId = null))
}
