/*
 * Hosts the landing page screen and connects its view model to a Compose view, a RecyclerView of
 * page containers, snackbars and navigation. onCreateView sets the Compose content; onViewCreated
 * binds the view model, builds the list and registers listeners. A size-chooser result adds a
 * product to the cart, and a loyalty-preview result refreshes the page. A navigation result for
 * this destination counts as a sticker banner click. LiveData streams from the view model drive
 * the snackbar, three navigation routes, the list contents and programmatic scrolling, all scoped
 * to the view lifecycle.
 */
package com.renneno.ecommerce.ui.modules.landingpage

import com.renneno.ecommerce.ui.modules.main.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.common.PageContainerAdapter
import com.google.android.material.snackbar.Snackbar
import delegate.autoCleared
import app.util.getParcelableCompat
import app.util.FragmentResultBus.observeFragmentResult as listenForResult
import extensions.onNavigationResult
import app.util.screenNameOf
import app.core.PlayerFactory
import javax.inject.Inject
import app.ui.landingpage.HiltLandingPageFragmentBase
import app.ui.landingpage.LandingPageFragmentArgs
import pl.com.renneno.ecommerce.R

class LandingPageFragment : HiltLandingPageFragmentBase() {

    override val viewModel by viewModels<LandingPageViewModel>()

    @Inject lateinit var exoPlayerHelper: PlayerFactory

    private var addedToCartSnackbar: Snackbar? by autoCleared()
    private val argsViewModel by navArgs<LandingPageFragmentArgs>()

    /**
     * The screen's item name is the landing page id if present, otherwise the blog post slug,
     * otherwise empty.
     */
    fun trackScreen() {
        analytics.logCurrentScreen(
            screenName = screenNameOf(),
            itemName = argsViewModel.landingPageId
                ?: argsViewModel.blogPostSlug
                ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.composeView.apply {
            // With this strategy the composition is disposed when the fragment's view lifecycle is
            // destroyed, not when the view is detached, so it survives detach and reattach during
            // transitions.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LandingPageComposeHandler(viewModel = viewModel)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data-binding observers follow the view lifecycle, so they stop when the view is
        // destroyed even if the fragment instance lives on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initializeRecyclerView()

        listenForResult("size_chooser_selected") { _, bundle ->
            val product = getParcelableCompat(bundle, "size_chooser_product", Product::class.java)
            val variant = getParcelableCompat(bundle, "size_chooser_variant", ProductVariant::class.java)
            // Bundle.getInt returns 0 when the request code key is absent.
            val requestCode = bundle.getInt("size_chooser_request_code")
            viewModel.addProductToCart(product, variant, requestCode)
        }

        // Each message builds and shows a new long snackbar and replaces the stored reference.
        viewModel.productsStateTwo.observe(viewLifecycleOwner) { message ->
            addedToCartSnackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply { show() }
        }
        // The three direction streams each navigate with whatever directions they emit; they
        // differ only in which view model stream fires.
        viewModel.productsStateThree.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        viewModel.productsStateFour.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        viewModel.productsStateFive.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        listenForResult("loyalty_template_preview_request_key") { _, _ ->
            viewModel.refresh()
        }

        onNavigationResult(R.id.landing_page_fragment) {
            viewModel.onStickerBannerClick()
        }
    }

    private fun initializeRecyclerView() {
        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        val linearLayoutManager = object : LinearLayoutManager(requireActivity() as MainActivity) {
            override fun canScrollVertically(): Boolean {
                // Vertical scrolling is allowed only once the view model reports loaded; while
                // loaded is false the list ignores scroll gestures.
                return viewModel.loaded
            }
        }
        // The adapter gets the view lifecycle owner and the injected player factory, so the items
        // it binds can tie their work to the fragment's view.
        val pageContainerAdapter = PageContainerAdapter(viewLifecycleOwner, exoPlayerHelper)
        with(binding.listRecycler) {
            layoutManager = linearLayoutManager
            adapter = pageContainerAdapter
        }

        // Each emission replaces the adapter's whole list with the new containers.
        viewModel.blogPostData.observe(viewLifecycleOwner) { containers ->
            pageContainerAdapter.submitList(containers)
        }

        viewModel.productsStateOne.observe(viewLifecycleOwner) { position ->
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
