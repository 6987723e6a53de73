/*
 * Hosts the sticker exchange screen: Compose draws StickersExchangeScreen from this fragment's
 * view model, and values the view model emits on events are passed to the nav controller. The same
 * view model is given to the base class through getViewModel.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.exchange

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class StickersExchangeFragment : BaseComposeFragment() {

    val stickersViewModel by viewModels<StickersExchangeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = stickersViewModel.events
        // The view's lifecycle owner is used so the coroutine is cancelled when the view is
        // destroyed, even if the fragment lives on.
        val owner = viewLifecycleOwner
        // Collect view model events only while the view lifecycle is active
        owner.lifecycleScope.launch {
            // Below STARTED, collection pauses; it resumes on restart.
            events.flowWithLifecycle(owner.lifecycle).collect { direction ->
                findNavController().navigate(direction)
            }
        }
    }

    override fun getViewModel(): BaseViewModel = stickersViewModel

    @Composable
    override fun Content() {
        StickersExchangeScreen(stickersViewModel)
    }
}
