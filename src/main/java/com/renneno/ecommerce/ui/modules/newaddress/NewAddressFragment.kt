/*
 * Fragment that renders the NewAddress composable with its fragment-scoped NewAddressViewModel. It
 * passes that view model's navigation events to handleNavigationEvent.
 */
package com.renneno.ecommerce.ui.modules.newaddress

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import common.BaseComposeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewAddressFragment : BaseComposeFragment() {

    override val viewModel: NewAddressViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        NewAddress(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated and tied to viewLifecycleOwner, so the observer
        // follows the view's lifecycle rather than the fragment's.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            ::handleNavigationEvent
        )
    }

}
