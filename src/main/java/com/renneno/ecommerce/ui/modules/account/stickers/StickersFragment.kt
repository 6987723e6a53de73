/*
 * Hosts the stickers screen as a fragment whose UI is the StickersScreen composable, backed by
 * StickersViewModel. Once the view exists, it registers a listener for scanner results. It also
 * registers a navigation observer that asks the view model to retry its last command.
 */
package com.renneno.ecommerce.ui.modules.account.stickers

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.stickers.HiltStickersFragment
import app.util.FragmentNavigation
import app.util.FragmentResultBus
import pl.com.renneno.ecommerce.R

class StickersFragment : HiltStickersFragment() {

    override val viewModel by viewModels<StickersViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results posted under "stickers_scanner_request_key" go to a StickersResultListener bound
        // to this fragment.
        with(FragmentResultBus) { observeFragmentResult("stickers_scanner_request_key", StickersResultListener(this@StickersFragment)) }
        // The callback passed for R.id.stickers_fragment makes the view model replay its last
        // command.
        FragmentNavigation.observeNavigation(this, R.id.stickers_fragment) {
            viewModel.retryLastCommand()
        }
    }

    @Composable
    override fun handleNavigation() {
        StickersScreen(viewModel)
    }
}
