/*
 * Hosts the coupon-merge screen. handleNavigation renders ObdeRioScreen against this fragment's
 * ObdeRioViewModel, and onViewCreated collects that view model's one-shot events and leaves the
 * screen on each one.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.merge

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.compose2.HiltBaseFragment
import kotlinx.coroutines.launch

class ObdeRioFragment : HiltBaseFragment() {

    override val viewModel by viewModels<ObdeRioViewModel>()

    @Composable
    override fun handleNavigation() {
        ObdeRioScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's lifecycle owner scopes collection, so it ends with the view and each new view
        // starts its own collector.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, and events sent meanwhile wait in the channel.
            viewModel.eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Every event from the view model means a merge succeeded or back was
                    // tapped, so the screen closes without checking the payload.
                    findNavController().navigateUp()
                }
        }
    }
}
