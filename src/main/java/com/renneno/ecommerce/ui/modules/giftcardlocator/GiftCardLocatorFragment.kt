/*
 * Hosts the gift card locator Compose screen in a fragment, rendering it with a fragment-scoped
 * GiftCardLocatorViewModel that is also returned to the base class.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import clothesmachinestart.ViewModelComposeFragment as BaseComposeFragment

class GiftCardLocatorFragment : BaseComposeFragment() {

    private val viewModel: GiftCardLocatorViewModel by viewModels()

    @Composable
    override fun Content() {
        GiftCardLocatorScreen(viewModel)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel
}
