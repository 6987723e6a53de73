/*
 * Hosts the Compose e-mail change screen in a fragment. It hands the screen's view model to the
 * base class as its base view model. While the view exists, it mirrors the state's loading flag
 * into the fragment's loading indicator.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.emailchange

import account.ComposeViewModelFragment
import account.EmailChangeViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class EmailChangeFragment : ComposeViewModelFragment() {

    override val baseViewModel: BaseViewModel
        get() = emailChangeViewModel

    private val emailChangeViewModel: EmailChangeViewModel by viewModels()

    @Composable
    override fun Content() {
        EmailChangeScreen(emailChangeViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mapping to isLoading with distinctUntilChanged means showLoading runs only when the flag
        // flips. Because it is bound to viewLifecycleOwner, observing stops once the view is
        // destroyed.
        emailChangeViewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()
            .asLiveData()
            .observe(viewLifecycleOwner) { isLoading -> showLoading(isLoading) }
    }

    /**
     * Messages passed to this fragment are dropped and nothing is shown.
     */
    override fun onMessage(text: String) {}
}
