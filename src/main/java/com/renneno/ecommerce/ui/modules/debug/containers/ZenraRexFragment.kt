/*
 * Shows the view model's container list in a recycler view. The recycler's adapter gets the view
 * lifecycle owner and the injected player factory, and is fed every list the view model publishes.
 */
package com.renneno.ecommerce.ui.modules.debug.containers

import app.core.PlayerFactory as ExoPlayerHelper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import searchscreen.BaseFragment
import com.renneno.ecommerce.ui.common.PageContainerAdapter as ExoPlayerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentZenraRexBinding

@AndroidEntryPoint
class ZenraRexFragment :
    BaseFragment<ZenraRexViewModel, FragmentZenraRexBinding>(
        R.layout.fragment_debug_containers
    ) {

    @Inject
    lateinit var exoPlayerHelper: ExoPlayerHelper

    override val viewModel: ZenraRexViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = ExoPlayerAdapter(viewLifecycleOwner, exoPlayerHelper)
        // The view lifecycle owner is used here and for the adapter, so observation ends with the
        // view.
        viewModel.containers.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        binding.recyclerView.adapter = adapter
    }
}
