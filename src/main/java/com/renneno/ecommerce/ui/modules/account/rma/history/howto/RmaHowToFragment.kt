/*
 * Hosts the RMA how-to screen; the fragment gets its Hilt view model and hands it to the
 * data-binding layout as vm, so the layout reads that view model's state.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.howto

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.RmaHowToFragmentBinding

@AndroidEntryPoint
class RmaHowToFragment : BaseFragment<RmaHowToFragmentBinding, RmaHowToViewModel>(R.layout.rma_how_to_fragment) {

    override val viewModel: RmaHowToViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
    }
}
