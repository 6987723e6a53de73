/*
 * Shows the product card in a Hilt fragment whose Compose content comes from handleNavigation,
 * using a view model scoped to the card's back-stack entry. On view creation it reports GPS and
 * permission flags and loads stores, with coordinates when it can get them and without otherwise.
 * It then collects three view-model flows: size-chooser variants, personalization addresses and
 * share data. Each flow is collected only while the view is at least STARTED. Results come back
 * through two FragmentResultBus request keys and the dialog listener, and all of them end in the
 * view model.
 */
package com.renneno.ecommerce.ui.modules.product.card

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.LocationTracker
import app.core.PlayerFactory
import app.navigation.HiltFragment
import app.navigation.ProductCardFragmentArgs
import app.util.FragmentResultBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationDialogFragment
import personalization.PersonalizationSubmitEvent
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
internal class ProductCardFragment : HiltFragment(), ProductPersonalizationDialogFragment.Listener {

    // Owned by the card's own back-stack entry (product_card_fragment or product_fragment), which the zoom gallery shares.
    private val productViewModel by viewModels<ProductCardViewModel>({ findNavController().currentBackStack.value.last { it.id == tag } }) { defaultViewModelProviderFactory }

    private val sharedViewModel: ProductCardFragmentArgs by navArgs()

    override val viewModel get() = productViewModel

    override fun trackScreen() = Unit

    override fun onResume() {
        super.onResume()

        // This method only re-sends the flags each time the screen resumes; it does not itself
        // request location or load stores, which happens only in onViewCreated.
        val hasPermission = appLocationManager.hasFinePermission()
        val isGpsOn = appLocationManager.isLocationEnabled()

        viewModel.updateUiFlags(
            isGpsOn = isGpsOn,
            hasPermission = hasPermission
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isGpsOn = appLocationManager.isLocationEnabled()
        val hasPermission = appLocationManager.hasFinePermission()

        viewModel.updateUiFlags(
            isGpsOn = isGpsOn,
            hasPermission = hasPermission
        )

        // Location is requested only when both checks pass; otherwise stores load with null
        // coordinates. A null location result also yields null latitude and longitude through the
        // safe calls.
        if (isGpsOn && hasPermission) {
            appLocationManager.requestLocation(
                onLocationResult = { viewModel.loadStores(it?.latitude, it?.longitude) }
            )
        } else {
            viewModel.loadStores(null, null)
        }

        val variantFlow = viewModel.variantFlow
        val variantLifecycleOwner = viewLifecycleOwner
        // Collecting in the view lifecycle scope cancels the collector when the view is destroyed,
        // and flowWithLifecycle also pauses it below STARTED, so no navigation is attempted while
        // the screen is stopped.
        variantLifecycleOwner.lifecycleScope.launch {
            variantFlow.flowWithLifecycle(variantLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                val (optionId, variant) = it
                findNavController().navigate(
                    ProductCardFragmentDirections.actionCardToSizeChooser(
                        variant = variant,
                        variantList = viewModel.currentProduct.variants!!.toTypedArray(),
                        optionId = optionId,
                        product = viewModel.currentProduct
                    )
                )
            }
        }

        // Each size-chooser result bundle is parsed by SizeChooserResult.of and forwarded as the
        // option id plus the chosen variant's code.
        FragmentResultBus.listen(
            fragment = this,
            requestKey = "product_size_chooser_request_key",
            listener = { result -> SizeChooserResult.of(result).let {
                productViewModel.onSizeChoose(
                    optionId = it.optionId,
                    variantCode = it.selectedVariant.code
                )
            } }
        )

        val navigationFlow = viewModel.navigationFlow
        val navigationLifecycleOwner = viewLifecycleOwner
        navigationLifecycleOwner.lifecycleScope.launch {
            navigationFlow.flowWithLifecycle(navigationLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Each emitted value is the personalization web address; the product's sku is
                // passed along as the code.
                findNavController().navigate(
                    ProductCardFragmentDirections.actionCardToPersonalization(
                        webUrl = it,
                        code = viewModel.currentProduct.sku
                    )
                )
            }
        }

        // The share title is the product's name, and its address fills the share text's placeholder;
        // a chooser with no title lets the user pick the app that receives it.
        val shareFlow = viewModel.shareFlow
        val shareLifecycleOwner = viewLifecycleOwner
        shareLifecycleOwner.lifecycleScope.launch {
            shareFlow.flowWithLifecycle(shareLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { (title, url) ->
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TITLE, title)
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.product_share_content, url))
                startActivity(Intent.createChooser(intent, null))
            }
        }

        // Personalization results arrive here as a bundle, and onPersonalizationSubmit feeds the
        // same method a bundle keyed number and text, so both paths reach one handler.
        FragmentResultBus.setResultListener(
            fragment = this,
            requestKey = "product_personalization_request_key",
            onResult = productViewModel::onProductPersonalize
        )
    }

    // Hosts the product card screen.
    @Composable
    override fun handleNavigation() {
        ProductCardScreen(productViewModel, exoPlayerHelper)
    }

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    @Inject
    lateinit var appLocationManager: LocationTracker

    /** The personalization dialog's valid number and text: kept for the next add to cart, and the dialog closes. */
    override fun onPersonalizationSubmit(event: PersonalizationSubmitEvent) {
        productViewModel.onProductPersonalize(bundleOf("number" to event.number, "text" to event.text))
        findNavController().popBackStack()
    }
}
