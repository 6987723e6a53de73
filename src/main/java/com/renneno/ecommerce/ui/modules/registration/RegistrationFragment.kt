/*
 * Fragment for the registration screen. In onCreate it copies the navigation argument into its
 * view model. It then fills two Compose views inside the layout inflated by the base class and
 * wires the buttons to the view model. View model events become navigation commands, and back
 * presses are routed through the view model as well. The argument is copied in onCreate, which
 * runs before onCreateView hands the view model to the form, so the view model holds it before any
 * content is built.
 */
package com.renneno.ecommerce.ui.modules.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.registration.ActionToConfirm
import app.registration.ActionRegistrationToLoginConsents
import com.renneno.ecommerce.ui.modules.auth.registration.SocialLoginClickListener
import com.renneno.ecommerce.util.SocialLoginHelper
import app.registration.HiltRegistrationFragment
import app.cart5.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import databinding.RegistrationBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.core.LinkClickMovementMethod as ClickableLinkMovementMethod

@AndroidEntryPoint
class RegistrationFragment : HiltRegistrationFragment(R.layout.fragment_registration) {

    /**
     * Overrides the base class's view model and is scoped to this fragment through viewModels().
     */
    override val viewModel: RegistrationViewModel by viewModels()
    /**
     * Read lazily from the fragment's arguments by navArgs. It is first read in onCreate and read
     * again whenever an OpenRecommendations event arrives.
     */
    private val regulationViewModel: RegistrationArgsViewModel by navArgs()

    @Inject
    lateinit var appUtils: AppPreferences

    @Inject
    lateinit var socialLoginHelper: SocialLoginHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigationArgument = regulationViewModel.navigationArgument
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView inflates the layout passed to the base constructor, so binding is
        // only usable inside also. The inflated view is returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            with(binding.formCompose) {
                // Both compose views get the same composition strategy; DisposeOnViewTreeLifecycleDestroyed disposes the
                // composition with the view tree.
                setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
                setContent { RegistrationForm(viewModel) }
            }
            with(binding.headerCompose) {
                setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
                setContent { RegistrationHeader() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Binds data-binding updates to the view's lifecycle rather than the fragment's, so
            // they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            registerButton.setOnClickListener { viewModel.registerViaEmail() }
            loginButton.setOnClickListener { viewModel.navigateToLogin() }
            googleButton.setOnClickListener(SocialLoginClickListener(this@RegistrationFragment, 0))
            facebookButton.setOnClickListener(SocialLoginClickListener(this@RegistrationFragment, 1))
        }

        // The register button stays disabled while isLoading is true, so a second e-mail sign-up
        // cannot start during one in progress.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.registerButton.isEnabled = !isLoading
        }

        // After a sign-up the view model sends OpenRecommendations: the confirm sheet for the new e-mail; after a
        // social sign-up of an account whose consents are still to be set, AccountSetupEvent: the login consents.
        viewModel.events.observe(viewLifecycleOwner) {
            // isSkipToCard is read from the navigation arguments at the moment the event arrives.
            if (it is OpenRecommendations) viewModel.postCommand(ActionToConfirm(it.email, it.benefitsScreen, 0, regulationViewModel.navigationArgument.isSkipToCard))
            if (it is AccountSetupEvent) viewModel.postCommand(ActionRegistrationToLoginConsents())
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. While
        // the view exists, back presses go to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateBack()
        }

        // Links inside the regulations text open the matching regulation screen
        binding.regulationsText.movementMethod = ClickableLinkMovementMethod(viewModel::navigateToRegulation)
    }

    override fun showMessage(text: String) {
        // Intentionally empty on this screen
    }
}
