/*
 * Hosts the profile screen in a fragment: one fragment-scoped ProfileViewModel serves as the base
 * class's viewModel and feeds ProfileScreen. Once the view exists, a listener for the
 * password-change request key is registered.
 */
package com.renneno.ecommerce.ui.modules.account.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.profile.ProfileFragmentBase
import app.profile.ProfileFragmentCallback
import app.profile.ProfileViewModel
import app.util.FragmentResultBus

class ProfileFragment : ProfileFragmentBase() {

    private val viewModelDelegate by viewModels<ProfileViewModel>()
    /**
     * The getter returns the delegate's single lazily created instance, so the base class and the
     * screen act on the same view model.
     */
    override val viewModel: BaseViewModel get() = viewModelDelegate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResultBus.setResultListener(this, "pass_change_request_key", ProfileFragmentCallback(this))
    }

    @Composable
    override fun handleNavigation() {
        ProfileScreen(viewModel = viewModelDelegate)
    }
}
