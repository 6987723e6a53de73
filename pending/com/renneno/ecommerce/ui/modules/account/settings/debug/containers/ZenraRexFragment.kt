/*
 * Shows a debug list of page containers. The fragment gets its view model through viewModels(),
 * binds it to the layout, and feeds its pageContainers LiveData into a PagingPageContainerAdapter
 * built with the injected PlayerFactory. Binding and observation use viewLifecycleOwner, so they
 * stop when the view is destroyed, even if the fragment lives on.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug.containers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base2.BindingFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.PagingPageContainerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ZenraRexBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.core.PlayerFactory

@AndroidEntryPoint
class ZenraRexFragment :
    BindingFragment<ZenraRexBinding>(R.layout.fragment_debug_containers) {

    private val viewModel: ZenraRexViewModel by viewModels()

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.debugViewModel = viewModel

        val adapter = PagingPageContainerAdapter(viewLifecycleOwner, exoPlayerHelper)
        // LiveData delivers its latest value once the owner is at least STARTED, so attaching the
        // adapter on the next line does not miss a list.
        viewModel.pageContainers.observe(viewLifecycleOwner) { adapter.submitData(it) }
        binding.recyclerView.adapter = adapter
    }
}
