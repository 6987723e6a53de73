/*
 * Hosts the password-change form as Compose content inside a data-binding layout. Field edits go
 * through PassChangeFieldsHandler into the view model's state, and the save action calls
 * onChangePassClicked. Two validation LiveData streams are observed to move keyboard focus between
 * the password fields. The binding is used only after super.onCreateView has returned.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.passchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfilePassChangeFragmentBinding

@AndroidEntryPoint
class PassChangeFragment :
    BaseFragment<ProfilePassChangeFragmentBinding, PassChangeViewModel>(R.layout.profile_pass_change_fragment) {
    override val viewModel: PassChangeViewModel by viewModels()

    override fun onInit() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.run {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached. It therefore lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The handler is built inside the content lambda, so it is recreated whenever that
                // lambda recomposes. It keeps nothing but the view model reference.
                PassChangeFields(
                    fieldsHandler = PassChangeFieldsHandler(viewModel),
                    saveHandler = viewModel::onChangePassClicked,
                )
            }
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setting viewLifecycleOwner lets LiveData used in the layout's binding expressions
        // update, and stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Each emission moves focus, whatever value it carries.
        viewModel.currentPassValidated.observe(viewLifecycleOwner) {
            binding.composeView.requestFocusCurrentPassField()
        }
        viewModel.newPassValidated.observe(viewLifecycleOwner) {
            binding.composeView.requestFocusNewPassField()
            binding.composeView.requestFocusNewPassRepeatField()
        }
    }
}
