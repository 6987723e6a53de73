/*
 * Hosts the product card gallery screen and reuses the card's view model rather than creating one,
 * so the gallery and the card share state. Video playback goes through a VideoPlayerProvider that
 * wraps the injected PlayerFactory, and closing the gallery navigates back up to the card.
 */
package com.renneno.ecommerce.ui.modules.product.card.gallery

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.productcard.HiltFragment
import javax.inject.Inject
import app.core.PlayerFactory
import video.VideoPlayerProvider

@AndroidEntryPoint
class ProductCardGalleryFragment : HiltFragment() {

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    // Shares the product card view model owned by the card's back-stack entry, the one beneath the gallery
    private val cardViewModel: ProductCardViewModel by viewModels<ProductCardViewModel>(
        ownerProducer = { findNavController().previousBackStackEntry!! },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    /**
     * Gives the base class the shared card view model. Resolving it needs a back-stack entry
     * beneath the gallery, or the !! throws.
     */
    override val viewModel: BaseViewModel get() = cardViewModel

    @Composable
    override fun handleNavigation() {
        ProductCardGalleryScreen(
            viewModel = cardViewModel,
            player = VideoPlayerProvider(exoPlayerHelper),
            onCloseClick = { findNavController().navigateUp() },
        )
    }
}
