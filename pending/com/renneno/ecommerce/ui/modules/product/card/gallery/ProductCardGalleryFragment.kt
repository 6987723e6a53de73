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

@AndroidEntryPoint
class ProductCardGalleryFragment : HiltFragment() {

    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    // Shares the product card view model owned by the parent fragment
    private val cardViewModel: ProductCardViewModel by viewModels<ProductCardViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    /**
     * The base class observes this same shared instance, so its events and the screen's state come
     * from one view model.
     */
    override val viewModel: BaseViewModel get() = cardViewModel

    @Composable
    override fun HandleNavigation() {
        ProductCardGalleryScreen(
            viewModel = cardViewModel,
            exoPlayerHelper = exoPlayerHelper,
            onAction = { findNavController().navigateUp() },
        )
    }
}
