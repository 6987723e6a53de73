package com.renneno.ecommerce.ui.modules.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.renneno.ecommerce.util.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import databinding.RegistrationBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import util.ClickableLinkMovementMethod

@AndroidEntryPoint
class RegistrationFragment : BaseFragment<RegistrationViewModel, RegistrationBinding>(R.layout.fragment_registration) {

    override val viewModel: RegistrationViewModel by viewModels()
    private val regulationViewModel: RegistrationArgsViewModel by navArgs()

    @Inject
    lateinit var appUtils: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied in onCreate, before any view exists, so the view model holds the navigation
        // argument before the form content or the click listeners can read it.
        viewModel.navigationArgument = regulationViewModel.navigationArgument
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            with(binding.formCompose) {
                // Both compose views get the same composition strategy; s_2.a is used as it
                // stands.
                setViewCompositionStrategy(s_2.a)
                setContent { RegistrationForm(viewModel) }
            }
            with(binding.headerCompose) {
                setViewCompositionStrategy(s_2.a)
                setContent { RegistrationHeader() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Ties the data binding to the view lifecycle, so bound LiveData stops updating once
            // the view is destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            registerButton.setOnClickListener { viewModel.register() }
            loginButton.setOnClickListener { viewModel.navigateToLogin() }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.registerButton.isEnabled = !isLoading
        }

        // Bound to the view lifecycle, so the back callback is removed with the view and back
        // presses go to the view model instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateBack()
        }

        // Links inside the regulations text open the matching regulation screen
        binding.regulationsText.movementMethod = ClickableLinkMovementMethod(viewModel::navigateToRegulation)
    }

    override fun handleText(text: String) {
        // Intentionally empty on this screen
    }
}
