/*
 * Hosts the loyalty-join screen: the fragment gets its LoyaltyJoinViewModel lazily, exposes it as
 * the base view model, relays the model's events to handleEvent while the view is started, and
 * renders LoyaltyJoinScreen from handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.loyalty.join.LoyaltyJoinFragmentBase

class LoyaltyJoinFragment : LoyaltyJoinFragmentBase() {

    private val viewModelDelegate = viewModels<LoyaltyJoinViewModel>()

    override val viewModel: BaseViewModel get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModelDelegate.value.events
        // The view's lifecycle owner, not the fragment's, scopes the collection, so it ends when
        // the view is destroyed and starts again with a new view.
        val owner = viewLifecycleOwner
        // Collect only while the view is at least started
        owner.lifecycleScope.launch {
            events.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { event -> handleEvent(event) }
        }
    }

    @Composable
    override fun handleNavigation() {
        LoyaltyJoinScreen(viewModelDelegate.value)
    }
}
