/*
 * Hosts the Compose delete-account screen and navigates up once the loading flag in the view
 * model's passwordChanged flow turns true. Messages passed to onMessage are dropped.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.deleteaccount

import deleteaccountui.BaseComposeFragment
import deleteaccountui.DeleteAccountViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DeleteAccountFragment : BaseComposeFragment() {

    override val viewModel by viewModels<DeleteAccountViewModel>()

    @Composable
    override fun Content() {
        DeleteAccountScreen(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged lets only changes of isLoading through: the values false, false,
        // true cause two emissions and one navigateUp. asLiveData with viewLifecycleOwner stops
        // the observer when the view is destroyed.
        viewModel.passwordChanged.map { it.isLoading }.distinctUntilChanged().asLiveData()
            .observe(viewLifecycleOwner) {
                if (it) {
                    findNavController().navigateUp()
                }
            }
    }

    override fun onMessage(text: String) {
        // Messages are not displayed on this screen.
    }
}
