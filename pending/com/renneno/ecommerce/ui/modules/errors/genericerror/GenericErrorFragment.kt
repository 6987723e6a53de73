package com.renneno.ecommerce.ui.modules.errors.genericerror

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.generic.GenericErrorContent
import app.error.generic.GenericErrorHiltFragment
import errorscreen.GenericErrorViewModel
import uiutils.rememberDestroyedCallback

class GenericErrorFragment : GenericErrorHiltFragment() {

    /**
     * The delegate is created lazily and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelDelegate: GenericErrorViewModel by viewModels()
    override val viewModel: GenericErrorViewModel
        get() = viewModelDelegate

    @Composable
    override fun FragmentContent() {
        GenericErrorContent.show(
            isRetryAvailable = viewModel.isRetryButtonShown,
            cooldownActive = viewModel.cooldownActive.collectAsStateWithLifecycle().value,
            onLoyaltyCodeClicked = viewModel::navigateToLoyaltyCardPreview,
            onRetryClicked = rememberDestroyedCallback { viewModel.onRetryClicked() },
            onLoyaltyCardPreviewClicked = rememberDestroyedCallback { viewModel.loyaltyCodeClicked() }
        )
    }
}
