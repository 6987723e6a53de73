/*
 * Hosts the basketball team page. It binds the view model to the layout and shows the view model's
 * page container items in a RecyclerView. Size chooser results from other fragments are passed to
 * the view model. Vertical scrolling is blocked while the view model marks the toolbar as shown,
 * and trackScreen logs the screen together with the team's landing page name.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.navigation.BasketballTeamFragmentArgs
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.common.PageContainerAdapter
import app.core.PlayerFactory
import core.parseQueryMap
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BasketTeamBinding
import com.renneno.ecommerce.ui.modules.basketball.team.Hilt_BasketballTeamFragment as BindingFragment
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.util.screenNameOf

@AndroidEntryPoint
class BasketballTeamFragment :
    BindingFragment<BasketTeamBinding>(R.layout.fragment_basketball_team) {

    override val viewModel: BasketballTeamViewModel by viewModels()
    private val args: BasketballTeamFragmentArgs by navArgs()

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding<BasketTeamBinding>()
        // LiveData bindings in the layout then follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val layoutManager = object : LinearLayoutManager(context) {
            // The flag is read on every scroll check, so changing isToolbarShown takes effect
            // without replacing the layout manager.
            override fun canScrollVertically(): Boolean {
                return !viewModel.isToolbarShown
            }
        }

        val adapter = PageContainerAdapter(viewLifecycleOwner, exoPlayerHelper)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        // Each list the view model emits, including the lists remapped after level switches, is
        // handed to the adapter.
        viewModel.landingPageContainers.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // size chooser result listener
        setFragmentResultListener("size_chooser_selected") { _, bundle ->
            viewModel.onSizeChooserResult(
                BundleCompat.getParcelable(bundle, "size_chooser_product", Product::class.java),
                BundleCompat.getParcelable(bundle, "size_chooser_variant", ProductVariant::class.java),
                bundle.getInt("size_chooser_request_code"),
            )
        }
    }

    /**
     * The item name is the landing_page parameter of the team's query link. It is null when the
     * team has no query link or the link lacks that parameter.
     */
    fun trackScreen() {
        analytics.logCurrentScreen(
            screenName = this.screenNameOf(),
            itemName = args.team.queryLink?.parseQueryMap()?.get("landing_page")
        )
    }
}
