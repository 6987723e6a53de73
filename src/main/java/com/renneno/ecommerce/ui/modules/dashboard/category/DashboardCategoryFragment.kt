/*
 * Dashboard category screen that shows a paged list followed by SizeChooserAdapter rows in a
 * single RecyclerView. The view model's dashboardsData flow is observed as LiveData and submitted
 * to the paging adapter, and that adapter's append load state is passed on to the trailing
 * adapter. Size chooser results are handed to SizeChooserResultListener, and view model error
 * events open the no-internet screen.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category

import adapters.SizeChooserAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.navigation4.HiltDashboardCategoryFragment
import app.navigation.navigateSafe
import app.navigation7.ActionGlobalToNoInternet
import app.dashboard.category.DashboardCategoryFragmentArgs
import com.renneno.ecommerce.ui.common.PagingPageContainerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DashboardCategoryBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.core.PlayerFactory

@AndroidEntryPoint
class DashboardCategoryFragment : HiltDashboardCategoryFragment() {

    override val viewModel: DashboardCategoryViewModel by viewModels()

    private val args: DashboardCategoryFragmentArgs by navArgs()

    /**
     * Hilt injects this before onViewCreated runs, and it is passed to the paging adapter.
     */
    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.categoryViewModel = viewModel
        val sizeChooserAdapter = SizeChooserAdapter()
        val pagingAdapter = PagingPageContainerAdapter(viewLifecycleOwner, exoPlayerHelper)
        // Only the append state is forwarded, so refresh and prepend states never reach the size
        // chooser adapter.
        pagingAdapter.addLoadStateListener { loadStates ->
            sizeChooserAdapter.loadState = loadStates.append
        }
        // The order of the adapters puts the paged items first and the SizeChooserAdapter rows
        // after them.
        val concatAdapter = ConcatAdapter(pagingAdapter, sizeChooserAdapter)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.itemAnimator = null
        viewModel.dashboardsData.asLiveData().observe(viewLifecycleOwner) {
            // Data is submitted against the view lifecycle, so paging collection stops when the
            // view is destroyed.
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        // Size chooser results for this screen arrive under a key built from its arguments
        setFragmentResultListener(
            "size_chooser_selected_" + args.position,
            SizeChooserResultListener(this)
        )
        // Messages are shown by the base (BaseFragment); a lost connection opens the no-internet screen.
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            // The event value is ignored, so every emitted error event leads to this navigation.
            val direction = ActionGlobalToNoInternet(true)
            findNavController().navigateSafe(direction)
        }
    }
}
